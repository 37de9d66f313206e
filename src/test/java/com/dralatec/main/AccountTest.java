package com.dralatec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.alarm.AlarmDetailsActivity;
import com.dralatec.alarm.WarningActivity;
import com.dralatec.appinfo.PlatformsActivity;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.login.LoginActivity;
import com.dralatec.login.SettingNetWorkActivity;
import com.dralatec.reciever.HuaweiReceiver;
import com.dralatec.scanner.ScannerActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.huawei.android.pushagent.PushReceiver;
import com.netease.scan.zxing.encoding.EncodingHandler;
import com.quateno.maillibrary.notice.NoticeMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs of the main screen: the platform switch, an ended session, push messages, QR
 * codes, switching the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /** The main tabs once the user's platforms have loaded (the title then opens their list). */
    private static MainTabActivity withPlatforms(String account) throws InterruptedException {
        MainTabActivity main = AppStart.mainTabs(account);
        assertTrue(AppStart.runUntil(() -> main.findViewById(R.id.title_layout).isClickable(), 20000));
        return main;
    }

    /** @return the home tab's counts of today's alarms by kind ("" for none) */
    private static String alarmCounts(MainTabActivity main) {
        StringBuilder counts = new StringBuilder();
        for (int tile = 1; tile <= 4; tile++) {
            TextView count = main.findViewById(R.id.ll_home_alarm_container).findViewById(tile).findViewById(R.id.item_new_nums);
            counts.append(count.getVisibility() == View.VISIBLE ? count.getText() : "").append(tile < 4 ? " " : "");
        }
        return counts.toString();
    }

    private static MainTabActivity settingsTab(MainTabActivity main) throws InterruptedException {
        AppStart.showTab(main, R.id.btn_about, R.id.exit);
        return main;
    }

    @Test
    public void theTitleSwitchesThePlatform() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = withPlatforms("13800000003");
            assertEquals("P01", SharedUtil.getString("platformId"));
            assertTrue("P01's alarms of today", AppStart.runUntil(() -> "2 1 1 ".equals(alarmCounts(main)), 20000));
            main.findViewById(R.id.title_layout).performClick();
            ListView platforms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.title_popup_listview);
            platforms.performItemClick(null, 1, 1);
            assertEquals("P02", SharedUtil.getString("platformId"));
            assertEquals(SharedUtil.getString("platformName"), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
            assertTrue("P02's alarms of today", AppStart.runUntil(() -> " 1  ".equals(alarmCounts(main)), 20000));
        }
    }

    @Test
    public void anEndedSessionLeadsToTheLoginScreen() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000002");
            backend.removeUser("13800000002");
            settingsTab(main).findViewById(R.id.bind_account).performClick();
            PlatformsActivity platforms = AppStart.follow(main, PlatformsActivity.class);
            assertTrue("the session-ended prompt", AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 20000));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
            AppStart.follow(platforms, LoginActivity.class);
        }
    }

    private static void push(String action) {
        Bundle extras = new Bundle();
        extras.putString(PushReceiver.EXTRA_EVENT, PushReceiver.Event.NOTIFICATION_OPENED.name());
        extras.putString("pushMsg", "[{\"customInfo\":{\"action\":\"" + action
                + "\",\"alarmMessage\":\"m\",\"alertId\":\"AL1\",\"alertType\":\"2\"}}]");
        Application app = RuntimeEnvironment.getApplication();
        new HuaweiReceiver().onReceive(app, new Intent(PushReceiver.ACTION_EVENT).putExtras(extras));
    }

    @Test
    public void aPushOpensItsScreenAndAKickOffInTheBackgroundOpensNone() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            push(HuaweiReceiver.NOTICE_ACTION);
            AppStart.follow(main, NoticeMainActivity.class);
            push(HuaweiReceiver.ALARM_INFO);
            assertEquals("AL1", AppStart.follow(main, AlarmDetailsActivity.class).getIntent().getStringExtra("alertId"));
            push(HuaweiReceiver.WARNING);
            assertEquals(1, AppStart.follow(main, WarningActivity.class).getIntent().getIntExtra("warnType", -1));

            ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                    main.getPackageName(), 1, null);
            background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf((ActivityManager) main.getSystemService(ActivityManager.class))
                    .setProcesses(Collections.singletonList(background));
            AppStart.drainStarted(main);
            push("12"); // an action the app does not know
            assertNull(shadowOf(main).getNextStartedActivity());
            push(HuaweiReceiver.PHONE_LOST);
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /** Scans a QR code of the text from the home title's scan button. */
    private static void scan(MainTabActivity main, String text) throws Exception {
        AppStart.drainStarted(main);
        main.findViewById(R.id.right_view).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        File image = File.createTempFile("qr-code", ".png");
        try (OutputStream out = new FileOutputStream(image)) {
            EncodingHandler.createQRCode(text, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(ScannerActivity.class, scanner.setData(Uri.fromFile(image))).setup();
    }

    @Test
    public void eachKindOfQrCodeReachesItsScreen() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = withPlatforms("13800000001");
            scan(main, "{\"uuid\":\"q-1\",\"platformId\":\"P01\"}");
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_h5_login).performClick();
            assertTrue(AppStart.runUntil(() -> main.getString(R.string.phone_login_success)
                    .equals(ShadowToast.getTextOfLatestToast()), 20000));
            assertEquals(SharedUtil.getString("netWork"), backend.qrLoginOf("q-1"));

            scan(main, "{\"serviceCode\":\"" + StringUtil.getEncrypt("33010010001") + "\"}");
            assertTrue(AppStart.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                    && shadowOf(main).peekNextStartedActivity().getComponent() != null, 20000));
            assertEquals("33010010001", AppStart.follow(main, PlaceDetailsActivity.class).getIntent().getStringExtra("placeId"));

            scan(main, "http://127.0.0.1:" + backend.httpPort() + "/mail/view?mailId=1");
            AppStart.follow(main, LoadWebUrlActivity.class);

            scan(main, "巡查记录 2026-05 第3组");
            ScannerResultActivity result = AppStart.follow(main, ScannerResultActivity.class);
            assertEquals("巡查记录 2026-05 第3组", result.getIntent().getStringExtra("codedContent"));
        }
    }

    @Test
    public void switchingTheAccountForgetsThePushTokenAndReturnsToLogin() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            assertTrue(AppStart.runUntil(() -> !backend.mobileTokenOf("13800000001").isEmpty(), 20000));
            settingsTab(main).findViewById(R.id.exit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
            AppStart.follow(main, LoginActivity.class);
            assertTrue(AppStart.runUntil(() -> backend.mobileTokenOf("13800000001").isEmpty(), 20000));
            assertEquals("", SharedUtil.getString("netWork"));
        }
    }

    @Test
    public void withoutNetworkTheLoginBannerLeadsToTheNetworkSettings() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            shadowOf((ConnectivityManager) login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            login.onResume();
            View banner = login.findViewById(R.id.no_net_warm);
            assertEquals(View.VISIBLE, banner.getVisibility());
            banner.performClick();
            AppStart.follow(login, SettingNetWorkActivity.class);
        }
    }
}
