/*
 * Hosts the comprehensive annual check screen whose tabs are built by YearlyCheckMainViewManager,
 * and picks which refresh call suits the current tab. mCurrentItem tracks the tab, updated by
 * indicator page changes; onResume skips refreshing on the first resume and refreshes on every
 * later one. The tab layout depends on the unit type: for "2", indices 0–3 are list tabs and 4 is
 * statistics; otherwise 0–3 are lists, 4 is the batch explanation with an add button, and 5 is
 * statistics. The right button opens BranchBatchAddActivity.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.dralatec.BaseActivity;
import com.dralatec.R;

/**
 * 综合年检页面
 */
public class YearlyCheckMainActivity extends BaseActivity implements
		View.OnClickListener, IndicatorViewPager.OnIndicatorPageChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mStationInspectViewManager = new YearlyCheckMainViewManager(this);
		setListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The -1 sentinel marks the first resume after onCreate, which only moves to tab 0; the
		// pages have just been built, so nothing is refreshed.
		if (mCurrentItem == -1) {
			mCurrentItem = 0;
		} else {
			refreshCurrentTabData(true);
		}
	}

	private void setListener() {
		mStationInspectViewManager.mVpIndicator
				.setOnIndicatorPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_view:// 批量录入
			startActivity(new Intent(this, BranchBatchAddActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public void onIndicatorPageChange(int preItem, int currentItem) {
		mCurrentItem = currentItem;
		refreshCurrentTabData(false);
	}

	/**
	 * isResume is passed only to the list tabs, so they can tell a return to the screen from a tab
	 * switch. Example: a branch user on tab 4 gets the add button and a batch refresh, while on
	 * tab 5 the button is hidden and statistics reload.
	 */
	private void refreshCurrentTabData(boolean isResume) {
		if ("2".equals(mStationInspectViewManager.mOwnUnitType)) {// 市局
			if (mCurrentItem < 4) {
				mStationInspectViewManager.onRefresh(isResume);// 场所检查列表（市局）
			}

			if (mCurrentItem == 4) {
				mStationInspectViewManager
						.onRefreshAnnualInspecitonStatistics();// 年检统计
			}

		} else {// 分局
			if (mCurrentItem < 4) {
				mStationInspectViewManager.onRefresh(isResume);// 场所检查列表（分局）
			}

			if (mCurrentItem == 4) {
				mStationInspectViewManager
						.setRightBtnBackground(R.drawable.ic_add);// 批量录入
				mStationInspectViewManager.onRefreshAnnualInspeciton();// 年检批次情况说明
			} else {
				mStationInspectViewManager.hideRightBtn();
				if (mCurrentItem == 5) {
					mStationInspectViewManager
							.onRefreshAnnualInspecitonStatistics();// 年检统计
				}
			}

		}
	}

	@Override
	public void doRequest(String url, int i) {

	}

	/**
	 * -1 until the first onResume; afterwards it holds the last selected tab index.
	 */
	private int mCurrentItem = -1;

	private YearlyCheckMainViewManager mStationInspectViewManager;

}
