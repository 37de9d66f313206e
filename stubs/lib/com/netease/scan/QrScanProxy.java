// Stand-in for the NetEase QR scan SDK: where the scan screen hands the decoded text.
package com.netease.scan;

import android.content.Context;
import android.graphics.Bitmap;

public class QrScanProxy {

    public interface QrScanResultCallBack {
        void onScanResult(Context context, String result, Bitmap bitmap);
    }

    private static final QrScanProxy INSTANCE = new QrScanProxy();
    private QrScanResultCallBack mCallBack;

    public static QrScanProxy getInstance() {
        return INSTANCE;
    }

    public void setCallBack(QrScanResultCallBack callBack) {
        mCallBack = callBack;
    }

    public QrScanResultCallBack getCallBack() {
        return mCallBack;
    }
}
