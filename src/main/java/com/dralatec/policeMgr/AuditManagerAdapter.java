/*
 * Supplies tab titles and page fragments for the audit management pager, choosing the pages from
 * the user's unit type read through SharedUtil. Unit type "1" yields six pages: four audit tabs
 * fj_a to fj_d, then batches, then statistics. Type "2" yields four audit tabs sj_a to sj_d, then
 * statistics. Each fragment is created once and cached by position in mList, where
 * getCurrentFragment reads it, and the titles passed to setDatas set the page count, so they must
 * match the pages the unit type produces.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 审查管理适配器
 * </pre>
 */
class AuditManagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private String[] mTitles;
    /**
     * Read once in the constructor, so a change to the stored value takes effect only in a new
     * adapter.
     */
    private String mOwnUnitType;//当前用户单位类型
    /**
     * Indexed by page position; an entry may be null where that position has not been built yet or
     * no fragment matches it.
     */
    private List<BaseFragment> mList = new ArrayList<>();//防止重复new Fragment

    AuditManagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mOwnUnitType = SharedUtil.getString("own_unit_type");
    }

    void setDatas(String[] titles) {
        mTitles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero pages until setDatas supplies titles.
        return mTitles != null ? mTitles.length : 0;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_layout, container, false);
        }
        TextView textView = (TextView) convertView;
        // The modulo keeps the index inside the title array even when position exceeds it.
        textView.setText(mTitles[position % mTitles.length]);
        int paddingLR = AndroidUtil.dip2px(10);
        textView.setPadding(paddingLR, 0, paddingLR, 0);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        Fragment fragment;
        // A cached non-null fragment is reused; a null slot or a position past the end of the list
        // builds a new one.
        if (mList.size() > position && mList.get(position) != null) {
            fragment = mList.get(position);
        } else {
            BaseFragment mFragment = null;
            // Positions with no case below, such as 5 for type "2", and any other unit type leave
            // mFragment null, and that null is cached and returned.
            switch (mOwnUnitType) {
                case "1":
                    switch (position) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            String fragmentType;
                            if (position == 0) {
                                fragmentType = "fj_a";
                            } else if (position == 1) {
                                fragmentType = "fj_b";
                            } else if (position == 2) {
                                fragmentType = "fj_c";
                            } else {
                                fragmentType = "fj_d";
                            }
                            mFragment = getAuditFragment(fragmentType);
                            break;
                        case 4:
                            mFragment = getBatchFragment();
                            break;
                        case 5:
                            mFragment = getStatisticsFragment();
                            break;
                    }
                    break;
                case "2":
                    switch (position) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            String fragemtType;
                            if (position == 0) {
                                fragemtType = "sj_a";
                            } else if (position == 1) {
                                fragemtType = "sj_b";
                            } else if (position == 2) {
                                fragemtType = "sj_c";
                            } else {
                                fragemtType = "sj_d";
                            }
                            mFragment = getAuditFragment(fragemtType);
                            break;
                        case 4:
                            mFragment = getStatisticsFragment();
                            break;
                    }
                    break;
            }
            // New fragments are stored at their page position, padding the cache with nulls as
            // needed.
            while (mList.size() <= position) {
                mList.add(null);
            }
            // For example, asking for position 3 with an empty cache adds four nulls, and slot 3
            // then takes the new fragment.
            mList.set(position, mFragment);
            fragment = mFragment;
        }
        return fragment;
    }

    /**
     * 返回审查fragment
     */
    private BaseFragment getAuditFragment(String tag) {
        AuditManagerFragment auditManagerFragment = new AuditManagerFragment();
        // The tag set here tells apart the four audit pages, which share one fragment class.
        auditManagerFragment.setCurrentTab(tag);
        return auditManagerFragment;
    }

    /**
     * 返回年检统计fragment
     */
    private BaseFragment getStatisticsFragment() {
        return new AnnualInspectionStatisticsFragment();
    }

    /**
     * 返回批次管理fragment
     */
    private BaseFragment getBatchFragment() {
        return new AnnualInspectionBatchFragment();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged and
        // ask for it again; the cache then returns the same fragment instances.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Only valid for positions already built by getFragmentForPage: a padded slot returns null and
     * a position beyond the cache's size throws.
     */
    BaseFragment getCurrentFragment(int currentPosition) {
        return mList.get(currentPosition);
    }
}
