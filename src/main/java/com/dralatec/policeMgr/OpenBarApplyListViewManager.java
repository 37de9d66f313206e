/*
 * Builds and holds the open-bar application list screen: its views, four filter popups, the
 * OpenApplyModel query sent to the server, and the rows shown. initUI reads the unit type, fills
 * the default query in initData, binds the views, and then creates the popups and adapter, which
 * need those views. The activity edits mOpenApplyModel and mPage and asks for requests, and this
 * class receives the results in onResponse. There, the list's current state decides whether rows
 * replace or extend mList. mList is the same object the adapter is given, so it is updated in
 * place.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.model.policeMgr.OpenApplyModel;
import com.dralatec.model.policeMgr.PlaceBizStatusModel;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.model.policeMgr.PlaceStatusChangeModel;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class OpenBarApplyListViewManager extends BasePlaceViewManager {
    protected ImageView mClearImg;
    /**
     * Unit type read from shared preferences; "1", "2" and "0" switch the add button, the popups
     * that can open and the request type.
     */
    protected String mOwnUnitType;
    protected PullRefreshLayout mListView;
    private EditText mSearchEdit;
    /**
     * Backs the adapter; it is cleared and appended in place, never replaced.
     */
    protected List<PlaceMgrResultModel> mList = new ArrayList<>();

    /**
     * Page index sent with the next request, starting at 1 and incremented after each successful
     * response.
     */
    protected int mPage = 1;
    TextView mAreaTv;
    TextView mOpenBarStatusTv;
    TextView mStatusTv;
    TextView searchBtn;
    TextView mYearTv;
    PopWindowManager<PlaceInfoAreaModel> mAreaPopWindow;
    PopWindowManager<SelectModel> mOpenBarStatusPopWindow;
    PopWindowManager<PlaceBizStatusModel> mStatePopWindow;
    PopWindowManager<String> mYearPopWindow;
    OpenApplyModel mOpenApplyModel;

    private RelativeLayout mRlQuXianDownLine;
    private OpenBarAdapter mAdapter;

    private int mCurrentStartYear;

    OpenBarApplyListViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.openbar_apply_layout);
    }


    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("单位申办");
        mCurrentStartYear = Calendar.getInstance().get(Calendar.YEAR);

        mOwnUnitType = SharedUtil.getString("own_unit_type");

        // Only unit type "1" gets the add button, from which the activity opens the details
        // screen.
        if ("1".equals(mOwnUnitType)) {
            setRightBtnBackground(R.drawable.ic_add);
        } else {
            this.hideRightBtn();
        }
        // initData only fills the query model, so it can run before the views are found.
        // initPopWinds and notifyAdapter must come after, because they anchor popups to the text
        // views and attach the adapter to mListView.
        initData();

        mRlQuXianDownLine = (RelativeLayout) view.findViewById(R.id.rl_area);
        mListView = (PullRefreshLayout) view.findViewById(R.id.open_apply_listview);
        mAreaTv = (TextView) view.findViewById(R.id.area);
        mOpenBarStatusTv = (TextView) view.findViewById(R.id.tv_openbar_apply_status);
        mStatusTv = (TextView) view.findViewById(R.id.state);

        mSearchEdit = (EditText) view.findViewById(R.id.edit_txt);
        mClearImg = (ImageView) view.findViewById(R.id.edit_clear_img);
        searchBtn = (TextView) view.findViewById(R.id.search_btn);
        mYearTv = (TextView) view.findViewById(R.id.tv_year);

        Utils.clearEditText(mSearchEdit, mClearImg);
        initPopWinds();
        notifyAdapter();
    }

    /**
     * Default query: ten rows per page, no area code and business status "1", with platform and
     * user ids taken from shared preferences. The status filter is set later, in initPopWinds.
     */
    private void initData() {
        mOpenApplyModel = new OpenApplyModel();
        mOpenApplyModel.setPlatformid(SharedUtil.getString("platformId"));
        mOpenApplyModel.setUserid(SharedUtil.getString("netWork"));
        mOpenApplyModel.setPageSize("10");
        mOpenApplyModel.setAreaCode("");
        mOpenApplyModel.setBizStatus("1");
    }

    private void initPopWinds() {
        /* 年份数据*/
        List<String> yearList = new ArrayList<>();
        // Years run from the current year down to 1992, newest first, so a current year Y gives Y
        // - 1991 entries.
        for (int i = mCurrentStartYear; i > 1991; i--) {
            yearList.add(String.valueOf(i));
        }
        mYearPopWindow = new PopWindowManager<>(mActivity, mYearTv, yearList, PopWindowManager.ITEM_TYPE.NORMAL);

        /* 区县数据*/
        List<PlaceInfoAreaModel> areaList = PlaceInfoDatabaseManger.getInstance().selectAreaList();
        mAreaPopWindow = new PopWindowManager<>(mActivity, mAreaTv, areaList, PopWindowManager.ITEM_TYPE.NORMAL);

        /*状态*/
        List<SelectModel> statusList = PlaceStatusChangeModel.getOpenBarApplyList();
        mOpenBarStatusPopWindow = new PopWindowManager<>(mActivity, mOpenBarStatusTv, statusList, PopWindowManager.ITEM_TYPE.NORMAL);

        /*运营状态*/
        List<PlaceBizStatusModel> bizList = PlaceBizStatusModel.getBizStatusList();
        mStatePopWindow = new PopWindowManager<>(mActivity, mStatusTv, bizList, PopWindowManager.ITEM_TYPE.NORMAL);

        switch (mOwnUnitType) {
            case "1":
                // Unit type "1" shows the name of the area entry at index 1 as the label and hides
                // the row's dropdown icon. The area code in the query stays empty, and the
                // activity never opens this popup for that type.
                if (areaList != null && areaList.size() > 1) {
                    mAreaTv.setText(StringUtil.parseObject2String(areaList.get(1).getAreaName()));
                }
                mRlQuXianDownLine.findViewById(R.id.icon).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The default status filter is the first status entry's nums, or empty when that list is
        // null or empty.
        mOpenApplyModel.setStatus(statusList != null && statusList.size() > 0 ? statusList.get(0).getNums() : "");
    }


    /**
     * Page 1 and the NORMAL state make the coming response replace the rows instead of appending.
     */
    protected void refreshData() {
        mPage = 1;
        mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        ((OpenBarApplyListActivity) mActivity).refresh(true);
    }

    @Override
    public void onResponse(Object response, int id) {
        super.onResponse(response, id);
        // Progress and the list's loading indicator stop before the result is checked, so they end
        // on success and failure alike.
        free();
        switch (id) {
            case 10:
            case 17: {
                // Both request types return an encrypted body, which is decrypted before parsing.
                String jsonStr = StringUtil.getDecrypt(String.valueOf(response));
                PlaceMgrResultModel result = PlaceMgrResultModel.parseJson(jsonStr);
                if (result != null && result.resultSuccess()) {
                    // Advances only on success: after page 1 loads, mPage is 2 and the next
                    // load-more asks for page 2. A failed parse or result keeps the page, so the
                    // same page is asked for again.
                    mPage++;
                    List<PlaceMgrResultModel> list = result.getData();

                    // REFRESH and NORMAL replace the rows, with a no-data toast when the page is
                    // empty. LOAD keeps the rows and, on an empty page, switches the list to
                    // NOMORE with its footer.
                    switch (mListView.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            clearData();
                            if (list == null || list.size() == 0) {
                                FastToast.get().show(mActivity.getString(R.string.common_nodata));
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
                        default:
                            break;
                    }

                    // New rows are appended after the state handling, so a refresh clears first
                    // and a load-more adds to the end.
                    if (list != null && list.size() > 0) {
                        this.mList.addAll(list);
                    }
                    notifyAdapter();
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onErrorResponse(String obj, int id) {
        super.onErrorResponse(obj, id);
        // Any error response stops the indicators and shows the reload toast, leaving mPage and
        // mList unchanged.
        free();
        FastToast.get().show(R.string.fail_need_reload);
    }

    private void free() {
        this.dissmissProgress();
        if (mListView != null) {
            mListView.loadComplete();
        }
    }


    private void notifyAdapter() {
        // The adapter is made once with mList; later calls pass the same list again through
        // setList.
        if (mAdapter == null) {
            mAdapter = new OpenBarAdapter(mActivity, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mList);
        }
    }

    OpenApplyModel getOpenApplyModel() {
        // Keyword and page are read only when a request is built, so typed text takes effect on
        // the next request. The same model object is changed and returned.
        mOpenApplyModel.setKeyword(mSearchEdit.getText().toString());
        mOpenApplyModel.setPageIndex(String.valueOf(mPage));
        return mOpenApplyModel;
    }

    public void clearData() {
        if (this.mList != null) {
            this.mList.clear();
        }
    }

    protected void clearEdit() {
        // Only empties the field; the list reloads on the next search or filter change.
        mSearchEdit.setText("");
    }
}
