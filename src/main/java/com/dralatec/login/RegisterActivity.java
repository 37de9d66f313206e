/*
 * Hosts the registration screen by creating RegiestViewManager and sending clicks on the register
 * and get-code buttons through the manager's validators. When a check passes it posts request code
 * 15 (register) or 14 (send SMS code). doRequest maps those same codes to LoginServerManager calls
 * built from the manager's current field values and its mServerRequestManager. The code input
 * field is handed to SmsBaseActivity through setSmsEt.
 */
package com.dralatec.login;

import android.os.Bundle;
import android.view.View;

import com.dralatec.R;
import com.dralatec.params.LoginServerManager;
import com.dralatec.permissions.SmsBaseActivity;

public class RegisterActivity extends SmsBaseActivity {

	private RegiestViewManager mRegiestViewManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRegiestViewManager = new RegiestViewManager(this);
		// The listeners read the buttons from the manager, so they must be set after it is
		// created.
		setListeners();
		setSmsEt(mRegiestViewManager.getCodeEdit());
	}
	
	protected void setListeners() {
		mRegiestViewManager.getmNextBtn().setOnClickListener(this);
		mRegiestViewManager.getmGetCodeBtn().setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_register:
			if(mRegiestViewManager.onClickNextButton()){
				postRequest(15, true);
			}
			break;
		case R.id.login_phone_yz_btn:
			// The code field is cleared even when the check then fails because the phone is empty.
			mRegiestViewManager.clearCode();
			if(mRegiestViewManager.onClickGetCodeBtn()){
				postRequest(14, true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void doRequest(String urlData, int flag) {
		switch (flag) {
		case 14://获取验证码
			LoginServerManager.getInstance().regiestVerfySendMsm(
					mRegiestViewManager.mServerRequestManager, 
					mRegiestViewManager.getPhoneNum());
			break;
		case 15://调用后台REGIST接口
			LoginServerManager.getInstance().regiestMember(
					mRegiestViewManager.mServerRequestManager, 
					mRegiestViewManager.getPhoneNum(), 
					mRegiestViewManager.getUserName(), 
					mRegiestViewManager.getPassword(), 
					mRegiestViewManager.getCode());
			break;
		default:
			break;
		}

	}
}
