package com.dralatec.policeMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.clue.AreaLeaderActivity;
import com.dralatec.clue.ClueConfirmActivity;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.monitor.MonitorClueListActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Illegal clues from the management tab: by area, the area's leader, a clue confirmed by the
 * station; the monitored clues of the case tab; the other alarms, page by page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClueTest {

    private static MainTabActivity managementTab(String account) throws InterruptedException {
        MainTabActivity main = AppStart.mainTabs(account);
        AppStart.showTab(main, R.id.btn_daily, R.id.clue_details);
        return main;
    }

    @Test
    public void aClueOfTheAreaIsConfirmedByTheStation() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = managementTab("13800000001");
            main.findViewById(R.id.clue_details).performClick();
            ClueSummaryMainActivity summary = AppStart.follow(main, ClueSummaryMainActivity.class);
            assertEquals("今日 历史", AppStart.words(summary, R.id.radio_tab_clue_today, R.id.radio_tab_clue_history));
            ListView areas = null;
            for (Fragment page : summary.getSupportFragmentManager().getFragments()) {
                areas = areas == null && page instanceof ClueListFragment ? page.getView().findViewById(R.id.clue_pool) : areas;
            }
            ListView today = areas;
            assertTrue(AppStart.runUntil(() -> today.getAdapter() != null && today.getAdapter().getCount() == 2, 20000));
            View city = today.getAdapter().getView(0, null, today);
            assertEquals("today's two clues at the station's bar", "2", ((TextView) city.findViewById(R.id.clue_sum)).getText().toString());

            city.findViewById(R.id.clue_area).performClick();
            Intent leader = shadowOf(summary).getNextStartedActivity();
            assertEquals(AreaLeaderActivity.class.getName(), leader.getComponent().getClassName());
            assertEquals("周队长", leader.getStringExtra("t_leader"));

            city.findViewById(R.id.clue_sum).performClick();
            ClueDetailsActivity details = AppStart.follow(summary, ClueDetailsActivity.class);
            assertEquals("今日 历史", AppStart.words(details, R.id.radio_tab_current_day, R.id.radio_tab_history));
            PullRefreshLayout clues = details.findViewById(R.id.lv_cluedetails_clue);
            assertTrue("one group", AppStart.runUntil(() -> AppStart.rows(clues) == 1, 20000));
            View person = clues.getListView().getAdapter().getView(0, null, clues.getListView());
            assertEquals("of two clues", "2", ((TextView) person.findViewById(R.id.item_clue_nums)).getText().toString());
            assertNotNull("the person's row is what opens its clues", person.findViewById(R.id.clue_people).findViewById(R.id.idcard));
            AppStart.apart(person.findViewById(R.id.idcard), person.findViewById(R.id.item_clue_nums));
            person.findViewById(R.id.clue_people).performClick();
            AppStart.stacked(person.findViewById(R.id.clue_places));
            ((ViewGroup) person.findViewById(R.id.clue_places)).getChildAt(1).performClick(); // the one confirmed: its reasons
            ClueConfirmActivity confirmed = AppStart.follow(details, ClueConfirmActivity.class);
            assertTrue(((CheckBox) confirmed.findViewById(R.id.cb_two)).isChecked() && ((CheckBox) confirmed.findViewById(R.id.cb_five)).isChecked());
            assertEquals(View.GONE, confirmed.findViewById(R.id.btn_clue_confirm).getVisibility());
            ((ViewGroup) person.findViewById(R.id.clue_places)).getChildAt(0).performClick();
            ClueConfirmActivity confirm = AppStart.follow(details, ClueConfirmActivity.class);

            confirm.findViewById(R.id.area).performClick();
            assertEquals("城区", shadowOf(confirm).getNextStartedActivity().getStringExtra("t_area"));
            ((CheckBox) confirm.findViewById(R.id.cb_two)).setChecked(true);
            ((EditText) confirm.findViewById(R.id.check_unit)).setText("城东派出所");
            ((EditText) confirm.findViewById(R.id.checker_phone)).setText("13800000001");
            confirm.findViewById(R.id.btn_clue_confirm).performClick();
            assertTrue(AppStart.runUntil(confirm::isFinishing, 20000));
        }
    }

    @Test
    public void aMonitoredClueIsDeleted() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            AppStart.showTab(main, R.id.btn_case, R.id.tv_survey_clue_mgr);
            main.findViewById(R.id.tv_survey_clue_mgr).performClick();
            MonitorClueListActivity monitored = AppStart.follow(main, MonitorClueListActivity.class);
            PullRefreshLayout list = monitored.findViewById(R.id.lv_monitor_clue);
            assertTrue(AppStart.runUntil(() -> AppStart.rows(list) == 2, 20000));
            SwipeMenuListView.OnMenuItemClickListener swipe = ReflectionHelpers.getField(list.getListView(), "mOnMenuItemClickListener");
            swipe.onMenuItemClick(0, null, 0); // the row's swipe: delete
            assertTrue("one left", AppStart.runUntil(() -> AppStart.rows(list) == 1, 20000));
        }
    }

    @Test
    public void otherAlarmsLoadPageByPage() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = managementTab("13800000002");
            main.findViewById(R.id.ll_manager_alarm).findViewById(16).performClick(); // 其他
            ManagerAlarmOtherListActivity others = AppStart.follow(main, ManagerAlarmOtherListActivity.class);
            PullRefreshLayout[] list = new PullRefreshLayout[1];
            assertTrue("the first kind's first page", AppStart.runUntil(() -> {
                for (Fragment page : others.getSupportFragmentManager().getFragments()) {
                    PullRefreshLayout shown = page.getView() == null ? null : page.getView().findViewById(R.id.prf_alarm_list_others);
                    list[0] = shown != null && AppStart.rows(shown) > 0 ? shown : list[0];
                }
                return list[0] != null && AppStart.rows(list[0]) == 20;
            }, 20000));
            assertEquals("its kind by name", "温湿度",
                    ((TextView) AppStart.rowView(list[0].getListView(), 0).findViewById(R.id.tv_alarm_others_type)).getText().toString());
            list[0].onLoadMore();
            assertTrue("and its second", AppStart.runUntil(() -> AppStart.rows(list[0]) == 24, 20000));
        }
    }
}
