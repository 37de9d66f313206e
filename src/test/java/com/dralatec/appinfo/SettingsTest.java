package com.dralatec.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.login.LoginActivity;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.model.appinfo.PlatformResultModel;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.util.SharedUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings tab: a dynamic password for the bound platform; unbinding a platform; changing the
 * phone number and the password; the update check and the share code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private static MainTabActivity settings(String account) throws InterruptedException {
        MainTabActivity main = AppStart.mainTabs(account);
        AppStart.showTab(main, R.id.btn_about, R.id.update_dynamic_pwd);
        return main;
    }

    @Test
    public void aDynamicPasswordShows() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = settings("13800000001");
            main.findViewById(R.id.update_dynamic_pwd).performClick();
            TextView shown = main.findViewById(R.id.tv_dynamic_pwd);
            assertTrue(AppStart.runUntil(() -> shown.getText().toString().matches("\\d{6}"), 20000));
            AppStart.screenshot(main.getWindow().getDecorView(), "settings");
        }
    }

    @Test
    public void aPlatformIsUnbound() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = settings("13800000003");
            main.findViewById(R.id.bind_account).performClick();
            PlatformsActivity platforms = AppStart.follow(main, PlatformsActivity.class);
            ListView list = platforms.findViewById(R.id.lv_platforms);
            // the rows and the "add" footer
            assertTrue("both bound platforms list", AppStart.runUntil(() -> list.getCount() == 3, 20000));

            platforms.onMenuItemClick(1, null, 0); // the row's swipe menu: delete
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
            boolean left = AppStart.runUntil(() -> list.getCount() == 2, 20000);
            assertTrue("one is left " + list.getCount() + " " + ShadowToast.getTextOfLatestToast(), left);
            assertEquals("P01", ((PlatformResultModel) list.getItemAtPosition(0)).getSystemId());
        }
    }

    @Test
    public void thePhoneNumberChangesWithTheSmsCode() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = settings("13800000001");
            main.findViewById(R.id.change_phone).performClick();
            UpdatePhoneNumberActivity change = AppStart.follow(main, UpdatePhoneNumberActivity.class);
            ((EditText) change.findViewById(R.id.login_phone_edit)).setText("13700000001");
            change.findViewById(R.id.login_phone_yz_btn).performClick();
            assertTrue(AppStart.runUntil(() -> backend.smsCode("13700000001") != null, 20000));
            ((EditText) change.findViewById(R.id.login_phone_yz_edit)).setText(backend.smsCode("13700000001"));
            change.findViewById(R.id.login_login_phone_yz_next).performClick();
            assertTrue(AppStart.runUntil(() -> "手机号更换成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
            assertEquals("13700000001", SharedUtil.getString("userPhone"));
        }
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOne() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = settings("13800000003");
            main.findViewById(R.id.change_pwd).performClick();
            UpdatePwdActivity change = AppStart.follow(main, UpdatePwdActivity.class);
            ((EditText) change.findViewById(R.id.update_oldpwd_edit)).setText("wrong123");
            ((EditText) change.findViewById(R.id.update_newpwd_edit)).setText("changed88");
            ((EditText) change.findViewById(R.id.update_newpwd2_edit)).setText("changed88");
            change.findViewById(R.id.update_pwd_btn).performClick();
            assertTrue(AppStart.runUntil(() -> "旧密码不正确".equals(ShadowToast.getTextOfLatestToast()), 20000));

            ((EditText) change.findViewById(R.id.update_oldpwd_edit)).setText("123456");
            change.findViewById(R.id.update_pwd_btn).performClick();
            assertTrue(AppStart.runUntil(change::isFinishing, 20000));
            LoginActivity login = AppStart.follow(change, LoginActivity.class);
            AppStart.logIn(login, "13800000003", "changed88");
            assertTrue("the new password logs in", AppStart.runUntil(login::isFinishing, 20000));
        }
    }

    @Test
    public void theUpdateCheckFindsNoneAndTheShareCodeHoldsTheLink() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = settings("13800000001");
            main.findViewById(R.id.update_version).performClick();
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

            main.findViewById(R.id.share_app).performClick();
            ShareAppActivity share = AppStart.follow(main, ShareAppActivity.class);
            ImageView code = share.findViewById(R.id.qr_img);
            assertTrue(AppStart.runUntil(() -> code.getDrawable() instanceof BitmapDrawable, 10000));
            Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            assertTrue(link, link.startsWith("http"));
        }
    }
}
