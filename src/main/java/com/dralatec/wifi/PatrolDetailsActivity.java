/*
 * Shows one Wi-Fi record's details and leaves layout and reply handling to
 * PatrolDetailsViewManager. This activity routes clicks, page changes and results to the manager
 * and issues request 28, which asks PatrolWifiServerManager for the place info of the record's
 * MAC. The request is posted on creation, from the refresh button and on return from the edit
 * screen.
 */
package com.dralatec.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.params.PatrolWifiServerManager;

/**
 * Wifi明细
 * 
 * @ClassName: PatrolDetailsActivity
 */
public class PatrolDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private PatrolDetailsViewManager mPatrolDetailsViewManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPatrolDetailsViewManager = new PatrolDetailsViewManager(this);
		setListeners();
		initData();
	}

	private void initData() {
		// Reads the MAC from the intent extras. doRequest depends on it, so this runs before the
		// request is posted.
		mPatrolDetailsViewManager.initData();
		postRequest(28, true);
	}

	private void setListeners() {
		mPatrolDetailsViewManager.getContactPhone().setOnClickListener(this);
		mPatrolDetailsViewManager.getRefreshBtn().setOnClickListener(this);
		mPatrolDetailsViewManager.getViewPage().setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int page) {
		mPatrolDetailsViewManager.onPageSelected(page);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_view:
			mPatrolDetailsViewManager.onClickRight();
			break;
		case R.id.tv_contact_phone:
			mPatrolDetailsViewManager.onClickContactPhone(v);
			break;
		case R.id.btn_refresh:
			mPatrolDetailsViewManager.onClickRefreshBtn();
			// Clears the retry layout first, then sends the same request as on creation.
			postRequest(28, true);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case PatrolDetailsViewManager.EDIT_PLACE_REQUEST_CODE:
			// Refetches after the edit screen whatever the result code, so a cancelled edit also
			// reloads.
			postRequest(28, true);
			break;
		default:
			break;
		}
	}

	@Override
	public void doRequest(String url, int requestCode) {
		switch (requestCode) {
		case 28:
			PatrolWifiServerManager.getInstance().getPlaceInfo(mPatrolDetailsViewManager.mServerRequestManager,
					mPatrolDetailsViewManager.getWifiMac());
			break;

		default:
			break;
		}
	}

}
