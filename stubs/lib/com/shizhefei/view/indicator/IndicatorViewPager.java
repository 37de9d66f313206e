// Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): joins a tab row and a
// ViewPager of fragments, both fed by one adapter.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class IndicatorViewPager {

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public abstract static class IndicatorFragmentPagerAdapter {
        private final FragmentPagerAdapter mPagerAdapter;
        private final List<View> mTabs = new ArrayList<>();
        private Runnable mOnChanged;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        public void notifyDataSetChanged() {
            mPagerAdapter.notifyDataSetChanged();
            if (mOnChanged != null) {
                mOnChanged.run();
            }
        }

        List<View> tabs(ViewGroup container) {
            List<View> tabs = new ArrayList<>();
            for (int i = 0; i < getCount(); i++) {
                View old = i < mTabs.size() ? mTabs.get(i) : null;
                if (old != null && old.getParent() != null) {
                    ((ViewGroup) old.getParent()).removeView(old);
                }
                tabs.add(getViewForTab(i, old, container));
            }
            mTabs.clear();
            mTabs.addAll(tabs);
            return tabs;
        }
    }

    private final ScrollIndicatorView mIndicator;
    private final ViewPager mViewPager;
    private IndicatorFragmentPagerAdapter mAdapter;
    private OnIndicatorPageChangeListener mListener;

    public IndicatorViewPager(ScrollIndicatorView indicator, ViewPager viewPager) {
        mIndicator = indicator;
        mViewPager = viewPager;
        indicator.setOnTabClickListener(position -> viewPager.setCurrentItem(position));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int pre = mIndicator.getCurrentItem();
                mIndicator.select(position);
                if (mListener != null) {
                    mListener.onIndicatorPageChange(pre, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        mAdapter = adapter;
        adapter.mOnChanged = () -> mIndicator.setTabs(adapter.tabs(mIndicator));
        mViewPager.setAdapter(adapter.mPagerAdapter);
        mIndicator.setTabs(adapter.tabs(mIndicator));
    }

    public void setCurrentItem(int item, boolean anim) {
        mViewPager.setCurrentItem(item, anim);
        mIndicator.select(item);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        mListener = listener;
    }
}
