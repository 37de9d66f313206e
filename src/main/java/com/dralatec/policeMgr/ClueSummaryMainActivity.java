/*
 * Hosts two clue list pages in a ViewPager: page 0 in today mode and page 1 in date range mode.
 * ClueSummaryMainViewManager keeps the radio tabs in step with the pages. Selecting a page checks
 * its tab and reloads that page's fragment. Returning to the screen reloads whichever tab is
 * checked.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dralatec.BaseActivity;
import com.dralatec.widget.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;

public class ClueSummaryMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ClueSummaryMainViewManager mClueSummaryMainViewManager;
    private ClueListFragment mTodayFragment;
    private ClueListFragment mHistoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClueSummaryMainViewManager = new ClueSummaryMainViewManager(this);
        setListener();
        mClueSummaryMainViewManager.mViewPager.setCurrentItem(0);
        mTodayFragment = new ClueListFragment();
        mTodayFragment.setCurrentType("1");
        mHistoryFragment = new ClueListFragment();
        mHistoryFragment.setCurrentType("0");

        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(mTodayFragment);
        fragmentList.add(mHistoryFragment);
        mClueSummaryMainViewManager.mViewPager.setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 2 keeps both pages alive, so each fragment keeps its loaded list when the
        // user switches tabs.
        mClueSummaryMainViewManager.mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the fragments may not be added yet. In that case refresh skips them,
        // and the today fragment loads itself in onCreateView.
        if (mClueSummaryMainViewManager.mTodayRadio.isChecked()) {
            refresh(ClueSummaryMainViewManager.CLICK_TAB_TODAY_TYPE);
        } else {
            refresh(ClueSummaryMainViewManager.CLICK_TAB_HISTORY_TYPE);
        }
    }

    private void setListener() {
        mClueSummaryMainViewManager.mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mClueSummaryMainViewManager.tabSelect(position);
        // The page index is used directly as the tab type, which works because the two constants
        // equal page positions 0 and 1.
        refresh(position);
    }

    public void refresh(int clickTabType) {
        switch (clickTabType) {
            case ClueSummaryMainViewManager.CLICK_TAB_TODAY_TYPE:
                // isAdded keeps refreshData from touching views before the pager has attached the
                // fragment.
                if (mTodayFragment != null && mTodayFragment.isAdded()) {
                    mTodayFragment.refreshData();
                }
                break;
            case ClueSummaryMainViewManager.CLICK_TAB_HISTORY_TYPE:
                if (mHistoryFragment != null && mHistoryFragment.isAdded()) {
                    mHistoryFragment.refreshData();
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
