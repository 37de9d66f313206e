package com.dralatec.main;

import android.os.Bundle;

import com.dralatec.BaseActivity;

/**
 * Shows what a scanned QR code holds when it is neither a platform login nor a web address.
 */
public class ScannerResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseViewManager = new ScannerResultViewManager(this);
    }

    @Override
    public void doRequest(String extraUrl, int type) {
    }
}
