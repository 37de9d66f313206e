package com.dralatec.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.util.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Login against the backend: the right password reaches the main tabs, a wrong one is told so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    private static void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_user_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_passwd_edit)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void theRightPasswordReachesTheMainTabs() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            logIn(login, "13800000001", "123456");
            assertTrue(AppStart.runUntil(login::isFinishing, 20000));
            assertFalse(SharedUtil.getString("token").isEmpty());
            MainTabActivity main = AppStart.follow(login, MainTabActivity.class);
            AppStart.screenshot(main.getWindow().getDecorView(), "main");
        }
    }

    @Test
    public void aWrongPasswordIsToldAndStays() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            logIn(login, "13800000001", "654321");
            assertTrue(AppStart.runUntil(() -> "请输入正确的密码".equals(ShadowToast.getTextOfLatestToast()), 20000));
            assertFalse(login.isFinishing());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }
}
