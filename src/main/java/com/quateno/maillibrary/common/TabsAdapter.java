/*
 * Feeds a ViewPager a fixed set of fragments and titles, pairing mTabNames[i] with
 * mFragmentList.get(i).
 */
package com.quateno.maillibrary.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabsAdapter extends FragmentPagerAdapter {

    private String[] mTabNames; // 菜单项
    private List<Fragment> mFragmentList; // 所有菜单界面

    public TabsAdapter(FragmentManager fm, String[] tabNames, List<Fragment> fragmentList) {
        super(fm);
        mTabNames = tabNames;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the titles, so the fragment list needs at least as many entries
        // as there are titles.
        return mTabNames != null ? mTabNames.length : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // rebuild it.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabNames[position];
    }
}
