/*
 * Hosts RecordsViewManager, which is created on start; this activity defines no request of its
 * own.
 */
package com.dralatec.clue;

import android.os.Bundle;

import com.dralatec.BaseActivity;

public class RecordsActivity extends BaseActivity {

    RecordsViewManager mRecordsViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecordsViewManager = new RecordsViewManager(this);
    }

    /**
     * No request types are handled, so any posted request does nothing here.
     */
    @Override
    public void doRequest(String extraUrl, int type) {

    }

}
