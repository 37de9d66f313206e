/*
 * Builds a two-tab pager, unread then read, each tab a NoticeListFragment. Only the unread tab is
 * created selected and loads itself when its view is made. The read tab, like any tab later
 * switched to, loads through onPageSelected, which calls refreshData. mCurrentPosition records the
 * selected tab so onRefresh, called by the hosting activity, reloads only that tab.
 */
package com.quateno.maillibrary.notice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonFragment;
import com.quateno.maillibrary.common.TabsAdapter;
import com.quateno.maillibrary.databinding.FragmentNoticeMainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱 通知公告主fragment
 */

public class NoticeMainFragment extends BaseCommonFragment implements ViewPager.OnPageChangeListener {
    private FragmentNoticeMainBinding mBinding;
    private int mCurrentPosition;
    private List<Fragment> mFragmentList;

    public static NoticeMainFragment newInstance() {
        NoticeMainFragment s = new NoticeMainFragment();
        return s;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice_main, container, false);
            String[] tabNames = new String[]{"未读", "已读"};
            mFragmentList = new ArrayList<>();
            // Selected and unread, so this tab loads as soon as its view is created.
            mFragmentList.add(new NoticeListFragment().setArguments(true,true));
            // Not selected and read, so it waits for onPageSelected before loading.
            mFragmentList.add(new NoticeListFragment().setArguments(false,false));
            mBinding.tabsNotice.setBackgroundColor(0xffffffff);
            // A limit of one with two tabs keeps both pages alive, so switching tabs does not
            // destroy either list.
            mBinding.vpNotice.setOffscreenPageLimit(tabNames.length-1);
            mBinding.vpNotice.setAdapter(new TabsAdapter(getFragmentManager(),tabNames,mFragmentList));
            mBinding.tabsNotice.setupWithViewPager(mBinding.vpNotice);
            mBinding.vpNotice.addOnPageChangeListener(this);
            mBinding.vpNotice.setCurrentItem(0);//设置选中未读tab
        }
        return mBinding.getRoot();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each selection reloads the chosen tab from page 1; refreshData ignores the call if that
        // tab's view does not exist yet.
        mCurrentPosition =position;
        ((NoticeListFragment)mFragmentList.get(position)).refreshData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    /**
     * Reloads the tab last selected, which is the first tab until a page is selected.
     */
    public void onRefresh(){
        ((NoticeListFragment)mFragmentList.get(mCurrentPosition)).refreshData();
    }

}
