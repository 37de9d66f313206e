/*
 * Shows a scanned QR code result: the decoded text and its bitmap come from the launching intent,
 * and the open button is shown only when StringUtil.isWebUrl accepts the text.
 */
package com.dralatec.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.StringUtil;

/**
 * 扫描二维码结果
 */
class ScannerResultViewManager extends BaseViewManager {
    Button mBtnOpenUrl;
    private String mResult;

    ScannerResultViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.scanner_result_layout);
        setTitle(mActivity.getString(R.string.scan_qrcode_result));
    }

    @Override
    public void initUI(View view) {
        TextView mResultTv = (TextView) view.findViewById(R.id.tv_result);
        ImageView img = (ImageView) view.findViewById(R.id.iv_qr_code);
        mBtnOpenUrl = (Button) view.findViewById(R.id.btn_open);

        // The starting intent must carry the extras codedContent and codedBitmap; initUI has to
        // run before openUrl, since it is what sets mResult.
        Bundle bundle = mActivity.getIntent().getExtras();
        mResult = bundle.getString("codedContent");
        Bitmap qrBitmap = bundle.getParcelable("codedBitmap");
        img.setImageBitmap(qrBitmap);
        if(StringUtil.isWebUrl(mResult)) {
            mBtnOpenUrl.setVisibility(View.VISIBLE);
        }
        else {
            mBtnOpenUrl.setVisibility(View.GONE);
        }
        mResultTv.setText(StringUtil.parseObject2String(mResult));
    }

    /**
     * Hands the scanned text to whatever app handles ACTION_VIEW for it; any exception, such as no
     * activity for the URI, is caught and ignored, leaving this screen as it is.
     */
    void openUrl() {
        // 打开网址。
        try {
            Uri uri = Uri.parse(mResult);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(it);
        } catch (Exception e) {
        }

    }
}
