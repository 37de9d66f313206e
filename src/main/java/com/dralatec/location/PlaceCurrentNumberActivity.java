/*
 * Hosts three tabs over a ViewPager, each a PlaceCurrentNumberFragment for the same place with a
 * different register type, plus one search box shared by all of them. The starting tab and the
 * place come from the launching intent, and only the fragment for that tab loads when it is
 * created. Changing tab loads the newly shown fragment only if it has no rows yet, while the
 * search button forces a reload of the current tab. The fragments read the search text back
 * through getKeyWords. A touch outside a focused text field hides the soft keyboard.
 */
package com.dralatec.location;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlaceCurrentNumberActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    PlaceDetailsResult mCurrentPlace;
    /**
     * Index of the tab on screen into mFragmentList and mTabNames; refreshData casts the fragment
     * at this index, so it must stay in 0..2.
     */
    int currentPosition;
    final String[] mTabNames = {"当前在线", "刷卡登记", "手输登记"};
    ViewManager mViewManager;
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new ViewManager(this);
        setListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hiddenSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setListener() {
        // The activity itself is the click listener, and onClick dispatches on the view id.
        mViewManager.mSearchBtn.setOnClickListener(this);
        mViewManager.mClearImg.setOnClickListener(this);
        mViewManager.mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_btn:
                refreshData(true);
                break;
            case R.id.edit_clear_img:
                mViewManager.mSearchEdt.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        refreshData(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each fragment reads this when its request is built, so a request uses the text in the box at
     * send time, not the text present when the tab was created.
     */
    public String getKeyWords() {
        return mViewManager.mSearchEdt.getText().toString();
    }

    class ViewManager extends BaseViewManager {

        SearchAdapter mAdapter;
        EditText mSearchEdt;
        ImageView mClearImg;
        TextView mSearchBtn;
        TabLayout mTabs;
        ViewPager mViewPager;

        public ViewManager(FragmentActivity activity) {
            super(activity);
            setContentLayout(R.layout.activity_place_current_number);
        }

        @Override
        public void initUI(View view) {
            super.initUI(view);
            mSearchBtn = (TextView) view.findViewById(R.id.search_btn);
            mClearImg = (ImageView) view.findViewById(R.id.edit_clear_img);
            mSearchEdt = (EditText) view.findViewById(R.id.edit_txt);
            mSearchEdt.setHint("证件号/姓名");
            Utils.clearEditText(mSearchEdt, mClearImg);
            mTabs = (TabLayout) view.findViewById(R.id.tl_page_title);
            mViewPager = (ViewPager) view.findViewById(R.id.vp_content);

            initData();
        }

        private void initData() {
            // Defaults to the first tab when the intent carries no currentPosition.
            currentPosition = mActivity.getIntent().getIntExtra("currentPosition", 0);
            mCurrentPlace = (PlaceDetailsResult) mActivity.getIntent().getSerializableExtra("place");
            setTitle(currentPosition == 0 ? "当前在线" : currentPosition == 1 ? "刷卡登记" : "手输登记");
            // Register types "", "1" and "2" line up with tabs 0, 1 and 2. isSelected is true for
            // exactly one fragment, the one for the starting tab, and that fragment loads in its
            // onCreateView.
            mFragmentList.add(new PlaceCurrentNumberFragment().setArguments(currentPosition == 0, "", mCurrentPlace));
            mFragmentList.add(new PlaceCurrentNumberFragment().setArguments(currentPosition == 1, "1", mCurrentPlace));
            mFragmentList.add(new PlaceCurrentNumberFragment().setArguments(currentPosition == 2, "2", mCurrentPlace));
            mTabs.setBackgroundColor(Color.WHITE);
            // A limit of 2 with three pages keeps every fragment's view alive, so switching tabs
            // neither recreates views nor drops loaded rows.
            mViewPager.setOffscreenPageLimit(mTabNames.length - 1);
            mAdapter = new SearchAdapter(mActivity.getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);
            mTabs.setupWithViewPager(mViewPager);
            mViewPager.setCurrentItem(currentPosition);
        }

    }

    class SearchAdapter extends FragmentPagerAdapter {

        public SearchAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragments instead of creating new ones, so the instances the
            // activity calls refreshData on are the ones shown.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the tab names, so mFragmentList must hold at least that
            // many fragments.
            return mTabNames != null ? mTabNames.length : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabNames[position];
        }

    }

    /**
     * A null token means there was no focused view, so nothing is hidden.
     */
    private void hiddenSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 调用这个方法判断是否需要隐藏键盘：editText不是焦点，点击在其它控件上，键盘就会隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls strictly
        // outside its window bounds. For example, a field at left 20 and top 100 that is 300 wide
        // and 50 high keeps the keyboard for x between 20 and 320 and y between 100 and 150,
        // exclusive, so a touch exactly on an edge hides it.
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Delegates to the visible tab's fragment; forceLoad true reloads even when rows are already
     * present.
     */
    public void refreshData(boolean forceLoad) {
        ((PlaceCurrentNumberFragment) mFragmentList.get(currentPosition)).refreshData(forceLoad);
    }
}
