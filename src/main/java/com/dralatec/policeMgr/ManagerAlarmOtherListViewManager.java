/*
 * Builds the tab strip and ViewPager for alarm-other types and fills them from the server reply. A
 * reply to request 17 is decrypted and parsed into AlarmOtherTypeModel entries. addType turns
 * those entries into tab titles and into the matching type codes in the static sType, always with
 * a leading tab whose type is empty. The adapter creates a ManagerAlarmOtherFragment for a page on
 * demand, passing it the type code at that index, and caches it so refreshData can reach it later.
 * The initial tab is the one whose type equals the "alarmType" intent extra.
 */
package com.dralatec.policeMgr;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.dralatec.BaseFragment;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.policeMgr.AlarmOtherTypeModel;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

import java.util.ArrayList;
import java.util.List;

class ManagerAlarmOtherListViewManager extends BaseViewManager {
    /**
     * Type codes index-aligned with the tab titles. Index 0 is always the empty code of the
     * leading tab. The array is static, so every instance shares the array last written by
     * addType.
     */
    private static String[] sType;
    private ViewPager mViewPager;
    IndicatorViewPager mVpIndicator;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    private ScrollIndicatorView mTabLayout;
    private String mAlarmType = "";

    ManagerAlarmOtherListViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.indicate_tab_layout);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("违规线索");
        // getStringExtra gives null when the extra is absent. No sType entry then equals it, so
        // addType falls back to tab 0.
        mAlarmType = mActivity.getIntent().getStringExtra("alarmType");

        mTabLayout = (ScrollIndicatorView) view.findViewById(R.id.indicater);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_alarm_others);
        mTabLayout.setSplitAuto(true);
        mTabLayout.setBackgroundColor(Color.WHITE);
        // The indicator bar is 12 dp narrower than its tab and a fixed 3 dp tall.
        mTabLayout.setScrollBar(new DrawableBar(mActivity, R.drawable.tab_indactor_drawable) {
            @Override
            public int getWidth(int tabWidth) {
                return tabWidth - AndroidUtil.dip2px(12);
            }

            @Override
            public int getHeight(int tabHeight) {
                return AndroidUtil.dip2px(3);
            }
        });
        mVpIndicator = new IndicatorViewPager(mTabLayout, mViewPager);
        // The adapter has no titles yet, so getCount is 0 and no pages exist until addType runs.
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(mActivity.getSupportFragmentManager());
        mVpIndicator.setAdapter(mTabFragmentPagerAdapter);
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        // The progress indicator is dismissed before parsing, so it closes on both success and
        // failure.
        dissmissProgress();
        switch (requestType) {

            case 17:
                // The body is decrypted before JSON parsing. A parse failure shows up as a null
                // result below.
                String string = StringUtil.getDecrypt(responseObj.toString());
                AlarmOtherTypeModel result = Utils.jsonStringToEntity(string, AlarmOtherTypeModel.class);
                // On failure only a reload toast is shown, and the tabs stay as they were.
                if (result == null || !result.resultSuccess()) {
                    FastToast.get().show(mActivity.getString(R.string.fail_need_reload));
                } else {
                    List<AlarmOtherTypeModel> alarmOtherModels = result.getData();
                    if (alarmOtherModels == null || alarmOtherModels.size() == 0) {
                        Toasts.shortToast(mActivity, R.string.common_nodata);
                    }
                    // addType runs even for an empty or null list, so the leading tab still
                    // appears.
                    addType(alarmOtherModels);
                }
                break;
            default:
                break;
        }
    }

    private void addType(List<AlarmOtherTypeModel> alarmOtherModels) {
        // no data still shows the "all" tab
        if (alarmOtherModels == null) {
            alarmOtherModels = new ArrayList<>();
        }
        // Both arrays are sized to hold one extra slot for the leading tab. For example, 3 types
        // give 4 tabs, and type i sits at index i+1.
        String[] sContent = new String[alarmOtherModels.size() + 1];
        sType = new String[alarmOtherModels.size() + 1];
        for (int i = 0; i <= alarmOtherModels.size(); i++) {
            if (i == 0) {
                sContent[0] = "全部";
                sType[0] = "";
            } else {
                sContent[i] = alarmOtherModels.get(i - 1).getAlertName();
                sType[i] = alarmOtherModels.get(i - 1).getAlertType();
            }
        }
        int postion=0;


        // When several codes match, the last one wins. If none match, the first tab stays
        // selected.
        for(int i=0;i<sType.length;i++){
            if(sType[i].equals(mAlarmType)){postion=i;}
        }
        // A limit of tabs minus one keeps every page alive. With 4 tabs it is 3, so no fragment is
        // destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(sContent.length-1);
        // setTitle triggers notifyDataSetChanged, so the tab strip and pages are rebuilt with the
        // new titles.
        mTabFragmentPagerAdapter.setTitle(sContent);
        // The matched tab is selected without a scroll animation.
        mVpIndicator.setCurrentItem(postion, false);
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        // A network error shows the same reload toast as an unsuccessful reply.
        FastToast.get().show(mActivity.getString(R.string.fail_need_reload));
    }

    private class TabFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] mTitles;
        /**
         * Fragments are kept in creation order. An entry is reused when the list already holds one
         * at the requested index; otherwise a new one is appended.
         */
        private List<BaseFragment> mList = new ArrayList<>();

        TabFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void setTitle(String[] titles) {
            mTitles = titles;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Stays 0 until setTitle supplies titles.
            return mTitles != null ? mTitles.length : 0;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(container.getContext()).inflate(R.layout.tab_layout, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside mTitles.
            textView.setText(mTitles[position % mTitles.length]);

            int padding = AndroidUtil.dip2px(10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            BaseFragment mFragment;
            if (mList.size() > position && mList.get(position) != null) {
                mFragment = mList.get(position);
            } else {
                // The fragment receives the type code at this index. When the screen was opened
                // with a non-empty alarmType, that value is also copied into the fragment.
                mFragment = getFragment(sType[position], StringUtil.isEmpty(mAlarmType) ? false : true);
                mList.add(mFragment);
            }

            return mFragment;
        }

        private BaseFragment getFragment(String fragmentTag, boolean isPush) {
            ManagerAlarmOtherFragment mFragment = new ManagerAlarmOtherFragment();
            mFragment.mType = fragmentTag;
            if (isPush)
                mFragment.mAlarmType = mAlarmType;
            return mFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every existing page as gone after
            // notifyDataSetChanged, so the page set follows new titles.
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Returns null when no fragment is stored at this index.
         */
        BaseFragment getCurrentFragment(int position) {
            return position >= 0 && position < mList.size() ? mList.get(position) : null;
        }
    }

    protected void refreshData() {
        // The tab strip's current item is used as the index into the fragment cache. The cast
        // holds because getFragment only creates ManagerAlarmOtherFragment.
        if (mTabFragmentPagerAdapter.getCurrentFragment(mTabLayout.getCurrentItem()) != null) {
            ((ManagerAlarmOtherFragment) mTabFragmentPagerAdapter.getCurrentFragment(mTabLayout.getCurrentItem()))
                    .refreshData(true);
        }
    }
}
