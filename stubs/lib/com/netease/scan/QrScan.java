// Stand-in for the NetEase QR scan SDK's entry point: keeps the configuration, ends a scan.
package com.netease.scan;

import com.netease.scan.ui.CaptureActivity;

public class QrScan {
    private static final QrScan INSTANCE = new QrScan();
    private QrScanConfiguration mConfiguration;

    public static QrScan getInstance() {
        return INSTANCE;
    }

    public void init(QrScanConfiguration configuration) {
        mConfiguration = configuration;
    }

    public QrScanConfiguration getConfiguration() {
        return mConfiguration;
    }

    public void finishScan(CaptureActivity activity) {
        activity.finish();
    }
}
