/*
 * Builds the records screen: a titled page whose ViewPager holds two fragment tabs, TalkFragment
 * and InquiryFragment, with a TabLayout bound to that pager so the tab labels come from the
 * adapter's page titles. The title list and fragment list are filled side by side, so index 0
 * pairs the first title with TalkFragment and index 1 pairs the second title with InquiryFragment.
 */
package com.dralatec.clue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralatec.BaseViewManager;
import com.dralatec.R;

import java.util.ArrayList;
import java.util.List;

class RecordsViewManager extends BaseViewManager {

    RecordsViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.common_tab_layout);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        //设置标题
        setTitle("电子笔录");
        /*******  TabLayout 页面适配 **********/
        ArrayList<String> mPageTitleList = new ArrayList<>();
        mPageTitleList.add("约谈笔录");
        mPageTitleList.add("询问/讯问笔录");

        ArrayList<Fragment> mFragmentlist = new ArrayList<>();
        mFragmentlist.add(new TalkFragment());
        mFragmentlist.add(new InquiryFragment());

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_common);
        // The adapter gets the activity's support FragmentManager and keeps references to both
        // lists as they are passed in.
        viewPager.setAdapter(new TabFragmentPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentlist, mPageTitleList));
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tl_common);
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab selection and
        // pager position in step with each other.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Serves fragments and titles by position; getCount follows the fragment list only, so the
     * title list must be at least as long or getPageTitle throws IndexOutOfBoundsException.
     */
    private class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<String> mPageTitleList;
        private List<Fragment> mFragmentList;

        TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> pageTitleList) {
            super(fm);
            mFragmentList = fragmentList;
            mPageTitleList = pageTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPageTitleList.get(position);
        }
    }
}
