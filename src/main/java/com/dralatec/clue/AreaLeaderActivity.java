/*
 * Shows an area leader's details, passed in as string extras, in a window narrowed to 90% of the
 * screen width. Tapping the phone number starts a direct call only when CALL_PHONE is already
 * granted. The confirm button closes the screen.
 */
package com.dralatec.clue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.R;

public class AreaLeaderActivity extends BaseActivity {
	private TextView mArea;
	private TextView mName;
	private TextView mPhone;
	private TextView mRemark;
	private Button mSure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_leader);
		// The width is adjusted right after the content view is set. On a 1080-pixel-wide display,
		// for example, the window becomes 972 pixels wide.
		layout();
		mArea = (TextView) findViewById(R.id.area);
		mName = (TextView) findViewById(R.id.name);
		mPhone = (TextView) findViewById(R.id.phone);
		mRemark = (TextView) findViewById(R.id.mark);
		mSure = (Button) findViewById(R.id.btn_sure);
		mPhone.setOnClickListener(this);
		mSure.setOnClickListener(this);
		initData();
	}

	private void initData() {
		String area = getIntent().getStringExtra("t_area");
		String leader = getIntent().getStringExtra("t_leader");
		String phone = getIntent().getStringExtra("t_leader_phone");
		String remark = getIntent().getStringExtra("t_remark");
		// Absent extras are shown as empty text instead of being passed on as null.
		mArea.setText(area == null ? "" : area);
		mName.setText(leader == null ? "" : leader);
		mPhone.setText(phone == null ? "" : phone);
		mRemark.setText(remark == null ? "" : remark);
	}

	private void layout() {
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.9); //宽度为屏幕的0.9倍
		getWindow().setAttributes(p);
	}

	@Override
	public void doRequest(String action, int requestType) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mPhone) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone.getText().toString()));
			// Without the permission the tap does nothing; no permission request is made here.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				startActivity(intent);
			}
		} else if (v == mSure) {
			finish();
		}
	}
}
