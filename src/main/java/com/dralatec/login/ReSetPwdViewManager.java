/*
 * Builds the reset-password form, checks the two password entries, and interprets the reply to
 * request 16. ReSetPwdActivity takes the confirm button and password from here and calls
 * onClickSureButton before posting. onResponse decrypts and parses the reply. Result "200" reopens
 * LoginActivity and closes this screen, while other results only show a message.
 */
package com.dralatec.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.login.AppInfoModel;
import com.dralatec.util.LoggerUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

class ReSetPwdViewManager extends BaseViewManager {
    private Button mSureChangeBtn;
    /**
     * Only mPwd's text is sent to the server; mPwdConfirm is used just for the match check in
     * onClickSureButton.
     */
    private EditText mPwd, mPwdConfirm;

    ReSetPwdViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_forget_set_pwd);
    }

    @Override
    public void initUI(View view) {
        // layout_content is looked up through the activity rather than through the view passed in,
        // and its background is made transparent.
        mActivity.findViewById(R.id.layout_content).setBackgroundResource(R.color.transparent);
        mSureChangeBtn = (Button) view.findViewById(R.id.forget_phone_yz_next);
        mPwd = (EditText) view.findViewById(R.id.forget_pwd_edit_j);
        mPwdConfirm = (EditText) view.findViewById(R.id.forget_pwd_yz_edit_x);
        ((CheckBox) view.findViewById(R.id.cb_reset_eye)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // One checkbox switches both fields together, so the password and its confirmation
            // always share the same masked or visible state.
            mPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mPwd.setSelection(mPwd.getText().length());
            mPwdConfirm.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mPwdConfirm.setSelection(mPwdConfirm.getText().length());
        });
        hideRightBtn();
        setTitle("重置密码");
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        switch (requestType) {
            case 16:
                String json = StringUtil.getDecrypt(String.valueOf(responseObj));
                AppInfoModel fpm = Utils.jsonStringToEntity(json, AppInfoModel.class);
                // An unparsable reply shows the generic error and leaves the form in place so the
                // user can try again.
                if (fpm == null) {
                    Toasts.shortToast(mActivity, "服务异常，请稍后重试");
                    break;
                }
                if ("200".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "重置密码成功");
                    // A fresh LoginActivity is started and this screen finishes, so Back does not
                    // return to the reset form.
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                } else if ("300".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "请输入正确的手机号");
                } else if ("210".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "验证码已失效(已经验证过)");
                } else if ("203".equals(fpm.getResult())) {
                    Toasts.shortToast(mActivity, "验证码已过期");
                } else {
                    // Unlisted result codes are logged with the code itself before the generic
                    // toast, so unexpected replies can be traced.
                    LoggerUtil.e("xxxx忘记密码验证异常", fpm.getResult());
                    Toasts.shortToast(mActivity, "服务异常，请稍后重试");
                }
                break;
        }
    }

    public Button getSureButton() {
        return mSureChangeBtn;
    }

    public String getPassword() {
        return mPwd.getText().toString();
    }

    public String getConfirmPassword() {
        return mPwdConfirm.getText().toString();
    }

    /**
     * Checks run in order: empty password, fewer than 8 characters, empty confirmation, mismatch.
     * Only the first failure is shown. For example, "abc12345" with "abc1234" passes the length
     * check but fails the match. The 8-character minimum is stricter than the 6 that
     * LoginViewManager checks at login.
     */
    public boolean onClickSureButton() {
        boolean returnFlag = false;
        if (getPassword().length() <= 0) {
            Toasts.shortToast(mActivity, "请输入新密码");
        } else if (getPassword().length() < 8) {
            Toasts.shortToast(mActivity, "密码长度应不小于8位");
        } else if (getConfirmPassword().length() <= 0) {
            Toasts.shortToast(mActivity, "请输入确认密码");
        } else if (!getPassword().equals(getConfirmPassword())) {
            Toasts.shortToast(mActivity, "密码不一致,请再次确认");
        } else {
            returnFlag = true;
        }
        return returnFlag;
    }
}
