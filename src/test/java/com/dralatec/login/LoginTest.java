package com.dralatec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dralatec.R;
import com.dralatec.appinfo.BindActivity;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.util.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Login against the backend: the right password reaches the main tabs, a wrong one is told so; a
 * forgotten password is reset with the SMS code the backend sends; a new member registers and
 * binds a platform.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    @Test
    public void theRightPasswordReachesTheMainTabs() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            AppStart.logIn(login, "13800000001", "123456");
            assertTrue(AppStart.runUntil(login::isFinishing, 20000));
            assertFalse(SharedUtil.getString("token").isEmpty());
            MainTabActivity main = AppStart.follow(login, MainTabActivity.class);
            AppStart.screenshot(main.getWindow().getDecorView(), "main");
        }
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            login.findViewById(R.id.lost_pwd).performClick();
            ForgetPwdActivity forget = AppStart.follow(login, ForgetPwdActivity.class);
            ((EditText) forget.findViewById(R.id.forget_pwd_edit)).setText("13800000002");
            forget.findViewById(R.id.forget_phone_yz_btn).performClick();
            assertTrue(AppStart.runUntil(() -> backend.smsCode("13800000002") != null, 20000));

            ((EditText) forget.findViewById(R.id.forget_pwd_yz_edit)).setText("abcdef");
            forget.findViewById(R.id.forget_phone_yz_next).performClick();
            assertTrue(AppStart.runUntil(() -> ShadowToast.showedToast("请输入正确的验证码"), 20000));

            ((EditText) forget.findViewById(R.id.forget_pwd_yz_edit)).setText(backend.smsCode("13800000002"));
            forget.findViewById(R.id.forget_phone_yz_next).performClick();
            assertTrue(AppStart.runUntil(forget::isFinishing, 20000));
            ReSetPwdActivity reset = AppStart.follow(forget, ReSetPwdActivity.class);
            ((EditText) reset.findViewById(R.id.forget_pwd_edit_j)).setText("newpass88");
            ((EditText) reset.findViewById(R.id.forget_pwd_yz_edit_x)).setText("newpass88");
            reset.findViewById(R.id.forget_phone_yz_next).performClick();
            assertTrue(AppStart.runUntil(reset::isFinishing, 20000));

            LoginActivity again = AppStart.follow(reset, LoginActivity.class);
            AppStart.logIn(again, "13800000002", "newpass88");
            assertTrue("the new password logs in", AppStart.runUntil(again::isFinishing, 20000));
        }
    }

    @Test
    public void aNewMemberRegistersBindsAPlatformAndReachesTheMainTabs() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            login.findViewById(R.id.login_register).performClick();
            RegisterActivity register = AppStart.follow(login, RegisterActivity.class);
            ((EditText) register.findViewById(R.id.login_phone_edit)).setText("13900000009");
            register.findViewById(R.id.login_phone_yz_btn).performClick();
            assertTrue(AppStart.runUntil(() -> backend.smsCode("13900000009") != null, 20000));
            ((EditText) register.findViewById(R.id.login_phone_yz_edit)).setText(backend.smsCode("13900000009"));
            ((EditText) register.findViewById(R.id.login_user_edit)).setText("李警官");
            ((EditText) register.findViewById(R.id.login_pwd_edit)).setText("register88");
            register.findViewById(R.id.btn_register).performClick();
            assertTrue(AppStart.runUntil(register::isFinishing, 20000));

            BindActivity bind = AppStart.follow(register, BindActivity.class);
            ((EditText) bind.findViewById(R.id.isec_account)).setText("li01");
            ((EditText) bind.findViewById(R.id.isec_pwd)).setText("secret");
            ((EditText) bind.findViewById(R.id.isec_with_yida)).setText("P02");
            bind.findViewById(R.id.bind).performClick();
            assertTrue(AppStart.runUntil(bind::isFinishing, 20000));
            AppStart.follow(bind, MainTabActivity.class);
            assertEquals("P02", SharedUtil.getString("platformId"));
        }
    }

    @Test
    public void aWrongPasswordIsToldAndStays() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            AppStart.logIn(login, "13800000001", "654321");
            assertTrue(AppStart.runUntil(() -> "请输入正确的密码".equals(ShadowToast.getTextOfLatestToast()), 20000));
            assertFalse(login.isFinishing());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }
}
