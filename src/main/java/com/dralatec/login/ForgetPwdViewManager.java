/*
 * Holds the views and response handling for password recovery. A phone number is entered, an SMS
 * code is requested (type 8), and then the phone and code are checked (type 9). A shared
 * CountDownTimer disables the code button during a 120-second wait. onGetCodeFail resets the timer
 * and button whenever a send fails or a request errors out. A successful check passes the phone
 * and code on to ReSetPwdActivity and finishes the screen.
 */
package com.dralatec.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.login.AppInfoModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.LoggerUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

public class ForgetPwdViewManager extends BaseViewManager {
    public static final String KEY_PHONE_NUMBER = "phone";
    public static final String KEY_VERIFY_CODE = "verifyCode";

    private Button mNextBtn, mYzmBtn;
    private EditText mPhoneEditxt, mYzmEditxt;

    /**
     * 120000 ms with a 1000 ms tick gives a 120-second lockout; each tick shows the seconds left,
     * and finishing restores the button.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            onTickSetData(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            onGetCodeFail();
        }
    };

    public ForgetPwdViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_forget_pwd);
    }

    @Override
    public void initUI(View view) {
        // This looks up the layout_content view in the activity, not in the inflated view.
        mActivity.findViewById(R.id.layout_content).setBackgroundResource(R.color.transparent);
        mNextBtn = view.findViewById(R.id.forget_phone_yz_next);
        mYzmBtn = view.findViewById(R.id.forget_phone_yz_btn);
        mPhoneEditxt = view.findViewById(R.id.forget_pwd_edit);
        mYzmEditxt = view.findViewById(R.id.forget_pwd_yz_edit);
        hideRightBtn();
        setTitle("找回密码");
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        dissmissProgress();
        super.onResponse(responseObj, requestType);
        // The raw response is decrypted and then parsed into AppInfoModel; its result string picks
        // the branch for each request type.
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        AppInfoModel fpm = Utils.jsonStringToEntity(json, AppInfoModel.class);
        switch (requestType) {
            case 8:
                // "100" means success for both request types.
                if ("100".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "验证码发送成功");
                } else {
                    // For any failed send, the timer and button are reset before the specific
                    // message, so the user can retry at once.
                    onGetCodeFail();
                    if ("101".equals(fpm.getResult())) {
                        Toasts.shortToast(mActivity, "验证码发送失败,请稍后重试");
                    } else if ("102".equals(fpm.getResult())) {
                        DialogUtil.showAlertDialogHideCancle(mActivity, "提示",
                                "抱歉!今日允许发送的短信验证码次数已用完,请明天再试。");
                    } else if ("204".equals(fpm.getResult())) {
                        Toasts.shortToast(mActivity, "该手机号未注册认证,请更换后重试");
                    } else if ("300".equals(fpm.getResult())) {
                        Toasts.shortToast(mActivity, "请输入正确的手机号");
                    } else {
                        LoggerUtil.e("xxxx忘记密码获取验证码异常", fpm.getResult());
                        Toasts.shortToast(mActivity, "服务异常，请稍后重试");
                    }
                }
                break;
            case 9:
                if ("100".equals(fpm.getResult())) {
                    Intent intent = new Intent(mActivity, ReSetPwdActivity.class);
                    intent.putExtra(KEY_PHONE_NUMBER, getPhoneEditTxt());
                    intent.putExtra(KEY_VERIFY_CODE, getVerfyCodeTxt());
                    // The timer is cancelled before the screen finishes, so no tick updates the
                    // button afterwards. The phone and code go to the next screen under the KEY_
                    // constants.
                    timer.cancel();
                    mActivity.startActivity(intent);
                    mActivity.finish();
                } else if ("101".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "请输入正确的验证码");
                } else if ("203".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "验证码已失效,请重新获取");
                } else if ("204".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "该手机号未注册认证,请更换后重试");
                } else if ("210".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "验证码已失效,请重新获取");
                } else if ("300".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "请输入正确的手机号");
                } else {
                    LoggerUtil.e("xxxx忘记密码验证异常", fpm.getResult());
                    Toasts.shortToast(mActivity, "服务异常，请稍后重试");
                }
                break;
        }

    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        // A network error resets the code button whichever request failed.
        onGetCodeFail();
    }

    /**
     * 获取短信验证码时，间隔更改获取验证码按钮的可用性
     */
    private void onTickSetData(long millisUntilFinished) {
        // Integer division truncates the remaining time; for example, 119500 ms shows "119".
        mYzmBtn.setText(String.valueOf(millisUntilFinished / 1000));
        mYzmBtn.setEnabled(false);
    }

    /**
     * 获取短信验证码失败
     */
    private void onGetCodeFail() {
        // This is also reached from onFinish and from error responses, where the timer may no
        // longer be running.
        timer.cancel();
        mYzmBtn.setText(mActivity.getResources().getString(R.string.login_phone_country_yz_btn));
        mYzmBtn.setEnabled(true);
        mYzmBtn.requestFocus();
    }

    public boolean onClickNextButton() {
        boolean valid = false;
        String phone = getPhoneEditTxt();
        String yzm = getVerfyCodeTxt();
        // The phone number is checked first, so at most one toast appears per click.
        if (StringUtil.isEmptyString(phone)) {
            Toasts.shortToast(mActivity, "请输入手机号");
        } else if (StringUtil.isEmptyString(yzm)) {
            Toasts.shortToast(mActivity, "请输入验证码");
        } else {
            valid = true;
        }
        return valid;
    }

    public boolean onClickVerfyButton() {
        // The code field is cleared on every press, even when the phone number is empty and no
        // request is sent.
        mYzmEditxt.setText("");
        boolean valid = true;
        if (StringUtil.isEmptyString(getPhoneEditTxt())) {
            Toasts.shortToast(mActivity, "请输入手机号");
            valid = false;
        }
        return valid;
    }

    public Button getNextButton() {
        return mNextBtn;
    }

    public Button getVerfyButton() {
        return mYzmBtn;
    }

    public EditText getVerfyCodeEdit() {
        return mYzmEditxt;
    }

    public String getPhoneEditTxt() {
        return mPhoneEditxt.getText().toString();
    }

    public String getVerfyCodeTxt() {
        return mYzmEditxt.getText().toString();
    }

    public CountDownTimer getTimer() {
        return timer;
    }
}
