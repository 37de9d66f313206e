/*
 * Hosts the change-phone-number screen and turns button taps into server requests. The view
 * manager supplies the fields and handles the replies. This activity validates the input and posts
 * type 1 to send a code or type 2 to submit the number with its code. doRequest maps those types
 * to AppinfoServerManger calls. The code field is also handed to the SMS base class through
 * setSmsEt.
 */
package com.dralatec.appinfo;

import android.os.Bundle;
import android.view.View;

import com.dralatec.R;
import com.dralatec.params.AppinfoServerManger;
import com.dralatec.permissions.SmsBaseActivity;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;

public class UpdatePhoneNumberActivity extends SmsBaseActivity {

    private UpdatePhoneNumViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new UpdatePhoneNumViewManager(this);
        setListeners();
        setSmsEt(mViewManager.getmPhoneYzEdit());
    }

    protected void setListeners() {
        mViewManager.getmNextBtn().setOnClickListener(this);
        mViewManager.getmPhoneyzBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        super.onClick(arg0);
        switch (arg0.getId()) {
            // The checks run in order: an empty phone number is reported before an empty code, and
            // type 2 is posted only when both fields are filled.
            case R.id.login_login_phone_yz_next:
                if (StringUtil.isEmptyString(mViewManager.getPhoneNum())) {
                    Toasts.shortToast(getBaseContext(), "请输入手机号");
                } else if (StringUtil.isEmptyString(mViewManager.getPhoneVerCode())) {
                        Toasts.shortToast(getBaseContext(), "请输入验证码");
                    } else {
                    postRequest(2, true);
                }
                break;
            case R.id.login_phone_yz_btn:
                // Only the phone number is required to request a code.
                if (StringUtil.isEmptyString(mViewManager.getPhoneNum())) {
                    Toasts.shortToast(getBaseContext(), "请输入手机号");
                } else {
                    mViewManager.clearEidt();
                    postRequest(1, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        // These types match the switch in UpdatePhoneNumViewManager.toast, which interprets each
        // reply by the same number.
        switch (type) {
            case 1:
                AppinfoServerManger.getInstance().sendVer(mViewManager.mServerRequestManager, mViewManager.getPhoneNum());
                break;
            case 2:
                AppinfoServerManger.getInstance().updatePhone(mViewManager.mServerRequestManager, mViewManager.getPhoneNum(), mViewManager.getPhoneVerCode());
                break;
            default:
                break;
        }
    }

}
