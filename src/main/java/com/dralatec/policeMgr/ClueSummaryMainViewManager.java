/*
 * Binds the clue summary layout: the title, the ViewPager and two radio tabs. Tapping a tab moves
 * the pager to its page. tabSelect checks the tab for the page the pager reports, so each control
 * keeps the other in step.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.dralatec.BaseViewManager;
import com.dralatec.R;

class ClueSummaryMainViewManager extends BaseViewManager implements View.OnClickListener {
	protected ViewPager mViewPager;
	/**
	 * 点击的标签类型
	 */
	static final int CLICK_TAB_TODAY_TYPE = 0;
	/**
	 * These values double as ViewPager page positions in ClueSummaryMainActivity.
	 */
	static final int CLICK_TAB_HISTORY_TYPE = 1;
	RadioButton mTodayRadio;
	private RadioButton mHistoryRadio;

	ClueSummaryMainViewManager(FragmentActivity activity) {
		super(activity);
		setContentLayout(R.layout.activity_clue_summary_main);
	}

	@Override
	public void initUI(View rootView) {
		super.initUI(rootView);
		setTitle(mActivity.getString(R.string.clue_summary));
		mViewPager = rootView.findViewById(R.id.vp_clue_nums);
		mTodayRadio = rootView.findViewById(R.id.radio_tab_clue_today);
		mHistoryRadio = rootView.findViewById(R.id.radio_tab_clue_history);
		mTodayRadio.setOnClickListener(this);
		mHistoryRadio.setOnClickListener(this);
	}

	/**
	 * @param positon 当前位置
	 */
	public void tabSelect(int positon) {
		// Only positions 0 and 1 change a tab; other values are ignored.
		switch (positon) {
			case 0:
				mTodayRadio.setChecked(true);
				break;
			case 1:
				mHistoryRadio.setChecked(true);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// The resulting page change comes back through the activity's onPageSelected, which checks
		// the tab and reloads that page.
		switch (v.getId()) {
			case R.id.radio_tab_clue_today:
				mViewPager.setCurrentItem(0);
				break;
			case R.id.radio_tab_clue_history:
				mViewPager.setCurrentItem(1);
				break;
		}
	}
}
