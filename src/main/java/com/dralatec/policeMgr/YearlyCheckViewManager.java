/*
 * Inflates the yearly check layout, exposes its ViewPager and keeps two radio buttons in step with
 * it both ways: clicking a radio moves the pager through onClick, and the activity's page callback
 * calls tabSelect to check the matching radio. The page indices come from CLICK_TAB_PLACE_TYPE (0)
 * and CLICK_TAB_INSPACTION_TYPE (1), which must match the fragment order in the activity's
 * adapter. mViewPager is assigned only in initUI.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.dralatec.BaseViewManager;
import com.dralatec.R;

class YearlyCheckViewManager extends BaseViewManager implements
		View.OnClickListener {

	private RadioButton mPlaceCheckRadio, mSiteInspectionRadio;
	protected ViewPager mViewPager;

	YearlyCheckViewManager(FragmentActivity activity) {
		super(activity);
		setContentLayout(R.layout.activity_yearly_check);
	}

	@Override
	public void initUI(View view) {
		super.initUI(view);
		setTitle("年检");
		mViewPager = (ViewPager) view.findViewById(R.id.vp_yearly_check);
		mPlaceCheckRadio = (RadioButton) view
				.findViewById(R.id.radio_tab_place_check);
		mSiteInspectionRadio = (RadioButton) view
				.findViewById(R.id.radio_tab_site_inspection);
		mPlaceCheckRadio.setOnClickListener(this);
		mSiteInspectionRadio.setOnClickListener(this);
	}

	/**
	 * Pager indices for the two tabs: 0 is place check, 1 is on-site inspection.
	 */
	static final int CLICK_TAB_PLACE_TYPE = 0;
	static final int CLICK_TAB_INSPACTION_TYPE = 1;

	/**
	 * Positions other than 0 and 1 leave the radio state unchanged.
	 */
	public void tabSelect(int positon) {
		switch (positon) {
		case CLICK_TAB_PLACE_TYPE:
			mPlaceCheckRadio.setChecked(true);
			break;
		case CLICK_TAB_INSPACTION_TYPE:
			mSiteInspectionRadio.setChecked(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// A click calls setCurrentItem, which fires onPageSelected in the activity, and that calls
		// tabSelect back; checking an already checked radio is harmless.
		switch (v.getId()) {
		case R.id.radio_tab_place_check:// 场所检查
			mViewPager.setCurrentItem(CLICK_TAB_PLACE_TYPE);
			break;
		case R.id.radio_tab_site_inspection:// 现场检查
			mViewPager.setCurrentItem(CLICK_TAB_INSPACTION_TYPE);
			break;

		default:
			break;
		}

	}

}
