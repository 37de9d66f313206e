/*
 * Gives fragments helpers that switch between progress, content and reload views. Progress calls
 * are forwarded to the host activity. Subclasses assign the content and reload views, and the
 * helpers skip them while they are null. Showing the content hides the reload view, and showing
 * the reload view hides the content.
 */
package com.quateno.maillibrary.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class BaseCommonFragment extends Fragment {

    protected Context mContext;

    public LinearLayout mLlContent;//内容视图
    public RelativeLayout mLayoutReload;//错误视图

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the progress helpers can reach the host; they cast it to BaseCommonActivity, so
        // the host must be one.
        mContext = context;
    }

    public void showProgress() {
        // isAdded skips the call while the fragment is not attached to an activity.
        if (isAdded()) {
            BaseCommonActivity baseActivity = (BaseCommonActivity) mContext;
            baseActivity.showProgress();
        }
    }

    public void dismissProgress() {
        if (isAdded()) {
            BaseCommonActivity baseActivity = (BaseCommonActivity) mContext;
            baseActivity.dismissProgress();
        }
    }

    public void showContentLayout() {
        dissmissReloadLayout();
        if (mLlContent != null && !mLlContent.isShown()) {
            mLlContent.setVisibility(View.VISIBLE);
        }
    }

    public void dissmissContentLayout() {
        if (mLlContent != null) {
            mLlContent.setVisibility(View.INVISIBLE);
        }
    }

    public void showReloadLayout() {
        dissmissContentLayout();
        if (mLayoutReload != null) {
            mLayoutReload.setVisibility(View.VISIBLE);
        }
    }

    public void dissmissReloadLayout() {
        if (mLayoutReload != null) {
            mLayoutReload.setVisibility(View.INVISIBLE);
        }
    }
}
