/*
 * Hosts the change-password screen. A tap on the confirm button is passed to
 * UpdatePwdViewManager.onClickSureButton, and only when that returns true is request type 3
 * posted. doRequest then sends the old and new passwords read from the manager.
 */
package com.dralatec.appinfo;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.params.AppinfoServerManger;

public class UpdatePwdActivity extends BaseActivity {

    private UpdatePwdViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new UpdatePwdViewManager(this);
        setListener();
    }

    public void setListener() {
        mViewManager.getmSureBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The view identity is checked first, so onClickSureButton runs only for taps on the
        // confirm button.
        if (v == mViewManager.getmSureBtn() && mViewManager.onClickSureButton()) {
            postRequest(3, true);
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 3:
                AppinfoServerManger.getInstance().updateUserPwd(mViewManager.mServerRequestManager, mViewManager.getOldPassword(), mViewManager.getNewPassword());
                break;
            default:
                break;
        }
    }

}
