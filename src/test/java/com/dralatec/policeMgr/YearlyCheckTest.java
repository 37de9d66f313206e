package com.dralatec.policeMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.near.PlaceSummaryActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The management tab's place lists by status and the yearly check: a branch submits a place's
 * check, the city passes it; the branch's batches and the counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YearlyCheckTest {

    private static Intent tile(MainTabActivity main, int area, int tile) throws InterruptedException {
        AppStart.showTab(main, R.id.btn_daily, area);
        main.findViewById(area).findViewById(tile).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aStationsOnlinePlacesList() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000002");
            PlaceSummaryActivity stations = Robolectric.buildActivity(PlaceSummaryActivity.class,
                    tile(main, R.id.ll_online_status, 17)).setup().get(); // 在线
            PullRefreshLayout list = stations.findViewById(R.id.lv_common);
            assertTrue(AppStart.runUntil(() -> AppStart.rows(list) == 3, 20000));
            list.onItemClick(null, null, 0, 0); // 城东派出所
            PoliceMgrMainActivity places = AppStart.follow(stations, PoliceMgrMainActivity.class);
            PullRefreshLayout online = null;
            for (Fragment page : places.getSupportFragmentManager().getFragments()) {
                online = page instanceof PoliceMgrOnlineFragmentList ? page.getView().findViewById(R.id.home_status_list) : online;
            }
            PullRefreshLayout shown = online;
            assertTrue("its one online place", AppStart.runUntil(() -> AppStart.rows(shown) == 1, 20000));
        }
    }

    /** The yearly-check page of a tab (fj_a ... sj_d). */
    private static <T extends Fragment> T tab(YearlyCheckMainActivity checks, int position) {
        ViewPager pages = checks.findViewById(R.id.audit_manager_list_container);
        @SuppressWarnings("unchecked")
        T page = (T) pages.getAdapter().instantiateItem(pages, position);
        return page;
    }

    private static PullRefreshLayout list(Fragment page) {
        return page.getView().findViewById(R.id.place_mgr_listview);
    }

    private static void tick(View view) {
        if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(true);
        } else if (view instanceof RadioButton && view.getId() != View.NO_ID
                && view.getResources().getResourceEntryName(view.getId()).endsWith("_yes")) {
            ((RadioButton) view).setChecked(true);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tick(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Gathers the yearly form's boxes that confirm a field (cb_annual_edit_*), in the order they stand. */
    private static void confirmBoxes(View view, List<CheckBox> boxes) {
        if (view instanceof CheckBox && view.getResources().getResourceEntryName(view.getId()).startsWith("cb_annual_edit_")) {
            boxes.add((CheckBox) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                confirmBoxes(((ViewGroup) view).getChildAt(i), boxes);
            }
        }
    }

    @Test
    public void aBranchSubmitsAPlacesCheckAndTheCityPassesIt() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity branch = AppStart.mainTabs("13800000002");
            YearlyCheckMainActivity checks = Robolectric.buildActivity(YearlyCheckMainActivity.class,
                    tile(branch, R.id.verfy_manager, 6)).setup().get(); // 综合年检
            AuditManagerFragment waiting = tab(checks, 0);
            assertTrue("all four wait", AppStart.runUntil(() -> AppStart.rows(list(waiting)) == 4, 20000));
            AppStart.screenshot(checks.getWindow().getDecorView(), "yearly-check-list");
            assertTrue("the filters above the list", AppStart.under(waiting.getView().findViewById(R.id.tv_head_policestation), list(waiting)));
            AppStart.tapRow(list(waiting), 0, R.id.btn_yearly_check, "年检");
            YearlyCheckActivity form = AppStart.follow(checks, YearlyCheckActivity.class);
            TextView placeName = form.findViewById(R.id.tv_annual_edit_place_name);
            assertTrue("its record", AppStart.runUntil(() -> placeName.length() > 0, 20000));
            form.findViewById(R.id.radio_tab_site_inspection).performClick(); // 现场检查: its page
            ViewPager formPages = form.findViewById(R.id.vp_yearly_check);
            assertTrue(formPages.getCurrentItem() == 1 && form.findViewById(R.id.btn_check_save).isShown());
            form.findViewById(R.id.radio_tab_place_check).performClick();
            View page = form.findViewById(R.id.btn_annual_edit_commit).getRootView();
            assertTrue(AppStart.runUntil(() -> form.findViewById(R.id.btn_annual_edit_commit).isShown(), 20000));
            assertTrue("reloaded on coming back (the record sets the boxes)",
                    AppStart.runUntil(() -> !form.findViewById(R.id.layout_progress).isShown(), 20000));
            assertEquals("星空网吧's 营业面积, IP段 and 安全员数", "300 10.1.1.0/24 3", AppStart.words(form,
                    R.id.tv_annual_edit_handle_area, R.id.tv_annual_edit_ip_segment, R.id.tv_annual_edit_security_number));
            ViewGroup officers = form.findViewById(R.id.ll_security_container);
            assertEquals("and its officers", 3, officers.getChildCount());
            List<CheckBox> boxes = new ArrayList<>();
            confirmBoxes(form.findViewById(R.id.ll_content_view).getRootView(), boxes);
            assertEquals(13, boxes.size());
            for (CheckBox box : boxes) { // the code's own check names each unticked field in turn
                AppStart.reachable(form.findViewById(R.id.btn_annual_edit_commit));
                form.findViewById(R.id.btn_annual_edit_commit).performClick();
                assertEquals("请对" + box.getText() + "进行核实", ShadowToast.getTextOfLatestToast());
                AppStart.reachable(box);
                box.performClick();
            }
            AppStart.reachable(form.findViewById(R.id.btn_annual_edit_save));
            for (int i = 0; i < 2; i++) {
                AppStart.reachable(form.findViewById(R.id.btn_annual_add_security));
                form.findViewById(R.id.btn_annual_add_security).performClick();
                View officer = officers.getChildAt(officers.getChildCount() - 1);
                ((EditText) officer.findViewById(R.id.et_security_numbering)).setText("AQ" + i);
                ((EditText) officer.findViewById(R.id.et_security_name)).setText("安全员" + i);
                ((EditText) officer.findViewById(R.id.et_security_idcard)).setText("33010219900101123" + i);
            }
            AppStart.stacked(officers);
            tick(page);
            form.findViewById(R.id.btn_annual_edit_commit).performClick();
            assertTrue(AppStart.runUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
            AppStart.pick(waiting.getView().findViewById(R.id.tv_operation_status), "待年检");
            assertTrue("three wait", AppStart.runUntil(() -> AppStart.rows(list(waiting)) == 3, 20000));
            ((ViewPager) checks.findViewById(R.id.audit_manager_list_container)).setCurrentItem(1); // 已提交市局
            AuditManagerFragment submitted = tab(checks, 1);
            assertTrue(AppStart.runUntil(() -> AppStart.rows(list(submitted)) == 1, 20000));
            AppStart.pick(submitted.getView().findViewById(R.id.tv_operation_status), "不参加年检");
            assertTrue("none stays out", AppStart.runUntil(() -> AppStart.rows(list(submitted)) == 0, 20000));
            AppStart.pick(submitted.getView().findViewById(R.id.tv_operation_status), "已提交市局审核");
            assertTrue(AppStart.runUntil(() -> AppStart.rows(list(submitted)) == 1, 20000));
            AppStart.tapRow(list(submitted), 0, R.id.btn_look_history, "查看历史");
            PlaceHistoryActivity history = AppStart.follow(checks, PlaceHistoryActivity.class);
            assertTrue("the submit is in its history", AppStart.runUntil(() -> AppStart.rows(history.findViewById(R.id.lv_common)) == 1, 20000));

            MainTabActivity city = AppStart.mainTabs("13800000003");
            YearlyCheckMainActivity review = Robolectric.buildActivity(YearlyCheckMainActivity.class,
                    tile(city, R.id.verfy_manager, 7)).setup().get();
            AuditManagerFragment toReview = tab(review, 0);
            assertTrue("the submitted one", AppStart.runUntil(() -> AppStart.rows(list(toReview)) == 1, 20000));
            AppStart.tapRow(list(toReview), 0, R.id.btn_yearly_check, "审核");
            YearlyCheckActivity verdict = AppStart.follow(review, YearlyCheckActivity.class);
            assertTrue(AppStart.runUntil(() -> verdict.findViewById(R.id.btn_annual_edit_verify).isShown(), 20000));
            ((EditText) verdict.findViewById(R.id.et_annual_edit_annotation_sj)).setText("合格");
            AppStart.reachable(verdict.findViewById(R.id.btn_annual_edit_verify));
            assertEquals("通过 beside 不通过", "通过不通过", ((TextView) verdict.findViewById(R.id.btn_annual_edit_verify)).getText() + ""
                    + ((TextView) verdict.findViewById(R.id.btn_annual_edit_unverify)).getText());
            verdict.findViewById(R.id.btn_annual_edit_verify).performClick();
            assertTrue(AppStart.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
            toReview.refreshData();
            assertTrue("none left to review", AppStart.runUntil(() -> AppStart.rows(list(toReview)) == 0, 20000));
        }
    }

    @Test
    public void aBranchMakesABatchDeletesItAndCountsItsChecks() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity branch = AppStart.mainTabs("13800000002");
            YearlyCheckMainActivity checks = Robolectric.buildActivity(YearlyCheckMainActivity.class,
                    tile(branch, R.id.verfy_manager, 6)).setup().get();
            checks.findViewById(R.id.right_view).performClick(); // 批量录入
            BranchBatchAddActivity add = AppStart.follow(checks, BranchBatchAddActivity.class);
            ListView places = add.findViewById(R.id.lv_branch_batch_add);
            assertTrue(AppStart.runUntil(() -> places.getAdapter() != null && places.getAdapter().getCount() == 4, 20000));
            add.findViewById(R.id.btn_branch_batch_add_sure).performClick();
            assertEquals("the code's own check", "请您输入标题", ShadowToast.getTextOfLatestToast());
            add.findViewById(R.id.btn_branch_batch_add_all).performClick();
            ((EditText) add.findViewById(R.id.et_branch_batch_add_title)).setText("第一批");
            add.findViewById(R.id.btn_branch_batch_add_sure).performClick();
            assertTrue(AppStart.runUntil(add::isFinishing, 20000));

            AnnualInspectionBatchFragment batches = tab(checks, 4);
            batches.refreshData();
            PullRefreshLayout list = batches.getView().findViewById(R.id.lv_common);
            assertTrue("filed under last year", AppStart.runUntil(() -> AppStart.rows(list) == 1, 20000));
            batches.deleteBatch(0);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
            assertTrue("gone from the list", AppStart.runUntil(() -> AppStart.rows(list) == 0, 20000));

            ((ViewPager) checks.findViewById(R.id.audit_manager_list_container)).setCurrentItem(5); // 统计
            Fragment counts = tab(checks, 5);
            PullRefreshLayout areas = counts.getView().findViewById(R.id.lv_common);
            assertTrue("a row an area", AppStart.runUntil(() -> AppStart.rows(areas) == 2, 20000));
            View city = AppStart.rowView(areas.getListView(), 0);
            assertEquals("城区: its open-bar application, its three places waiting", "新申办: 1 待年检: 3",
                    ((TextView) city.findViewById(R.id.tv_statistics_open_bar)).getText() + " "
                    + ((TextView) city.findViewById(R.id.tv_statistics_to_check)).getText());
        }
    }
}
