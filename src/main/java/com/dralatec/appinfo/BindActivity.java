/*
 * Drives platform binding as a chain of numbered requests. The bind button posts 66; a successful
 * bind stores the platform id and name, then posts 18 to save the binding info. The save result,
 * success or error, posts 6 to fetch unit and place info, and success there ends the screen. The
 * view manager parses each response and calls back here through its listener, while doRequest maps
 * each request code to its server call.
 */
package com.dralatec.appinfo;

import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.main.MainTabActivity;
import com.dralatec.params.BindServerManager;
import com.dralatec.params.LoginServerManager;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.SharedUtil;

public class BindActivity extends BaseActivity implements BindViewManager.OnClickBindListener {

	/**
	 * Intent extra key. When it is false, the no-bind button is hidden and a finished lookup
	 * closes this screen instead of opening the main tabs.
	 */
	public static final String SHOW_NO_BIND_BTN = "showNoBindBtn";
	private BindViewManager mBindViewManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mBindViewManager = new BindViewManager(this);
		mBindViewManager.setOnclickBindBtnListener(this);
	}
	
	@Override
	public void doRequest(String url, int requestCode) {
		switch(requestCode){
		case 18:  //保存平台绑定信息
			// Reads the platform name from shared storage, so onBindSucess must save it before
			// posting 18.
			LoginServerManager.getInstance().saveSystemBundInfo(mBindViewManager.mServerRequestManager,mBindViewManager.getIsecYidaCode(),SharedUtil.getString("platformName"));
			break;
		case 6:  //获取单位地点信息
			PlaceServerManager.getInstance().getPlaceInfo(mBindViewManager.mServerRequestManager);
			break;
		case 66: //绑定平台
			// The account, password and platform id are read from the input fields at the moment
			// the request is sent.
			BindServerManager.get().bind(mBindViewManager.mServerRequestManager, mBindViewManager.getAccount(),
					mBindViewManager.getPwd(),mBindViewManager.getIsecYidaCode());
			break;
		}
	}

	@Override
	public void onClickBindBtn() {
		postRequest(66, true);
	}

	@Override
	public void onBindSucess(String platformName) {
		SharedUtil.saveString("platformId", mBindViewManager.getIsecYidaCode());
		SharedUtil.saveString("platformName", platformName);
		postRequest(18, true);
	}

	@Override
	public void onGetInfoSucess() {
		// The flag is false when the activity was opened from the platform list, which returns the
		// user to that list.
		if(!mBindViewManager.isShowNoBindBtn){
			this.finish();
		}else{
			startBaseActivity(this, MainTabActivity.class, null,null,true);
		}
	}

	@Override
	public void onSaveSystemBundResult() {
		postRequest(6, true);
	}

}
