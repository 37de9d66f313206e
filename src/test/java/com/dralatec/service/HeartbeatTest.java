package com.dralatec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dralatec.WebServiceConstant;
import com.dralatec.main.AppStart;
import com.dralatec.main.KickOffLineActivity;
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

/** The heartbeat: when the same account logs in elsewhere, this device is sent off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartbeatTest {

    @Test
    public void aLoginElsewhereSendsThisDeviceOff() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            AppStart.mainTabs("13800000002");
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
        }
    }
}
