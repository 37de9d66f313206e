/*
 * Shows a summary screen of places, grouped by service area or by police station according to the
 * unit type saved in shared preferences, and routes taps to detail screens. initUI reads the place
 * type and status from the launching intent, sets the title and type key, and creates the adapter
 * over this class's own two lists. Responses to request 12 are decrypted, parsed and copied into
 * those same lists, after which notifyData makes the adapter redraw. When a status extra is
 * present, taps open the police management screen on a matching tab instead of the place list.
 */
package com.dralatec.near;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.PlaceSummaryModel;
import com.dralatec.model.policeMgr.StationChangeResultModel;
import com.dralatec.policeMgr.PoliceMgrMainActivity;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 场所管理汇总界面
 **/
public class PlaceSummaryViewManager extends BaseViewManager {

    protected PullRefreshLayout mListView;
    /**
     * From the intent's placeType extra; forwarded to the place list screen on taps.
     */
    protected PlaceType currentPlaceType;
    /**
     * Set only when no status extra is given, and "" for all types.
     */
    protected String currentPlaceTypeKey;
    /**
     * When present it replaces the type-based title and sends taps to police management instead of
     * the place list.
     */
    protected String currentPlaceStatus;
    protected String mOwnUnitType;
    /**
     * Handed to the adapter by reference and refilled in place, so the adapter sees new data
     * without receiving a new list.
     */
    private List<PlaceSummaryModel> mSummaryList = new ArrayList<PlaceSummaryModel>();
    protected List<StationChangeResultModel> mSummaryStationList = new ArrayList<StationChangeResultModel>();
    private PlaceSummaryAdapter mPlaceSummaryAdapter;

    public PlaceSummaryViewManager(FragmentActivity mActivity) {
        super(mActivity);
        setContentLayout(R.layout.common_list_layout);
    }

    @Override
    public void initUI(View currentView) {
        super.initUI(currentView);
        // getPlaceTypeKey switches on this value, so the extra has to be present whenever no
        // status extra is given.
        currentPlaceType = (PlaceType) mActivity.getIntent().getSerializableExtra("placeType");
        currentPlaceStatus = mActivity.getIntent().getStringExtra("placeStatus");
        mListView = (PullRefreshLayout) currentView.findViewById(R.id.lv_common);
        // Read before notifyData so the adapter is created with the right mode.
        mOwnUnitType = SharedUtil.getString("own_unit_type");
        // Only station rows get the list's default divider.
        if ("1".equals(mOwnUnitType)) {
            mListView.setDefaultDivider();
        }
        getPlaceTypeKey();
        notifyData();
    }

    /**
     * With no status it maps the place type to a key ("1" interBar, "2" noprofit, "3" wifi, "4"
     * sniffer, "" all) and sets the matching title. With a status it sets only a status title and
     * leaves the key unset; an unrecognised status sets no title.
     */
    private void getPlaceTypeKey() {
        if (StringUtil.isEmptyString(currentPlaceStatus)) {
            switch (currentPlaceType) {
                case interBar:
                    currentPlaceTypeKey = "1";
                    setTitle(mActivity.getString(R.string.place_summary_interbar));
                    break;
                case wifi:
                    currentPlaceTypeKey = "3";
                    setTitle(mActivity.getString(R.string.place_summary_wifi));
                    break;
                case noprofit:
                    currentPlaceTypeKey = "2";
                    setTitle(mActivity.getString(R.string.place_summary_feijing));
                    break;
                case sniffer:
                    currentPlaceTypeKey = "4";
                    setTitle(mActivity.getString(R.string.place_summary_sniffer));
                    break;
                case all:
                    currentPlaceTypeKey = "";
                    setTitle(mActivity.getString(R.string.place_summary_check));
                    break;
            }
        } else if ("1".equals(currentPlaceStatus)) {
            setTitle(mActivity.getString(R.string.police_mg_online));
        } else if ("0".equals(currentPlaceStatus)) {
            setTitle(mActivity.getString(R.string.police_mg_offline));
        } else if ("2".equals(currentPlaceStatus)) {
            setTitle(mActivity.getString(R.string.police_mg_exception));
        }
    }

