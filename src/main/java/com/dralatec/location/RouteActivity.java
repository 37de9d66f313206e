/*
 * Shows a map screen for planning a route. The view manager owns the map view, the route search
 * and the controls; this activity wires their listeners, passes the map view each lifecycle call,
 * and sends walking, transit and driving results back to the view manager. It begins with the
 * driving type and starts LocationService when that service is not running. A radio group switches
 * the route type and searches again, and a checkbox turns the traffic layer on or off.
 */
package com.dralatec.location;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dralatec.R;
import com.dralatec.permissions.LocationBaseActivity;
import com.dralatec.service.LocationService;
import com.quateno.superutil.ServiceUtils;

public class RouteActivity extends LocationBaseActivity implements
		View.OnClickListener, OnGetRoutePlanResultListener,
		RadioGroup.OnCheckedChangeListener,CompoundButton.OnCheckedChangeListener {

	private RouteViewManager mRouteViewManager;

	@Override
	protected void onCreate(Bundle bundle) {
		// Assigned ahead of super.onCreate, so the flag already holds true while the base class's
		// onCreate runs.
		noPermissionFininsh=true;
	 	super.onCreate(bundle);

		mRouteViewManager = new RouteViewManager(this);
		// 2: driving route
		mRouteViewManager.setRouteType(2);

		setListeners();	
		
		// Looks the service up by its class name string, which names the same LocationService
		// class started below.
		boolean isServiceRuning = ServiceUtils.isServiceRunning(getApplicationContext(),
				"com.dralatec.service.LocationService");
		if (!isServiceRuning) {
			ServiceUtils.startService(getApplicationContext(), LocationService.class);
		}
	}

	private void setListeners() {
		mRouteViewManager.getRouteSearch().setOnGetRoutePlanResultListener(this);
		mRouteViewManager.getBackBtn().setOnClickListener(this);
		mRouteViewManager.getTopRadioGroup().setOnCheckedChangeListener(this);
		mRouteViewManager.getRtsCheckbox().setOnCheckedChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map view gets each matching lifecycle call: resume, pause, save state and destroy.
		mRouteViewManager.getMapView().onResume();
		 // Permission is checked on every resume, not only at creation.
		 startPermissionWithCheck();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRouteViewManager.getMapView().onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mRouteViewManager.getMapView().onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRouteViewManager.getMapView().onDestroy();
	}

	@Override
	public void permissionGranted() {
			// mRouteViewManager is assigned only after super.onCreate, so a callback that arrives
			// earlier skips setting the start point.
			if (mRouteViewManager !=null){
				mRouteViewManager.setStartPoint();
			}
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// route types: 1 bus, 2 drive, 3 walk
		switch (checkedId) {
		// Each button sets its type and then searches again. For example, the bus button sets type
		// 1 before searchRouteResult runs.
		case R.id.route_top_car_btn:
			mRouteViewManager.setRouteType(2);
			mRouteViewManager.searchRouteResult();
			break;
		case R.id.route_top_bus_btn:
			mRouteViewManager.setRouteType(1);
			mRouteViewManager.searchRouteResult();
			break;
		case R.id.route_top_foot_btn:
			mRouteViewManager.setRouteType(3);
			mRouteViewManager.searchRouteResult();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
		mRouteViewManager.onWalkRouteSearched(walkingRouteResult);
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
		mRouteViewManager.onBusRouteSearched(transitRouteResult);
	}

	/**
	 * Mass transit results are not handled.
	 */
	@Override
	public void onGetMassTransitRouteResult(
			MassTransitRouteResult massTransitRouteResult) {

	}

	/**
	 * Driving results go to the driving handler, matching the default type 2 set in onCreate.
	 */
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
		mRouteViewManager.onDriveRouteSearched(drivingRouteResult);
	}

	/**
	 * Indoor and biking results are ignored.
	 */
	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

	}

	@Override
	public void doRequest(String event, int requestTpe) {

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox state maps straight to the traffic layer: checked turns it on, unchecked
		// turns it off.
		mRouteViewManager.getAMap().setTrafficEnabled(isChecked);
	}
}
