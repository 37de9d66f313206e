package com.dralatec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.provider.Settings;
import android.view.View;

import com.dralatec.R;
import com.dralatec.login.LoginActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.util.SharedUtil;
import com.quateno.maillibrary.MailConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: SplashActivity looks the hosts up from the backend (the stand-in) and goes on to the
 * login screen; without the backend its reload view shows, and reload reaches login once the
 * backend is up; its settings button opens the app's settings page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static DialogFragment domainDialog(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
    }

    /** A fresh install: SharedUtil keeps its preferences in a static across tests. */
    @Before
    public void freshInstall() {
        SharedUtil.clearAll();
        MailConfig.sDomainNameResult = null;
    }

    @Test
    public void splashLooksTheHostsUpAndGoesToLogin() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue("the hosts were looked up", AppStart.runUntil(() -> MailConfig.sDomainNameResult != null, 15000));
            assertEquals("http://127.0.0.1:" + backend.httpPort(), MailConfig.sDomainNameResult.getRegisterHost());
            AppStart.screenshot(splash.getWindow().getDecorView(), "splash");
            assertTrue(AppStart.runUntil(() -> splash.isFinishing(), 5000));

            LoginActivity login = AppStart.follow(splash, LoginActivity.class);
            assertNotNull(login.findViewById(R.id.login_btn));
            AppStart.screenshot(login.getWindow().getDecorView(), "login");
        }
    }

    @Test
    public void withoutTheBackendTheReloadViewShowsAndReloadGetsThrough() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View dialog = domainDialog(splash).getDialog().getWindow().getDecorView();
        assertTrue("the reload view shows", AppStart.runUntil(
                () -> dialog.findViewById(R.id.rl_load_fail).getVisibility() == View.VISIBLE, 15000));
        AppStart.screenshot(dialog, "splash-domain-failed");
        dialog.findViewById(R.id.btn_setting).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        try (BackendStandIn backend = BackendStandIn.start()) {
            dialog.findViewById(R.id.btn_reload).performClick();
            assertTrue(AppStart.runUntil(() -> splash.isFinishing(), 20000));
            AppStart.follow(splash, LoginActivity.class);
        }
    }
}
