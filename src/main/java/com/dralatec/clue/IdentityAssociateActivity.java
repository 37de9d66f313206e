/*
 * Shows the identity screen: a header of key-value rows and a pager of two identity lists switched
 * by two radio tabs. Tab clicks move the pager. Each page change checks the matching radio and
 * asks that page's fragment to load if it has no rows.
 */
package com.dralatec.clue;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.location.KeyValueModel;

/**
 * 身份关联
 */
public class IdentityAssociateActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys that the identity fragments read for the account number and its type.
     */
    public static final String ACOUNT = "account_no";
    public static final String ACOUNT_TYPE = "account_type";

    IdentityAssociateViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new IdentityAssociateViewManager(this);
        // Page 0 is the real-identity list.
        mViewManager.mViewPager.setCurrentItem(0);
        setListeners();
        // Header rows appear in the order they are added.
        mViewManager.addView(new KeyValueModel("手机", "1380000000"));
        mViewManager.addView(new KeyValueModel("姓名", "张三"));
        mViewManager.addView(new KeyValueModel("性别", "男"));
        mViewManager.addView(new KeyValueModel("户籍地", "示例市示例区示例路"));
    }

    private void setListeners() {
        mViewManager.mRealRadio.setOnClickListener(this);
        mViewManager.mVirtualRadio.setOnClickListener(this);
        mViewManager.mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.radio_tab_real_identity:
                mViewManager.mViewPager.setCurrentItem(0);
                break;
            case R.id.radio_tab_virtual_identity:
                mViewManager.mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for both swipes and tab clicks, which keeps the radio state and the page in step.
        mViewManager.tabSelect(position);
        mViewManager.refreshData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void doRequest(String method, int index) {

    }

}
