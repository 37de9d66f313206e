/*
 * Base view manager for screens that show a one-time dynamic password with a countdown. It handles
 * request 28 by decrypting and parsing the reply. Result "100" shows and stores the password and
 * starts the app-wide timer, "221" only toasts that no platform is bound, and anything else counts
 * as a failure. mDynamicPwdTv, mEffectiveTimeTv and mUpdateDynamicPwdBtn are not assigned in this
 * class, so a subclass must set them before a response, tick or finish call reaches them.
 */
package com.dralatec.appinfo;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.model.appinfo.DynamicPwdModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

class DynamicPwdViewBaseManager extends BaseViewManager {
	TextView mDynamicPwdTv;
	TextView mEffectiveTimeTv;
	private boolean mIsShowBtnLeftImg;
	Button mUpdateDynamicPwdBtn;

	public DynamicPwdViewBaseManager(FragmentActivity activity) {
		super(activity);
	}

	DynamicPwdViewBaseManager(FragmentActivity activity, boolean isShowBtnLeftImg) {
		super(activity);
		this.mIsShowBtnLeftImg = isShowBtnLeftImg;
	}
	
	@Override
	public void onResponse(Object response, int requestCode) {
		super.onResponse(response, requestCode);
		dissmissProgress();
		String returnString;

		switch (requestCode) {
			case 28: // 获取动态密码
				returnString = StringUtil
						.parseObject2String(response);
				returnString = StringUtil.getDecrypt(returnString);
				DynamicPwdModel dynamicPwdModel = Utils.jsonStringToEntity(
						returnString, DynamicPwdModel.class);
				if (dynamicPwdModel != null) {

					// Unlike a failure, "221" leaves the password views and the countdown as they
					// were.
					if ("100".equals(dynamicPwdModel.getResult())) {
						onGetDynamicPwdStatus(true, dynamicPwdModel);
					} else if ("221".equals(dynamicPwdModel.getResult())) {
						Toasts.shortToast("您还未绑定平台，请绑定平台后重试！");
					} else {
						onGetDynamicPwdStatus(false, null);
					}
				} else {
					onGetDynamicPwdStatus(false, null);
				}
				break;
		}
	}

	/**
	 * 请求到动态密码的状态
	 * 
	 * @param isSucess
	 *            是否成功
	 * @param dynamicPwdModel
	 *            实体数据
	 */
	void onGetDynamicPwdStatus(boolean isSucess,
							   DynamicPwdModel dynamicPwdModel) {
		// A success with a null model shows the stored password again and tells the timer that no
		// fresh password came in.
		if (isSucess) {
			if (dynamicPwdModel != null) {
				// The timeout arrives in seconds and is stored in milliseconds, so "60" becomes
				// 60000. A non-numeric value makes parseInt throw.
				SharedUtil.saveInt("dynamicPwdTime",
						Integer.parseInt(dynamicPwdModel.getTimeout()) * 1000);
				SharedUtil.saveString("dynamicPwd",
						dynamicPwdModel.getCmd());

				mDynamicPwdTv.setText(dynamicPwdModel.getCmd());
			} else {
				mDynamicPwdTv.setText(SharedUtil
						.getString("dynamicPwd"));
			}
			YiDaApplication.getAppInstance().runDynamicPwdTimer(
					dynamicPwdModel != null);
		} else {
			Toasts.shortToast(mActivity,
					mActivity
							.getString(R.string.dynamic_retrieves_fail));
		}
		// Shows or hides only the password and countdown text; the update button is not touched
		// here.
		setUpdatePwdButtonEnable(isSucess);
	}
	
	private void setUpdatePwdButtonEnable(boolean flag) {

		int visibility = flag ? View.VISIBLE : View.GONE;
		mDynamicPwdTv.setVisibility(visibility);
		mEffectiveTimeTv.setVisibility(visibility);
	}
	
	/**
	 * Integer division truncates, so 45999 ms shows as "45" plus the seconds suffix.
	 */
	void onTickSetData(long millisUntilFinished) {
		mEffectiveTimeTv.setText(String.valueOf(millisUntilFinished / 1000)
				+ mActivity.getResources().getString(
						R.string.dynamic_second));
	}
	
	/**
	 * When the countdown ends, the stale password is hidden and the update button is shown so a
	 * new one can be requested.
	 */
	void onTimeFinish() {
		mDynamicPwdTv.setVisibility(View.GONE);
		mEffectiveTimeTv.setVisibility(View.GONE);
		mUpdateDynamicPwdBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void onErrorResponse(String errorMessage, int requestCode) {
		super.onErrorResponse(errorMessage, requestCode);
		dissmissProgress();
		// A network error is handled the same as a failed fetch: a toast, and the views are
		// hidden.
		onGetDynamicPwdStatus(false, null);
	}
	
	Button getUpdatePwdButton(){
		return mUpdateDynamicPwdBtn;
	}
	
}
