/*
 * Login screen. It resets the "kick_off_line" flag, wires the login, forgot-password, register and
 * no-network views to onClick, and updates the no-network banner on each resume. The register and
 * forgot-password paths first request an app id (type 10) when none is stored, then open their
 * screens right away. doRequest maps request types 6, 10 and 11 to server calls, all using the
 * view manager's mServerRequestManager.
 */
package com.dralatec.login;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.YiDaApplication;
import com.dralatec.params.LoginServerManager;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;

/**
 * @description 登录界面
 */
public class LoginActivity extends BaseActivity {

    private LoginViewManager mLoginViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is written before super.onCreate, so anything reading it during base setup
        // already sees false.
        SharedUtil.saveBoolean("kick_off_line", false);
        super.onCreate(savedInstanceState);
        mLoginViewManager = new LoginViewManager(this);
        YiDaApplication.getAppInstance().isMainTabActStart = false;
        setListener();
    }

    private void setListener() {
        mLoginViewManager.getNoNetView().setOnClickListener(this);
        mLoginViewManager.getmLoginBtn().setOnClickListener(this);
        mLoginViewManager.getmLostPwdBtn().setOnClickListener(this);
        mLoginViewManager.getmRegisterBtn().setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, so the banner updates after the user returns from
        // network settings.
        if (!AndroidUtil.isNetworkConnected(this)) {
            mLoginViewManager.getNoNetView().setVisibility(View.VISIBLE);
        } else {
            mLoginViewManager.getNoNetView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_btn:
                if (mLoginViewManager.onClickLoginButton()) {
                    mLoginViewManager.toLogin(WebServiceConstant.getHttpAuthMethordStr(""));
                }
                break;
            case R.id.login_register:
                // The app id is fetched only when none is saved, and the register screen opens
                // without waiting for the response.
                if (StringUtil.isEmptyString(SharedUtil.getString("appId"))) {
                    postRequest(10, false);
                }
                mLoginViewManager.toRegActivity();
                break;
            case R.id.lost_pwd:
                // Same app-id check as registration, before opening the password-recovery screen.
                if (StringUtil.isEmptyString(SharedUtil.getString("appId"))) {
                    postRequest(10, false);
                }
                mLoginViewManager.toFindActivity();
                break;
            case R.id.no_net_warm:
                mLoginViewManager.startBaseActivity(this, SettingNetWorkActivity.class, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first runs the default handling, then exitApp.
        super.onBackPressed();
        exitApp();
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 6:
                PlaceServerManager.getInstance().getPlaceInfo(mLoginViewManager.mServerRequestManager);
                break;
            case 10:
                LoginServerManager.getInstance().getAppId(mLoginViewManager.mServerRequestManager, this);
                break;
            case 11:
                LoginServerManager.getInstance()
                        .login(mLoginViewManager.mServerRequestManager, extraUrl,
                                mLoginViewManager.getUserName(), mLoginViewManager.getPassword());
                break;
        }
    }
}
