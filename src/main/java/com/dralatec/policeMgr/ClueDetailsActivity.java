/*
 * Shows a paged, pull-to-refresh list of clues and owns the filter controls that shape each
 * request. onCreate builds the ClueDetailsViewManager, then either sets up a today/history tab
 * with a default date range or hides the tab group, and starts the first load. Clicks and pull
 * events reset or advance the view manager's page and call postRequest with code 1, which
 * doRequest turns into a ClueListReq built from the view manager's fields. The two classes share
 * those fields directly: the activity writes dates, mode and page, and the view manager advances
 * the page after each successful response.
 */
package com.dralatec.policeMgr;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.policeMgr.ClueListReq;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

import java.util.Calendar;

/**
 * Title:业态线索详情
 */

public class ClueDetailsActivity extends BaseActivity implements PullRefreshListener {
    private ClueDetailsViewManager mCheckListViewManager;
    /**
     * Last chosen start and end dates, with months kept 1-based; they seed the date picker so it
     * reopens on the previous choice.
     */
    private int mCurrentStartYear;
    private int mCurrentStartMonth;
    private int mCurrentStartDay;
    private int mCurrentEndYear;
    private int mCurrentEndMonth;
    private int mCurrentEndDay;
    /**
     * Set only while a start-date click is handled; tells the picker callback which end of the
     * range to update.
     */
    private boolean isStartDateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckListViewManager = new ClueDetailsViewManager(this);
        boolean showTab = getIntent().getBooleanExtra("showTab", false);
        // Without the showTab extra, the tab group is hidden and no filter listeners are attached,
        // so the filter cannot be changed on this screen.
        if (showTab) {
            mCheckListViewManager.mIsToday = "1";// 默认为今日
            // The default range runs from the first day of the current month to today.
            // Calendar.MONTH is 0-based, hence the +1: in a month where it returns 2, the stored
            // month is 3.
            Calendar calendar = Calendar.getInstance();
            mCurrentStartYear = calendar.get(Calendar.YEAR);
            mCurrentStartMonth = calendar.get(Calendar.MONTH) + 1;
            mCurrentStartDay = 1;
            mCurrentEndYear = calendar.get(Calendar.YEAR);
            mCurrentEndMonth = calendar.get(Calendar.MONTH) + 1;
            mCurrentEndDay = calendar.get(Calendar.DAY_OF_MONTH);
            mCheckListViewManager.mStartDate = mCurrentStartYear + "-" + StringUtil.digitalProcess(mCurrentStartMonth)
                    + "-" + StringUtil.digitalProcess(mCurrentStartDay);
            mCheckListViewManager.mEndDate = mCurrentEndYear + "-" + StringUtil.digitalProcess(mCurrentEndMonth) + "-"
                    + StringUtil.digitalProcess(mCurrentEndDay);
            mCheckListViewManager.mTvStartTime.setText(mCheckListViewManager.mStartDate);
            mCheckListViewManager.mTvEndTime.setText(mCheckListViewManager.mEndDate);
            setListener();
        } else {
            mCheckListViewManager.mRadioGroup.setVisibility(View.GONE);
        }
        // Registers for refresh and load-more events and starts in the NORMAL state, so the first
        // response replaces rows rather than appending.
        mCheckListViewManager.getListView().setListenr(this);
        mCheckListViewManager.getListView().setCurrentState(PullRefreshLayout.T.NORMAL);
        loadData(true);
    }

    private void setListener() {
        mCheckListViewManager.mRbCurrentDay.setOnClickListener(this);
        mCheckListViewManager.mRbHistoryDay.setOnClickListener(this);
        mCheckListViewManager.mTvStartTime.setOnClickListener(this);
        mCheckListViewManager.mTvEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cleared before every click so that only the start-date case below turns it on.
        isStartDateTime = false;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.radio_tab_current_day:// 今日
            case R.id.radio_tab_history:// 历史
                mCheckListViewManager.mPage = 1;
                mCheckListViewManager.getListView().setCurrentState(PullRefreshLayout.T.NORMAL);
                if (v.getId() == R.id.radio_tab_current_day) {
                    mCheckListViewManager.mIsToday = "1";
                    mCheckListViewManager.mRbCurrentDay.setChecked(true);
                    mCheckListViewManager.mLlDateTime.setVisibility(View.GONE);
                } else {
                    mCheckListViewManager.mIsToday = "0";
                    mCheckListViewManager.mRbHistoryDay.setChecked(true);
                    mCheckListViewManager.mLlDateTime.setVisibility(View.VISIBLE);
                }
                refreshData();
                break;
            // There is no break here: after flagging the start date, this case falls into the
            // end-date case so both open the same picker.
            case R.id.tv_filter_startdate:
                // 开始时间
                isStartDateTime = true;
            case R.id.tv_filter_enddate:
                // 结束时间
                DatePickerDialog datePicker = new DatePickerDialog(ClueDetailsActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
                    if (isStartDateTime) {
                        mCurrentStartYear = year;
                        mCurrentStartMonth = monthOfYear + 1;
                        mCurrentStartDay = dayOfMonth;
                        mCheckListViewManager.mStartDate = year
                                + "-" + StringUtil.digitalProcess(mCurrentStartMonth) + "-"
                                + StringUtil.digitalProcess(dayOfMonth);
                        mCheckListViewManager.mTvStartTime
                                .setText(mCheckListViewManager.mStartDate);
                    } else {
                        mCurrentEndYear = year;
                        mCurrentEndMonth = monthOfYear + 1;
                        mCurrentEndDay = dayOfMonth;
                        mCheckListViewManager.mEndDate = year
                                + "-" + StringUtil.digitalProcess(mCurrentEndMonth) + "-"
                                + StringUtil.digitalProcess(dayOfMonth);
                        mCheckListViewManager.mTvEndTime.setText(mCheckListViewManager.mEndDate);
                    }
                    refreshData();
                }, isStartDateTime ? mCurrentStartYear : mCurrentEndYear, (isStartDateTime ? mCurrentStartMonth : mCurrentEndMonth) - 1, isStartDateTime ? mCurrentStartDay : mCurrentEndDay);
                datePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Restarts from page 1 in the NORMAL state so the response clears the old rows, and shows the
     * progress dialog.
     */
    private void refreshData() {
        mCheckListViewManager.mPage = 1;
        mCheckListViewManager.getListView().setCurrentState(PullRefreshLayout.T.NORMAL);
        postRequest(1, true);
    }

    private void loadData(boolean isShowDialog) {
        postRequest(1, isShowDialog);
    }

    /**
     * Code 1 is the only request handled; the page index sent is the view manager's current mPage,
     * which its onResponse advances after each success.
     */
    @Override
    public void doRequest(String url, int requestCode) {
        switch (requestCode) {
            case 1:
                ClueListReq ccm = new ClueListReq();
                ccm.setAreaId(mCheckListViewManager.mAreaId);
                ccm.setPlaceCode(StringUtil.parseObject2String(mCheckListViewManager.mPlaceCode));
                ccm.setConfirmed(mCheckListViewManager.mType);
                ccm.setPageIndex(String.valueOf(mCheckListViewManager.mPage));
                ccm.setIsAcross(mCheckListViewManager.isAcross);
                ccm.setStartTime(mCheckListViewManager.mStartDate);
                ccm.setEndTime(mCheckListViewManager.mEndDate);
                ccm.setIsToday(StringUtil.parseObject2String(mCheckListViewManager.mIsToday));
                ClueServerManager.get().getClueList(mCheckListViewManager.mServerRequestManager, ccm);
                break;
        }
    }

    /**
     * Pull-to-refresh reloads page 1 without the progress dialog.
     */
    @Override
    public void onRefresh() {
        mCheckListViewManager.mPage = 1;
        loadData(false);
    }

    /**
     * Load-more reuses mPage as already advanced by the last success, e.g. page 2 once the first
     * page has loaded.
     */
    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onItemClick(int position) {
    }
}
