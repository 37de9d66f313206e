/*
 * Hosts a screen whose work is done by PatrolRecordViewManager: grid item clicks, view clicks and
 * activity results are all forwarded to it. Its adapter is refreshed on every resume, and leaving
 * the screen clears the application-wide filePathList.
 */
package com.dralatec.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dralatec.BaseActivity;
import com.dralatec.YiDaApplication;

/**
 * Wifi记录Activity
 *
 * @ClassName: PatrolRecordActivity
 */
public class PatrolRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private PatrolRecordViewManager mPatrolRecordViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPatrolRecordViewManager = new PatrolRecordViewManager(this);
        setListeners();
        mPatrolRecordViewManager.initData();
    }

    private void setListeners() {
        mPatrolRecordViewManager.getGridView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        mPatrolRecordViewManager.onItemClick(position);
    }

    @Override
    public void doRequest(String url, int requestCode) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results go straight to the view manager without passing through the base class's
        // onActivityResult.
        mPatrolRecordViewManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so the grid reflects data changed
        // in the meantime.
        mPatrolRecordViewManager.notifyAdapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        mPatrolRecordViewManager.onClick(v);
    }

    @Override
    protected void onDestroy() {
        // filePathList is a static list shared through YiDaApplication. Clearing it keeps this
        // screen's entries from reaching the next one, and the null check covers a list that was
        // never created.
        if (null != YiDaApplication.filePathList) {
            YiDaApplication.filePathList.clear();
        }
        super.onDestroy();
    }

}
