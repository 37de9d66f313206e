/*
 * Routes each message to the owning BaseActivity by its what code: H1 passes arg1 to
 * handleStatuMessage, H2 passes obj to handleObjMessage, H3 passes the whole Message, and any
 * other code is ignored after obj is logged.
 */
package com.dralatec.net;

import android.os.Handler;
import android.os.Message;

import com.dralatec.BaseActivity;
import com.dralatec.util.LoggerUtil;

public class HandlerCore extends Handler {
	private BaseActivity activity;
	public static final int H1 = 1;
	public static final int H2 = 2;
	public static final int H3 = 3;

	public HandlerCore(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg != null && msg.obj != null)
		LoggerUtil.i("YYHandler", msg.obj + "");

		switch (msg.what) {
		case H1:
			activity.handleStatuMessage(msg.arg1);
			break;
		case H2:
			activity.handleObjMessage(msg.obj);
			break;
		case H3:
			activity.handleMessage(msg);
			break;
		default:
			break;
		}
	}
}
