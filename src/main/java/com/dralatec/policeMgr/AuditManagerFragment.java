/*
 * Shows a paged list of yearly audit records for places, with filters for keyword, area, audit
 * status, reason for not joining and a date range. What gets shown and which request is sent
 * depend on the "own_unit_type" value in shared storage: "1" sends request type 25 and "2" sends
 * type 27. The host must call setCurrentTab before the view is created, because the pop-up lists
 * and initial filters read the tab string. Every filter change writes into one shared request
 * model and then calls refreshData. The server response then clears or extends mList, which the
 * adapter shares.
 */
package com.dralatec.policeMgr;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseFragment;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.model.policeMgr.PlaceStatusChangeModel;
import com.dralatec.model.policeMgr.StationChangeReqModel;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 年度审核
 */

public class AuditManagerFragment extends BaseFragment implements PullRefreshListener, PlaceMgrListAdapter.OnClickListener, PopWindowManager.onClickPopWindowListener {

    /**
     * The inflated root is cached so that later onCreateView calls reuse the same views and
     * listeners instead of rebuilding them.
     */
    private View mView;
    private PullRefreshLayout mListView;
    private PlaceMgrListAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter. It is cleared on refresh and appended to on
     * load-more, never replaced.
     */
    private List<PlaceMgrResultModel> mList = new ArrayList<>();
    /**
     * This is the next page to request. doRequest copies it into the model, every successful or
     * failed-parse response increments it, and refreshData and onRefresh reset it to 1.
     */
    private int mPage = 1;

    /**
     * Holds every filter the user has chosen. It is sent whole with each page request, so a filter
     * stays in effect until it is overwritten.
     */
    private StationChangeReqModel mPlaceMgrModel;

    protected LinearLayout mLlPlaceNameSearch;
    protected LinearLayout mLlSpinnerSearch;
    private EditText mSearchEdit;
    protected ImageView mClearImg;
    protected TextView mSearchBtn;

    protected TextView mTvXianqu;
    protected TextView mTvOperationStatus;
    protected TextView mTvStartTime;
    protected TextView mTvEndTime;
    protected TextView mTvNoJoinReason;

    private RelativeLayout mRlQuXianDownLine;
    private RelativeLayout mRlStatusDownLine;
    private RelativeLayout mRlStartTimeDownLine;
    private RelativeLayout mRlEndTimeDownLine;
    private RelativeLayout mRlNoJoinDownLine;

    protected PopWindowManager mXianquPopWindow;
    protected PopWindowManager mOperationStatusPopWindow;
    protected PopWindowManager mNoJoinReasonPopWindow;

    /**
     * This is the area at index 1 of the local area list. Unit type "1" shows it as a fixed label.
     */
    private PlaceInfoAreaModel mOwnUnitQuXian;

    private int mCurrentStartYear;
    private int mCurrentStartMonth;
    private int mCurrentStartDay;

    private String mStartDate;
    private String mEndDate;
    private int mCurrentEndYear;
    private int mCurrentEndMonth;
    private int mCurrentEndDay;

    /**
     * This flag tells the date picker callback whether to fill the start fields or the end fields.
     * onClick resets it on every click.
     */
    private boolean isStartDateTime;

