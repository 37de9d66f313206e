/*
 * Displays the static activity_setnetwork_layout screen titled "提示", with the right header button
 * hidden and a transparent content background. The manager is created in onCreate without keeping
 * a reference, and doRequest is empty because the screen makes no requests.
 */
package com.dralatec.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;

public class SettingNetWorkActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new SettingNetViewManager(this);
	}

	@Override
	public void doRequest(String urlData, int flag) {
		
	}
	private class SettingNetViewManager  extends BaseViewManager {
		SettingNetViewManager(FragmentActivity mActivity) {
			super(mActivity);
			setContentLayout(R.layout.activity_setnetwork_layout);
		}

		@Override
		public void initUI(View mContentView) {
			hideRightBtn();
			setTitle("提示");
			mActivity.findViewById(R.id.layout_content).setBackgroundResource(R.color.transparent);
		}
		
	}

}
