/*
 * Builds the annual check tab screen: initUI reads the unit type from SharedUtil, chooses the city
 * titles (five) or the branch titles (six), and links a ScrollIndicatorView and a ViewPager
 * through an IndicatorViewPager backed by an AuditManagerAdapter. The three refresh methods fetch
 * the adapter's fragment for the indicator's current item and cast it to the type that caller
 * expects at that position. The activity must therefore call each method only on the matching tab
 * index, or the cast throws ClassCastException. A null fragment is skipped.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.SharedUtil;

class YearlyCheckMainViewManager extends BaseViewManager {

	/**
	 * "2" selects the city tab set; any other value, null included, selects the branch set.
	 */
	protected String mOwnUnitType;// 当前所属单位
	private ScrollIndicatorView mTabs;
	private ViewPager mListContainer;
	IndicatorViewPager mVpIndicator;
	private AuditManagerAdapter mAuditManagerAdapter;
	private static final String[] mCityTabTitles = { "待审核", "已审核", "不参加年检",
			"全部年检", "年检统计" };
	private static final String[] mBranchTabTitles = { "待年检", "已提交市局", "市局已审核",
			"全部年检", "年检批次情况说明", "年检统计" };

	YearlyCheckMainViewManager(FragmentActivity activity) {
		super(activity);
		setContentLayout(R.layout.activity_audit_manager);
	}

	@Override
	public void initUI(View layout) {
		super.initUI(layout);
		setTitle("综合年检");
		mOwnUnitType = SharedUtil.getString("own_unit_type");
		mTabs = (ScrollIndicatorView) layout
				.findViewById(R.id.audit_manager_tabs_siv);
		mListContainer = (ViewPager) layout
				.findViewById(R.id.audit_manager_list_container);
		initData();
	}

	private void initData() {

		String[] tabTitles = null;
		if ("2".equals(mOwnUnitType)) {// 市局
			tabTitles = mCityTabTitles;
		} else {
			tabTitles = mBranchTabTitles;
		}

		mTabs.setSplitAuto(true);
		// -1 is the ARGB int 0xFFFFFFFF, opaque white.
		mTabs.setBackgroundColor(-1);
		mTabs.setScrollBar(new DrawableBar(mActivity,
				R.drawable.tab_indactor_drawable) {
			@Override
			public int getHeight(int tabHeight) {
				return AndroidUtil.dip2px(3);
			}

			@Override
			public int getWidth(int tabWidth) {
				// The bar is inset from its tab: a tab 120 px wide gets a bar 120 minus dip2px(12)
				// px wide, 3 dp (via dip2px) high.
				return tabWidth - AndroidUtil.dip2px(12);
			}
		});
		// Keeps every other page alive off-screen (4 for five city tabs, 5 for six branch tabs),
		// so no tab's fragment is destroyed while the user swipes.
		mListContainer.setOffscreenPageLimit(tabTitles.length - 1);
		mVpIndicator = new IndicatorViewPager(mTabs, mListContainer);
		mAuditManagerAdapter = new AuditManagerAdapter(
				mActivity.getSupportFragmentManager());
		mAuditManagerAdapter.setDatas(tabTitles);
		mVpIndicator.setAdapter(mAuditManagerAdapter);

	}

	/**
	 * Reads the position from mTabs rather than the activity's mCurrentItem, so it acts on
	 * whatever the indicator currently shows.
	 */
	protected void onRefresh(boolean isResume) {
		if (mAuditManagerAdapter.getCurrentFragment(mTabs.getCurrentItem()) != null) {
			((AuditManagerFragment) mAuditManagerAdapter
					.getCurrentFragment(mTabs.getCurrentItem()))
					.setPlaceMgrModel(isResume);
		}

	}

	void onRefreshAnnualInspeciton() {
		if (mAuditManagerAdapter.getCurrentFragment(mTabs.getCurrentItem()) != null) {
			((AnnualInspectionBatchFragment) mAuditManagerAdapter
					.getCurrentFragment(mTabs.getCurrentItem())).refreshData();
		}
	}

	void onRefreshAnnualInspecitonStatistics() {
		if (mAuditManagerAdapter.getCurrentFragment(mTabs.getCurrentItem()) != null) {
			((AnnualInspectionStatisticsFragment) mAuditManagerAdapter
					.getCurrentFragment(mTabs.getCurrentItem())).refreshData();
		}
	}

}
