/*
 * Drives a paged, pull-to-refresh list of past alarms and opens the detail screen for a tapped
 * one. initUI reads the clueId extra, finds the PullRefreshLayout and binds an AlarmHistoryAdapter
 * to mAlarmPeopleModelList, the one list this class keeps for its whole life. Each response to
 * request id 9 is decrypted, parsed into an AlarmPeopleModel and merged into that list by the
 * layout's state: a refresh or first load replaces the contents, a load-more appends, and an empty
 * load-more switches the footer to its no-more view. The adapter is then handed the same list
 * again so it re-flags headers and redraws.
 */
package com.dralatec.alarm;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.AlarmPeopleModel;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class AlarmHistoryViewManager extends BaseViewManager {
    // 分页
    protected int mCurrentPage = 1;
    protected PullRefreshLayout mPullRefreshLayout;
    private AlarmHistoryAdapter mAlarmHistoryAdapter;
    private List<AlarmPeopleModel> mAlarmPeopleModelList = new ArrayList<>();
    /**
     * Holds the clueId intent extra, read in initUI.
     */
    String mClueId;

    AlarmHistoryViewManager(FragmentActivity context) {
        super(context);
        setContentLayout(R.layout.common_list_layout);
    }

    @Override
    public void initUI(final View mView) {
        super.initUI(mView);
        setTitle(mActivity.getString(R.string.alarm_history));
        mClueId = mActivity.getIntent().getStringExtra("clueId");
        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.lv_common);
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (mAlarmHistoryAdapter == null) {
            // The adapter holds this same list instance, so later clear and addAll calls change
            // what it shows.
            mAlarmHistoryAdapter = new AlarmHistoryAdapter(mActivity, mAlarmPeopleModelList);
            mPullRefreshLayout.setAdapter(mAlarmHistoryAdapter);
        } else {
            mAlarmHistoryAdapter.setAlarmList(mAlarmPeopleModelList);
        }
    }

    @Override
    public void onResponse(Object jsonObj, int requestId) {
        super.onResponse(jsonObj, requestId);

        // The progress view and loading state end before the request id or result is checked, so a
        // failed parse still stops the spinner.
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        switch (requestId) {
            case 9:
                String responseJsonString = StringUtil.getDecrypt(jsonObj.toString());
                AlarmPeopleModel alarmPeopleModel = Utils.jsonStringToEntity(responseJsonString, AlarmPeopleModel.class);
                if (alarmPeopleModel == null || !alarmPeopleModel.resultSuccess()) {
                    Toasts.shortToast(mActivity, R.string.fail_need_reload);
                    break;
                }
                // Advances on every successful result, including an empty one: after the first
                // page succeeds it reads 2.
                mCurrentPage++;
                List<AlarmPeopleModel> alarmResults = alarmPeopleModel.getData();
                switch (mPullRefreshLayout.getCurrentState()) {
                    case REFRESH:
                    case NORMAL:
                        // A refresh or first load drops the old rows before the new page is
                        // appended below.
                        mAlarmPeopleModelList.clear();
                        if (alarmResults == null || alarmResults.size() == 0) {
                            Toasts.shortToast(mActivity, R.string.common_nodata);
                        } else {
                            mPullRefreshLayout.setSelection(0);
                        }
                        break;
                    case LOAD:
                        if (alarmResults == null || alarmResults.size() == 0) {
                            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                            mPullRefreshLayout.setFooterNomoreView();
                        }
                        break;
                }
                if (alarmResults != null) {
                    mAlarmPeopleModelList.addAll(alarmResults);
                }
                notifyAdapter();
                break;
        }
    }

    /**
     * 数据加载错误
     */
    @Override
    public void onErrorResponse(String jsonObj, int requestId) {
        super.onErrorResponse(jsonObj, requestId);
        Toasts.shortToast(mActivity, R.string.fail_need_reload);
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
    }

    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, AlarmDetailsActivity.class);
        // A position past the end sends an empty alertId instead of throwing.
        intent.putExtra("alertId", mAlarmPeopleModelList.size() > position ? mAlarmPeopleModelList.get(position).getAlertId() : "");
        intent.putExtra("isProcessed", true);
        intent.putExtra("hideRightHistory", true);
        mActivity.startActivity(intent);
    }
}
