/*
 * Base class for fragments. onAttach keeps the host activity and creates a ServerRequestManager
 * that reports back to this fragment's empty onResponse and onErrorResponse, which subclasses
 * override. Subclasses assign mContentLayout and mLayoutReLoad and swap between them with the show
 * and dismiss helpers. Progress is shown through the host's BaseViewManager, so the host must be a
 * BaseActivity. Data loads in lazyLoad, which is called each time the fragment becomes visible to
 * the user.
 */
package com.dralatec;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralatec.interfaces.OnNetWorkListener;
import com.dralatec.net.ServerRequestManager;

public abstract class BaseFragment extends Fragment implements
		OnClickListener,OnNetWorkListener {
	protected Context mContext;
	protected LinearLayout mContentLayout;
	public RelativeLayout mLayoutReLoad;
	protected boolean isVisible;		//是否可见的标志，在懒加载的过程中用到
	public ServerRequestManager 	mServerRequestManager;
	protected Activity  mParentActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		mParentActivity = activity;
		mServerRequestManager = new ServerRequestManager();
		mServerRequestManager.setOnNetwork(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		Log.i("Screen",  "Current Fragment: " + this.getClass().getSimpleName());
	}
	
	
	@Override
	public void onResponse(Object object, int type) {
		
	}
	@Override
	public void onErrorResponse(String error,int type) {
		
	}
	@Override
	public void onClick(View v) {
		
	}
	/**
	 * 发送请求到网络
	 * 
	 * @param servlet
	 * @param type
	 */
	public abstract void doRequest(String servlet,int type);
	protected void showReloadLayout() {
		// Each show helper first hides the other layout, so these calls never leave both content
		// and reload views made visible; a layout that is still null is skipped.
		dissmissContentLayout();
		if (mLayoutReLoad != null && !mLayoutReLoad.isShown())
			mLayoutReLoad.setVisibility(View.VISIBLE);
	}

	protected void dissmissReloadLayout() {
		if (mLayoutReLoad != null)
			mLayoutReLoad.setVisibility(View.GONE);
	}
	protected void showContentLayout() {
		dissmissReloadLayout();
		if (mContentLayout != null && !mContentLayout.isShown())
			mContentLayout.setVisibility(View.VISIBLE);
	}

	protected void dissmissContentLayout() {
		if (mContentLayout != null)
			mContentLayout.setVisibility(View.GONE);
	}
	protected void dissmissProgress() {
		// Skipped unless the fragment is added, so a call after it is detached does nothing.
		if (this.isAdded()) {
			((BaseActivity)mParentActivity).mBaseViewManager.dissmissProgress();
		}
	}
	/**
	 * 发送请求到网络
	 * @param requestType
	 * @param bShowProgress
	 */
	public void postRequest(int requestType,boolean bShowProgress) {
		if(bShowProgress && this.isAdded())
			((BaseActivity)mParentActivity).mBaseViewManager.showProgress();
		// The request is sent even when the fragment is not added; only the progress view is
		// skipped.
		doRequest("", requestType);
	}
	/**
	 * 设置Fragment要显示的布局
	 * 由于ViewPager的特殊性质
	 * 会提前加载下一个page
	 * 这里有必要在Fragment显示的时候加载数据
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(getUserVisibleHint()) {
			isVisible = true;
			lazyLoad();
		}else {
			isVisible = false;
		}
	}
	/**
	 * Fragment要显示的布局
	 */
	protected void lazyLoad() {
		
	}
}
