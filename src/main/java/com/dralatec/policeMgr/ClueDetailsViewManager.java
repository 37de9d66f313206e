/*
 * Holds the clue list screen's views and query state and turns list responses into adapter
 * updates. initUI reads the filter values from the launching intent, binds the list and filter
 * views, picks a title from placeName or clueType, and attaches a ClueListAdapter with no rows.
 * ClueDetailsActivity writes the package-visible fields to build requests. onResponse for type 1
 * then replaces or appends to mList, depending on the PullRefreshLayout state, and advances mPage.
 * Tapping an item opens ClueConfirmActivity with that item.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.clue.ClueConfirmActivity;
import com.dralatec.clue.ClueListAdapter;
import com.dralatec.model.clue.ClueListResultModel;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class ClueDetailsViewManager extends BaseViewManager {
    private PullRefreshLayout mListView;
    private List<ClueListResultModel> mList = new ArrayList<>();
    /**
     * Next page to request; the activity resets it to 1 on refresh, and it is incremented here
     * after each successful list response.
     */
    public int mPage = 1;
    private ClueListAdapter mClueListAdapter;
    String mType;
    String mAreaId;
    String isAcross;
    String mPlaceCode;
    RadioGroup mRadioGroup;
    RadioButton mRbCurrentDay;
    RadioButton mRbHistoryDay;
    /**
     * Sent as the isToday flag; the activity sets "1" for the today tab and "0" for history.
     */
    String mIsToday;
    LinearLayout mLlDateTime;
    TextView mTvStartTime;
    TextView mTvEndTime;
    /**
     * Date strings sent as start and end time; they come from the intent or from the activity's
     * date pickers.
     */
    String mStartDate;
    String mEndDate;

    ClueDetailsViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_clue_list);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        Intent intent = mActivity.getIntent();
        mType = intent.getStringExtra("confirmType");
        String clueType = intent.getStringExtra("clueType");
        String areaName = intent.getStringExtra("areaName");
        mIsToday = intent.getStringExtra("isToday");
        mStartDate = intent.getStringExtra("startDate");
        mEndDate = intent.getStringExtra("endDate");
        mAreaId = intent.getStringExtra("areaId");
        isAcross = intent.getStringExtra("isAcross");
        mPlaceCode = intent.getStringExtra("placeCode");
        String placeName = intent.getStringExtra("placeName");
        mListView = view.findViewById(R.id.lv_cluedetails_clue);
        mRadioGroup = view.findViewById(R.id.rg_clue_list);
        mRbCurrentDay = view.findViewById(R.id.radio_tab_current_day);
        mRbHistoryDay = view.findViewById(R.id.radio_tab_history);
        mLlDateTime = view.findViewById(R.id.ll_filter_datetime);
        mTvStartTime = view.findViewById(R.id.tv_filter_startdate);
        mTvEndTime = view.findViewById(R.id.tv_filter_enddate);
        // A place name takes priority and always gives the checked title; otherwise clueType picks
        // the suffix, and any value other than "0", "1" or "2" gives the all-clues title.
        if (StringUtil.isEmptyString(placeName)) {
            switch (StringUtil.parseObject2String(clueType)) {
                case "1":
                    setTitle(areaName + mActivity.getString(R.string.clue_out_area));
                    break;
                case "0":
                    setTitle(areaName + mActivity.getString(R.string.clue_own_area));
                    break;
                case "2":
                    setTitle(areaName + mActivity.getString(R.string.clue_checked));
                    break;
                default:
                    setTitle(areaName + mActivity.getString(R.string.clue_all));
                    break;
            }
        } else {
            setTitle(placeName + mActivity.getString(R.string.clue_checked));
        }
        // Creates the adapter with no rows so the list is attached before the first response.
        notifyData(null);
    }

    private void toClueConfirm(ClueListResultModel clrm) {
        Intent intent = new Intent(mActivity,ClueConfirmActivity.class);
        intent.putExtra("clueInfo",clrm);
        mActivity.startActivity(intent);
    }

    /**
     * Only the first call uses the argument; later calls always hand over the shared mList.
     */
    private void notifyData(List<ClueListResultModel> list) {
        if (mClueListAdapter == null) {
            mClueListAdapter = new ClueListAdapter(mActivity, list);
            mClueListAdapter.setDataHolderListener(this::toClueConfirm);
            mListView.setAdapter(mClueListAdapter);
        } else {
            mClueListAdapter.setList(mList);
        }
    }

    /**
     * Empties both mList and the adapter's mGroupList so a refresh starts from no rows; the
     * adapter must already exist, which initUI ensures.
     */
    private void clearData() {
        if (mList != null) {
            mList.clear();
        }
        mClueListAdapter.mGroupList.clear();
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        // Stops the refresh or load-more indicator for every response type.
        mListView.loadComplete();
        switch (requestType) {
            case 1:
                String responseStr = responseObj.toString();
                String string = StringUtil.getDecrypt(responseStr);
                ClueListResultModel result = Utils
                        .jsonStringToEntity(string, ClueListResultModel.class);
                if (result != null && result.resultSuccess()) {
                    List<ClueListResultModel> list = result.getData();
                    // Advances the page on every successful parse, including an empty one.
                    mPage++;
                    switch (mListView.getCurrentState()) {
                        // NORMAL and REFRESH mean a first page, so old rows are dropped before the
                        // new ones are added; an empty first page shows a no-data toast.
                        case NORMAL:
                        case REFRESH:
                            clearData();
                            if (list == null || list.size() <= 0) {
                                FastToast.get().show("暂无数据");
                            }
                            break;
                        // An empty load-more page switches to NOMORE and shows the end-of-list
                        // footer.
                        case LOAD:
                            if (list == null || list.size() <= 0) {
                                mListView
                                        .setCurrentState(PullRefreshLayout.T.NOMORE);
                                mListView.setFooterNomoreView();
                            }
                            break;
                        default:
                            break;
                    }
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                    }
                    // Rows accumulate in mList: 20 shown plus a further page of 20 gives 40.
                    notifyData(mList);
                } else {
                    FastToast.get().show(R.string.fail_need_reload, 2000L);
                }
                break;
        }
    }

    /**
     * A failure leaves mPage and the rows unchanged, so the next pull asks for the same page
     * again.
     */
    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        mListView.loadComplete();
        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
    }

    public PullRefreshLayout getListView() {
        return mListView;
    }

    public List<ClueListResultModel> getList() {
        return mList;
    }
}
