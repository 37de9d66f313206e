/*
 * Builds the bind screen, checks its three inputs, and turns server responses for request codes
 * 66, 18 and 6 into listener calls that move the activity's request chain forward. Every response
 * is decrypted and then parsed from JSON. A successful place lookup writes the unit fields to
 * shared storage and the area and unit lists to the local database. The listener is used without a
 * null check, so it must be set before any click or response arrives. isShowNoBindBtn is shared
 * with BindActivity, which reads it to choose where to go after the chain ends.
 */
package com.dralatec.appinfo;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.main.MainTabActivity;
import com.dralatec.model.appinfo.BindResult;
import com.dralatec.model.appinfo.PlatformModel;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceInfoResult;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

import java.util.List;

class BindViewManager extends BaseViewManager implements View.OnClickListener{

	private EditText mAccount,mPwd,mWithYida;
	
	/**
	 * Taken from the intent extra, which defaults to true. It stays false if there is no intent.
	 */
	boolean isShowNoBindBtn;
	private OnClickBindListener mClickListener;
	
	BindViewManager(FragmentActivity activity) {
		super(activity);
		setContentLayout(R.layout.activity_bind);
	}
	
	private void InitView(View rootView){
		TextView tvYunJingId = (TextView)rootView.findViewById(R.id. tv_yunjing_id);
		mAccount = (EditText) rootView.findViewById(R.id.isec_account);
		mPwd = (EditText)rootView.findViewById(R.id.isec_pwd);
		mWithYida = (EditText)rootView.findViewById(R.id.isec_with_yida);
		Button mBindBtn = (Button) rootView.findViewById(R.id.bind);
		mBindBtn.setOnClickListener(this);
		Button noBindBtn = (Button) rootView.findViewById(R.id.no_bind);
		noBindBtn.setOnClickListener(this);
		tvYunJingId.setText("云警号："+SharedUtil.getString("netWork"));
		// With no intent, the flag stays false and the no-bind button keeps the visibility set in
		// the layout.
		if(mActivity.getIntent() != null){
			isShowNoBindBtn = mActivity.getIntent().getBooleanExtra(BindActivity.SHOW_NO_BIND_BTN, true);	
			noBindBtn.setVisibility(isShowNoBindBtn ? View.VISIBLE : View.GONE);
		}
	}
	@Override
	public void initUI(View rootView) {
		super.initUI(rootView);
		
		setTitle(mActivity.getString(R.string.bind_platform_title));
		hideRightBtn();
		
		InitView(rootView);
	}
	
	@Override
	public void onResponse(Object returnValue, int requestCode) {
		super.onResponse(returnValue, requestCode);
		dissmissProgress();
		// Decryption runs for every request code before its JSON is parsed.
		String returnStr = StringUtil.getDecrypt(String.valueOf(returnValue));
		switch (requestCode) {
		case 66: 
			PlatformModel bindResult = Utils.jsonStringToEntity(returnStr, PlatformModel.class);
			// A bind succeeds only when the result is a success and the data holds at least one
			// platform. The first platform's name is passed on, and any other case shows the same
			// failure toast.
			if(bindResult != null && bindResult.resultSuccess()){
				List<PlatformModel> list = bindResult.getData();
				if(list != null && list.size() > 0){
					mClickListener.onBindSucess(list.get(0).getPlatformName());
				}else{
					Toasts.shortToast(mActivity.getString(R.string.bind_fail));
				}
			}else{
				Toasts.shortToast(mActivity.getString(R.string.bind_fail));
			}
			break;
		case 18: 
			// The callback runs before the save result is parsed, so the chain goes on to request
			// 6 even when saving failed; a failure is only logged.
			mClickListener.onSaveSystemBundResult();
			BindResult saveResult = Utils.jsonStringToEntity(returnStr,BindResult.class);
			
			if(saveResult==null||!saveResult.resultSuccess()){
				Log.e("onResponse", "saveSystemBundinfo fail");
			}
			break;
		case 6:
			PlaceInfoResult placeresult = Utils.jsonStringToEntity(returnStr, PlaceInfoResult.class);
			if(placeresult != null && placeresult.resultSuccess()
					&& placeresult.getData() != null && placeresult.getData().size() > 0){
				// Only the first entry in data is used; an empty list counts as a failure.
				PlaceInfoResult infoList = placeresult.getData().get(0);
				List<PlaceInfoAreaModel> areaList = infoList.getAreaList();
				List<PlaceInfoUnitModel> unitList = infoList.getUnitList();
				
				// Own unit name, id and type are stored under these keys for later screens.
				SharedUtil.saveString("_unitName", infoList.getOwnUnitName());
				SharedUtil.saveString("_unit", infoList.getOwnUnitId());
				SharedUtil.saveString("own_unit_type", infoList.getOwnUnitType());
				
				PlaceInfoDatabaseManger.getInstance().insertPlaceAreaList(areaList);
				PlaceInfoDatabaseManger.getInstance().insertPlaceUnitList(unitList);
				
				// The area list is read back only to log its size.
				List<PlaceInfoAreaModel> list = PlaceInfoDatabaseManger.getInstance().selectAreaList();
				Log.e("hf", list.size()+"");
				mClickListener.onGetInfoSucess();
			}else{
				Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
			}
			break;
		}
		
	}
	
	@Override
	public void onErrorResponse(String error, int requestCode) {
		super.onErrorResponse(error, requestCode);
		dissmissProgress();
		// An error on 18 still moves the chain on, the same as a response does. Errors on any
		// other code only show a retry toast.
		if(18 == requestCode){
			mClickListener.onSaveSystemBundResult();
		}else{
			Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
		}
	}

	/**
	 * Checks account, then password, then platform id. It stops at the first empty field and
	 * toasts its prompt, and returns true only when all three are filled.
	 */
	private boolean readyToBind(){
		boolean readyToBind = false;
		
		if(StringUtil.isEmpty(getAccount())){
			Toasts.shortToast("请输入平台账号");
		}else if(StringUtil.isEmpty(getPwd())){
			Toasts.shortToast("请输入平台密码");
		}else if(StringUtil.isEmpty(getIsecYidaCode())){
			Toasts.shortToast("请输入平台id");
		}else{
			readyToBind = true;
		}
		
		return readyToBind;
	}
	
	
	public String getAccount() {
		return mAccount.getText().toString();
	}
	
	String getPwd(){
		return mPwd.getText().toString();
	}
	
	String getIsecYidaCode(){
		return mWithYida.getText().toString();
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.bind:
			if(readyToBind()){
				mClickListener.onClickBindBtn();
			}
			break;
		case R.id.no_bind:
			// Skipping the bind stores an empty platform id before the main tabs open.
			SharedUtil.saveString("platformId", "");
			startBaseActivity(mActivity, MainTabActivity.class, true);
			break;
		}
	}
	
	void setOnclickBindBtnListener(OnClickBindListener listener) {
		this.mClickListener = listener;
	}

	/**
	 * Callbacks in chain order: the click starts 66, its success leads to 18, the save result
	 * leads to 6, and place info ends the chain.
	 */
	interface OnClickBindListener{
		void onClickBindBtn();
		
		void onBindSucess(String platform);
		void onSaveSystemBundResult();
		void onGetInfoSucess();
	}
	
}
