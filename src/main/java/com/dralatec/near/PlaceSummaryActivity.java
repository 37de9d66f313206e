/*
 * Hosts the place summary screen built by PlaceSummaryViewManager and turns its list events into
 * server requests and navigation. onCreate and onRefresh both post request type 12, and doRequest
 * maps that type to getPlaceSummaryList using the view manager's request manager, unit type, place
 * type key and status filter.
 */
package com.dralatec.near;

import android.content.Intent;
import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.policeMgr.PoliceMgrMainActivity;
import com.dralatec.util.StringUtil;

public class PlaceSummaryActivity extends BaseActivity implements PullRefreshListener {

    private PlaceSummaryViewManager mPlaceSummaryViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlaceSummaryViewManager = new PlaceSummaryViewManager(this);
        // Registering here sends onRefresh, onLoadMore and onItemClick from the list to this
        // activity.
        mPlaceSummaryViewManager.mListView.setListenr(this);

        // The first load passes true and a pull refresh passes false.
        postRequest(12, true);
    }

    @Override
    public void onRefresh() {
        postRequest(12, false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(int position) {
        // Only own-unit type "1" navigates. An empty status opens PlaceListActivity for the
        // current type; otherwise PoliceMgrMainActivity opens on the status tab. Both get the
        // tapped station under the extra keys that PlaceListViewManager.initUI reads.
        if("1".equals(mPlaceSummaryViewManager.mOwnUnitType)){
            Intent intent = new Intent();
            if(StringUtil.isEmptyString(mPlaceSummaryViewManager.currentPlaceStatus)){
                intent.setClass(this, PlaceListActivity.class);
                intent.putExtra("placeType", mPlaceSummaryViewManager.currentPlaceType);
            }else{
                intent.setClass(this, PoliceMgrMainActivity.class);
                intent.putExtra("type", mPlaceSummaryViewManager.getPlaceStatusTabTag());
            }
            intent.putExtra("policeStationName", mPlaceSummaryViewManager.mSummaryStationList.get(position).getPoliceStationName());
            intent.putExtra("policeStationId", mPlaceSummaryViewManager.mSummaryStationList.get(position).getPoliceStationId());
            startActivity(intent);
        }
    }

    @Override
    public void doRequest(String orderCode, int requestType) {
        switch (requestType) {
            case 12:
                PlaceServerManager.getInstance().getPlaceSummaryList(
                        mPlaceSummaryViewManager.mServerRequestManager,
                        mPlaceSummaryViewManager.mOwnUnitType,
                        mPlaceSummaryViewManager.currentPlaceTypeKey,
                        mPlaceSummaryViewManager.currentPlaceStatus);
                break;
        }
    }
}
