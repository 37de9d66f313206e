/*
 * Holds the registration screen's views and logic: it inflates activity_register, checks phone,
 * code, password and nickname input before requests, and handles the server replies for sending an
 * SMS code (request code 14) and registering (15). A two-minute CountDownTimer shows the remaining
 * seconds on the code button and keeps it disabled, and it is started only when the code request
 * succeeds. onGetCodeFail stops the timer and restores the button. On successful registration the
 * returned id and form values are saved through SharedUtil, and the next screen is chosen by the
 * stored flagLoginFirst value. The hosting activity calls the onClick* validators and reads the
 * getters when building requests.
 */
package com.dralatec.login;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.appinfo.BindActivity;
import com.dralatec.main.MainTabActivity;
import com.dralatec.model.login.AppInfoModel;
import com.dralatec.model.login.RegResultModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.LoggerUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

public class RegiestViewManager extends BaseViewManager {
	/**
	 * 下一步Btn
	 */
	private Button mNextBtn;
	/**
	 * 验证码按钮
	 */
	private Button mGetCodeBtn;
	/**
	 * 电话editxt
	 */
	private EditText mPhoneEdit;
	/**
	 * 电话验证码editext
	 */
	private EditText mCode;
	/**
	 * 用户editext
	 */
	private EditText mUserEdit;
	/**
	 * 密码editext
	 */
	private EditText mPwdEdit;
	
	public Button getmNextBtn() {
		return mNextBtn;
	}

	public Button getmGetCodeBtn() {
		return mGetCodeBtn;
	}
	
	public EditText getCodeEdit(){
		return mCode;
	}

	/**
	 * Returns the typed code untrimmed; onClickNextButton only checks that it is not empty.
	 */
	public String getCode() {
		return mCode.getText().toString();
	}
	
	/**
	 * 清空验证码
	 */
	public void clearCode(){
		mCode.setText("");
	}

	public String getPhoneNum() {
		return mPhoneEdit.getText().toString();
	}
	public String getUserName(){
		return mUserEdit.getText().toString();
	}
	public String getPassword(){
		return mPwdEdit.getText().toString();
	}

	/**
	 * The view fields are assigned only in initUI, so until it has run the getters see null
	 * fields.
	 */
	public RegiestViewManager(FragmentActivity mActivity) {
		super(mActivity);
		setContentLayout(R.layout.activity_register);
	}

