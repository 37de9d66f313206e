package com.dralatec.alarm;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.widget.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Early warnings, a tab a kind (petitioners, Falun Gong, Uyghurs, others); the extra "warnType"
 * picks the tab. Opened from a housing estate ("houseId", "houseName", "warnTime"), it lists that
 * estate's warnings of that day. The search field filters the list by keyword.
 */
public class WarningActivity extends BaseActivity {

    /** the warning type each tab asks the server for, in tab order */
    private static final int[] TYPES = {25, 2, 21, -1};
    private static final int[] TITLES = {R.string.warning_tab_petition, R.string.warning_tab_cult,
            R.string.warning_tab_hiwi, R.string.warning_tab_other};

    EditText mSearchEt;
    String mHousingId;
    long mWarnTime;
    private final List<WarningFragment> mFragments = new ArrayList<>();
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHousingId = getIntent().getStringExtra("houseId");
        mWarnTime = getIntent().getLongExtra("warnTime", 0);
        int current = getIntent().getIntExtra("warnType", 0);
        mBaseViewManager.setContentLayout(R.layout.activity_warning);
        String houseName = getIntent().getStringExtra("houseName");
        mBaseViewManager.setTitle(TextUtils.isEmpty(houseName) ? getString(R.string.warning_title) : houseName);
        View content = mBaseViewManager.getContentView();
        mSearchEt = (EditText) content.findViewById(R.id.et_warning_search);
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            Bundle args = new Bundle();
            args.putInt("type", TYPES[i]);
            args.putBoolean("show", true);
            args.putInt("currentType", current);
            WarningFragment fragment = WarningFragment.with(args);
            mFragments.add(fragment);
            pages.add(fragment);
        }
        mViewPager = (ViewPager) content.findViewById(R.id.vp_warning);
        mViewPager.setOffscreenPageLimit(TYPES.length);
        mViewPager.setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), pages));
        TabLayout tabs = (TabLayout) content.findViewById(R.id.tl_warning);
        tabs.setupWithViewPager(mViewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabs.getTabAt(i).setText(TITLES[i]);
        }
        mViewPager.setCurrentItem(current);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mFragments.get(position).onRefresh(false);
            }
        });
        content.findViewById(R.id.btn_warning_search).setOnClickListener(
                v -> mFragments.get(mViewPager.getCurrentItem()).onRefresh(false));
    }

    @Override
    public void doRequest(String extraUrl, int type) {
    }
}
