/*
 * Drives the change-phone-number screen. It binds the phone and code fields and the two buttons,
 * runs the resend countdown, and turns server replies into messages. Replies arrive in onResponse
 * as strings, which are decrypted and parsed into AppInfoModel. toast then branches on the request
 * type: 1 for sending a code and 2 for confirming the new number. The countdown starts only when a
 * code send succeeds, and it is reset on any other type 1 result or error.
 */
package com.dralatec.appinfo;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.login.LoginActivity;
import com.dralatec.model.login.AppInfoModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

class UpdatePhoneNumViewManager extends BaseViewManager {
    private Button mNextBtn, mPhoneyzBtn;
    private EditText mPhoneEdit, mPhoneyzEdit;

    UpdatePhoneNumViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_update_phonenumber);
    }

    @Override
    public void initUI(View view) {
        mActivity.findViewById(R.id.layout_content).setBackgroundResource(R.color.transparent);
        mNextBtn = (Button) view.findViewById(R.id.login_login_phone_yz_next);
        mPhoneyzBtn = (Button) view.findViewById(R.id.login_phone_yz_btn);
        mPhoneEdit = (EditText) view.findViewById(R.id.login_phone_edit);
        mPhoneyzEdit = (EditText) view.findViewById(R.id.login_phone_yz_edit);
        hideRightBtn();
        setTitle("更换手机号");
    }

    /**
     * Runs 120000 ms with 1000 ms ticks. While it runs, the code button is disabled and shows the
     * whole seconds left; for example, 119400 ms left reads 119.
     */
    private CountDownTimer cdt = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mPhoneyzBtn.setEnabled(false);
            mPhoneyzBtn.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            onGetCodeFail();
        }
    };

    /**
     * Shared reset path for both expiry and failure. It stops the timer, re-enables the button and
     * restores the button's original label.
     */
    private void onGetCodeFail() {
        cdt.cancel();
        mPhoneyzBtn.setEnabled(true);
        mPhoneyzBtn.setText(mActivity.getResources().getString(R.string.login_phone_country_yz_btn));
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        // Dismisses the progress before the base handling runs. The response is cast to String, so
        // a string body is expected here.
        dissmissProgress();
        super.onResponse(responseObj, requestType);
        String data = (String) responseObj;
        String res = StringUtil.getDecrypt(data);
        toast(res, requestType);
    }

    private void toast(String res, int tag) {
        AppInfoModel model = Utils.jsonStringToEntity(res, AppInfoModel.class);
        switch (tag) {
            case 1:
                // For type 1, result "100" is the only outcome that starts the countdown. Every
                // other result first resets the button and then picks a message, and "102" is
                // shown as a dialog instead of a toast.
                if ("100".equalsIgnoreCase(model.getResult())) {
                    cdt.start();
                    Toasts.shortToast(mActivity, "验证码发送成功");
                } else {
                    onGetCodeFail();
                    if ("101".equalsIgnoreCase(model.getResult())) {
                        Toasts.shortToast(mActivity, "验证码发送失败,请稍后重试");
                    } else if ("102".equalsIgnoreCase(model.getResult())) {
                        DialogUtil.showAlertDialogHideCancle(mActivity, "提示", "抱歉!今日允许发送的短信验证码次数已用完,请明天再试。");
                    } else if ("202".equalsIgnoreCase(model.getResult())) {
                        Toasts.shortToast(mActivity, "该手机号码已注册认证,请更换后重试");
                    } else if ("300".equalsIgnoreCase(model.getResult())) {
                        Toasts.shortToast(mActivity, "请输入正确的手机号");
                    } else {
                        Toasts.shortToast(mActivity, "服务异常，请稍后重试");
                    }
                }
                break;
            case 2:
                // On "200", the new number is read from the edit field, not from the reply, and
                // stored as userPhone, which SettingViewManager shows on return. The timer is
                // cancelled before finishing so it does not tick after the screen closes.
                if ("200".equalsIgnoreCase(model.getResult())) {
                    Toasts.shortToast(mActivity, "手机号更换成功");
                    String ne = mPhoneEdit.getText().toString();
                    SharedUtil.saveString("userPhone", ne);
                    cdt.cancel();
                    mActivity.finish();
                } else if ("101".equalsIgnoreCase(model.getResult())) {
                    Toasts.shortToast(mActivity, "请输入正确的验证码");
                } else if ("203".equalsIgnoreCase(model.getResult())) {
                    Toasts.shortToast(mActivity, "验证码已失效,请重新获取");
                } else if ("207".equalsIgnoreCase(model.getResult())) {
                    Toasts.shortToast(mActivity, "此次登录已过期,请重新登录");
                    // Result "207" sends the user to LoginActivity after the toast.
                    startBaseActivity(mActivity, LoginActivity.class, true);
                } else if ("210".equalsIgnoreCase(model.getResult())) {
                    Toasts.shortToast(mActivity, "验证码已失效,请重新获取");
                } else if ("300".equalsIgnoreCase(model.getResult())) {
                    Toasts.shortToast(mActivity, "请输入正确的手机号");
                } else {
                    Toasts.shortToast(mActivity, "服务异常，请稍后重试");
                }
                break;
            default:
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        dissmissProgress();
        super.onErrorResponse(error, requestType);
        // Only a failed code send resets the button; a failed type 2 request just dismisses the
        // progress.
        switch (requestType) {
            case 1:
                onGetCodeFail();
                break;
            default:
                break;
        }
    }

    Button getmNextBtn() {
        return mNextBtn;
    }

    Button getmPhoneyzBtn() {
        return mPhoneyzBtn;
    }

    EditText getmPhoneYzEdit() {
        return mPhoneyzEdit;
    }

    String getPhoneNum() {
        return mPhoneEdit.getText().toString();
    }

    String getPhoneVerCode() {
        return mPhoneyzEdit.getText().toString();
    }

    /**
     * Called before each new code request so a code from an earlier send is not submitted.
     */
    void clearEidt() {
        mPhoneyzEdit.getText().clear();
    }

}
