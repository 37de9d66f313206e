/*
 * Shows clue counts per area in a list, either for the current day or for a chosen date range, and
 * opens detail screens from the list. The type given to setCurrentType before the view is built
 * decides the mode. "1" hides the date filter and requests data at once; any other value fills the
 * range with the first of this month through today. Requests go through postRequest with type 6
 * and doRequest sends them. onResponse then refills mList and calls notifyData, which updates the
 * adapter and the five summary badges; date picks and refreshData from the host activity restart
 * that cycle.
 */
package com.dralatec.policeMgr;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.clue.AreaLeaderActivity;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.clue.ClueResultModel;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClueListFragment extends BaseFragment {
    private View mView;
    private TextView mTvStartTime, mTvEndTime, mTvPlaceTitle, mTvClueTitle, mTvAreaTitle, mTvOutAreaTitle, mTvConfirmTitle;
    private BadgeView mBvPlaceNum, mBvClueNum, mBvAreaNum, mBvOutAreaNum, mBvConfirmNum;
    /**
     * Backing list for the rows. It is handed to the adapter on each notifyData, and clue clicks
     * read rows from it by position, so it is cleared and refilled in place.
     */
    private List<ClueResultModel> mList = new ArrayList<ClueResultModel>();
    private ClueAdapter mClueAdapter;
    private int mCurrentStartYear, mCurrentStartMonth, mCurrentStartDay, mCurrentEndYear, mCurrentEndMonth, mCurrentEndDay;
    /**
     * "1" selects today mode. The value is also sent with the request and passed to the detail
     * screen as isToday.
     */
    private String mClueType;
    /**
     * Set by onClick before the picker opens and read by the picker callback to decide whether the
     * start or the end date changed.
     */
    private boolean isStartDateTime;
    private String mStartDate, mEndDate;
    private ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so setup and the first load happen
        // only once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_clue, container, false);
            mListView = mView.findViewById(R.id.clue_pool);
            mTvStartTime = mView.findViewById(R.id.tv_filter_startdate);
            mTvEndTime = mView.findViewById(R.id.tv_filter_enddate);
            mTvPlaceTitle = mView.findViewById(R.id.tv_clue_place_title);
            mTvClueTitle = mView.findViewById(R.id.tv_clue_title);
            mTvAreaTitle = mView.findViewById(R.id.tv_clue_area_title);
            mTvOutAreaTitle = mView.findViewById(R.id.tv_clue_out_area_title);
            mTvConfirmTitle = mView.findViewById(R.id.tv_clue_confirm_title);

            mBvPlaceNum = new BadgeView(mParentActivity);
            mBvClueNum = new BadgeView(mParentActivity);
            mBvAreaNum = new BadgeView(mParentActivity);
            mBvOutAreaNum = new BadgeView(mParentActivity);
            mBvConfirmNum = new BadgeView(mParentActivity);
            mTvStartTime.setOnClickListener(this);
            mTvEndTime.setOnClickListener(this);

            // In today mode the date row is hidden, and mStartDate and mEndDate stay null when the
            // request is sent.
            if ("1".equals(mClueType)) {
                mView.findViewById(R.id.ll_filter_datetime).setVisibility(View.GONE);
                refreshData();
            } else {
                //初始化时间
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so in March it returns 2 and the stored month is
                // 3; the picker call subtracts 1 again.
                mCurrentStartYear = calendar.get(Calendar.YEAR);
                mCurrentStartMonth = calendar.get(Calendar.MONTH) + 1;
                // The default range runs from day 1 of the current month to today, for example 1
                // to 15 when the screen is opened on the 15th.
                mCurrentStartDay = 1;

                mCurrentEndYear = calendar.get(Calendar.YEAR);
                mCurrentEndMonth = calendar.get(Calendar.MONTH) + 1;
                mCurrentEndDay = calendar.get(Calendar.DAY_OF_MONTH);

                mStartDate = mCurrentStartYear + "-" + StringUtil.digitalProcess(mCurrentStartMonth) + "-" + StringUtil.digitalProcess(mCurrentStartDay);
                mEndDate = mCurrentEndYear + "-" + StringUtil.digitalProcess(mCurrentEndMonth) + "-" + StringUtil.digitalProcess(mCurrentEndDay);

                mTvStartTime.setText(mStartDate);
                mTvEndTime.setText(mEndDate);
            }

            // Creates the adapter and shows zero badges before any data arrives; in today mode
            // refreshData has already done this.
            notifyData();
        }
        // A cached view still attached to an earlier container must be detached, because Android
        // refuses to add a view that already has a parent.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    /**
     * Redraws from the current list, then posts request type 6 with a progress indicator;
     * doRequest turns it into the clue pool call and onResponse handles the reply.
     */
    public void refreshData() {
        notifyData();
        postRequest(6, true);
    }

    @Override
    public void onClick(View v) {
        // Reset first, so a click on the end date, which skips the start case, always edits the
        // end date.
        isStartDateTime = false;
        super.onClick(v);
        switch (v.getId()) {
            // No break here: the start case only sets the flag and then falls through to the
            // shared picker code.
            case R.id.tv_filter_startdate:
                isStartDateTime = true;
            case R.id.tv_filter_enddate:
                // The callback stores the picked date in the start or end fields, rebuilds the
                // hyphen-joined date text from them, and reloads the data for the new range.
                DatePickerDialog datePicker = new DatePickerDialog(mParentActivity, (view, year, monthOfYear, dayOfMonth) -> {
                    if (isStartDateTime) {
                        mCurrentStartYear = year;
                        mCurrentStartMonth = monthOfYear + 1;
                        mCurrentStartDay = dayOfMonth;

                        mStartDate = year + "-" + StringUtil.digitalProcess(mCurrentStartMonth) + "-" + StringUtil.digitalProcess(dayOfMonth);
                        mTvStartTime.setText(mStartDate);
                    } else {
                        mCurrentEndYear = year;
                        mCurrentEndMonth = monthOfYear + 1;
                        mCurrentEndDay = dayOfMonth;
                        mEndDate = year + "-" + StringUtil.digitalProcess(mCurrentEndMonth) + "-" + StringUtil.digitalProcess(dayOfMonth);
                        mTvEndTime.setText(mEndDate);
                    }
                    refreshData();
                }, isStartDateTime ? mCurrentStartYear : mCurrentEndYear, (isStartDateTime ? mCurrentStartMonth : mCurrentEndMonth) - 1, isStartDateTime ? mCurrentStartDay : mCurrentEndDay);
                datePicker.show();
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 6:
                // In today mode the null dates are passed on as they are.
                ClueServerManager.get().getCluePool(mServerRequestManager, mClueType, mStartDate, mEndDate);
                break;
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        switch (requestType) {
            case 6:
                // The response body is decrypted before it is parsed as JSON.
                String json = StringUtil.getDecrypt(String.valueOf(responseObj));
                ClueResultModel result = ClueResultModel.parseJson(json);
                if (result != null) {
                    if (result.resultSuccess()) {
                        // A successful reply replaces the whole list. An empty one still reaches
                        // notifyData, so the badges fall back to zero.
                        mList.clear();
                        List<ClueResultModel> list = result.getData();
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        } else {
                            Toasts.shortToast(mParentActivity.getString(R.string.common_nodata));
                        }
                        notifyData();
                        return;
                    }
                }
                // Reached when parsing yields null or the result is not a success.
                Toasts.shortToast(mParentActivity.getString(R.string.fail_need_reload));
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        Toasts.shortToast(mParentActivity.getString(R.string.fail_need_reload));
    }

    /**
     * Routes taps inside a list row. The area cell opens the area contact screen with the row's
     * name, leader, phone and remark. Any other cell opens the clue details, filtered by area,
     * date range and mode.
     */
    OnClueClickListener mClickListener = new OnClueClickListener() {
        @Override
        public void click(View v, int position) {
            if (R.id.clue_area == v.getId()) {
                Intent areaIntent = new Intent(mParentActivity, AreaLeaderActivity.class);
                areaIntent.putExtra("t_area", mList.get(position).getAreaName());
                areaIntent.putExtra("t_leader", mList.get(position).getAreaLead());
                areaIntent.putExtra("t_leader_phone", mList.get(position).getLeadPhone());
                areaIntent.putExtra("t_remark", mList.get(position).getRemark());
                mParentActivity.startActivity(areaIntent);
            } else {
                Intent listIntent = new Intent(mParentActivity, ClueDetailsActivity.class);
                listIntent.putExtra("areaId", mList.get(position).getAreaId());
                listIntent.putExtra("areaName", mList.get(position).getAreaName());
                listIntent.putExtra("startDate", mStartDate);
                listIntent.putExtra("endDate", mEndDate);
                listIntent.putExtra("isToday", mClueType);
                // Each counter cell adds its own filter: all clues with empty filters, in-area
                // "0", cross-area "1", or checked clues with clueType "2" and confirmType "1". An
                // id outside these cases sends no clueType extras.
                switch (v.getId()) {
                    case R.id.clue_sum:
                        listIntent.putExtra("clueType", "");
                        listIntent.putExtra("confirmType", "");
                        listIntent.putExtra("isAcross", "");
                        break;
                    case R.id.clue_in_area:
                        listIntent.putExtra("clueType", "0");
                        listIntent.putExtra("confirmType", "");
                        listIntent.putExtra("isAcross", "0");
                        break;
                    case R.id.clue_out_area:
                        listIntent.putExtra("clueType", "1");
                        listIntent.putExtra("confirmType", "");
                        listIntent.putExtra("isAcross", "1");
                        break;
                    case R.id.clue_checked:
                        listIntent.putExtra("clueType", "2");
                        listIntent.putExtra("confirmType", "1");
                        listIntent.putExtra("isAcross", "");
                        break;
                }
                mParentActivity.startActivity(listIntent);
            }
        }
    };

    public ListView getmListView() {
        return mListView;
    }

    /**
     * Builds the adapter on first use and afterwards passes it the same list again, then totals
     * five counts over all rows.
     */
    private void notifyData() {
        if (mClueAdapter == null) {
            mClueAdapter = new ClueAdapter(mList);
            mClueAdapter.setClueClickListener(mClickListener);
            mListView.setAdapter(mClueAdapter);
        } else {
            mClueAdapter.setList(mList);
        }
        int placeNum = 0, clueNum = 0, areaNum = 0, outAreaNum = 0, comfirmNum = 0;
        // Counts arrive as strings. If one fails to parse, the loop stops and the totals reached
        // so far are shown.
        try {
            for (int i = 0; i < mList.size(); i++) {
                placeNum += Integer.parseInt(mList.get(i).getPlaceNum());
                clueNum += Integer.parseInt(mList.get(i).getTotalNum());
                areaNum += Integer.parseInt(mList.get(i).getLocalNum());
                outAreaNum += Integer.parseInt(mList.get(i).getAcrossNum());
                comfirmNum += Integer.parseInt(mList.get(i).getCheckedNum());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setSummaryCountForView(mBvPlaceNum, mTvPlaceTitle, placeNum);
        setSummaryCountForView(mBvClueNum, mTvClueTitle, clueNum);
        setSummaryCountForView(mBvAreaNum, mTvAreaTitle, areaNum);
        setSummaryCountForView(mBvOutAreaNum, mTvOutAreaTitle, outAreaNum);
        setSummaryCountForView(mBvConfirmNum, mTvConfirmTitle, comfirmNum);
    }

    /**
     * Returns without doing anything when the badge or its anchor view has not been created yet.
     */
    private void setSummaryCountForView(BadgeView badgeView, View view, int count) {
        if (badgeView == null || view == null) return;

        badgeView.setTargetView(view);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        // Zero is written with padding spaces; other counts go through
        // StringUtil.parseObject2String.
        badgeView.setText(count == 0 ? " 0 " : StringUtil.parseObject2String(count));
    }

    /**
     * Must be called before the view is created, because onCreateView reads the type only once.
     */
    public void setCurrentType(String currentType) {
        mClueType = currentType;
    }
}
