package com.quateno.maillibrary.proreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A report from the settings tab: pick a contact, write, send; it shows among the sent reports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {

    private static RecyclerView list(Activity screen) {
        return ((PullDownRecyclerLayout) screen.findViewById(com.quateno.maillibrary.R.id.pull_down_refresh)).getRecyclerView();
    }

    private static boolean shows(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(com.quateno.maillibrary.R.id.tv_notice_title);
            if (row != null && title.contentEquals(row.getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aReportGoesToTheChosenContactAndShowsAmongTheSent() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            main.findViewById(R.id.btn_about).performClick();
            assertTrue("the settings tab shows", AppStart.runUntil(() -> main.findViewById(R.id.sub_question) != null, 5000));
            main.findViewById(R.id.sub_question).performClick();
            ActivityController<ProReportListActivity> reports = Robolectric.buildActivity(ProReportListActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup();
            reports.get().findViewById(com.quateno.maillibrary.R.id.tv_add_report).performClick();
            AddReportActivity add = AppStart.follow(reports.get(), AddReportActivity.class);

            add.findViewById(com.quateno.maillibrary.R.id.rl_choise_contacts).performClick();
            Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
            MailContactsListActivity contacts = Robolectric.buildActivity(MailContactsListActivity.class, pick).setup().get();
            RecyclerView people = list(contacts);
            assertTrue("the contacts load", AppStart.runUntil(() -> people.getAdapter().getItemCount() > 1, 20000));
            people.measure(0, 0);
            people.layout(0, 0, 480, 800);
            people.findViewHolderForAdapterPosition(0).itemView.findViewById(com.quateno.maillibrary.R.id.cb_contacts).performClick();
            contacts.findViewById(com.quateno.maillibrary.R.id.btn_confirm).performClick();
            assertTrue(contacts.isFinishing());
            shadowOf(add).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());

            ((EditText) add.findViewById(com.quateno.maillibrary.R.id.et_feedback_title)).setText("设备故障");
            ((EditText) add.findViewById(com.quateno.maillibrary.R.id.et_feedback_content)).setText("二号机无法开机");
            add.onClickRight(null); // what the title bar's right icon calls through its binding
            assertTrue(AppStart.runUntil(add::isFinishing, 20000));
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

            reports.pause().resume(); // back on the list, which reloads
            assertTrue("the report shows among the sent", AppStart.runUntil(() -> shows(list(reports.get()), "设备故障"), 20000));
            AppStart.screenshot(reports.get().getWindow().getDecorView(), "reports");
        }
    }
}
