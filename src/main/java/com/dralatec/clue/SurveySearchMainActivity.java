/*
 * Runs a keyword search screen with eight tabbed result fragments in a ViewPager, one fragment per
 * entry in mTabNames. The nested view manager inflates the layout and picks the starting tab from
 * the "clue_type_name" extra. It then builds the fragment list in tab order and pre-fills the
 * keyword box from the "key_words" extra. Both a search-button click and a page change go through
 * refreshData, which casts the fragment at currentPosition to its concrete class and asks it to
 * reload. getKeyWords exposes the box text, and a touch outside a focused EditText hides the soft
 * keyboard.
 */
package com.dralatec.clue;

import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.search.SearchFragment;
import com.dralatec.util.StringUtil;
import com.quateno.superutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SurveySearchMainActivity extends BaseActivity implements TextWatcher, ViewPager.OnPageChangeListener {

    /**
     * setListener reads the view fields this manager finds in initUI, so those fields must already
     * be set when onCreate calls setListener.
     */
    SurveySearchMainViewManager mViewManager;
    /**
     * Index i backs tab i, matching mTabNames. The adapter overwrites entries with the instances
     * the pager actually attaches, so refreshData always reaches a live fragment.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Selected tab index, first set by initData from the intent extra and then by onPageSelected.
     * refreshData switches on it.
     */
    int currentPosition;
    /**
     * The order of this array fixes the positions that initData matches and refreshData casts
     * against. Its length sets the adapter count and the offscreen limit.
     */
    static final String[] mTabNames = new String[]
            {"场所", "手机号", "身份证", "微信", "QQ", "IMSI", "MAC地址", "邮件"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new SurveySearchMainViewManager(this);
        setListener();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture. The
        // event still goes to super, so the tap also reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideKeyboard returns false for a null view, so v is non-null whenever
            // getWindowToken is called here.
            if (isShouldHideKeyboard(v, ev)) {
                hiddenSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    private void setListener() {
        // Every listener is this activity, and onClick tells the sources apart by view id.
        mViewManager.mRlLeftBack.setOnClickListener(this);
        mViewManager.mEtKeyWord.addTextChangedListener(this);
        mViewManager.mIvClear.setOnClickListener(this);
        mViewManager.mTvSearch.setOnClickListener(this);
        mViewManager.mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_left_back:
                finish();
                break;
            case R.id.edit_clear_img:
                // Setting empty text fires afterTextChanged with length 0, which hides the clear
                // icon.
                mViewManager.mEtKeyWord.setText("");
                break;
            case R.id.search_btn:
                hiddenSoftInput(view.getWindowToken());
                // true marks a user-started search, while page changes pass false.
                refreshData(true);
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The icon is shown on every edit, and afterTextChanged then sets the final state. For
        // example, deleting the last character shows the icon here and hides it afterwards.
        mViewManager.mIvClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            mViewManager.mIvClear.setVisibility(View.GONE);
        } else {
            mViewManager.mIvClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Drops any toast left from the previous tab before the newly selected tab reloads.
        ToastUtils.cancelToast();
        refreshData(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * An inner, non-static class, so initData writes directly into the activity's currentPosition
     * and mFragmentList.
     */
    class SurveySearchMainViewManager extends BaseViewManager {

        RelativeLayout mRlLeftBack;
        TabLayout mTabs;
        ViewPager mViewPager;
        TextView mTvSearch;
        EditText mEtKeyWord;
        ImageView mIvClear;
        protected SurveySearchAdapter mAdapter;

        SurveySearchMainViewManager(FragmentActivity activity) {
            super(activity);
            setContentLayout(R.layout.activity_survey_search_main);
        }

        @Override
        public void initUI(View view) {
            super.initUI(view);
            getTitleView().setVisibility(View.GONE);
            mRlLeftBack = view.findViewById(R.id.rl_left_back);
            mTabs = view.findViewById(R.id.audit_manager_tabs_siv);
            mViewPager = view.findViewById(R.id.audit_manager_list_container);
            mTvSearch = view.findViewById(R.id.search_btn);
            mEtKeyWord = view.findViewById(R.id.edit_txt);
            mEtKeyWord.setHint(R.string.survey_search);
            mIvClear = view.findViewById(R.id.edit_clear_img);
            initData();
        }

        private void initData() {
            // Tabs are matched with contains, not equality. If no tab name occurs, or the extra is
            // absent or empty, currentPosition keeps its default of 0. The loop does not break, so
            // when several tab names occur in the text, the highest matching index wins.
            String clueTypeName = getIntent().getStringExtra("clue_type_name");
            if (!StringUtil.isEmptyString(clueTypeName)) {
                for (int i = 0; i < mTabNames.length; i++) {
                    if (clueTypeName.contains(mTabNames[i])) {
                        currentPosition = i;
                    }
                }
            }
            // Each fragment receives true only when its index equals the starting tab. Indexes 3,
            // 4 and 7 all use ESouChatFragment and are told apart by the second argument: 1, 2 and
            // 7.
            mFragmentList.add(new SearchFragment().setArguments(0, currentPosition==0));
            mFragmentList.add(new EsouPhoneFragment().setArguments(currentPosition==1));
            mFragmentList.add(new EsouIdcardFragment().setArguments(currentPosition==2));
            mFragmentList.add(new ESouChatFragment().setArguments(currentPosition==3,1));
            mFragmentList.add(new ESouChatFragment().setArguments(currentPosition==4,2));
            mFragmentList.add(new ESouImsiFragment().setArguments(currentPosition==5));
            mFragmentList.add(new ESouMacFragment().setArguments(currentPosition==6));
            mFragmentList.add(new ESouChatFragment().setArguments(currentPosition==7,7));

            mTabs.setBackgroundColor(Color.WHITE);
            // 8 - 1 = 7 pages kept off screen means all eight fragments stay alive, so the entries
            // in mFragmentList remain attached while the user switches tabs.
            mViewPager.setOffscreenPageLimit(mTabNames.length - 1);
            mAdapter = new SurveySearchAdapter(mActivity.getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);
            mTabs.setupWithViewPager(mViewPager);

            String keyWords = getIntent().getStringExtra("key_words");
            if (!StringUtil.isEmptyString(keyWords)) {
                mEtKeyWord.setText(keyWords);
            }
            // Selects the starting tab only after the adapter and the pre-filled keyword are in
            // place.
            mViewPager.setCurrentItem(currentPosition);
        }
    }

    private class SurveySearchAdapter extends FragmentPagerAdapter {

        SurveySearchAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may hand back a fragment the FragmentManager already holds rather than the one
            // from getItem. Storing it keeps mFragmentList pointing at the attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mTabNames != null ? mTabNames.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabNames[position];
        }
    }

    public String getKeyWords() {
        return mViewManager.mEtKeyWord.getText().toString();
    }

    /**
     * The order of the fragments is 0 SearchFragment, 1 phone, 2 id card, 3, 4 and 7 chat, 5 IMSI
     * and 6 MAC, the same order as initData. Any other value does nothing, and a mismatch between
     * order and class would throw ClassCastException.
     */
    public void refreshData(boolean isFromClick) {
        switch (currentPosition) {
            case 1:
                ((EsouPhoneFragment) mFragmentList.get(currentPosition)).refreshData(isFromClick);
                break;
            case 2:
                ((EsouIdcardFragment) mFragmentList.get(currentPosition)).refreshData(isFromClick);
                break;
            case 3:
            case 4:
            case 7:
                ((ESouChatFragment) mFragmentList.get(currentPosition)).refreshData(isFromClick);
                break;
            case 5:
                ((ESouImsiFragment) mFragmentList.get(currentPosition)).refreshData(isFromClick);
                break;
            case 6:
                ((ESouMacFragment) mFragmentList.get(currentPosition)).refreshData(isFromClick);
                break;
            case 0:
                ((SearchFragment) mFragmentList.get(currentPosition)).refreshData(isFromClick);
                break;
        }
    }

    private void hiddenSoftInput(IBinder token) {
        // A view that is not attached to a window has no token, so the call is skipped.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen box.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Example: an EditText at left 40, top 100, width 200 and height 50 spans x 40 to 240
            // and y 100 to 150. A touch at (300, 120) is outside, so the result is true. The
            // bounds are strict, so a touch exactly at x = 40 also counts as outside.
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
