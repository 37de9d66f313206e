/*
 * Sets up the filter header and list container of the place list screen. The constructor calls
 * initView at once, so the three header TextViews, the pull-to-refresh layout and one
 * PopWindowManager per header exist when it returns. initPopWindwon must then be called to give
 * each drop-down its label and code pairs. onClick keeps at most one drop-down visible by hiding
 * the other two. onItemClick opens PlaceDetailsActivity for a tapped place.
 */
package com.dralatec.near;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.policeMgr.BasePlaceViewManager;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PlaceListFragViewManager extends BasePlaceViewManager implements
		View.OnClickListener {

	private PullRefreshLayout mPullRefreshLayout;
	private TextView tvHeadType, tvHeadRange, tvHeadOperationstatus;

	protected PopWindowManager mTypePopWindowViewManager;
	protected PopWindowManager mRangePopWindowViewManager;
	protected PopWindowManager mOperationstatusPopWindowViewManager;

	private View mContentView;

	public PlaceListFragViewManager(FragmentActivity activity,
			View contentView) {
		super(activity, false);
		mContentView = contentView;
		initView();
	}

	/**
	 * Each PopWindowManager is anchored to the header TextView that opens it. The fragment later
	 * tells the filters apart by that view's id.
	 */
	public void initView() {
		tvHeadType = (TextView) mContentView.findViewById(R.id.tv_head_type);
		tvHeadRange = (TextView) mContentView.findViewById(R.id.tv_head_range);
		tvHeadOperationstatus = (TextView) mContentView.findViewById(R.id.tv_head_operationstatus);
		tvHeadType.setOnClickListener(this);
		tvHeadRange.setOnClickListener(this);
		tvHeadOperationstatus.setOnClickListener(this);
		
		mPullRefreshLayout = (PullRefreshLayout) mContentView
				.findViewById(R.id.layout_place_list);
		mTypePopWindowViewManager = new PopWindowManager<SelectModel>(
				mActivity, PopWindowManager.ITEM_TYPE.NORMAL, tvHeadType);
		mRangePopWindowViewManager = new PopWindowManager<SelectModel>(
				mActivity, PopWindowManager.ITEM_TYPE.NORMAL, tvHeadRange);
		mOperationstatusPopWindowViewManager = new PopWindowManager<SelectModel>(
				mActivity, PopWindowManager.ITEM_TYPE.NORMAL, tvHeadOperationstatus);
	}

	/**
	 * Each SelectModel pairs a label with the code sent to the server. The first entry of every
	 * list carries an empty code, which the fragment treats as no filter. Range codes are the
	 * numbers 100, 200, 300, 500 and 1000, and status codes are "1", "0", "3" and "4".
	 */
	public void initPopWindwon() {
		List<SelectModel> typeList = new ArrayList<SelectModel>();
		typeList.add(new SelectModel("全部", ""));
		typeList.add(new SelectModel("网吧", "1"));
		typeList.add(new SelectModel("非经营", "2"));
		typeList.add(new SelectModel("WIFI", "3"));
		typeList.add(new SelectModel("围栏", "4"));
		mTypePopWindowViewManager.setListData(typeList);

		List<SelectModel> rangeList = new ArrayList<SelectModel>();
		rangeList.add(new SelectModel("全部", ""));
		rangeList.add(new SelectModel("100米", "100"));
		rangeList.add(new SelectModel("200米", "200"));
		rangeList.add(new SelectModel("300米", "300"));
		rangeList.add(new SelectModel("500米", "500"));
		rangeList.add(new SelectModel("1000米", "1000"));
		mRangePopWindowViewManager.setListData(rangeList);

		List<SelectModel> runningStatusList = new ArrayList<SelectModel>();
		runningStatusList.add(new SelectModel("全部", ""));
		runningStatusList.add(new SelectModel("在线", "1"));
		runningStatusList.add(new SelectModel("离线", "0"));
		runningStatusList.add(new SelectModel("异常", "3"));
		runningStatusList.add(new SelectModel("已报警", "4"));
		mOperationstatusPopWindowViewManager.setListData(runningStatusList);
	}

	public PullRefreshLayout getPullRefreshLayout() {
		return mPullRefreshLayout;
	}

	/**
	 * These getters let the fragment register itself as the item listener of each drop-down.
	 */
	protected PopWindowManager getTypePopWindowViewManager() {
		return mTypePopWindowViewManager;
	}

	protected PopWindowManager getRangePopWindowViewManager() {
		return mRangePopWindowViewManager;
	}

	protected PopWindowManager getOperationstatusPopWindowViewManager() {
		return mOperationstatusPopWindowViewManager;
	}

	/**
	 * A null item is ignored. Otherwise the details screen receives the place code under the
	 * "placeId" extra.
	 */
	protected void onItemClick(PlaceDetailsResult placeDetailsResult) {
		if (placeDetailsResult != null) {
			Intent intent = new Intent(mActivity, PlaceDetailsActivity.class);
			intent.putExtra("placeId", placeDetailsResult.getPlacecode());
			mActivity.startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// Each header tap shows its own drop-down and hides the other two, so switching filters
		// never leaves two pop-ups open.
		switch (v.getId()) {
		case R.id.tv_head_type:
			mTypePopWindowViewManager.showPopView();
			mRangePopWindowViewManager.hidePopView();
			mOperationstatusPopWindowViewManager.hidePopView();
			break;

		case R.id.tv_head_range:
			mTypePopWindowViewManager.hidePopView();
			mRangePopWindowViewManager.showPopView();
			mOperationstatusPopWindowViewManager.hidePopView();
			break;

		case R.id.tv_head_operationstatus:
			mTypePopWindowViewManager.hidePopView();
			mRangePopWindowViewManager.hidePopView();
			mOperationstatusPopWindowViewManager.showPopView();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Closes all three drop-downs whichever is open. The null checks skip any manager that was not
	 * created.
	 */
	public void hidePopWindowView() {
		if(mTypePopWindowViewManager != null) {
			mTypePopWindowViewManager.hidePopView();
		}
		if(mRangePopWindowViewManager != null) {
			mRangePopWindowViewManager.hidePopView();
		}
		if(mOperationstatusPopWindowViewManager != null) {
			mOperationstatusPopWindowViewManager.hidePopView();
		}
		
	}
}
