/*
 * Lists the bound platforms and reloads them with request 29 on every resume. The add row opens
 * BindActivity with the no-bind button hidden. A swipe-menu delete asks for confirmation, then
 * posts 30; after that succeeds, the view manager posts 18 to save binding info for the same id,
 * then 29 to reload. mCurrentPlatFormId is the shared state for this chain: it is set on a menu
 * click and read by doRequest and by the view manager.
 */
package com.dralatec.appinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.params.AppinfoServerManger;
import com.dralatec.params.LoginServerManager;
import com.dralatec.util.DialogUtil;
import com.dralatec.widget.CommonAlertDialog;
import com.dralatec.widget.swipemenulistview.SwipeMenu;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

public class PlatformsActivity extends BaseActivity implements View.OnClickListener,SwipeMenuListView.OnMenuItemClickListener{

    private PlatformsViewManager mViewManager;

    private CommonAlertDialog mDialog;
    /**
     * Protected so the view manager can compare it with the stored platform id after a delete.
     */
    protected String mCurrentPlatFormId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	mViewManager = new PlatformsViewManager(this);
	setListeners();
    }

    @Override
    protected void onResume() {
	super.onResume();
	// Reloading on resume also shows a platform just added in BindActivity.
	postRequest(29, true);
    }

    private void setListeners() {
	// 列表侧滑菜单点击事件
	mViewManager.mlvPlatforms
		.setOnMenuItemClickListener(this);
	mViewManager.addBindAccount.setOnClickListener(this);
    }

    @Override
    public void doRequest(String url, int requestCode) {
	switch (requestCode) {
	case 29:
	    AppinfoServerManger.getInstance().getPlatforms(mViewManager.mServerRequestManager);
	    break;
	case 30:
	    AppinfoServerManger.getInstance().deletePlatform(mViewManager.mServerRequestManager,mCurrentPlatFormId);
	    break;
	case 18:
		// Saves the binding info for the deleted platform's id with a null platform name.
		LoginServerManager.getInstance().saveSystemBundInfo(mViewManager.mServerRequestManager, mCurrentPlatFormId,null);
		break;
	}
    }

    @Override
    public void onClick(View v) {
	super.onClick(v);
	switch (v.getId()) {
	case R.id.add_bind_account:
	    Intent intent = new Intent(this, BindActivity.class);
	    // False, so BindActivity finishes back to this list after a bind instead of opening the
	    // main tabs.
	    intent.putExtra(BindActivity.SHOW_NO_BIND_BTN, false);
	    startActivity(intent);
	    break;
	}
    }

    @Override
    public void onMenuItemClick(final int position, SwipeMenu menu, int index) {

	// The id is captured before the dialog opens. Only the confirm button posts 30, so cancelling
	// leaves the id set but sends nothing.
	mCurrentPlatFormId = mViewManager.mPlatformList.get(position).getSystemId();
	    mDialog=DialogUtil.showAlertDialog(this,"警告",	 getString(R.string.platfrom_del_confirm), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postRequest(30, true);
				mDialog.cancle();
			}
		});
    }
}
