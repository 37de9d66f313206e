/*
 * Startup screen that decides where the app goes next. If the main tab screen is not running yet
 * it shows DomainNameFragment, and only when that fragment calls back does it size and play the
 * splash animation, store the app id and schedule the jump; otherwise it finishes at once. The
 * jump waits two seconds, then opens the login screen or the main tabs and finishes itself.
 */
package com.dralatec.main;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.login.LoginActivity;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.quateno.maillibrary.common.DomainNameFragment;
import com.quateno.superutil.ScreenUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if(!YiDaApplication.getAppInstance().isMainTabActStart){
            DomainNameFragment fragment=DomainNameFragment.newInstance();
            fragment.setCallBack(()->{
                ImageView ivWords=(ImageView)findViewById(R.id.iv_splash_words);
                // Scales the word image to the screen width less AndroidUtil.dip2px(80) with an
                // 11:1 ratio; if that call gives 240 on a 1080px screen, the width is 840 and the
                // height 840 / 11 = 76 after integer division.
                ViewGroup.LayoutParams lp=ivWords.getLayoutParams();
                lp.width=ScreenUtils.getScreenWidth()-AndroidUtil.dip2px(80);
                lp.height=lp.width/11;
                ivWords.setLayoutParams(lp);

                // The cast requires the layout to give the image an AnimationDrawable background.
                AnimationDrawable animationDrawable=(AnimationDrawable)ivWords.getBackground();
                animationDrawable.setOneShot(true);//设为true，动画只播放一次
                animationDrawable.start();

                saveAppId();
                jump();
            });
            fragment.show(getSupportFragmentManager(),null);
        }
        else{
            finish();//主界面已启动就终止这个页面
        }

    }

    /**
     * 手机虚拟id
     */
    void saveAppId() {
        SharedUtil.saveString("appId",AndroidUtil.virtualAppId(this));
    }

    /**
     * Posts the code after 2000 ms through a Handler bound to the calling thread's looper, here
     * the main thread; handleMessage sends code 0 to login and 1 or 2 to the main tabs.
     */
    private void delay(int what) {
        final int delay = 2000;
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        toLogin();
                        break;
                    case 1:
                    case 2:
                        toMain();
                        break;
                }
            }
        };
        handler.postDelayed(() -> handler.obtainMessage(what).sendToTarget(), delay);
    }

    /**
     * A stored "no", in any letter case, leads to the main tabs, with code 1 when platformId is
     * non-empty and 2 otherwise; every other value leads to login.
     */
    void jump() {

        /*
        "flagLoginFirst" 是否是第一次登陆标示
         */
        if("no".equalsIgnoreCase(SharedUtil.getString("flagLoginFirst"))) {
            if(!StringUtil.isEmptyString(SharedUtil.getString("platformId"))){
                delay(1);
            }else {
                delay(2);
            }
        } else {
            delay(0);
        }
    }

    /**
     * Both targets call finish so that going back does not return to the splash.
     */
    void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    void toMain() {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }
}
