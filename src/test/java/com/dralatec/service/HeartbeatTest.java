package com.dralatec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.login.LoginActivity;
import com.dralatec.main.AppStart;
import com.dralatec.main.KickOffLineActivity;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The heartbeat: when the same account logs in elsewhere, this device is sent off; 重新登录 leads to login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartbeatTest {

    @Test
    public void aLoginElsewhereSendsThisDeviceOff() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000002");
            AppStart.runUntil(() -> false, 2000); // the main tabs log in again for a fresh token
            Application app = RuntimeEnvironment.getApplication();

            // Robolectric, the host, runs neither alarms nor services by itself: do what Android does
            ServiceController<TcpService> tcp = Robolectric.buildService(TcpService.class).create();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, TcpService.class), tcp.get().onBind(new Intent(app, TcpService.class)));
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            shadowOf(alarms).getNextScheduledAlarm().operation.send();
            AppStart.runUntil(() -> false, 500);
            tcp.startCommand(0, 1);
            assertTrue("the heartbeat runs", AppStart.runUntil(() -> tcp.get().getIoSession() != null, 10000));

            String login = "{\"account\":\"13800000002\",\"password\":\"123456\",\"appCode\":\"ePolice\"}";
            new OkHttpClient().newCall(new Request.Builder()
                    .url(WebServiceConstant.getHttpAuthMethordStr("edaLogin.do?method=loginMember"))
                    .post(new FormBody.Builder().add("params", StringUtil.getEncrypt(login)).build())
                    .build()).execute().close();

            assertTrue("sent off", AppStart.runUntil(() -> SharedUtil.getBoolean("kick_off_line"), 10000));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(KickOffLineActivity.class.getName(), next.getComponent().getClassName());

            // 重新登录 reaches the running main tabs (single task) as a new intent: on to login
            KickOffLineActivity kicked = Robolectric.buildActivity(KickOffLineActivity.class, next).setup().get();
            kicked.findViewById(R.id.right_btn).performClick();
            Intent again = shadowOf(kicked).getNextStartedActivity();
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                    app.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
            ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, again));
            AppStart.follow(main, LoginActivity.class);
        }
    }
}
