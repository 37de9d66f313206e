package com.dralatec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.alarm.AlarmListActivity;
import com.dralatec.alarm.ManagerAlarmListActivity;
import com.dralatec.alarm.WarningActivity;
import com.dralatec.clue.CheckWatchActivity;
import com.dralatec.clue.SurveySearchMainActivity;
import com.dralatec.database.WifiDatebaseManager;
import com.dralatec.model.wifi.WifiModel;
import com.dralatec.policeMgr.YearlyCheckMainActivity;
import com.dralatec.service.WifiService;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;
import com.dralatec.wifi.WifiInfoActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

/** The main tabs: home and management counts from the backend and the screens their tiles open; the
 * case tab's query; the management popup's village manager and Wi-Fi list; a web page's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {

    /** @return the count a tile shows, "" when it shows none */
    private static String count(View area, int tile) {
        TextView count = area.findViewById(tile).findViewById(R.id.item_new_nums);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** @return the label beside a count (the first text of its row) and the count */
    private static String labelled(TextView count) {
        return ((TextView) ((ViewGroup) count.getParent()).getChildAt(0)).getText() + " " + count.getText();
    }

    /** Taps a tile and takes the screen it starts. */
    private static Intent open(MainTabActivity main, View area, int tile) {
        AppStart.drainStarted(main);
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
        AppStart.showTab(main, R.id.btn_daily, R.id.ll_manager_alarm);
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
            CheckWatchActivity laws = Robolectric.buildActivity(CheckWatchActivity.class,
                    open(branch, branch.findViewById(R.id.law_manager), 10)).setup().get(); // 法律法规
            assertEquals("file:///android_asset/law/wbxg/wbxg.html", shadowOf(webView(laws.getWindow().getDecorView())).getLastLoadedUrl());
            // the page's link to the new-bar template downloads it to the SD card under its name
            String page = new Scanner(laws.getAssets().open("law/wbxg/wbxg.html"), "UTF-8").useDelimiter("\\A").next();
            assertTrue(page.contains("href=\"1.new-bar.doc\""));
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            File template = new File(Environment.getExternalStorageDirectory(), "新申办网吧模版.doc");
            assertTrue(template.mkdirs()); // a folder holds the name: the file can't be written, and the user is told so
            shadowOf(webView(laws.getWindow().getDecorView())).getDownloadListener()
                    .onDownloadStart("file:///android_asset/law/wbxg/1.new-bar.doc", "", "", "application/msword", 0);
            assertTrue(AppStart.runUntil(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertTrue(template.delete());
            shadowOf(webView(laws.getWindow().getDecorView())).getDownloadListener()
                    .onDownloadStart("file:///android_asset/law/wbxg/1.new-bar.doc", "", "", "application/msword", 0);
            assertTrue(AppStart.runUntil(() -> template.isFile()
                    && "文件下载完成,存放路径为SD卡根目录".equals(ShadowToast.getTextOfLatestToast()), 10000));

            MainTabActivity city = managementTab("13800000003");
            View cityLicences = city.findViewById(R.id.verfy_manager);
            assertEquals(YearlyCheckMainActivity.class.getName(), open(city, cityLicences, 7).getComponent().getClassName());
        }
    }

    @Test
    public void theCaseTabQueriesTheWheelsTypeWithTheTypedWords() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            AppStart.showTab(main, R.id.btn_case, R.id.et_survey_keywords);
            ((EditText) main.findViewById(R.id.et_survey_keywords)).setText("13900000001");
            Intent query = open(main, main.findViewById(R.id.realtabcontent), R.id.btn_survey_main_search);
            SurveySearchMainActivity search = Robolectric.buildActivity(SurveySearchMainActivity.class, query).setup().get();
            ViewPager tabs = search.findViewById(R.id.audit_manager_list_container);
            assertEquals("手机号", tabs.getAdapter().getPageTitle(tabs.getCurrentItem()).toString());
            assertEquals("13900000001", ((TextView) search.findViewById(R.id.edit_txt)).getText().toString());
        }
    }

    /** The management tab's "+" popup (a second tap on the tab). */
    private static View managementPopup(MainTabActivity main) throws InterruptedException {
        AppStart.showTab(main, R.id.btn_daily, R.id.ll_manager_alarm);
        main.findViewById(R.id.btn_daily).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("社区管理 WiFi管理", ((TextView) popup.findViewById(R.id.tv_community_manage)).getText() + " "
                + ((TextView) popup.findViewById(R.id.tv_wifi_manage)).getText());
        AppStart.reachable(popup.findViewById(R.id.tv_community_manage));
        AppStart.reachable(popup.findViewById(R.id.tv_wifi_manage));
        return popup;
    }

    @Test
    public void theVillageManagerListsTheEstatesWithTheirWarningsAndOpensThem() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000002");
            VillageManagerActivity villages = Robolectric.buildActivity(VillageManagerActivity.class,
                    open(main, managementPopup(main), R.id.tv_community_manage)).setup().get();
            ListView list = ((PullRefreshLayout) villages.findViewById(R.id.pl_listview_village)).getListView();
            assertTrue(AppStart.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 20000));
            View estate = list.getAdapter().getView(0, null, list);
            assertEquals("城东花园", ((TextView) estate.findViewById(R.id.tv_village_name)).getText().toString());
            // its two unread warnings: a petitioner and a cult member
            assertEquals("法轮功 " + villages.getString(R.string.people_mount, 1), labelled(estate.findViewById(R.id.tv_falun_gong)));
            estate.findViewById(R.id.rl_person_all).performClick();
            VillageDetailActivity detail = AppStart.follow(villages, VillageDetailActivity.class);
            assertEquals("常住人口 " + villages.getString(R.string.people_mount, 320), labelled(detail.findViewById(R.id.tv_resident_population)));
            assertEquals("其他人员 " + villages.getString(R.string.people_mount, 6), labelled(detail.findViewById(R.id.tv_other_population)));
            detail.findViewById(R.id.rl_falun_gong_detail).performClick();
            Intent warnings = shadowOf(detail).getNextStartedActivity();
            assertEquals(WarningActivity.class.getName(), warnings.getComponent().getClassName());
            assertEquals("H01", warnings.getStringExtra("houseId"));
            assertEquals(1, warnings.getIntExtra("warnType", -1));
            WarningActivity estateWarnings = Robolectric.buildActivity(WarningActivity.class, warnings).setup().get();
            PullRefreshLayout[] cult = new PullRefreshLayout[1];
            assertTrue("the estate's cult warning of that day", AppStart.runUntil(() -> {
                for (Fragment page : estateWarnings.getSupportFragmentManager().getFragments()) {
                    PullRefreshLayout shown = page.getArguments().getInt("type") == 2 ? page.getView().findViewById(R.id.prl_warning) : null;
                    cult[0] = shown != null ? shown : cult[0];
                }
                return cult[0] != null && AppStart.rows(cult[0]) == 1;
            }, 20000));
        }
    }

    @Test
    public void theWifiListShowsTheScanConnectsAndSniffsUntilLeft() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            Application app = RuntimeEnvironment.getApplication();
            WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            wifi.setWifiEnabled(true);
            shadowOf(wifi).setScanResults(Arrays.asList(
                    ShadowScanResult.newInstance("网吧WiFi", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                    ShadowScanResult.newInstance("公共WiFi", "00:11:22:33:44:66", "[ESS]", -75, 2437)));
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityController<WifilListActivity> controller = Robolectric.buildActivity(WifilListActivity.class,
                    open(main, managementPopup(main), R.id.tv_wifi_manage)).setup();
            WifilListActivity screen = controller.get();
            ListView networks = screen.findViewById(R.id.nearby_wifi_hotspot_lv);
            assertTrue(AppStart.runUntil(() -> networks.getAdapter() != null && networks.getAdapter().getCount() == 2, 10000));
            assertEquals("WiFi嗅探", ((TextView) screen.findViewById(R.id.tv_wifi_sniffing_switch)).getText().toString());

            View open = networks.getAdapter().getView(1, null, networks);
            open.performClick(); // an open network: joined at once, its row shows the connecting progress
            assertTrue(((AnimationDrawable) open.findViewById(R.id.progress_bar).getBackground()).isRunning());
            assertTrue("the open network is joined", AppStart.runUntil(() -> wifi.getConfiguredNetworks().stream()
                    .anyMatch(network -> "\"公共WiFi\"".equals(network.SSID)), 10000));

            networks.getAdapter().getView(0, null, networks).performClick(); // a locked network: its password dialog
            assertTrue(AppStart.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
            Intent dialog = shadowOf(screen).getNextStartedActivity();
            assertEquals(WifiInfoActivity.class.getName(), dialog.getComponent().getClassName());
            assertEquals(WifiInfoActivity.WIFI_DIALOG_TYPE_UNCONNECTED, dialog.getIntExtra(WifiInfoActivity.EXTRA_DIALOG_TYPE, 0));
            WifiInfoActivity join = Robolectric.buildActivity(WifiInfoActivity.class, dialog).setup().get();
            View connect = ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos);
            connect.performClick(); // no password yet: it is asked for, and the dialog stays
            assertEquals(join.getString(R.string.wifi_tip_input_pwd), ShadowToast.getTextOfLatestToast());
            assertTrue("the dialog stays", !join.isFinishing());
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_password)).setText("12345678");
            connect.performClick();
            assertTrue("the locked network is joined", join.isFinishing() && wifi.getConfiguredNetworks().stream()
                    .anyMatch(network -> "\"网吧WiFi\"".equals(network.SSID)));

            while (shadowOf(app).getNextStartedService() != null) {
                // the location service of the main tabs
            }
            ((CompoundButton) screen.findViewById(R.id.switch_wifi_sniffig)).setChecked(true);
            assertEquals(WifiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            Robolectric.buildService(WifiService.class).create(); // what Android does with the start: a scan, sent up
            assertTrue("the sniffed access point is uploaded", AppStart.runUntil(() -> {
                List<WifiModel> kept = WifiDatebaseManager.getInstance().getWifiInfoList("00:11:22:33:44:55");
                return kept != null && !kept.isEmpty() && kept.get(0).getIsUpload() == 1;
            }, 20000));
            screen.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_neg).performClick(); // 不扫描
            assertEquals(WifiService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            assertTrue(screen.isFinishing());
            controller.pause().stop().destroy(); // a closed screen no longer follows the network
            wifi.setWifiEnabled(false);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertFalse(AppStart.runUntil(() -> screen.findViewById(R.id.nearby_wifi_hotspot_sorry_tv).getVisibility() == View.VISIBLE, 3000));
        }
    }

    @Test
    public void aWebPageIsSharedOrOpenedInTheBrowser() {
        String url = "http://127.0.0.1:18080/mail/view?mailId=1";
        LoadWebUrlActivity web = Robolectric.buildActivity(LoadWebUrlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoadWebUrlActivity.class).putExtra("webUrl", url)).setup().get();
        web.onMenuItemClick(new RoboMenuItem(R.id.menu_share));
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(url));
        web.onMenuItemClick(new RoboMenuItem(R.id.menu_system_browser_open));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }
}