    /**
     * The first call creates the adapter over the manager's lists, gives it the unit type before
     * attaching it, and installs the tap listener. Later calls pass the same lists back, and each
     * setter redraws the rows.
     */
    private void notifyData() {
        if (mPlaceSummaryAdapter == null) {
            mPlaceSummaryAdapter = new PlaceSummaryAdapter(mActivity, mSummaryList, mSummaryStationList);
            mPlaceSummaryAdapter.setOwnUnitType(mOwnUnitType);
            mListView.setAdapter(mPlaceSummaryAdapter);
            mPlaceSummaryAdapter.setDataHolderListener(new PlaceSummaryAdapter.DataHolderListener() {
                // Station tap: without a status it opens the place list for the place type and the
                // area name the adapter stamped on the station; with a status it opens police
                // management on the status tab. Both carry the station name, station id and area
                // id.
                @Override
                public void handleData(StationChangeResultModel policeStation) {
                    Intent intent = new Intent();
                    if (StringUtil.isEmptyString(currentPlaceStatus)) {
                        intent.setClass(mActivity, PlaceListActivity.class);
                        intent.putExtra("placeType", currentPlaceType);
                        intent.putExtra("areaName", policeStation.getAreaName());
                    } else {
                        intent.setClass(mActivity, PoliceMgrMainActivity.class);
                        intent.putExtra("type", getPlaceStatusTabTag());
                    }
                    intent.putExtra("policeStationName", policeStation.getPoliceStationName());
                    intent.putExtra("areaId", policeStation.getAreaId());
                    intent.putExtra("policeStationId", policeStation.getPoliceStationId());
                    mActivity.startActivity(intent);
                }

                // Area tap: the same choice of screen as a station tap, carrying only the area
                // name and id.
                @Override
                public void areaData(PlaceSummaryModel placeSummary) {
                    if (placeSummary != null) {
                        Intent intent = new Intent();
                        if (StringUtil.isEmptyString(currentPlaceStatus)) {
                            intent.setClass(mActivity, PlaceListActivity.class);
                            intent.putExtra("placeType", currentPlaceType);
                        } else {
                            intent.setClass(mActivity, PoliceMgrMainActivity.class);
                            intent.putExtra("type", getPlaceStatusTabTag());
                        }
                        intent.putExtra("areaName", placeSummary.getAreaName());
                        intent.putExtra("areaId", placeSummary.getAreaId());
                        mActivity.startActivity(intent);
                    }
                }
            });
        } else {
            // Each setter refreshes the list, also when its list is empty.
            mPlaceSummaryAdapter.setSummaryList(mSummaryList);
            mPlaceSummaryAdapter.setStationsList(mSummaryStationList);
        }

    }


    /**
     * Turns the status into a tab index: "1" gives 0, "0" gives 1, "2" gives 2, and any other
     * value keeps 0.
     */
    public int getPlaceStatusTabTag() {
        int tab = 0;
        switch (currentPlaceStatus) {
            //（状态 1 在线，0 离线，2 异常）
            case "1":
                tab = 0;
                break;
            case "0":
                tab = 1;
                break;
            case "2":
                tab = 2;
                break;
        }
        return tab;
    }

    /**
     * Progress and the pull-to-refresh state are closed for every request type before the type is
     * checked.
     */
    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        mListView.loadComplete();
        switch (requestType) {
            // Request 12 carries the encrypted summary; the unit type decides whether it is parsed
            // as area or station data.
            case 12:
                String string = StringUtil.getDecrypt(responseObj.toString());
                if (mOwnUnitType.equals("2")) {
                    PlaceSummaryModel result = Utils.jsonStringToEntity(string, PlaceSummaryModel.class);
                    if (result != null && result.resultSuccess()) {
                        List<PlaceSummaryModel> resultList = result.getData();
                        // An empty area result keeps the rows already shown and only reports that
                        // there is no data.
                        if (resultList != null && resultList.size() > 0) {
                            mSummaryList.clear();
                            mSummaryList.addAll(resultList);
                        } else {
                            Toasts.shortToast(mActivity.getString(R.string.common_nodata));
                        }
                    } else {
                        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                        // This break leaves the switch, so a failed parse skips the footer and the
                        // redraw below.
                        break;
                    }
                } else {
                    StationChangeResultModel stationResult = Utils.jsonStringToEntity(string, StationChangeResultModel.class);
                    if (stationResult != null && stationResult.resultSuccess()) {
                        List<StationChangeResultModel> resultStationList = stationResult.getData();
                        // Unlike the area branch, the station list is cleared first, so an empty
                        // result empties the screen.
                        mSummaryStationList.clear();
                        if (resultStationList != null && resultStationList.size() != 0) {
                            mSummaryStationList.addAll(resultStationList);
                        } else {
                            Toasts.shortToast(mActivity.getString(R.string.common_nodata));
                        }
                    } else {
                        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                        break;
                    }

                }
                //添加footerView
                mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                // Each load counts as complete: the list shows the no-more footer and does not
                // page.
                mListView.setFooterNomoreView();
                // Redraws from the lists just refilled; the adapter already exists by now, so only
                // its setters run.
                notifyData();
                break;
        }
    }

    /**
     * A failed request ends loading and sets the footer the same way as a success, keeping
     * whatever rows are already shown.
     */
    @Override
    public void onErrorResponse(String errorMsg, int requestType) {
        super.onErrorResponse(errorMsg, requestType);
        dissmissProgress();
        mListView.loadComplete();
        //添加footerView
        mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
        mListView.setFooterNomoreView();
        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
    }
}
