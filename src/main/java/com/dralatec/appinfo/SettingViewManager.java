/*
 * Binds the settings layout's views for SettingFragment and fills the account rows from
 * SharedUtil. The constructor binds everything at once, so the getters return bound views as soon
 * as the fragment creates the manager. It also fills the dynamic password fields inherited from
 * DynamicPwdViewBaseManager.
 */
package com.dralatec.appinfo;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.SharedUtil;

class SettingViewManager extends DynamicPwdViewBaseManager {
    private Button mChangePhone;
    private View mChangePwd;
    private LinearLayout mExit;
    private View mLayoutView, mUpdatePwdDetailView;

    SettingViewManager(FragmentActivity activity, boolean isShowBtnLeftImg, View view) {
        super(activity, isShowBtnLeftImg);
        mLayoutView = view;
        initView(mLayoutView);
    }

    private void initView(View view) {
        mChangePwd = view.findViewById(R.id.change_pwd);
        mExit = (LinearLayout) view.findViewById(R.id.exit);
        mChangePhone = (Button) view.findViewById(R.id.change_phone);
        // These three fields are declared in the base manager, not in this class.
        mUpdateDynamicPwdBtn = (Button) view.findViewById(R.id.update_dynamic_pwd);
        mDynamicPwdTv = (TextView) view.findViewById(R.id.tv_dynamic_pwd);
        mEffectiveTimeTv = (TextView) view.findViewById(R.id.tv_effective_time);
        // iv_right is the view that SettingFragment maps to the prompt dialog.
        mUpdatePwdDetailView = view.findViewById(R.id.iv_right);
        setUserInfoViews();
    }

    /**
     * Runs both at construction and from SettingFragment.initData on every resume. Values saved
     * elsewhere, such as a new phone number under userPhone, therefore show when the screen
     * returns.
     */
    void setUserInfoViews() {
        ((TextView) mLayoutView.findViewById(R.id.phone_num)).setText(SharedUtil.getString("userPhone"));
        ((TextView) mLayoutView.findViewById(R.id.yida_id)).setText(SharedUtil.getString("netWork"));
        ((TextView) mLayoutView.findViewById(R.id.nick_name)).setText(SharedUtil.getString("userName"));
        ((TextView) mLayoutView.findViewById(R.id.version_name)).setText(AndroidUtil.getVersionName(mActivity));
    }

    View getChangePwd() {
        return mChangePwd;
    }

    View getPwdDetailView() {
        return mUpdatePwdDetailView;
    }

    Button getChangePhone() {
        return mChangePhone;
    }

    LinearLayout getExitButton() {
        return mExit;
    }

}
