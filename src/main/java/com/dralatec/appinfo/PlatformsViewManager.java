/*
 * Builds the platform list screen with a swipe delete item on each row and an add row as the list
 * footer, and parses responses for 29, 30 and 18. The content stays hidden until the first
 * response or error arrives. It keeps the stored platformId and platformName in step with the
 * list: they are cleared when the current platform is deleted or the list comes back empty, and
 * set to the first platform when none is stored.
 */
package com.dralatec.appinfo;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.CommonResult;
import com.dralatec.model.appinfo.BindResult;
import com.dralatec.model.appinfo.PlatformResultModel;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.swipemenulistview.SwipeMenu;
import com.dralatec.widget.swipemenulistview.SwipeMenuCreator;
import com.dralatec.widget.swipemenulistview.SwipeMenuItem;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

class PlatformsViewManager extends BaseViewManager {
    /**
     * The same list instance backs the adapter. It is cleared and refilled on each successful 29.
     */
    List<PlatformResultModel> mPlatformList = new ArrayList<PlatformResultModel>();

    private PlatformAdapter mPlatformAdapter;

    SwipeMenuListView mlvPlatforms;

    LinearLayout addBindAccount;

    PlatformsViewManager(FragmentActivity activity) {
	super(activity);

	setContentLayout(R.layout.add_bind_account_layout);
    }

    @Override
    public void initUI(View rootView) {
	super.initUI(rootView);

	setTitle(mActivity.getString(R.string.platform_manager));

	// Content stays hidden until the first reply shows it.
	dissmissContentLayout();
	mlvPlatforms = (SwipeMenuListView) rootView
		.findViewById(R.id.lv_platforms);
	View footView = LayoutInflater.from(mActivity).inflate(R.layout.footview_add_platform, mlvPlatforms, false);
	addBindAccount = (LinearLayout) footView.findViewById(R.id.add_bind_account);
	SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

	    @Override
	    public void create(SwipeMenu menu) {
		// create "delete" item
		SwipeMenuItem deleteItem = new SwipeMenuItem(
			mActivity);
		// set item width
		deleteItem.setWidth(AndroidUtil.dip2px(100));
		// set item background
		deleteItem.setBackground(R.color.orange);
		// set item title
		deleteItem.setTitle(mActivity.getString(R.string.common_delete));
		// set item title color
		deleteItem.setTitleColor(Color.WHITE);
		// set item title fontsize
		deleteItem.setTitleSize(18);
		menu.addMenuItem(deleteItem);
	    }
	};

	// set creator
	mlvPlatforms.setMenuCreator(swipeMenuCreator);
	// The footer is added before nofityAdapter sets the adapter, which older ListView versions
	// require.
	mlvPlatforms.addFooterView(footView);

	nofityAdapter();
    }

    /**
     * The first call creates the adapter around mPlatformList; later calls hand it the same list
     * again.
     */
    private void nofityAdapter() {
	if (mPlatformAdapter == null) {
	    mPlatformAdapter = new PlatformAdapter(mPlatformList);
	    mlvPlatforms.setAdapter(mPlatformAdapter);
	} else {
	    mPlatformAdapter.setPlatformsList(mPlatformList);
	}
    }

    @Override
    public void onResponse(Object returnValue, int requestCode) {
	super.onResponse(returnValue, requestCode);
	dissmissProgress();

	showContentLayout();
	String returnStr = StringUtil.getDecrypt((String) returnValue);
	switch (requestCode) {
	case 30:
	    CommonResult commonResult = Utils.jsonStringToEntity(returnStr, CommonResult.class);
	    
	    // A successful delete only starts request 18; the list is refreshed after that save
	    // succeeds.
	    if(commonResult != null && commonResult.resultSuccess()){
	    	((PlatformsActivity)mActivity).postRequest(18, true);
	    }else{
	    	Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
	    }
	    break;
	case 18:
		BindResult bindResult = Utils.jsonStringToEntity(returnStr, BindResult.class);
		if(bindResult != null && bindResult.resultSuccess()){
			Toasts.shortToast(mActivity.getString(R.string.common_delete_success));
			// If the deleted platform was the current one, its stored id and name are cleared so
			// no stale selection remains.
			if(((PlatformsActivity)mActivity).mCurrentPlatFormId.equals(SharedUtil.getString("platformId"))){
				SharedUtil.clear("platformId");
				SharedUtil.clear("platformName");
			}
			((PlatformsActivity)mActivity).postRequest(29, true);
		}else{
	    	Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
	    }
		break;
	case 29:
	    PlatformResultModel platformsModel = PlatformResultModel.parseJson(returnStr);
	    if (platformsModel != null && platformsModel.resultSuccess()) {
		
		// The list is cleared only after a successful parse, so a failed reload keeps the old
		// rows.
		mPlatformList.clear();

		List<PlatformResultModel> platfroms = platformsModel.getBindList();
		if (platfroms != null && platfroms.size() > 0) {
		    mPlatformList.addAll(platfroms);
		    
		    String platformId = SharedUtil.getString("platformId");
		    
		    // The first platform becomes current only when no id is stored; an existing choice is
		    // kept.
		    if(platfroms.size() > 0 && StringUtil.isEmpty(platformId)){
		    	SharedUtil.saveString("platformId",platfroms.get(0).getSystemId());
		    	SharedUtil.saveString("platformName",platfroms.get(0).getBindInfo());
		    }
		} else {
		    Toasts.shortToast(mActivity
			    .getString(R.string.common_nodata));
		    // An empty list also clears the stored current platform.
		    SharedUtil.clear("platformId");
		    SharedUtil.clear("platformName");
		}

		nofityAdapter();
	    } else {
		Toasts.shortToast(mActivity
			.getString(R.string.fail_need_reload));
	    }

	    break;
	}
    }

    @Override
    public void onErrorResponse(String errorMessage, int requestCode) {
	super.onErrorResponse(errorMessage, requestCode);
	dissmissProgress();
	showContentLayout();
	// Every error shows the same retry toast and does not continue the delete chain.
	Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
    }
}
