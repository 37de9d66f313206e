/*
 * Finds and holds the nearby screen's views: keyword box, pager, two tab radio buttons, search
 * text and clear icon. Clicking a radio moves the pager through onClick. NearMainActivity calls
 * tabSelect when the page changes, which moves the check back, so radio and page stay in step both
 * ways. Tab positions 0 and 1 are the constants below, which the activity also uses.
 */
package com.dralatec.near;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.Utils;
import com.dralatec.widget.CustomViewPager;

/**
 * 附近页面UI显示管理类
 *
 */
public class NearMainViewManager extends BaseViewManager implements View.OnClickListener {

	/**
	 * 点击标签1
	 */
	public static final int CLICK_TAB_ZERO_TYPE = 0;
	/**
	 * 点击标签2
	 */
	public static final int CLICK_TAB_ONE_TYPE = 1;
	/**
	 * 关键字
	 */
	private EditText mEtSearchPlaceNameKey;
	/**
	 * ViewPager控件
	 */
	private CustomViewPager mViewPager;
	/**
	 * 单选按钮1
	 */
	private RadioButton mMapRadio;

	/**
	 * 单选按钮2
	 */
	private RadioButton mListRadio;
	/**
	 * 搜索按钮
	 */
	private TextView mTvSearch;
	/**
	 * 删除按钮
	 */
	private ImageView mClearImg;

	/**
	 * Only the layout id is set here; the view fields are filled in initUI.
	 */
	public NearMainViewManager(FragmentActivity context) {
		super(context);
		setContentLayout(R.layout.activity_near_main);

	}

	@Override
	public void initUI(View view) {
		super.initUI(view);
		setTitle("附近");
		mEtSearchPlaceNameKey = (EditText) view.findViewById(R.id.edit_txt);
		mViewPager = (CustomViewPager) view.findViewById(R.id.soft_viewpager);
		mMapRadio = (RadioButton) view.findViewById(R.id.radio_tab_map);
		mListRadio = (RadioButton) view.findViewById(R.id.radio_tab_list);
		mTvSearch = (TextView) view.findViewById(R.id.search_btn);
		mClearImg = (ImageView) view.findViewById(R.id.edit_clear_img);

		Utils.clearEditText(mEtSearchPlaceNameKey, mClearImg);

		mMapRadio.setOnClickListener(this);
		mListRadio.setOnClickListener(this);
		// Map is checked at start to match pager position 0.
		mMapRadio.setChecked(true);
	}

	public ViewPager getmViewPager() {
		return mViewPager;
	}

	public String getPlaceNameKey() {
		// Returns the raw text, untrimmed, so an empty box gives "" and a box holding only spaces
		// does not.
		return mEtSearchPlaceNameKey.getText().toString();
	}

	public boolean isMapFragSelected() {
		return mMapRadio.isChecked();
	}

	/**
	 * 返回搜索按钮
	 */
	public TextView getSearchBtn() {
		return mTvSearch;
	}

	/**
	 * 返回删除按钮
	 */
	public ImageView getClearImg() {
		return mClearImg;
	}

	/**
	 * ViewPager滑动时候设置单选按钮样式
	 * 
	 * @param positon
	 *            位置(0、1)
	 */
	public void tabSelect(int positon) {
		// Positions other than 0 and 1 leave both radios unchanged.
		switch (positon) {
		case CLICK_TAB_ZERO_TYPE:// tab1
			mMapRadio.setChecked(true);
			break;
		case CLICK_TAB_ONE_TYPE:// tab2
			mListRadio.setChecked(true);
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radio_tab_map:// tab1
			// ViewPager calls onPageSelected only when the item actually changes, so the activity
			// reloads only when the page switches.
			mViewPager.setCurrentItem(CLICK_TAB_ZERO_TYPE);
			break;
		case R.id.radio_tab_list:// tab2
			mViewPager.setCurrentItem(CLICK_TAB_ONE_TYPE);
			break;

		}
	}

	/**
	 * 清除EditText
	 */
	public void clearEdit() {
		mEtSearchPlaceNameKey.setText("");
	}

}
