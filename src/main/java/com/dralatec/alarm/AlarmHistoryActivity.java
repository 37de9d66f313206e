/*
 * Paged list of alarm history for the clue held by the view manager, loaded with request code 9.
 * onRefresh resets the page to 1 before reloading, while onLoadMore sends whatever page
 * mCurrentPage holds at that moment. Item clicks are passed on to the view manager.
 */
package com.dralatec.alarm;

import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.params.AlarmServerManager;
import com.dralatec.util.StringUtil;

public class AlarmHistoryActivity extends BaseActivity implements PullRefreshListener {

    private AlarmHistoryViewManager mAlarmHistoryViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlarmHistoryViewManager = new AlarmHistoryViewManager(this);
        setListener();
        // The first load passes true; pull refresh and load more pass false.
        postRequest(9, true);
    }

    private void setListener() {
        mAlarmHistoryViewManager.mPullRefreshLayout.setListenr(this);
    }

    @Override
    public void onRefresh() {
        mAlarmHistoryViewManager.mCurrentPage = 1;
        postRequest(9, false);
    }

    @Override
    public void onLoadMore() {
        postRequest(9, false);
    }

    @Override
    public void onItemClick(int position) {
        mAlarmHistoryViewManager.onItemClick(position);
    }

    @Override
    public void doRequest(String extralUrl, int requestType) {
        switch (requestType) {
            case 9:
                // The page number is sent as a string through parseObject2String.
                AlarmServerManager.getInstance().getAlarmHistoryList(mAlarmHistoryViewManager.mServerRequestManager,
                        mAlarmHistoryViewManager.mClueId, StringUtil.parseObject2String(
                                mAlarmHistoryViewManager.mCurrentPage));
                break;
        }
    }
}
