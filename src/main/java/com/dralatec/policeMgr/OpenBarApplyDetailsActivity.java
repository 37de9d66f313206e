/*
 * Form screen for creating or checking an open-bar application. Whether the view manager holds
 * mPlaceMgrResultModel decides the mode. Without it the form starts empty, and saving posts
 * request 14. With it, details load through request 18 or 15 depending on mOwnUnitType, saving
 * posts request 20, and pass/no-pass post request 19 with checkStatus. doRequest maps each request
 * type to a PlaceServerManager call. The area, police station and provider pickers open only for
 * unit type "1", and picking an area resets the police station choice.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;

public class OpenBarApplyDetailsActivity extends BaseActivity implements PopWindowManager.onClickPopWindowListener {
	private OpenBarDetailsActivityViewManager mViewManager;
	/**
	 * Written by the pass and no-pass buttons just before request 19, and read by doRequest when
	 * that request runs.
	 */
	private String checkStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mViewManager = new OpenBarDetailsActivityViewManager(this);
		setListeners();
		initData();
	}

	private void setListeners() {
		mViewManager.mSaveInfo.setOnClickListener(this);
		mViewManager.mTvArea.setOnClickListener(this);
		mViewManager.mTvPolicestation.setOnClickListener(this);
		mViewManager.mDeviceProvider.setOnClickListener(this);
		// The check buttons may be null, so their listeners are set only when the buttons exist.
		if (mViewManager.mBtnPassCheck != null)
			mViewManager.mBtnPassCheck.setOnClickListener(this);
		if (mViewManager.mBtnNoPassCheck != null)
			mViewManager.mBtnNoPassCheck.setOnClickListener(this);
		mViewManager.mPolicestationPopWindowViewManager.setOnClickPopWindListener(this);
		mViewManager.mXianquPopWindowViewManager.setOnClickPopWindListener(this);
		mViewManager.mProviderPopWindowViewManager.setOnClickPopWindListener(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Runs on every gain of focus, not only the first, so the pop windows are initialized
			// again each time.
			mViewManager.initPopWindwon();
		}
	}

	private void initData() {
		// Only an existing record hides the form and loads details. A unit type other than "1" or
		// "2" loads nothing.
		if (mViewManager.mPlaceMgrResultModel != null) {
			mViewManager.dissmissContentLayout();
			switch (mViewManager.mOwnUnitType) {
			case "2":
				postRequest(18, true);
				break;
			case "1":
				postRequest(15, true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_open_save_info:
			// A save request is posted only when checkAddOpenBarEmpty returns false.
			if (!mViewManager.checkAddOpenBarEmpty()) {
				if (mViewManager.mPlaceMgrResultModel == null) {
					postRequest(14, true);
				} else {
					postRequest(20, true);
				}
			}
			break;
		case R.id.btn_openbar_nopass:
			// The no-pass button sends "34" and the pass button sends "33" as the status of
			// request 19.
			checkStatus = "34";
			postRequest(19, true);
			break;
		case R.id.btn_openbar_pass:
			checkStatus = "33";
			postRequest(19, true);
			break;
		case R.id.tv_open_belong_area:
			// For any unit type other than "1", tapping these fields does nothing.
			if ("1".equals(mViewManager.mOwnUnitType))
				controlShowPopWindowViewManager(true, false, false);
			break;
		case R.id.tv_open_belong_police_station:
			if ("1".equals(mViewManager.mOwnUnitType))
				controlShowPopWindowViewManager(false, true, false);
			break;
		case R.id.tv_open_device_provider:
			if ("1".equals(mViewManager.mOwnUnitType))
				controlShowPopWindowViewManager(false, false, true);
			break;
		}
	}

	@Override
	public void doRequest(String extraUrl, int type) {
		switch (type) {
		case 14:
			PlaceServerManager.getInstance().sendNewApplyInfo(mViewManager.mServerRequestManager,
					mViewManager.getData());
			break;
		case 15:
			// Requests 15 and 18 take the same service code and check year and differ only in the
			// endpoint.
			PlaceServerManager.getInstance().getOpenBarDetails(mViewManager.mServerRequestManager,
					mViewManager.mPlaceMgrResultModel.getServiceCode(), mViewManager.mCheckYearParams);
			break;
		case 18:
			PlaceServerManager.getInstance().getCityOpenBarDetails(mViewManager.mServerRequestManager,
					mViewManager.mPlaceMgrResultModel.getServiceCode(), mViewManager.mCheckYearParams);
			break;
		case 19:
			PlaceServerManager.getInstance().saveCityOpenBarCheckResult(mViewManager.mServerRequestManager,
					mViewManager.mPlaceMgrResultModel.getServiceCode(), mViewManager.mCheckYearParams, checkStatus);
			break;
		case 20:
			PlaceServerManager.getInstance().saveBranchOpenBarCheckResult(mViewManager.mServerRequestManager,
					mViewManager.getData());
			break;
		}
	}

	/**
	 * Shows only the flagged picker and hides the others. For example, (false, true, false) shows
	 * the police station list and hides the area and provider lists.
	 */
	private void controlShowPopWindowViewManager(boolean showXianqu, boolean showPoliceStation, boolean showProvider) {
		if (showXianqu) {
			mViewManager.mXianquPopWindowViewManager.showPopView();
		} else {
			mViewManager.mXianquPopWindowViewManager.hidePopView();
		}

		if (showPoliceStation) {
			mViewManager.mPolicestationPopWindowViewManager.showPopView();
		} else {
			mViewManager.mPolicestationPopWindowViewManager.hidePopView();
		}

		if (showProvider) {
			mViewManager.mProviderPopWindowViewManager.showPopView();
		} else {
			mViewManager.mProviderPopWindowViewManager.hidePopView();
		}
	}

	@Override
	public void onClickPopWindowItem(View textView, Object model) {
		SelectModel selectModel = (SelectModel) model;
		String selectAllName = "";
		switch (textView.getId()) {
		case R.id.tv_open_belong_area:
			// 选择父类
			mViewManager.mPoliceStationParams = "";
			mViewManager.mXianquParams = StringUtil.parseObject2String(selectModel.getNums());
			// An empty code means no specific area, so the field shows its placeholder label.
			if (StringUtil.isEmptyString(mViewManager.mXianquParams)) {
				selectAllName = "区县";
			} else {
				selectAllName = selectModel.getName();
			}
			mViewManager.mTvPolicestation.setText("派出所");
			mViewManager.initPoliceStationPopWindwon(selectModel.getNums());
			break;
		case R.id.tv_open_belong_police_station:
			mViewManager.mPoliceStationParams = StringUtil.parseObject2String(selectModel.getNums());
			if (StringUtil.isEmptyString(mViewManager.mPoliceStationParams)) {
				selectAllName = "派出所";
			} else {
				selectAllName = selectModel.getName();
			}
			break;
		case R.id.tv_open_device_provider:
			mViewManager.mProviderParams = StringUtil.parseObject2String(selectModel.getNums());
			if (StringUtil.isEmptyString(mViewManager.mProviderParams)) {
				// With an empty provider code the provider field is left blank.
				selectAllName = "";
			} else {
				selectAllName = selectModel.getName();
			}
			break;
		}
		((TextView) textView).setText(selectAllName);
	}

	@Override
	public void initPopListData(TextView selectStr, TextView otherTxt, Object model) {
		SelectModel currentModel = (SelectModel) model;
		// Shows the model's name in the row's text view.
		selectStr.setText(StringUtil.parseObject2String(currentModel.getName()));
	}
}
