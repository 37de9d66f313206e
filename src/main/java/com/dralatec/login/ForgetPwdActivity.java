/*
 * Password-recovery screen. ForgetPwdViewManager builds the views, and this activity handles the
 * two button clicks. The verify button validates the phone number, posts request type 8 to send an
 * SMS code and starts the countdown. The next button validates the phone number and code, then
 * posts type 9 to check them. doRequest maps those type numbers to LoginServerManager calls, and
 * responses are handled in the view manager's onResponse.
 */
package com.dralatec.login;

import android.os.Bundle;
import android.view.View;

import com.dralatec.R;
import com.dralatec.params.LoginServerManager;
import com.dralatec.permissions.SmsBaseActivity;

/**
 * @description 忘记密码
 */
public class ForgetPwdActivity extends SmsBaseActivity {
    private ForgetPwdViewManager mForgetPwdViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mForgetPwdViewManager = new ForgetPwdViewManager(this);

        setListeners();
        // This runs after the view manager is built, so the code field exists when it is handed to
        // the SMS base activity.
        setSmsEt(mForgetPwdViewManager.getVerfyCodeEdit());
    }

    protected void setListeners() {
        mForgetPwdViewManager.getNextButton().setOnClickListener(this);
        mForgetPwdViewManager.getVerfyButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.forget_phone_yz_next:
                //查询审核状态
                if (mForgetPwdViewManager.onClickNextButton()) {
                    postRequest(9, true);
                }
                break;
            case R.id.forget_phone_yz_btn:
                //发送验证码
                if (mForgetPwdViewManager.onClickVerfyButton()) {
                    postRequest(8, true);
                    // The countdown starts as soon as the request is posted, not on success; a
                    // failure response or a network error cancels it through onGetCodeFail.
                    mForgetPwdViewManager.getTimer().start();
                }
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 8:
                LoginServerManager.getInstance()
                        .getVerfiyCode(mForgetPwdViewManager.mServerRequestManager,
                                mForgetPwdViewManager.getPhoneEditTxt());
                break;
            case 9:
                LoginServerManager.getInstance()
                        .seekExamVerfiyCode(mForgetPwdViewManager.mServerRequestManager,
                                mForgetPwdViewManager.getPhoneEditTxt(),
                                mForgetPwdViewManager.getVerfyCodeTxt().toString());
                break;
        }
    }
}
