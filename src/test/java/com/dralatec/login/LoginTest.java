package com.dralatec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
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
 * binds a platform, finding each field and button by its word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    @Test
    public void theRightPasswordReachesTheMainTabs() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            LoginActivity login = AppStart.loginScreen();
            assertTrue("hidden", ((EditText) login.findViewById(R.id.login_passwd_edit)).getTransformationMethod() instanceof PasswordTransformationMethod);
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
            AppStart.<EditText>labelled(register, "手机号").setText("13900000009");
            AppStart.labelled(register, "获取验证码").performClick();
            assertTrue(AppStart.runUntil(() -> backend.smsCode("13900000009") != null, 20000));
            AppStart.<EditText>labelled(register, "验证码").setText(backend.smsCode("13900000009"));
            AppStart.<EditText>labelled(register, "昵称").setText("李警官");
            EditText password = AppStart.labelled(register, "密码");
            password.setText("register88");
            assertTrue("hidden", password.getTransformationMethod() instanceof PasswordTransformationMethod);
            AppStart.labelled(register, "显示密码").performClick();
            assertFalse("shown", password.getTransformationMethod() instanceof PasswordTransformationMethod);
            AppStart.labelled(register, "注册").performClick();
            assertTrue(AppStart.runUntil(register::isFinishing, 20000));

            BindActivity bind = AppStart.follow(register, BindActivity.class);
            AppStart.<EditText>labelled(bind, "平台账号").setText("li01");
            AppStart.<EditText>labelled(bind, "平台密码").setText("secret");
            AppStart.<EditText>labelled(bind, "平台id").setText("P02");
            AppStart.labelled(bind, "确定").performClick();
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
