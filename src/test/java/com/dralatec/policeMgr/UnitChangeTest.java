package com.dralatec.policeMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A unit change: a branch submits a new place name and two more officers (an untouched officer row is refused), the city
 * reviews them and passes it only with a comment; open-bar
 * applications: the city passes one, a branch files one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnitChangeTest {

    /** Logs in and opens a tile of the management tab's licence row (5 单位申办, 8 / 9 单位变更). */
    private static <T extends Activity> T licenceTile(String account, int tile, Class<T> screen) throws InterruptedException {
        MainTabActivity main = AppStart.mainTabs(account);
        AppStart.showTab(main, R.id.btn_daily, R.id.verfy_manager);
        main.findViewById(R.id.verfy_manager).findViewById(tile).performClick();
        return AppStart.follow(main, screen);
    }

    @Test
    public void aBranchSubmitsANewNameAndTheCityPassesIt() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            UnitChangeListActivity places = licenceTile("13800000002", 8, UnitChangeListActivity.class); // 单位变更
            PullRefreshLayout list = places.findViewById(R.id.branch_change_listview);
            assertTrue("the branch's four places", AppStart.runUntil(() -> AppStart.rows(list) == 4, 20000));
            AppStart.tapRow(list, 0, R.id.btn_yearly_check, "变更");
            UnitChangeActivity form = AppStart.follow(places, UnitChangeActivity.class);
            CheckBox name = form.findViewById(R.id.cb_unit_change_place_name_value);
            assertTrue(AppStart.runUntil(() -> name.getText().length() > 0, 20000));
            EditText newName = form.findViewById(R.id.et_unit_change_place_name_change_to_value);
            assertFalse("its new value waits for the box", newName.isShown());
            name.performClick();
            assertEquals("场所名称变更为", AppStart.words(form, R.id.tv_unit_change_place_name_change_to_label));
            assertTrue(newName.isShown());
            newName.setText("星空电竞馆");
            assertEquals("330102198001011010", ((TextView) form.findViewById(R.id.tv_unit_change_id_card_value)).getText().toString());
            form.findViewById(R.id.cb_unit_change_legal_name_value).performClick(); // a new legal person
            ((EditText) form.findViewById(R.id.et_unit_change_legal_name_change_to_value)).setText("陈七");
            ((EditText) form.findViewById(R.id.et_unit_change_id_card__change_to_value)).setText("330102199001011234");
            ((EditText) form.findViewById(R.id.et_unit_change_contact__change_to_value)).setText("13900000009");
            ViewGroup officers = form.findViewById(R.id.ll_add_safety_officer_container);
            form.findViewById(R.id.btn_unit_change_add_safety_officer).performClick();
            form.findViewById(R.id.btn_unit_change_commit).performClick();
            assertEquals("an untouched officer row is refused", "编号不能为空！", ShadowToast.getTextOfLatestToast());
            form.findViewById(R.id.btn_unit_change_add_safety_officer).performClick();
            String[][] added = {{"JS-07", "钱小明", "330101199203031234"}, {"JS-08", "孙小红", "330101199304041234"}};
            for (int row = 0; row < 2; row++) {
                int[] fields = {R.id.et_layout_safety_officer_code, R.id.et_layout_safety_officer_name, R.id.et_layout_safety_officer_id_card};
                for (int field = 0; field < 3; field++) {
                    ((EditText) officers.getChildAt(officers.getChildCount() - 2 + row).findViewById(fields[field])).setText(added[row][field]);
                }
            }
            AppStart.stacked(officers);
            form.findViewById(R.id.btn_unit_change_commit).performClick();
            assertTrue(AppStart.runUntil(form::isFinishing, 20000));
            AppStart.tapRow(list, 0, R.id.btn_look_history, "查看历史");
            PlaceHistoryActivity history = AppStart.follow(places, PlaceHistoryActivity.class);
            assertTrue("the submit is in its history", AppStart.runUntil(() -> AppStart.rows(history.findViewById(R.id.lv_common)) == 1, 20000));
            history.onItemClick(0);
            assertEquals("opened for its year", Calendar.getInstance().get(Calendar.YEAR) - 1,
                    shadowOf(history).getNextStartedActivity().getIntExtra("checkYear", 0));

            UnitChangeListActivity review = licenceTile("13800000003", 9, UnitChangeListActivity.class);
            PullRefreshLayout pending = review.findViewById(R.id.branch_change_listview);
            assertTrue("the submitted change waits", AppStart.runUntil(() -> AppStart.rows(pending) == 1, 20000));
            AppStart.pick(review.findViewById(R.id.branch_change_area_tv), "开发区");
            assertTrue("not in that area", AppStart.runUntil(() -> AppStart.rows(pending) == 0, 20000));
            AppStart.pick(review.findViewById(R.id.branch_change_area_tv), "城区");
            assertTrue(AppStart.runUntil(() -> AppStart.rows(pending) == 1, 20000));
            AppStart.tapRow(pending, 0, R.id.btn_yearly_check, "审核");
            Intent open = shadowOf(review).getNextStartedActivity();
            UnitChangeViewActivity verdict = Robolectric.buildActivity(UnitChangeViewActivity.class, open).setup().get();
            assertTrue(AppStart.runUntil(() -> verdict.findViewById(R.id.btn_check_pass).isShown(), 20000));
            AppStart.screenshot(verdict.getWindow().getDecorView(), "unit-change-review");
            assertTrue(((TextView) verdict.findViewById(R.id.tv_unit_change_view_change_log_details)).getText().toString()
                    .contains("由原 法人身份证号：330102198001011010 变更为 330102199001011234"));
            ViewGroup listed = verdict.findViewById(R.id.ll_safety_officer_container);
            String[] names = {"吴一", "郑二", "冯三", "钱小明", "孙小红"}; // the seed's officers of the place and the two added
            for (int row = 0; row < names.length; row++) {
                assertEquals(names[row], ((TextView) listed.getChildAt(2 + 2 * row).findViewById(R.id.tv_item_safety_officer_name)).getText().toString());
            }
            verdict.findViewById(R.id.btn_check_pass).performClick();
            assertEquals("the code's own check", "审核批注不能为空", ShadowToast.getTextOfLatestToast());
            AppStart.labelled(verdict, "审核批注").setText("材料齐全");
            verdict.findViewById(R.id.btn_check_pass).performClick();
            assertTrue(AppStart.runUntil(verdict::isFinishing, 20000));
            review.refreshData();
            assertTrue("none waits", AppStart.runUntil(() -> AppStart.rows(pending) == 0, 20000));
        }
    }

    @Test
    public void theCityPassesASubmittedOpenBarApplication() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            OpenBarApplyListActivity applications = licenceTile("13800000003", 5, OpenBarApplyListActivity.class); // 单位申办
            PullRefreshLayout list = applications.findViewById(R.id.open_apply_listview);
            assertTrue("the submitted application", AppStart.runUntil(() -> AppStart.rows(list) == 1, 20000));
            applications.onItemClick(0);
            OpenBarApplyDetailsActivity details = AppStart.follow(applications, OpenBarApplyDetailsActivity.class);
            assertTrue(AppStart.runUntil(() -> details.findViewById(R.id.btn_openbar_pass).isShown(), 20000));
            details.findViewById(R.id.btn_openbar_pass).performClick();
            assertTrue(AppStart.runUntil(details::isFinishing, 20000));
            assertEquals("审核完成", ShadowToast.getTextOfLatestToast());
            AppStart.pick(applications.findViewById(R.id.tv_openbar_apply_status), "待审核");
            assertTrue("none waits", AppStart.runUntil(() -> AppStart.rows(list) == 0, 20000));
            AppStart.pick(applications.findViewById(R.id.tv_openbar_apply_status), "已审核");
            assertTrue("it is passed", AppStart.runUntil(() -> AppStart.rows(list) == 1, 20000));
        }
    }

    @Test
    public void aBranchFilesANewOpenBarApplication() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            OpenBarApplyListActivity applications = licenceTile("13800000002", 5, OpenBarApplyListActivity.class); // 单位申办
            PullRefreshLayout list = applications.findViewById(R.id.open_apply_listview);
            assertTrue(AppStart.runUntil(() -> AppStart.rows(list) == 1, 20000));
            applications.findViewById(R.id.right_view).performClick(); // +
            OpenBarApplyDetailsActivity form = AppStart.follow(applications, OpenBarApplyDetailsActivity.class);
            form.findViewById(R.id.btn_open_save_info).performClick();
            assertTrue("an empty form is refused by the code's own check", !form.isFinishing());
            AppStart.pick(form.findViewById(R.id.tv_open_belong_police_station), "城西派出所");
            int[] fields = {R.id.et_open_bar_area_num, R.id.et_open_record_host_num, R.id.et_open_safety_officer_num};
            for (int field : fields) {
                ((EditText) form.findViewById(field)).setText("120");
            }
            ((EditText) form.findViewById(R.id.et_open_bar_name)).setText("西城电竞");
            ((EditText) form.findViewById(R.id.et_open_bar_address)).setText("城西路9号");
            ((EditText) form.findViewById(R.id.et_open_legal_person)).setText("孙八");
            ((EditText) form.findViewById(R.id.et_open_id_number)).setText("330101198909099999");
            form.findViewById(R.id.btn_open_save_info).performClick();
            assertTrue(AppStart.runUntil(form::isFinishing, 20000));
            applications.onRefresh(); // pulled down
            assertTrue("filed, to do business", AppStart.runUntil(() -> AppStart.rows(list) == 2, 20000));
            for (int row = 0; row < 2; row++) {
                assertEquals("开业", ((TextView) AppStart.rowView(list.getListView(), row).findViewById(R.id.tv_operation_status)).getText().toString());
            }
        }
    }
}
