/*
 * Drives the change-password screen: it binds three password fields, a confirm button and two
 * show/hide checkboxes, checks input locally in onClickSureButton, and handles the server reply.
 * The caller is expected to call onClickSureButton and send a request only when it returns true.
 * The reply arrives in onResponse, where it is decrypted, parsed and mapped to a toast; the
 * success and expired-login codes also jump to LoginActivity. The field references are set in
 * initUI, so the getters are usable only after it has run.
 */
package com.dralatec.appinfo;

import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.login.LoginActivity;
import com.dralatec.model.appinfo.UpdatePwdResultModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

class UpdatePwdViewManager extends BaseViewManager {

    private EditText mOldEdit;
    private EditText mNewEdit;
    private EditText mNewEdit2;
    private Button mSureBtn;


    String getOldPassword() {
        return mOldEdit.getText().toString();
    }

    String getNewPassword() {
        return mNewEdit.getText().toString();
    }

    private String getSureNewPassword() {
        return mNewEdit2.getText().toString();
    }

    /**
     * Exposes the confirm button so the owning activity can attach its own click listener.
     */
    Button getmSureBtn() {
        return mSureBtn;
    }

    UpdatePwdViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_update_pwd);
    }

    @Override
    public void initUI(View rootView) {
        // The container is looked up through the activity rather than rootView, and its background
        // is made transparent.
        mActivity.findViewById(R.id.layout_content).setBackgroundResource(R.color.transparent);
        mOldEdit = (EditText) rootView.findViewById(R.id.update_oldpwd_edit);
        mNewEdit = (EditText) rootView.findViewById(R.id.update_newpwd_edit);
        mNewEdit2 = (EditText) rootView.findViewById(R.id.update_newpwd2_edit);
        mSureBtn = (Button) rootView.findViewById(R.id.update_pwd_btn);
        CheckBox oldEyeCb = (CheckBox) rootView.findViewById(R.id.cb_update_old_eye);
        // Checked shows the old password as plain text and unchecked masks it. Moving the
        // selection to the text length keeps the cursor at the end after the switch.
        oldEyeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOldEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod
                    .getInstance() : PasswordTransformationMethod.getInstance());
            mOldEdit.setSelection(mOldEdit.getText().length());
        });
        CheckBox newEyeCb = (CheckBox) rootView.findViewById(R.id.cb_update_new_eye);
        // One checkbox controls both new-password fields, so the entry and its confirmation are
        // always shown in the same mode.
        newEyeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mNewEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod
                    .getInstance() : PasswordTransformationMethod.getInstance());
            mNewEdit.setSelection(mNewEdit.getText().length());
            mNewEdit2.setTransformationMethod(isChecked ? HideReturnsTransformationMethod
                    .getInstance() : PasswordTransformationMethod.getInstance());
            mNewEdit2.setSelection(mNewEdit2.getText().length());
        });
        hideRightBtn();
        setTitle("密码修改");
    }

    @Override
    public void onResponse(Object response, int satusCode) {
        dissmissProgress();
        super.onResponse(response, satusCode);
        String body = String.valueOf(response);
        String res = StringUtil.getDecrypt(body);
        toast(res);
    }

    @Override
    public void onErrorResponse(String error, int s) {
        dissmissProgress();
        super.onErrorResponse(error, s);
    }

    private void toast(String res) {
        UpdatePwdResultModel model = Utils.jsonStringToEntity(res, UpdatePwdResultModel.class);
        // Only the result code is inspected. "200" reports success, sets flagLoginFirst to "yes",
        // stores the new-password field text under netName and opens LoginActivity. "206" reports
        // an expired login and also opens LoginActivity. "207" reports a wrong old password, and
        // any other code shows a generic service error.
        if ("200".equals(model.getResult())) {
            Toasts.longToast(mActivity, "重置密码成功,请重新登录");
            SharedUtil.saveString("flagLoginFirst", "yes");
            SharedUtil.saveString("netName", mNewEdit.getText().toString());
            startBaseActivity(mActivity, LoginActivity.class, true);
        } else if ("206".equals(model.getResult())) {
            Toasts.longToast(mActivity, "此次登录已过期,请重新登录");
            startBaseActivity(mActivity, LoginActivity.class, true);
        } else if ("207".equals(model.getResult())) {
            Toasts.shortToast(mActivity, "旧密码不正确");
        } else {
            Toasts.shortToast(mActivity, "服务异常，请稍后重试");
        }
    }

    /**
     * The checks run in a fixed order and only the first failure is toasted; true means every
     * check passed. For example, old "abc12345" with new "abc12345" stops at the same-password
     * check before length is considered. Old "a" with new "abc" fails the eight-character minimum
     * before the confirmation field is looked at.
     */
    boolean onClickSureButton() {
        if (getOldPassword().length() <= 0) {
            Toasts.shortToast(mActivity, "请输入旧密码");
        } else if (getNewPassword().length() <= 0) {
            Toasts.shortToast(mActivity, "请输入新密码");
        } else if (getOldPassword().equals(getNewPassword())) {
            Toasts.shortToast(mActivity, "为了您的安全，新密码与原密码不能相同");
        } else if (getNewPassword().length() < 8) {
            Toasts.shortToast(mActivity, "新密码长度应不小于8位");
        } else if (getSureNewPassword().length() <= 0) {
            Toasts.shortToast(mActivity, "请输入确认密码");
        } else if (!getNewPassword().equals(getSureNewPassword())) {
            Toasts.shortToast(mActivity, "密码不一致,请再次确认");
        } else {
            return true;
        }
        return false;
    }
}
