/*
 * Hosts the alarm list screen and routes its user events to an AlarmListViewManager, which owns
 * the views, filter values and paged data. Request id 8 is the only request. doRequest turns it
 * into the alarm-list call with the manager's current parameters, and onCreate, pull-to-refresh,
 * load-more and each filter change post it. Each of three filter tabs opens a popup, and at most
 * one popup is left showing. Choosing a popup entry stores that filter's code on the manager,
 * relabels the tab and reloads from page 1.
 */
package com.dralatec.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.params.AlarmServerManager;
import com.dralatec.util.StringUtil;

/**
 * 描述：预警列表
 */

public class AlarmListActivity extends BaseActivity implements PullRefreshListener,
        PopWindowManager.onClickPopWindowListener, PopWindowManager.onSecondLevelClickPopWindowListener {
    private AlarmListViewManager mAlarmListViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlarmListViewManager = new AlarmListViewManager(this);
        // Runs after the manager is built, because it reads the manager's layout, tab and popup
        // fields and would throw on any that are null.
        setListener();
        // Loads the first page using the manager's current filter values.
        postRequest(8, true);
    }

    private void setListener() {
        mAlarmListViewManager.mPullRefreshLayout.setListenr(this);
        //设置监听器
        mAlarmListViewManager.mTvAlarmType.setOnClickListener(this);
        mAlarmListViewManager.mTvAlarmProcess.setOnClickListener(this);
        mAlarmListViewManager.mTvAlarmTime.setOnClickListener(this);

        mAlarmListViewManager.mTypePopWindowViewManager.setOnClickPopWindListener(this);
        mAlarmListViewManager.mTypePopWindowViewManager.setSecondLevelOnClickPopWindListener(this);
        mAlarmListViewManager.mProcessPopWindowViewManager.setOnClickPopWindListener(this);
        mAlarmListViewManager.mTimePopWindowViewManager.setOnClickPopWindListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; only the three tab ids are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_alarm_type:
                controlShowPopWindowViewManager(true, false, false);
                break;
            case R.id.tv_alarm_process:
                controlShowPopWindowViewManager(false, true, false);
                break;
            case R.id.tv_alarm_time:
                controlShowPopWindowViewManager(false, false, true);
                break;
        }
    }

    /**
     * Shows the popup whose flag is true and hides the other two, so switching tabs closes the
     * previous popup.
     */
    private void controlShowPopWindowViewManager(boolean isAlarmType, boolean isAlarmProcess, boolean isAlarmTime) {
        if (isAlarmType) {
            mAlarmListViewManager.mTypePopWindowViewManager.showPopView();
        } else {
            mAlarmListViewManager.mTypePopWindowViewManager.hidePopView();
        }
        if (isAlarmProcess) {
            mAlarmListViewManager.mProcessPopWindowViewManager.showPopView();
        } else {
            mAlarmListViewManager.mProcessPopWindowViewManager.hidePopView();
        }
        if (isAlarmTime) {
            mAlarmListViewManager.mTimePopWindowViewManager.showPopView();
        } else {
            mAlarmListViewManager.mTimePopWindowViewManager.hidePopView();
        }
    }

    @Override
    public void doRequest(String url, int key) {
        switch (key) {
            case 8: //获取报警信息列表
                // The parameters are built at send time, so page and filters reflect the manager's
                // state when the request goes out.
                AlarmServerManager.getInstance().getAlarmList(mAlarmListViewManager.mServerRequestManager, mAlarmListViewManager.getAlarmListParams());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, and the list is replaced when the response arrives
        // in the REFRESH or NORMAL state.
        mAlarmListViewManager.mCurrentPage = 1;
        postRequest(8, false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Keeps the page number, which each successful response has already advanced: after page 1
        // loads, this asks for pageIndex 2.
        postRequest(8, false);
    }

    /**
     * item点击
     */
    @Override
    public void onItemClick(int position) {
        mAlarmListViewManager.onItemClick(position);
    }

    /**
     * 一级列表选择点击
     */
    @Override
    public void onClickPopWindowItem(View selectValue, Object selectModel) {
        // selectValue is the tab view, and its id picks which filter this entry sets.
        SelectModel model = (SelectModel) selectModel;
        String value = StringUtil.parseObject2String(model.getName());

        switch (selectValue.getId()) {
            case R.id.tv_alarm_type:
                mAlarmListViewManager.mTypeParams = StringUtil.parseObject2String(model.getNums());
                // The all entry shows the category name on the tab instead of the word for all.
                if ("全部".equals(value)) {
                    value = "报警类型";
                }
                // A new type choice also clears the type popup's second-level list.
                mAlarmListViewManager.mTypePopWindowViewManager.setSecondLevelListData(null);
                break;
            case R.id.tv_alarm_process:
                mAlarmListViewManager.mProcessParams = StringUtil.parseObject2String(model.getNums());
                if ("全部".equals(value)) {
                    value = "处理状态";
                }
                break;
            case R.id.tv_alarm_time:
                // The time popup has no all entry, so the chosen name is shown as is.
                mAlarmListViewManager.mTimeParams = StringUtil.parseObject2String(model.getNums());
                break;
        }
        ((TextView) selectValue).setText(value);
        // Resets to page 1 and reloads with the new filter.
        mAlarmListViewManager.onRefreshData();
    }

    /**
     * 初始化一级列表
     */
    @Override
    public void initPopListData(TextView selectValue, TextView indexValue, Object selectModel) {
        SelectModel model = (SelectModel) selectModel;
        // Shows each entry's name in its popup row; indexValue is left unchanged.
        selectValue.setText(StringUtil.parseObject2String(model.getName()));
    }

    /**
     * 二级列表选择点击
     */
    @Override
    public void onSecondLevelItemClick(View selectValue, Object selectModel) {

    }
}
