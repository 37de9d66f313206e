/*
 * Builds the identity screen's views: the title, the info header container, two radio tabs and a
 * pager. The pager holds two IdentityAssociateFragment pages, real at index 0 and virtual at index
 * 1. Pager positions match the CLICK_TAB constants, so tabSelect and refreshData map a position
 * straight to a radio button or a fragment.
 */
package com.dralatec.clue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.location.KeyValueModel;
import com.dralatec.widget.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;

/**
 * 身份关联
 */
class IdentityAssociateViewManager extends BaseViewManager {
	static final int CLICK_TAB_REAL = 0;
	static final int CLICK_TAB_VIRTUAL = 1;

	RadioButton mRealRadio;
	RadioButton mVirtualRadio;
	private ArrayList<Fragment> fragmentList;
	protected ViewPager mViewPager;

	private LinearLayout mLlIdentityAssociate;

	IdentityAssociateViewManager(FragmentActivity activity) {
		super(activity);
		setContentLayout(R.layout.activity_identity_associate);
	}

	@Override
	public void initUI(View view) {
		super.initUI(view);
		setTitle("身份关联");
		mLlIdentityAssociate = (LinearLayout)view.findViewById(R.id.ll_identity_associate_info);
		mRealRadio = (RadioButton)view.findViewById(R.id.radio_tab_real_identity);
		mVirtualRadio = (RadioButton)view.findViewById(R.id.radio_tab_virtual_identity);
		mViewPager = (ViewPager) view.findViewById(R.id.vp_identity);
		fragmentList = new ArrayList<Fragment>();

		// 实名Fragment
		IdentityAssociateFragment realFragment = new IdentityAssociateFragment();
		// The type is set here, before the pager creates the fragment's view, as the fragment
		// requires.
		realFragment.setIdentityType(0);
		fragmentList.add(realFragment);
		// 虚拟Fragment
		IdentityAssociateFragment virtualFragment = new IdentityAssociateFragment();
		virtualFragment.setIdentityType(1);
		fragmentList.add(virtualFragment);

		mViewPager.setAdapter(new CommonFragmentViewPagerAdapter(mActivity.getSupportFragmentManager(), fragmentList));
		// Both pages are kept alive, so each fragment's view and rows survive page switches.
		mViewPager.setOffscreenPageLimit(2);
	}

	protected void tabSelect(int positon) {
		switch (positon) {
			case CLICK_TAB_REAL:
				mRealRadio.setChecked(true);
				break;
			case CLICK_TAB_VIRTUAL:
				mVirtualRadio.setChecked(true);
				break;
		}
	}

	protected void addView(KeyValueModel keyValueModel){
		// Inflated with no parent, so the row's root layout params are ignored and the
		// LinearLayout applies its defaults.
		View view = mActivity.getLayoutInflater().inflate(R.layout.item_identity_associate_info,null);
		TextView titleTv = (TextView)view.findViewById(R.id.tv_identity_associate_title);
		TextView valueTv = (TextView)view.findViewById(R.id.tv_identity_associate_value);
		titleTv.setText(keyValueModel.getKey());
		valueTv.setText(keyValueModel.getValue());
		mLlIdentityAssociate.addView(view);
	}

	/**
	 * Position must be 0 or 1; the fragment loads only if its list is empty.
	 */
	public void refreshData(int position) {
		((IdentityAssociateFragment) fragmentList.get(position)).refreshData();
	}

}
