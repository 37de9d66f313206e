/*
 * Shows the screen after registration, with a message containing the id saved under "netWork" and
 * a button that opens LoginActivity. The inner RegisterSuccessViewManager inflates
 * activity_register_success and in initUI assigns the activity's mTologinBtn and mEdaTv fields.
 * setListeners runs after the manager is built and relies on mTologinBtn already being assigned.
 * The screen sends no server requests, so doRequest is empty.
 */
package com.dralatec.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.SharedUtil;

public class RegisterSuccessActivity extends BaseActivity {
	private Button mTologinBtn;

	private RegisterSuccessViewManager mRegSuccessViewManager;
	private TextView mEdaTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRegSuccessViewManager = new RegisterSuccessViewManager(this);
		setListeners();
	}

	protected void setListeners() {
		mTologinBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The button is matched by identity with the stored reference rather than by view id.
		if (mTologinBtn == v) {
			mRegSuccessViewManager.startBaseActivity(this, LoginActivity.class,
					true);
		}

	}

	public class RegisterSuccessViewManager extends BaseViewManager {

		public RegisterSuccessViewManager(FragmentActivity mContext) {
			super(mContext);
			setContentLayout(R.layout.activity_register_success);
		}

		@Override
		public void initUI(View mContentView) {
			// The background is set on the activity's own layout_content view, not on a view
			// inside mContentView.
			RegisterSuccessActivity.this.findViewById(R.id.layout_content).setBackgroundResource(
					R.color.transparent);
			mTologinBtn = (Button) mContentView
					.findViewById(R.id.login_register_tologin);
			mEdaTv = (TextView) mContentView.findViewById(R.id.tv_toast);
			hideLeftBtn();
			hideRightBtn();
			
			setTitle(RegisterSuccessActivity.this.getString(R.string.login_register_success));
			
			// The message joins four parts in order: tip_yida_is, the stored "netWork" value,
			// tip_juhao and tip_bind_yida.
			StringBuffer mBuffer = new StringBuffer();
			mBuffer.append(RegisterSuccessActivity.this.getString(R.string.tip_yida_is));
			mBuffer.append(SharedUtil.getString("netWork"));
			mBuffer.append(RegisterSuccessActivity.this.getString(R.string.tip_juhao));
			mBuffer.append(RegisterSuccessActivity.this.getString(R.string.tip_bind_yida));
			mEdaTv.setText(mBuffer.toString());
			// Resetting the length empties the buffer after its text has been set.
			mBuffer.setLength(0);
			
		}
	}
	
	@Override
	public void doRequest(String urlData, int flag) {
		
	}
}
