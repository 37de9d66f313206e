/*
 * Runs a two-page yearly check screen: onCreate builds a YearlyCheckViewManager, registers the
 * activity as its pager's page-change listener, then installs an adapter holding a
 * PlaceYearlyCheckFragment at index 0 and a SceneCheckFragment at index 1. When a page is
 * selected, the manager checks the matching radio button via tabSelect, and refresh reloads data
 * only for page 0. The manager must be created before setListener, because the listener is
 * attached to the manager's pager.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dralatec.BaseActivity;
import com.dralatec.widget.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;

/**
 * 年检
 */
public class YearlyCheckActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mYearlyCheckViewManager = new YearlyCheckViewManager(this);
		setListener();

		mYearlyCheckViewManager.mViewPager.setCurrentItem(0);
		mCheckFragment = new PlaceYearlyCheckFragment();

		ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
		mFragmentList.add(mCheckFragment);
		mFragmentList.add(new SceneCheckFragment()); // 现场检查
		CommonFragmentViewPagerAdapter adapter = new CommonFragmentViewPagerAdapter(
				this.getSupportFragmentManager(), mFragmentList);
		mYearlyCheckViewManager.mViewPager.setAdapter(adapter);
		// With only two pages, a limit of 2 keeps both fragments alive off-screen, so switching
		// tabs does not rebuild them.
		mYearlyCheckViewManager.mViewPager.setOffscreenPageLimit(2);

	}

	/**
	 * Kept so refresh can reach the page 0 fragment directly, without asking the adapter for it.
	 */
	private PlaceYearlyCheckFragment mCheckFragment;

	private void setListener() {
		mYearlyCheckViewManager.mViewPager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void doRequest(String url, int i) {

	}

	/**
	 * Only index 0 triggers a reload; selecting page 1 or any other index does nothing.
	 */
	private void refresh(int item) {
		switch (item) {
		case 0:
			if (mCheckFragment != null) {
				mCheckFragment.refreshData();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		mYearlyCheckViewManager.tabSelect(position);
		refresh(position);
	}

	private YearlyCheckViewManager mYearlyCheckViewManager;

}
