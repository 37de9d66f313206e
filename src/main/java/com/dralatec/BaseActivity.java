/*
 * Base class for the app's activities. onCreate gives each one a title-less window with the
 * common_activity layout, a HandlerCore and a BaseViewManager, routes the manager's title bar,
 * reload and warning views to onClick, and registers the activity with MActivityManager, which
 * onDestroy undoes. Subclasses implement doRequest, which postRequest calls after optionally
 * showing the manager's progress view. Each resume checks the kick-off flag. The home-key hook
 * asks the manager to reconnect TCP except on the login and registration screens.
 */
package com.dralatec;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.dralatec.appinfo.BindActivity;
import com.dralatec.interfaces.OnHomeKeyListener;
import com.dralatec.login.ForgetPwdActivity;
import com.dralatec.login.LoginActivity;
import com.dralatec.login.RegisterActivity;
import com.dralatec.login.RegisterSuccessActivity;
import com.dralatec.main.KickOffLineActivity;
import com.dralatec.net.HandlerCore;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.MActivityManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;

import java.io.Serializable;

public abstract class BaseActivity extends FragmentActivity implements
		OnClickListener, OnHomeKeyListener {

	public BaseViewManager 									mBaseViewManager;
	public HandlerCore													mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws on a window whose
		// content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.common_activity);
		mHandler = new HandlerCore(this);
		mBaseViewManager = new BaseViewManager(this);
		setTitleBarListener();
		MActivityManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("Screen",  "Current Activity: " + this.getClass().getSimpleName());
		
				//检查是否被踢掉线，跳转失败界面
		if(SharedUtil.getBoolean(AppConstant.KICK_OFF_LINE)){
			// The current activity is not finished, so each return to it repeats this while the
			// flag stays true.
			startActivity(new Intent(this, KickOffLineActivity.class));
		}
	}
	/**
	 * 设置titlebar的Listener
	 */
	private void setTitleBarListener() {
		mBaseViewManager.mTitleLeftView.setOnClickListener(this);
		mBaseViewManager.mTitleRightView.setOnClickListener(this);
		mBaseViewManager.mReloadBtn.setOnClickListener(this);
		mBaseViewManager.mRlWarning.setOnClickListener(this);
		mBaseViewManager.mTitleLayout.setOnClickListener(this);
	}
	/**
	 * These three hooks are empty here, so an activity that does not override one ignores what is
	 * passed to it.
	 */
	public void handleStatuMessage(int what) {
		
	}
	public void handleObjMessage(Object obj) {
		
	}
	public void handleMessage(Message msg) {
	}
	/**
	 * 发送请求到网络
	 * @param requestType
	 * @param bShowProgress
	 */
	public void postRequest(int requestType,boolean bShowProgress) {
		if(bShowProgress)
			mBaseViewManager.showProgress();
		doRequest("", requestType);
	}
	public void postRequest(String servlet,int requestType,boolean bShowProgress) {
		if(bShowProgress)
			mBaseViewManager.showProgress();
		doRequest(servlet, requestType);
	}
	/**
	 * 具体实现的子类请求函数
	 * @param servlet
	 * @param type
	 */
	public abstract void doRequest(String servlet,int type);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_view:
			finish();
			break;
		// Only left_view is handled; the right view, reload button, warning and title layouts
		// registered in setTitleBarListener do nothing unless a subclass overrides onClick.
		default:
			break;
		}
	}

	public void exitApp() {
		MActivityManager.getAppManager().AppExit(getApplicationContext(), false);
	}


	@Override
	public void onHomeKeyCheck() {// 主页，发送广播到TCP保活服务
		String className = AndroidUtil.getTopActivity(this);
		Log.e("base", className);
		// Names are compared in the fully qualified form that getName() gives, such as
		// com.dralatec.login.LoginActivity, so getTopActivity must return that same form for a
		// match.
		Class<?>[] activitys = new Class<?>[] { LoginActivity.class, 
				RegisterActivity.class, BindActivity.class,
				RegisterSuccessActivity.class, ForgetPwdActivity.class };
		for (Class<?> c : activitys) {
			if (c.getName().equals(className)) {
				Log.e("base", "发现不检查项");
				return;
			}
		}

		mBaseViewManager.reconnectTcp(AppConstant.RECONNECT_TCP_LOGIN);// 发送广播到TCP保活服务
	}
	
	public  void startBaseActivity(BaseActivity mHomeActivity,
			Class<?> clazz,String key, Object obj,boolean isFinish) {
		if (null == mHomeActivity || null == clazz) {
			return;
		}
		Intent intent = new Intent(mHomeActivity,clazz);
		if (null != obj) {
			// A missing or empty key falls back to "yuren", which the receiving activity must then
			// read.
			if (null == key || StringUtil.isEmptyString(key)) {
				key = "yuren";
			}
			if (obj instanceof String) {
				intent.putExtra(key, (String)obj);
			} else if (obj instanceof Integer) {
				intent.putExtra(key, (Integer)obj);
			} else if (obj instanceof Float) {
				intent.putExtra(key, (Float)obj);
			} else if (obj instanceof Boolean) {
				intent.putExtra(key, (Boolean)obj);
			}
			else {
				intent.putExtra(key, (Serializable)obj);
			}
		}
		// Started from this activity, while isFinish closes mHomeActivity, which may be a
		// different one.
		startActivity(intent);
		if (isFinish) {
			mHomeActivity.finish();
		}
	}

	@Override
	protected void onDestroy() {
		MActivityManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}
}