	@Override
	public void initUI(View mContentView) {
		mNextBtn = (Button) mContentView.findViewById(R.id.btn_register);
		mGetCodeBtn = (Button) mContentView
				.findViewById(R.id.login_phone_yz_btn);
		mPhoneEdit = (EditText) mContentView
				.findViewById(R.id.login_phone_edit);
		mCode = (EditText) mContentView.findViewById(R.id.login_phone_yz_edit);
		mUserEdit = (EditText) mContentView.findViewById(R.id.login_user_edit);
		mPwdEdit = (EditText) mContentView.findViewById(R.id.login_pwd_edit);
		CheckBox checkbox = (CheckBox) mContentView.findViewById(R.id.cb_reg_eye); // 显示密码复选框
		// When checked the password is shown as plain text, and when unchecked it is masked again.
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mPwdEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod
						.getInstance() : PasswordTransformationMethod
						.getInstance());
				// Moving the selection to the text length keeps the cursor after the last
				// character once the transformation has changed.
				mPwdEdit.setSelection(mPwdEdit.getText().length());
			}
		});
		hideRightBtn();
		setTitle("用户注册");

	}
	@Override
	public void onResponse(Object response, int requestCode) {
		super.onResponse(response, requestCode);
		// The raw response is turned into a string and passed through StringUtil.getDecrypt, and
		// both cases parse this result as JSON.
		String encrypt = StringUtil.getDecrypt(String.valueOf(response));
		switch (requestCode) {
		case 14://获取验证码
			// Progress is dismissed before parsing, so every exit from this case hides it,
			// including the null return.
			dissmissProgress();
			AppInfoModel model = (AppInfoModel) Utils.
			jsonStringToEntity(encrypt, AppInfoModel.class);
			if(model == null){
				Toasts.shortToast(mActivity, "服务异常，请稍后重试");
				return;
			}
			// Only result "100" starts the countdown; every other result goes through
			// onGetCodeFail, so the button is enabled again before the message appears.
			if("100".equals(model.getResult())){
				timer.start();
				Toasts.shortToast(mActivity, "验证码发送成功");
			}else {
				onGetCodeFail();
				if("102".equals(model.getResult())){
					DialogUtil.showAlertDialogHideCancle(mActivity,
							"提示","抱歉!今日允许发送的短信验证码次数已用完,请明天再试。");
				}else if("204".equals(model.getResult())){
					Toasts.shortToast(mActivity, "该手机号已被注册认证,请更换后重试");
				}else if("300".equals(model.getResult())){
					Toasts.shortToast(mActivity, "请输入正确的手机号");
				}else if("500".equals(model.getResult())){
					Toasts.shortToast(mActivity, "验证码发送失败,请稍后重试");
				}else {
					// An unknown result is logged with its value and shown as a generic service
					// error.
					LoggerUtil.e("xxxx注册验证手机号获取验证码异常", "result:"+model.getResult());
					Toasts.shortToast(mActivity, "服务异常，请稍后重试");
				}
			}
			break;
		case 15://注册MEMBER
			RegResultModel result = (RegResultModel) Utils.
			jsonStringToEntity(encrypt, RegResultModel.class);
			// Unlike case 14, progress is dismissed separately in each branch here.
			if(result == null){
				dissmissProgress();
				Toasts.shortToast(mActivity, "服务异常，请稍后重试");
				return;
			}
			if("200".equals(result.getResult())){
				String edaId = result.getEdaId();
				// On success the returned edaId goes under "netWork", the phone number under both
				// "timeOut" and "userPhone", the nickname under "userName" and the password under
				// "netName".
				SharedUtil.saveString("netWork", edaId);
				SharedUtil.saveString("timeOut", getPhoneNum());
				SharedUtil.saveString("userPhone", getPhoneNum());
				SharedUtil.saveString("userName", getUserName());
				SharedUtil.saveString("netName", getPassword());
				
				dissmissProgress();
				// Cancelling stops further onTick updates, but the button text is not reset here.
				timer.cancel();
				Toasts.longToast("账号注册成功");
				// The first successful registration (flag not yet "no") sets the flag and opens
				// BindActivity; once the flag is "no", MainTabActivity opens instead.
				if(!(SharedUtil.getString("flagLoginFirst")).equals("no")){	
					SharedUtil.saveString("flagLoginFirst", "no");
					startBaseActivity(mActivity, BindActivity.class, true);
				}else {
					startBaseActivity(mActivity, MainTabActivity.class, true);
				}
				
			}else {
				dissmissProgress();
				if("101".equals(result.getResult())){
					Toasts.shortToast(mActivity, "请输入正确的验证码");
				}else if("201".equals(result.getResult()) ){
					Toasts.shortToast(mActivity, "用户名已存在");
				}else if("203".equals(result.getResult()) || "210".equals(result.getResult())){
					Toasts.shortToast(mActivity, "验证码已失效,请重新获取");
				}else if("300".equals(result.getResult())){
					Toasts.shortToast (mActivity, "请输入正确的手机号");
				}else {
					LoggerUtil.e("xxxx注册详细信息异常", "error:"+result.getResult());
					Toasts.shortToast (mActivity, "服务异常，请稍后重试");
				}
			}
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onErrorResponse(String eventId, int requestCode) {
		// Progress is dismissed before the base handler runs, whatever the request code.
		dissmissProgress();
		super.onErrorResponse(eventId, requestCode);
	}
	/**
	 * 点击下一步
	 */
	public boolean onClickNextButton() {
		// Checks run in order and only the first failure is shown. For example, a filled phone and
		// code with password "abc1234" (7 characters) stops at the length rule and returns false.
		// An empty nickname passes because only lengths over 40 are rejected, and phone format is
		// left to the server's "300" result.
		boolean exector = false;
		String Phone = getPhoneNum();
		String codes = getCode();
		String pwd = getPassword();
		String nickname = getUserName();

		if (Phone.length() <= 0) {
			Toasts.longToast(mActivity, "请输入手机号");
		} else if (codes.length() <= 0) {
			Toasts.longToast(mActivity, "请输入验证码");
		}else if (pwd.length() <= 0) {
			Toasts.longToast(mActivity, "请输入密码");
		}else if(pwd.length() < 8){
			Toasts.longToast(mActivity, "密码长度应不小于8位");
		}else if(nickname.length() > 40){
			Toasts.longToast(mActivity, "昵称长度不能超出40");
		}else {
			exector = true;
		}
		return exector;

	}
	/**
	 * 点击获取验证码
	 */
	public boolean onClickGetCodeBtn() {
		// Only an empty phone number blocks the request; its format is checked by the server.
		boolean exector = true;
		String Phone = getPhoneNum();
		if (Phone.length() <= 0) {
			Toasts.longToast(mActivity, "请输入手机号");
			exector = false;
		}
		return exector;

	}
	
	/**
	 * Runs for 120000 ms (1000 × 60 × 2) with one tick per second, so a tick at 119500 ms shows
	 * "119" on the button. When it ends, onFinish restores the button through onGetCodeFail.
	 */
	private CountDownTimer timer = new CountDownTimer(1000 * 60 * 2, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			onTickSetData(millisUntilFinished);
		}
		@Override
		public void onFinish() {
			onGetCodeFail();
		}
	};
	
	/**
	 * Used both by the timer's onFinish and by failed code requests. It stops the countdown, puts
	 * back the login_phone_country_yz_btn label, enables the button and gives it focus.
	 */
	private void onGetCodeFail() {
		timer.cancel();
		mGetCodeBtn.setText(mActivity.getResources().getString(
				R.string.login_phone_country_yz_btn));
		mGetCodeBtn.setEnabled(true);
		mGetCodeBtn.requestFocus();
	}
	
	private void onTickSetData(long millisUntilFinished) {
		// Integer division drops the fraction, so 1999 ms shows as "1". Disabling on every tick
		// keeps the button unusable while the countdown runs.
		mGetCodeBtn.setText(String.valueOf(millisUntilFinished / 1000));
		mGetCodeBtn.setEnabled(false);
	}
	
}
