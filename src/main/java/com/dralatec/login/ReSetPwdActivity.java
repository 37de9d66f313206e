/*
 * Hosts the password-reset screen. It creates its view manager and routes the confirm button's
 * clicks to itself. Each click runs the manager's checks and posts request 16 only if they pass.
 * doRequest then sends the phone passed in the intent and the new password.
 */
package com.dralatec.login;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.params.LoginServerManager;

public class ReSetPwdActivity extends BaseActivity {

    private ReSetPwdViewManager mReSetPwdViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReSetPwdViewManager = new ReSetPwdViewManager(this);
        setListeners();
    }

    protected void setListeners() {
        mReSetPwdViewManager.getSureButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.forget_phone_yz_next:
                //点击确认
                if (mReSetPwdViewManager.onClickSureButton()) {
                    postRequest( 16, true);
                }
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 16:
                // The phone comes from the "phone" intent extra, so the screen that opens this
                // activity must supply it; otherwise null is sent.
                LoginServerManager.getInstance().updatePassword(mReSetPwdViewManager.mServerRequestManager,
                        getIntent().getStringExtra("phone"), mReSetPwdViewManager.getPassword());
                break;
        }
    }
}
