package com.dralatec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.alarm.AlarmListActivity;
import com.dralatec.alarm.ManagerAlarmListActivity;
import com.dralatec.alarm.WarningActivity;
import com.dralatec.clue.SurveySearchMainActivity;
import com.dralatec.policeMgr.YearlyCheckMainActivity;
import com.dralatec.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home and management tabs: their counts from the backend and the screens their tiles open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {

    /** @return the count a tile shows, "" when it shows none */
    private static String count(View area, int tile) {
        TextView count = area.findViewById(tile).findViewById(R.id.item_new_nums);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Taps a tile and takes the screen it starts. */
    private static Intent open(MainTabActivity main, View area, int tile) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the location permission request of the main tabs
        }
        area.findViewById(tile).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theHomeTabCountsTodaysAlarmsAndTheUnreadWarningsAndItsTilesOpenTheirLists() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            View alarms = main.findViewById(R.id.ll_home_alarm_container);
            View warnings = main.findViewById(R.id.ll_home_warning_container);
            assertTrue(AppStart.runUntil(() -> !count(alarms, 1).isEmpty() && !count(warnings, 5).isEmpty(), 20000));
            // the station's two places: today a 涉恐, a 维稳 and a 侵财 alarm
            assertEquals("1 1 1 ", count(alarms, 1) + " " + count(alarms, 2) + " " + count(alarms, 3) + " " + count(alarms, 4));
            assertEquals("2 1  ", count(warnings, 5) + " " + count(warnings, 6) + " " + count(warnings, 7) + " " + count(warnings, 8));
            AppStart.screenshot(main.getWindow().getDecorView(), "home");

            Intent list = open(main, alarms, 3);
            assertEquals(AlarmListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("3", list.getStringExtra("alarmType"));
            Intent warned = open(main, warnings, 6);
            assertEquals(WarningActivity.class.getName(), warned.getComponent().getClassName());
            assertEquals(1, warned.getIntExtra("warnType", -1));
            assertEquals(SurveySearchMainActivity.class.getName(),
                    open(main, main.findViewById(R.id.realtabcontent), R.id.search_view).getComponent().getClassName());
        }
    }

    private static MainTabActivity managementTab(String account) throws InterruptedException {
        MainTabActivity main = AppStart.mainTabs(account);
        main.findViewById(R.id.btn_daily).performClick();
        assertTrue(AppStart.runUntil(() -> main.findViewById(R.id.ll_manager_alarm) != null, 5000));
        return main;
    }

    @Test
    public void theManagementTabShowsEachUnitTypeItsTilesAndCounts() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity station = managementTab("13800000001");
            assertEquals(View.GONE, station.findViewById(R.id.ll_licens_and_check).getVisibility());

            MainTabActivity branch = managementTab("13800000002");
            View status = branch.findViewById(R.id.ll_online_status);
            View alarms = branch.findViewById(R.id.ll_manager_alarm);
            TextView clues = branch.findViewById(R.id.total_nums);
            assertTrue(AppStart.runUntil(() -> !count(status, 17).isEmpty() && !count(alarms, 12).isEmpty()
                    && clues.getText().length() > 0, 20000));
            // all four places: two online, one offline, one with an exception
            assertEquals("2 1 1", count(status, 17) + " " + count(status, 18) + " " + count(status, 19));
            assertEquals("2 1 1", count(alarms, 12) + " " + count(alarms, 13) + " " + count(alarms, 14));
            assertEquals("3 1 2", clues.getText() + " " + ((TextView) branch.findViewById(R.id.verfyed_nums)).getText()
                    + " " + ((TextView) branch.findViewById(R.id.place_nums)).getText());
            View licences = branch.findViewById(R.id.verfy_manager);
            assertEquals(View.VISIBLE, branch.findViewById(R.id.ll_licens_and_check).getVisibility());
            assertEquals(YearlyCheckMainActivity.class.getName(), open(branch, licences, 6).getComponent().getClassName());
            Intent overtime = open(branch, alarms, 12);
            assertEquals(ManagerAlarmListActivity.class.getName(), overtime.getComponent().getClassName());
            AppStart.screenshot(branch.getWindow().getDecorView(), "management");

            MainTabActivity city = managementTab("13800000003");
            View cityLicences = city.findViewById(R.id.verfy_manager);
            assertEquals(YearlyCheckMainActivity.class.getName(), open(city, cityLicences, 7).getComponent().getClassName());
        }
    }
}
