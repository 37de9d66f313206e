/*
 * Shows a one-button notice when the session ends on another device, either as an unbind or as
 * being kicked offline, and sends the user back to login. On creation it stops the application's
 * check alarm and sets stored flags that the login flow reads. The back key is ignored, so the
 * right button is the only way out.
 */
package com.dralatec.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;

/**
 * app在线时  其他设备上的登出 或者 被踢下线 通知界面
 */

public class KickOffLineActivity extends Activity implements View.OnClickListener {

    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_layout);
//        完全退出app取消 方法执行
        YiDaApplication.getAppInstance().cancleCheckAlarm();
        mTvContent = (TextView) findViewById(R.id.content_txt);
        // The unbind text is used only when the "unBind" extra is true; otherwise, including when
        // the extra is missing, the default kick-off string is shown.
        if (getIntent() != null && getIntent().getBooleanExtra("unBind", false)) {
            mTvContent.setText(StringUtil.parseObject2String(getIntent().getStringExtra("unbindMessage")));
        } else {
            mTvContent.setText(getString(R.string.kick_off_line));
        }
        findViewById(R.id.left_btn).setVisibility(View.GONE);
        findViewById(R.id.img_line).setVisibility(View.GONE);
        findViewById(R.id.right_btn).setOnClickListener(this);
//        在登录页面重新登录
        SharedUtil.saveString("flagLoginFirst", "yes");
//        解绑提示    在登录页面解绑变量
        SharedUtil.saveBoolean("kick_off_line", false);
    }

//    屏蔽掉原来的系统返回按键
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            重新登录按钮，随后关闭当前界面
            case R.id.right_btn:
                // No break here: after starting the login screen, control falls into the left_btn
                // case and finishes this activity.
                reLogin();
//            取消操作
            case R.id.left_btn:
                finish();
                break;
        }
    }

    private void reLogin() {
        Intent intent = new Intent(this,MainTabActivity.class);
        intent.putExtra("reLogin",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