    protected String mOwnUnitType;
    /**
     * This is a tab key with an "fj_" prefix for unit type "1" or an "sj_" prefix for type "2". It
     * must be set before onCreateView.
     */
    private String mCurrentTab;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once. initView must run before setListener, because the pop-up
        // windows are created there. initData must run last, because it uses the views and
        // mOwnUnitQuXian.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_audit_manager, container, false);
            initView();
            setListener();
            initData();
        }
        // An Android view can have only one parent, so the cached root is detached from its old
        // container before it is returned again.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void setListener() {
        // The fragment is the single listener for pull refresh, clicks and all three pop-up
        // selections.
        mListView.setListenr(this);
        mSearchBtn.setOnClickListener(this);
        mClearImg.setOnClickListener(this);

        mTvXianqu.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mTvNoJoinReason.setOnClickListener(this);
        mTvOperationStatus.setOnClickListener(this);
        mXianquPopWindow.setOnClickPopWindListener(this);
        mOperationStatusPopWindow.setOnClickPopWindListener(this);
        mNoJoinReasonPopWindow.setOnClickPopWindListener(this);

    }

    private void initView() {
        // The unit type is read once here for layout decisions. requestData and yearlyInspection
        // read it again from storage each time.
        mOwnUnitType = SharedUtil.getString("own_unit_type");
        mCurrentStartYear = Calendar.getInstance().get(Calendar.YEAR);

        mListView = (PullRefreshLayout) mView.findViewById(R.id.place_mgr_listview);

        mSearchEdit = (EditText) mView.findViewById(R.id.edit_txt);
        mClearImg = (ImageView) mView.findViewById(R.id.edit_clear_img);
        mSearchBtn = (TextView) mView.findViewById(R.id.search_btn);

        mLlPlaceNameSearch = (LinearLayout) mView.findViewById(R.id.ll_place_name_search);
        mLlSpinnerSearch = (LinearLayout) mView.findViewById(R.id.ll_spinner_search);

        mRlQuXianDownLine = (RelativeLayout) mView.findViewById(R.id.rl_quxian_downline);
        mRlStatusDownLine = (RelativeLayout) mView.findViewById(R.id.layout_operation_status);
        mRlStartTimeDownLine = (RelativeLayout) mView.findViewById(R.id.layout_year_check_starttime_downline);
        mRlEndTimeDownLine = (RelativeLayout) mView.findViewById(R.id.layout_year_check_endtime_downline);
        mRlNoJoinDownLine = (RelativeLayout) mView.findViewById(R.id.layout_no_join_reason);

        mTvXianqu = (TextView) mView.findViewById(R.id.tv_head_quxian);
        mTvOperationStatus = (TextView) mView.findViewById(R.id.tv_operation_status);
        mTvStartTime = (TextView) mView.findViewById(R.id.tv_year_check_starttime);
        mTvEndTime = (TextView) mView.findViewById(R.id.tv_year_check_endtime);
        mTvNoJoinReason = (TextView) mView.findViewById(R.id.tv_no_join_reason);

        Utils.clearEditText(mSearchEdit, mClearImg);

        initPopwindow();
    }

    private void initPopwindow() {
        // Each pop-up is bound to the label it opens from. onClickPopWindowItem uses the label's
        // id to tell which filter was picked.
        mXianquPopWindow = new PopWindowManager<>(getActivity(), PopWindowManager.ITEM_TYPE.NORMAL, mTvXianqu);
        mOperationStatusPopWindow = new PopWindowManager<>(getActivity(), PopWindowManager.ITEM_TYPE.NORMAL, mTvOperationStatus);
        mNoJoinReasonPopWindow = new PopWindowManager<>(getActivity(), PopWindowManager.ITEM_TYPE.NORMAL, mTvNoJoinReason);
        // Areas come from the local database, not the server. If the query returns null, the area
        // pop-up simply gets an empty list.
        List<PlaceInfoAreaModel> quxiaoList = PlaceInfoDatabaseManger.getInstance().selectAreaList();
        List<SelectModel> xianquList = new ArrayList<>();
        if (quxiaoList != null) {
            for (int i = 0; i < quxiaoList.size(); i++) {
                PlaceInfoAreaModel placeInfoAreaModel = quxiaoList.get(i);
                // Only the entry at index 1 becomes the unit's own area. With fewer than two
                // areas, mOwnUnitQuXian stays null and the label falls back to the placeholder.
                if (i == 1) {
                    mOwnUnitQuXian = quxiaoList.get(1);
                }
                // Each option carries the area id as its value, and that id later becomes the
                // request's area filter.
                xianquList.add(new SelectModel(placeInfoAreaModel.getAreaName(), placeInfoAreaModel.getAreaId()));
            }
        }
        mXianquPopWindow.setListData(xianquList);

        // The status options depend on the current tab, which is one reason the tab must be set
        // before initView.
        List<SelectModel> statusList = PlaceStatusChangeModel.getYearlyCheckList(mCurrentTab);
        mOperationStatusPopWindow.setListData(statusList);

        List<SelectModel> reasonList = PlaceStatusChangeModel.getNoJoinCheckReasonList();
        mNoJoinReasonPopWindow.setListData(reasonList);
    }

    private void initData() {
        mPlaceMgrModel = new StationChangeReqModel();
        // Page size is fixed at 10 rows per request.
        mPlaceMgrModel.setPageIndex(String.valueOf(mPage));
        mPlaceMgrModel.setPageSize("10");

        mPlaceMgrModel.setUserid(SharedUtil.getString("netWork"));
        mPlaceMgrModel.setPlatformid(SharedUtil.getString("platformId"));
        // Any unit type other than "1" or "2" leaves status and layout untouched and never sends a
        // request.
        switch (mOwnUnitType) {
            case "1":
                // The tab prefix is stripped to get the status filter. For example, "fj_a" sends
                // status "a".
                mPlaceMgrModel.setStatus(mCurrentTab.replace("fj_", ""));

                mTvXianqu.setText(StringUtil.parseObject2String(mOwnUnitQuXian != null ? mOwnUnitQuXian.getAreaName() : "区县"));
                // Unit type "1" cannot change area: the arrow icon is hidden, and onClick ignores
                // taps on the area label for this type. The date range is hidden as well.
                mRlQuXianDownLine.findViewById(R.id.icon).setVisibility(View.GONE);
                mRlStartTimeDownLine.setVisibility(View.GONE);
                mRlEndTimeDownLine.setVisibility(View.GONE);
                mTvStartTime.setVisibility(View.GONE);
                mTvEndTime.setVisibility(View.GONE);
                break;
            case "2":
                mPlaceMgrModel.setStatus(mCurrentTab.replace("sj_", ""));

                // The default range runs from the first of the current month to today. Calendar
                // months are zero-based, so one is added for display and storage.
                Calendar calendar = Calendar.getInstance();
                mCurrentStartYear = calendar.get(Calendar.YEAR);
                mCurrentStartMonth = calendar.get(Calendar.MONTH) + 1;
                mCurrentStartDay = 1;
                mCurrentEndYear = calendar.get(Calendar.YEAR);
                mCurrentEndMonth = calendar.get(Calendar.MONTH) + 1;
                mCurrentEndDay = calendar.get(Calendar.DAY_OF_MONTH);

                // The "sj_a" and "sj_c" tabs hide the status filter. Only "sj_c" shows the no-join
                // reason filter, and it starts with reason "0". "sj_a" clears the reason.
                if ("sj_a".equals(mCurrentTab) || "sj_c".equals(mCurrentTab)) {
                    mRlStatusDownLine.setVisibility(View.GONE);
                    mTvOperationStatus.setVisibility(View.GONE);

                    mPlaceMgrModel.setNoCheckReason("sj_c".equals(mCurrentTab) ? "0" : null);
                    mRlNoJoinDownLine.setVisibility("sj_c".equals(mCurrentTab) ? View.VISIBLE : View.GONE);
                    mTvNoJoinReason.setVisibility("sj_c".equals(mCurrentTab) ? View.VISIBLE : View.GONE);
                }
                break;
        }

        // The adapter is attached even before any data arrives, so pull-refresh and load-more have
        // a list to act on.
        notifyAdapter();
        // Only the "a" tabs load at creation. Other tabs wait for setPlaceMgrModel to trigger the
        // first load.
        if ("fj_a".equals(mCurrentTab) || "sj_a".equals(mCurrentTab)) {
            requestData(true);
        }
    }

    @Override
    public void onClick(View v) {
        // This reset makes the end-time label open the end picker. The start-time case sets the
        // flag again before falling through.
        isStartDateTime = false;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_clear_img:
                clearEdit();
                break;
            case R.id.search_btn:
                searchBtnClick();
                break;
            case R.id.tv_head_policestation:
                // A tap on the police-station label only closes any open pop-up.
                controlShowPopWindowViewManager(false, false, false);
                break;
            case R.id.tv_head_quxian:
                if ("2".equals(mOwnUnitType)) {
                    controlShowPopWindowViewManager(true, false, false);
                }

                break;
            case R.id.tv_operation_status:
                controlShowPopWindowViewManager(false, true, false);
                break;
            case R.id.tv_no_join_reason:
                controlShowPopWindowViewManager(false, false, true);
                break;
            case R.id.tv_year_check_starttime:
                isStartDateTime = true;
                // falls through: start and end time share the date picker
            case R.id.tv_year_check_endtime:
                // The picker opens on the stored day of the chosen side. Months are stored
                // one-based and passed back minus one. For example, a picked monthOfYear of 2 is
                // stored as 3 and reopens as 2.
                DatePickerDialog datePicker = new DatePickerDialog(mParentActivity, (view, year, monthOfYear, dayOfMonth) -> {

                    if (isStartDateTime) {
                        mCurrentStartYear = year;
                        mCurrentStartMonth = monthOfYear + 1;
                        mCurrentStartDay = dayOfMonth;

                        // The chosen date is stored in the request model and also shown on the
                        // label. The list then reloads from page 1.
                        mStartDate = year + "-" + StringUtil.digitalProcess(mCurrentStartMonth) + "-" + StringUtil.digitalProcess(dayOfMonth);
                        mPlaceMgrModel.setStartDate(mStartDate);
                        mTvStartTime.setText(mStartDate);
                    } else {
                        mCurrentEndYear = year;
                        mCurrentEndMonth = monthOfYear + 1;
                        mCurrentEndDay = dayOfMonth;

                        mEndDate = year + "-" + StringUtil.digitalProcess(mCurrentEndMonth) + "-" + StringUtil.digitalProcess(dayOfMonth);
                        mPlaceMgrModel.setEndDate(mEndDate);
                        mTvEndTime.setText(mEndDate);
                    }
                    refreshData();

                }, isStartDateTime ? mCurrentStartYear : mCurrentEndYear, (isStartDateTime ? mCurrentStartMonth : mCurrentEndMonth) - 1, isStartDateTime ? mCurrentStartDay : mCurrentEndDay);
                datePicker.show();

                break;
        }
    }

    public void requestData(boolean isShowProgress) {
        // This local variable shadows the field and is re-read from storage, so the request type
        // follows the stored value at call time.
        String mOwnUnitType = SharedUtil.getString("own_unit_type");
        switch (mOwnUnitType) {
            case "1":
                postRequest(25, isShowProgress);
                break;
            case "2":
                postRequest(27, isShowProgress);
                break;
        }
    }

    private void notifyAdapter() {
        // The adapter is created once. Later calls hand it the same mList so it can redraw.
        if (mAdapter == null) {
            mAdapter = new PlaceMgrListAdapter(getContext(), mList);
            mAdapter.setOnClickLinsters(this);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mList);
        }
    }


    @Override
    public void doRequest(String extraUrl, int type) {
        // The page index is set here, just before sending, so a load-more uses the value that the
        // previous response advanced.
        mPlaceMgrModel.setPageIndex(String.valueOf(mPage));
        switch (type) {
            //分局获取派出所年度审核审核列表
            case 25:
                PlaceServerManager.getInstance().getBranchYearlyCheck(mServerRequestManager, mPlaceMgrModel);
                break;
            //市局获取分局年度审核列表
            case 27:
                PlaceServerManager.getInstance().getCityYearlyCheck(mServerRequestManager, mPlaceMgrModel);
                break;
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        // The progress dialog and the pull loading state are ended first, whatever the outcome.
        free();
        switch (requestType) {
            case 25:
            case 27:
                // The body is decrypted before parsing. A null or failed parse takes the failure
                // toast branch, but the page counter has already been advanced.
                String json = StringUtil.getDecrypt(responseObj + "");
                PlaceMgrResultModel result = PlaceMgrResultModel.parseJson(json);
                mPage++;
                if (result != null && result.resultSuccess()) {
                    List<PlaceMgrResultModel> list = result.getData();
                    // A refresh or a normal reload replaces the list. It shows a no-data toast
                    // when the page is empty, or scrolls to the top otherwise. A load-more with an
                    // empty page marks the end and shows the no-more footer instead of clearing.
                    switch (mListView.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            clearData();
                            if (list == null || list.size() == 0) {
                                FastToast.get().show(R.string.common_nodata);
                            } else {
                                mListView.setSelection(0);
                            }
                            break;
                        case LOAD:
                            if (list == null || list.size() == 0) {
                                mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mListView.setFooterNomoreView();
                            }
                            break;
                    }
                    // Rows are appended after the branch, so on a refresh they go into the list
                    // that was just cleared.
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                    }
                    notifyAdapter();
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        // On a network error the page counter is not advanced, so a retry asks for the same page.
        free();
        FastToast.get().show(R.string.fail_need_reload);
    }

    /**
     * This resets to page 1 and the NORMAL state, so onResponse clears the list before adding
     * rows. It shows the progress dialog, unlike a pull refresh.
     */
    public void refreshData() {
        mPage = 1;
        mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Load-more relies on mPage, which the previous response already incremented.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        // Pull refresh keeps whatever state the layout set and shows no progress dialog. The page
        // is still reset so the first page is fetched again.
        mPage = 1;
        requestData(false);
    }

    @Override
    public void onItemClick(int position) {
        // A row tap always opens the audit screen with mode false.
        Intent intent = new Intent(mContext, YearlyCheckActivity.class);
        intent.putExtra("mode", false);
        intent.putExtra("servCode", mList.get(position).getServiceCode());
        startActivity(intent);
    }

    @Override
    public void unitChange(int position) {

    }

    @Override
    public void yearlyInspection(int position) {
        // Unit type "1" opens the audit screen with mode true. Type "2" opens it with mode false
        // and adds a details type: "3" when the check status is "3", "2" when the status allows a
        // revoke, and none otherwise.
        String mOwnUnitType = SharedUtil.getString("own_unit_type");
        Intent intent = new Intent(mContext, YearlyCheckActivity.class);
        intent.putExtra("servCode", mList.get(position).getServiceCode());
        switch (mOwnUnitType) {
            case "1":
                intent.putExtra("mode", true);
                startActivity(intent);
                break;
            case "2":
                intent.putExtra("mode", false);
                if ("3".equals(mList.get(position).checkStatus)) {
                    intent.putExtra("detailsType", "3");
                } else if (PlaceStatusChangeModel.isSjYearCheckCanRevoke(mList.get(position).checkStatus)) {
                    intent.putExtra("detailsType", "2");
                }

                startActivity(intent);
                break;
        }
    }

    @Override
    public void lookHistory(int position) {
        Intent intent = new Intent(mContext, PlaceHistoryActivity.class);
        // The whole row model is passed as an extra, along with a flag marking this as
        // yearly-check history.
        intent.putExtra("checkModel", mList.get(position));
        intent.putExtra("isYearlyCheckHistory", true);
        startActivity(intent);
    }

    @Override
    public void onClickPopWindowItem(View textView, Object model) {
        SelectModel selectModel = (SelectModel) model;
        String selectAllName = null;
        // The selected value is normalised to a string before it is compared or stored.
        String selectNums = StringUtil.parseObject2String(selectModel.getNums());

        switch (textView.getId()) {
            case R.id.tv_head_quxian:
                // An empty area id clears the area filter and puts back the "区县" placeholder
                // label.
                mPlaceMgrModel.setAreaId(selectNums);

                if (StringUtil.isEmptyString(selectNums)) {
                    selectAllName = "区县";
                } else {
                    selectAllName = selectModel.getName();
                }
                break;
            case R.id.tv_operation_status:
                mPlaceMgrModel.setStatus(selectNums);

                // Value "0" means "all", so the status label goes back to its placeholder while
                // "0" is still sent as the status.
                if ("0".equals(selectNums)) {
                    selectAllName = "状态";
                } else {
                    selectAllName = selectModel.getName();
                }
                break;
            case R.id.tv_no_join_reason:
                // The reason filter follows the same rule: "0" sends "0" and restores the
                // placeholder label.
                mPlaceMgrModel.setNoCheckReason(selectNums);

                if ("0".equals(selectNums)) {
                    selectAllName = "不参加原因";
                } else {
                    selectAllName = selectModel.getName();
                }
                break;
        }

        ((TextView) textView).setText(StringUtil.parseObject2String(selectAllName));

        // Any pop-up choice reloads the list from page 1 with the new filter.
        refreshData();
    }

    @Override
    public void initPopListData(TextView selectStr, TextView otherTxt, Object model) {
        SelectModel currentModel = (SelectModel) model;
        // The pop-up fills its label with the item's display name.
        selectStr.setText(StringUtil.parseObject2String(currentModel.getName()));
    }

    /**
     * This is called on both success and error, so the progress dialog and the pull footer never
     * stay stuck.
     */
    private void free() {
        dissmissProgress();
        mListView.loadComplete();
    }

    /**
     * This hides any open pop-up first. It then reloads when resuming, or on first show when
     * nothing has been loaded yet.
     */
    public void setPlaceMgrModel(boolean isResume) {
        controlShowPopWindowViewManager(false, false, false);
        if (isResume) {
            refreshData();
        } else if (mList.size() == 0) {
            refreshData();
        }
    }

    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }

    protected void clearEdit() {
        // Clearing the text does not clear the keyword in the model. The old keyword stays until
        // the next search.
        mSearchEdit.setText("");
    }

    public void searchBtnClick() {
        // The keyword is taken only when search is pressed, and the list is then reloaded from
        // page 1.
        mPlaceMgrModel.setKeyword(mSearchEdit.getText().toString());
        refreshData();
    }

    /**
     * At most one pop-up is open at a time, because the others are hidden. Passing three false
     * values closes them all.
     */
    private void controlShowPopWindowViewManager(boolean showXianqu, boolean showOperationStatus, boolean showNoJoinReason) {
        if (showXianqu) {
            mXianquPopWindow.showPopView();
        } else {
            mXianquPopWindow.hidePopView();
        }
        if (showOperationStatus) {
            mOperationStatusPopWindow.showPopView();
        } else {
            mOperationStatusPopWindow.hidePopView();
        }
        if (showNoJoinReason) {
            mNoJoinReasonPopWindow.showPopView();
        } else {
            mNoJoinReasonPopWindow.hidePopView();
        }
    }

    /**
     * This must run before onCreateView, because initPopwindow and initData read the tab.
     */
    public void setCurrentTab(String currentTab) {
        mCurrentTab = currentTab;
    }
}
