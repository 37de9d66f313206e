package com.dralatec.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.location.RouteActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Alarms from the home tab's tiles and the management tab's violation lists; early warnings and
 * the warned person; a clue reported to a case. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmTest {

    /** Taps a tile of the tab's area and takes the screen it starts. */
    private static Intent tile(MainTabActivity main, int area, int tile) {
        AppStart.drainStarted(main);
        main.findViewById(area).findViewById(tile).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static boolean rowsSettle(PullRefreshLayout list, int rows) throws InterruptedException {
        return AppStart.runUntil(() -> AppStart.rows(list) == rows, 20000);
    }

    @Test
    public void anAlarmIsFilteredOpenedMarkedProcessedAndItsHistoryShown() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class,
                    tile(main, R.id.ll_home_alarm_container, 1)).setup().get(); // 涉恐
            PullRefreshLayout list = alarms.findViewById(R.id.lv_alarm_list);
            assertTrue("today's open 涉恐 alarm", rowsSettle(list, 1));
            AppStart.pick(alarms.findViewById(R.id.tv_alarm_time), "历史");
            AppStart.runUntil(() -> false, 1500); // a user sees the list before the next choice
            AppStart.pick(alarms.findViewById(R.id.tv_alarm_process), "全部");
            assertTrue("with yesterday's processed one", rowsSettle(list, 2));
            list.onLoadMore(); // scrolled to the end: there is no second page
            assertTrue(AppStart.runUntil(() -> list.getCurrentState() == PullRefreshLayout.T.NOMORE, 20000));
            assertEquals(2, AppStart.rows(list));

            AppStart.pick(alarms.findViewById(R.id.tv_alarm_process), "未处理");
            assertTrue(rowsSettle(list, 1));
            list.onItemClick(null, null, 0, 0);
            AlarmDetailsActivity details = AppStart.follow(alarms, AlarmDetailsActivity.class);
            TextView person = details.findViewById(R.id.tv_clue_name);
            assertTrue(AppStart.runUntil(() -> "陈某".contentEquals(person.getText()), 20000));
            details.findViewById(R.id.ll_alarm_process).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
            assertTrue(AppStart.runUntil(() -> details.getString(R.string.alarm_update_success)
                    .equals(ShadowToast.getTextOfLatestToast()), 20000));
            assertTrue(rowsSettleAfter(alarms, list, "未处理", 0));
            assertTrue(rowsSettleAfter(alarms, list, "已处理", 2));

            details.findViewById(R.id.rl_alarm_address).performClick();
            AppStart.follow(details, RouteActivity.class);
            details.findViewById(R.id.btn_right_text).performClick();
            AlarmHistoryActivity history = AppStart.follow(details, AlarmHistoryActivity.class);
            assertTrue("both alarms of the person", rowsSettle(history.findViewById(R.id.lv_common), 2));
        }
    }

    @Test
    public void withTheBackendDownTheAlarmListAsksForAReload() throws Exception {
        MainTabActivity main;
        try (BackendStandIn backend = BackendStandIn.start()) {
            main = AppStart.mainTabs("13800000001");
        }
        AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class,
                tile(main, R.id.ll_home_alarm_container, 1)).setup().get();
        assertTrue(AppStart.runUntil(() -> ShadowToast.showedToast(alarms.getString(R.string.fail_need_reload)), 30000));
        assertEquals(0, AppStart.rows(alarms.findViewById(R.id.lv_alarm_list)));
    }

    private static boolean rowsSettleAfter(AlarmListActivity alarms, PullRefreshLayout list, String name, int rows)
            throws InterruptedException {
        AppStart.pick(alarms.findViewById(R.id.tv_alarm_process), name);
        return rowsSettle(list, rows);
    }

    @Test
    public void aViolationIsHandledAndLeavesTheOpenOnes() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000002");
            AppStart.showTab(main, R.id.btn_daily, R.id.ll_manager_alarm);
            ManagerAlarmListActivity overtime = Robolectric.buildActivity(ManagerAlarmListActivity.class,
                    tile(main, R.id.ll_manager_alarm, 12)).setup().get(); // 超时上机人员
            PullRefreshLayout list = overtime.findViewById(R.id.lv_alarm_list);
            assertTrue("two open overtime records", rowsSettle(list, 2));

            overtime.onMenuItemClick(0, null, 0); // the row's swipe 处理
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
            assertTrue(AppStart.runUntil(() -> overtime.getString(R.string.common_do_success)
                    .equals(ShadowToast.getTextOfLatestToast()), 20000));
            list.onRefresh();
            assertTrue("one left open", rowsSettle(list, 1));
            AppStart.pick(overtime.findViewById(R.id.tv_alarm_process), "全部");
            assertTrue("all: the handled one too", rowsSettle(list, 2));
        }
    }

    private static PullRefreshLayout warningList(WarningActivity warnings, int type) {
        for (Fragment page : warnings.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == type) {
                return page.getView().findViewById(R.id.prl_warning);
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /** The person form: IMSI, phone, ID number, name, ... and the save button last. */
    private static ViewGroup form(WarningUserInfoActivity person) {
        return (ViewGroup) ((ViewGroup) person.findViewById(R.id.sv_warning_userinfo_content)).getChildAt(0);
    }

    /** Opens a picker of the person form and taps one of its rows. */
    private static void choose(View field, int row) {
        field.performClick();
        AppStart.openRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview), row);
    }

    @Test
    public void readingAWarningClearsItsCountAndItsPersonIsEdited() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            View tiles = main.findViewById(R.id.ll_home_warning_container);
            TextView petitioners = tiles.findViewById(5).findViewById(R.id.item_new_nums);
            assertTrue(AppStart.runUntil(() -> "2".contentEquals(petitioners.getText()), 20000));
            WarningActivity warnings = Robolectric.buildActivity(WarningActivity.class,
                    tile(main, R.id.ll_home_warning_container, 5)).setup().get(); // 上访人群: type 25
            PullRefreshLayout list = warningList(warnings, 25);
            assertTrue(rowsSettle(list, 2));
            ((EditText) warnings.findViewById(R.id.et_warning_search)).setText("西湖");
            warnings.findViewById(R.id.btn_warning_search).performClick();
            assertTrue("the keyword filters", rowsSettle(list, 1));

            list.onItemClick(null, null, 0, 0); // read
            AppStart.runUntil(() -> false, 1500);
            main.findViewById(R.id.btn_daily).performClick();
            main.findViewById(R.id.btn_home).performClick(); // back on home, the counts reload
            assertTrue("one unread left", AppStart.runUntil(() -> "1".contentEquals(petitioners.getText()), 20000));

            ListView rows = list.getListView();
            View row = rows.getAdapter().getView(0, null, rows);
            assertEquals("its carrier", "电信", ((TextView) row.findViewById(R.id.tv_warning_item_phone_type)).getText().toString());
            row.findViewById(R.id.tv_warning_item_imsi).performClick();
            Intent open = shadowOf(warnings).getNextStartedActivity();
            WarningUserInfoActivity person = Robolectric.buildActivity(WarningUserInfoActivity.class, open).setup().get();
            EditText name = (EditText) form(person).getChildAt(3);
            assertTrue(AppStart.runUntil(() -> "李某".contentEquals(name.getText()), 20000));
            name.setText("李某某");
            form(person).getChildAt(form(person).getChildCount() - 1).performClick(); // save
            assertTrue(AppStart.runUntil(person::isFinishing, 20000));
            WarningUserInfoActivity again = Robolectric.buildActivity(WarningUserInfoActivity.class, open).setup().get();
            EditText saved = (EditText) form(again).getChildAt(3);
            assertTrue("saved", AppStart.runUntil(() -> "李某某".contentEquals(saved.getText()), 20000));

            ViewGroup fields = form(again);
            assertEquals("the ID number takes an X from the keyboard", InputType.TYPE_CLASS_TEXT,
                    ((EditText) fields.getChildAt(2)).getInputType() & InputType.TYPE_MASK_CLASS);
            choose(fields.getChildAt(7), 0); // 省: 浙江省
            choose(fields.getChildAt(8), 0); // 市: 杭州市
            choose(fields.getChildAt(7), 1); // another province clears the city
            assertEquals("", ((TextView) fields.getChildAt(8)).getText().toString());
            fields.getChildAt(9).performClick(); // 县: nothing to list without a city
        }
    }

    @Test
    public void aClueIsReportedToACaseOnlyWithNameAndContent() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            AppStart.showTab(main, R.id.btn_case, R.id.tv_survey_main_search_select_case);
            TextView chosenCase = main.findViewById(R.id.tv_survey_main_search_select_case);
            chosenCase.performClick(); // the cases load and the first is chosen
            assertTrue(AppStart.runUntil(() -> "涉恐专案".contentEquals(chosenCase.getText()), 20000));

            main.findViewById(R.id.btn_survey_main_search_submit).performClick();
            assertEquals(main.getString(R.string.survey_clue_name_hint), ShadowToast.getTextOfLatestToast());
            AppStart.labelled(main, "线索名称").setText("可疑人员");
            AppStart.labelled(main, "线索内容").setText("13912345678"); // the type: 手机
            EditText remark = AppStart.labelled(main, "线索备注");
            AppStart.reachable(remark);
            remark.setText("多次出现");
            main.findViewById(R.id.btn_survey_main_search_submit).performClick();
            assertTrue(AppStart.runUntil(() -> main.getString(R.string.submit_survey_success)
                    .equals(ShadowToast.getTextOfLatestToast()), 20000));
            assertEquals("", ((EditText) main.findViewById(R.id.tv_survey_main_clue_name)).getText().toString());
        }
    }
}
