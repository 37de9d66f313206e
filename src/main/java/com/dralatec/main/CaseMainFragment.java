package com.dralatec.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.widget.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The case tab: a page to send a survey clue (CaseFragment) and a page to query the surveys
 * (CaseSurveyQueryFragment).
 */
public class CaseMainFragment extends BaseFragment {

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_case_main, container, false);
            List<Fragment> pages = new ArrayList<>();
            pages.add(new CaseFragment());
            pages.add(new CaseSurveyQueryFragment());
            ViewPager pager = (ViewPager) mView.findViewById(R.id.vp_case_main);
            pager.setAdapter(new CommonFragmentViewPagerAdapter(getChildFragmentManager(), pages));
            TabLayout tabs = (TabLayout) mView.findViewById(R.id.tl_case_main);
            tabs.setupWithViewPager(pager);
            tabs.getTabAt(0).setText(R.string.case_tab_survey);
            tabs.getTabAt(1).setText(R.string.case_tab_query);
        }
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void doRequest(String servlet, int type) {
    }
}
