/*
 * Drives a filterable, paged list of places. initUI binds the header filter labels, search box and
 * pull-to-refresh list, reads the place type and an optional area and police-station preselection
 * from the launching Intent, and maps the type to a key string. initPopWindwon then fills each
 * filter popup, partly from the local place-info database, and changes which filters show based on
 * the stored own-unit type. Server replies reach onResponse, which adds each page to mPlaceList
 * and pushes that list to a lazily created adapter; onItemClick opens the details of a row. The
 * protected getters expose views and popups so package code can wire listeners and read the
 * keyword.
 */
package com.dralatec.near;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class PlaceListViewManager extends BaseViewManager {
    private TextView mTvType;
    private TextView mTvXianqu;
    private TextView mTvPolicestation;
    private TextView mTvRunningStatus;
    private TextView mTvOperationStatus;

    private RelativeLayout mRlQuXianDownLine;
    private RelativeLayout mRlPoliceStationDownLine;

    private PopWindowManager mTypePopWindowViewManager;
    private PopWindowManager mPolicestationPopWindowViewManager;
    private PopWindowManager mRunningStatusPopWindowViewManager;
    private PopWindowManager mOperationStatusPopWindowViewManager;

    private RelativeLayout mLayoutOperationStatus;
    private PopWindowManager mXianquPopWindowViewManager;
    private PullRefreshLayout mPullRefreshLayout;
    private PlaceListAdapter mPlaceListAdapter;
    /**
     * Comes from the "placeType" Intent extra; the switch in initUI derives currentPlaceTypeKey
     * from it, giving "1" to "4" or "" for all.
     */
    private PlaceType currentPlaceType;
    String currentPlaceTypeKey;

    /**
     * Optional preselection from the Intent; these may be null when the caller does not pass them.
     */
    String mAreaName;
    String mAreaId;
    String mPoliceStationName;
    String mPoliceStationId;

    private EditText mEtSearch;
    private ImageView mClearImg;
    private TextView mBtnSearch;

    /**
     * Both are set to the element at index 1 of the database lists built in initPopWindwon and
     * initPoliceStationPopWindwon, and are shown as fixed labels for own-unit types "1" and "0".
     */
    private PlaceInfoUnitModel mOwnUnitStation;
    private PlaceInfoAreaModel mOwnUnitQuXian;
    protected String mOwnUnitType;


    /**
     * A decimal page number kept as a string; it starts at "1" and goes up by one after each
     * successful reply.
     */
    public String mCurrentPage = "1";
    /**
     * Collects every page received; the same instance goes to the adapter and is indexed by
     * onItemClick, so row positions match it.
     */
    private List<PlaceDetailsResult> mPlaceList = new ArrayList<>();

    PlaceListViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_place_list);
    }

    @Override
    public void initUI(View parentView) {
        setTitleRightText("附近");
        setRightTextViewLeftIcon(R.drawable.icon_near);
        // initPopWindwon switches on this value, so initUI must run before it.
        mOwnUnitType = SharedUtil.getString("own_unit_type");
        mTvType = (TextView) parentView.findViewById(R.id.tv_head_type);
        mTvXianqu = (TextView) parentView.findViewById(R.id.tv_head_quxian);
        mTvPolicestation = (TextView) parentView.findViewById(R.id.tv_head_policestation);
        mTvRunningStatus = (TextView) parentView.findViewById(R.id.tv_running_status);
        mTvOperationStatus = (TextView) parentView.findViewById(R.id.tv_operation_status);
        mPullRefreshLayout = (PullRefreshLayout) parentView.findViewById(R.id.layout_place_list);
        mLayoutOperationStatus = (RelativeLayout) parentView.findViewById(R.id.layout_operation_status);

        mEtSearch = (EditText) parentView.findViewById(R.id.edit_txt);
        mClearImg = (ImageView) parentView.findViewById(R.id.edit_clear_img);
        mBtnSearch = (TextView) parentView.findViewById(R.id.search_btn);


        mRlQuXianDownLine = (RelativeLayout) parentView.findViewById(R.id.rl_quxian_downline);
        mRlPoliceStationDownLine = (RelativeLayout) parentView.findViewById(R.id.rl_policestation_downline);
        Utils.clearEditText(mEtSearch, mClearImg);

        // Each popup is bound to the header label it belongs to.
        mTypePopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvType);
        mXianquPopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvXianqu);
        mPolicestationPopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvPolicestation);
        mRunningStatusPopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvRunningStatus);
        mOperationStatusPopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvOperationStatus);


        Intent intent = mActivity.getIntent();
        currentPlaceType = (PlaceType) intent.getSerializableExtra("placeType");
        mAreaName = intent.getStringExtra("areaName");
        mAreaId = intent.getStringExtra("areaId");
        mPoliceStationName = intent.getStringExtra("policeStationName");
        mPoliceStationId = intent.getStringExtra("policeStationId");
        // The labels change only for non-empty extras; otherwise the layout's default text stays.
        if (!StringUtil.isEmptyString(mAreaName)) {
            mTvXianqu.setText(mAreaName);
        }
        if (!StringUtil.isEmptyString(mPoliceStationName)) {
            mTvPolicestation.setText(mPoliceStationName);
        }


        // Only interBar shows the operation-status filter. The all case leaves the key empty,
        // meaning no type filter, and leaves mTvType untouched.
        switch (currentPlaceType) {
            case interBar:
                setTitle("网吧");//           1-网吧   2-非经营   3-WIFI   4-围栏
                currentPlaceTypeKey = "1";
                mTvType.setText("网吧");
                controlOperationView(true);
                break;
            case wifi:
                setTitle("WIFI");
                currentPlaceTypeKey = "3";
                mTvType.setText("WIFI");
                controlOperationView(false);
                break;
            case noprofit:
                setTitle("非经");
                currentPlaceTypeKey = "2";
                mTvType.setText("非经营");
                controlOperationView(false);
                break;
            case sniffer:
                setTitle("围栏");
                currentPlaceTypeKey = "4";
                mTvType.setText("围栏");
                controlOperationView(false);
                break;
            case all:
                setTitle("现场检查");
                currentPlaceTypeKey = "";
                controlOperationView(false);
                break;
        }
    }

    /**
     * 是否有业务状态
     *
     * @param visiable
     */
    private void controlOperationView(boolean visiable) {
        // GONE hides both the row container and its label and frees their layout space, so the
        // remaining filters close up.
        mLayoutOperationStatus.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mTvOperationStatus.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }


    public void notifyAdapter(List<PlaceDetailsResult> placeList) {
        // The adapter is created on the first result, so setPlaceType runs once; later calls only
        // hand over the list again.
        if (mPlaceListAdapter == null) {
            mPlaceListAdapter = new PlaceListAdapter(mActivity, placeList);
            mPullRefreshLayout.setAdapter(mPlaceListAdapter);
            mPlaceListAdapter.setPlaceType(currentPlaceType);
        } else {
            mPlaceListAdapter.setInfoList(placeList);
        }
    }


    public void initPopWindwon() {
        List<SelectModel> typeList = new ArrayList<>();
        // In every popup an empty value means "all", so that filter is not applied.
        typeList.add(new SelectModel("全部", ""));
        typeList.add(new SelectModel("网吧", "1"));
        typeList.add(new SelectModel("非经营", "2"));
        typeList.add(new SelectModel("WIFI", "3"));
        typeList.add(new SelectModel("围栏", "4"));
        mTypePopWindowViewManager.setListData(typeList);
        List<PlaceInfoAreaModel> quxiaoList = PlaceInfoDatabaseManger.getInstance().selectAreaList();

        List<SelectModel> xianquList = new ArrayList<>();
        // A null result from the database leaves the area popup empty.
        if (quxiaoList != null) {
            for (int i = 0; i < quxiaoList.size(); i++) {
                PlaceInfoAreaModel placeInfoAreaModel = quxiaoList.get(i);
                // The element at index 1 becomes the own unit's area; with fewer than two areas,
                // mOwnUnitQuXian keeps its earlier value.
                if (i == 1) {
                    mOwnUnitQuXian = quxiaoList.get(1);
                }
                xianquList.add(new SelectModel(placeInfoAreaModel.getAreaName(), placeInfoAreaModel.getAreaId()));
            }
        }
        mXianquPopWindowViewManager.setListData(xianquList);

        List<SelectModel> runningStatusList = new ArrayList<>();
        runningStatusList.add(new SelectModel("全部", ""));
        runningStatusList.add(new SelectModel("在线", "1"));
        runningStatusList.add(new SelectModel("离线", "0"));
        runningStatusList.add(new SelectModel("异常", "3"));
        runningStatusList.add(new SelectModel("已报警", "4"));
        mRunningStatusPopWindowViewManager.setListData(runningStatusList);

        List<SelectModel> bizStatusList = new ArrayList<>();
        bizStatusList.add(new SelectModel("全部", ""));
        bizStatusList.add(new SelectModel("删除", "0"));
        bizStatusList.add(new SelectModel("开业", "1"));
        bizStatusList.add(new SelectModel("停业", "2"));
        bizStatusList.add(new SelectModel("注销", "5"));
        mOperationStatusPopWindowViewManager.setListData(bizStatusList);

        // Loads the stations for every area and sets mOwnUnitStation, which the "0" branch below
        // reads, so it must run before the switch.
        initPoliceStationPopWindwon("");



        // Type "1" shows its own area and hides the area dropdown icon. Type "0" removes the area
        // filter entirely, hides the station dropdown icon and shows its own station. Any other
        // value leaves the filters as built above.
        switch (mOwnUnitType) {
            case "1":
                if (mOwnUnitQuXian != null) {
                    String ownQuXian = StringUtil.parseObject2String(mOwnUnitQuXian.getAreaName());
                    mTvXianqu.setText(ownQuXian);
                }
                mRlQuXianDownLine.findViewById(R.id.icon).setVisibility(View.GONE);
                break;
            case "0":
                mTvXianqu.setVisibility(View.GONE);
                mRlQuXianDownLine.setVisibility(View.GONE);
                mRlPoliceStationDownLine.findViewById(R.id.icon).setVisibility(View.GONE);
                if (mOwnUnitStation != null) {
                    String ownStation = StringUtil.parseObject2String(mOwnUnitStation.getStrationName());
                    mTvPolicestation.setText(ownStation);
                }
                break;
        }
    }

   /**
    * The parameter shadows the field of the same name. An empty id loads every unit; otherwise
    * only the units of that area are loaded.
    */
   public void initPoliceStationPopWindwon(String mAreaId) {
       List<PlaceInfoUnitModel> policestationList;
       if (StringUtil.isEmptyString(mAreaId)) {
           policestationList = PlaceInfoDatabaseManger.getInstance().selectUnitList();
       } else {
           policestationList = PlaceInfoDatabaseManger.getInstance().selectUnitListByAreaId(mAreaId);
       }

       List<SelectModel> stationList = new ArrayList<>();
       if (policestationList != null) {
           for (int i = 0; i < policestationList.size(); i++) {
               PlaceInfoUnitModel placeInfoUnitModel = policestationList.get(i);
               // As with areas, index 1 is kept as the own station, so each new area filter resets
               // it.
               if (i == 1) {
                   mOwnUnitStation = policestationList.get(1);
               }
               stationList.add(new SelectModel(placeInfoUnitModel.getStrationName(), placeInfoUnitModel.getStationId()));
           }
       }
       // For type "0" the station popup is not refreshed, because its label stays fixed to the own
       // station.
       if (!"0".equals(mOwnUnitType)) {
           mPolicestationPopWindowViewManager.nofifyAdapter(stationList);
       }
   }

    @Override
    public void onResponse(Object response, int requestType) {
        super.onResponse(response, requestType);
        // Progress and the pull spinner are stopped before any branching, so they also end when
        // the reply fails to parse.
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        switch (requestType) {
            case 4:
                //高级搜索
                String responseStr = StringUtil.getDecrypt(response.toString());
                PlaceDetailsResult result = Utils.jsonStringToEntity(responseStr, PlaceDetailsResult.class);
                if (result != null && result.resultSuccess()) {
                    // For example "1" parses to 1, plus one gives 2, stored as "2". This also
                    // happens when the page comes back empty.
                    mCurrentPage = StringUtil.parseObject2String((Integer.parseInt(mCurrentPage) + 1));
                    List<PlaceDetailsResult> placeList = result.getData();
                    switch (mPullRefreshLayout.getCurrentState()) {
                        // Refresh and normal loads replace the list: they clear it, warn when
                        // nothing came back, and otherwise scroll to the top. LOAD keeps earlier
                        // rows, and an empty page switches the footer to the no-more state.
                        case REFRESH:
                        case NORMAL:
                            clearData();
                            if (placeList == null || placeList.size() == 0) {
                                Toasts.longToast(mActivity, mActivity.getString(R.string.common_nodata));
                            } else {
                                mPullRefreshLayout.setSelection(0);
                            }
                            break;
                        case LOAD:
                            if (placeList == null || placeList.size() == 0) {
                                mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mPullRefreshLayout.setFooterNomoreView();
                            }
                            break;
                    }
                    // Rows are added after any clearing above, so a refresh shows only the new
                    // page.
                    if (placeList != null) {
                        mPlaceList.addAll(placeList);
                    }
                    notifyAdapter(mPlaceList);
                } else {
                    String failStr = mActivity.getString(R.string.fail_need_reload);
                    Toasts.shortToast(failStr);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String errorMessage, int requestType) {
        // Same cleanup as onResponse; mCurrentPage is not advanced, so a retry asks for the same
        // page again.
        super.onErrorResponse(errorMessage, requestType);
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        String failStr = mActivity.getResources().getString(R.string.fail_need_reload);
        Toasts.shortToast(failStr);
    }

    public PullRefreshLayout getPullRefreshLayout() {
        return mPullRefreshLayout;
    }

    public void clearData() {
        if (mPlaceList != null) {
            mPlaceList.clear();
        }
    }

    public void onItemClick(int position) {
        // position indexes mPlaceList, the list the adapter shows; the row's placecode is passed
        // under the "placeId" key.
        if (mPlaceList != null) {
            Intent intent = new Intent(mActivity, PlaceDetailsActivity.class);
            intent.putExtra("placeId", mPlaceList.get(position).getPlacecode());
            mActivity.startActivity(intent);
        }
    }

    /**
     * Protected accessors for the filter views and popups, used to attach click handlers and read
     * selections.
     */
    protected View getTypeView() {
        return mTvType;
    }
    protected View getClearImg() {
        return mClearImg;
    }

    protected View getXianquView() {
        return mTvXianqu;
    }

    protected TextView getPolicestationView() {
        return mTvPolicestation;
    }

    protected View getRunningStatusView() {
        return mTvRunningStatus;
    }

    protected View getOperationStatusView() {
        return mTvOperationStatus;
    }

    protected TextView getRightTextView() {
        return getTitleRightTextView();
    }

    protected PopWindowManager getTypePopWindowViewManager() {
        return mTypePopWindowViewManager;
    }

    protected PopWindowManager getXianquWindowViewManager() {
        return mXianquPopWindowViewManager;
    }
    protected PopWindowManager getPolicestationPopWindowViewManager() {
        return mPolicestationPopWindowViewManager;
    }

    protected PopWindowManager getRunningStatusPopWindowViewManager() {
        return mRunningStatusPopWindowViewManager;
    }

    protected PopWindowManager getOperationStatusPopWindowViewManager() {
        return mOperationStatusPopWindowViewManager;
    }

    /**
     * Returns the raw text of the search box, without trimming.
     */
    protected String getKeyword() {
        return mEtSearch.getText().toString();
    }
    protected TextView getBtnSearch() { return mBtnSearch;}


    /**
     * Empties only the search box; the filters and mCurrentPage keep their values.
     */
    public void clearEdit() {
        mEtSearch.setText("");
    }
}
