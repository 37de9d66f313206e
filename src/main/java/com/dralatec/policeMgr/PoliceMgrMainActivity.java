/*
 * Hosts the police-management screen. onCreate builds PoliceMgrMainViewManager and routes clicks
 * on its right text view, search button and clear icon to onClick, which opens NearMainActivity,
 * clears the edit box or starts a search. PoliceMgrExceptionFragmentList reads mViewManager to get
 * the place-name keyword.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.near.NearMainActivity;

public class PoliceMgrMainActivity extends BaseActivity {

    protected PoliceMgrMainViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new PoliceMgrMainViewManager(this);
        // The listeners are attached only after the view manager exists, because its views are
        // reached through it.
        mViewManager.getRightTextView().setOnClickListener(this);
        mViewManager.mTvSearch.setOnClickListener(this);
        mViewManager.mClearImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        super.onClick(arg0);
        switch (arg0.getId()) {
            case R.id.btn_right_text: {
                startBaseActivity(this, NearMainActivity.class, null, null, false);
            }
            break;
            case R.id.edit_clear_img: {
                mViewManager.clearEdit();
            }
            break;
            case R.id.search_btn:{
            	mViewManager.onSearchClick();
            }
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
    }

}
