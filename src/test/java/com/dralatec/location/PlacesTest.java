package com.dralatec.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.dralatec.R;
import com.dralatec.alarm.AlarmListActivity;
import com.dralatec.clue.PlaceCheckActivity;
import com.dralatec.clue.PlaceCheckDetailActivity;
import com.dralatec.database.PlaceMediaDatabaseManager;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.near.MediaMainActivity;
import com.dralatec.policeMgr.ClueDetailsActivity;
import com.dralatec.near.NearMainActivity;
import com.dralatec.near.PlaceListActivity;
import com.dralatec.near.PlaceListFragment;
import com.dralatec.near.PlaceSummaryActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;
import com.dralatec.widget.wheelview.WheelView;
import com.quateno.cameralibrary.CustomCameraActivity;
import com.quateno.recordlibrary.RecordingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A place's details and the screens its rows open; the place lists by type, status and distance;
 * the summary by station; photos and recordings kept with a place, a photo uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacesTest {

    /** Taps the details row of that title. */
    private static void row(PlaceDetailsActivity details, String title) {
        rowOf(details.getWindow().getDecorView(), title).performClick();
    }

    /** @return the value the details row of that title shows */
    private static String value(PlaceDetailsActivity details, String title) {
        return ((TextView) rowOf(details.getWindow().getDecorView(), title).findViewById(R.id.tv_value)).getText().toString();
    }

    private static View rowOf(View view, String title) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                TextView key = child.findViewById(R.id.tv_title);
                if (child.hasOnClickListeners() && key != null && title.contentEquals(key.getText())) {
                    return child;
                }
                View found = rowOf(child, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app locate the phone, and puts its fix there. */
    private static void standAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static PullRefreshLayout shownList(Fragment... pages) throws InterruptedException {
        for (Fragment page : pages) {
            PullRefreshLayout list = page.getView() == null ? null : page.getView().findViewById(R.id.lv_common);
            if (list != null && AppStart.rows(list) > 0) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void theDetailsRowsOpenTheirScreens() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            PlaceDetailsActivity details = AppStart.placeDetails(AppStart.mainTabs("13800000001"), "星空");
            // the counts of what its rows list: two open alarms of today, three online (two by ID
            // card, one by hand), two clues of today
            assertEquals("2 3 2 1 2", value(details, "当天报警") + " " + value(details, "当前在线") + " " + value(details, "刷卡登记")
                    + " " + value(details, "手输登记") + " " + value(details, "违规人员"));
            row(details, "刷卡登记");
            PlaceCurrentNumberActivity persons = AppStart.follow(details, PlaceCurrentNumberActivity.class);
            assertTrue(AppStart.runUntil(() -> {
                try {
                    return shownList(persons.getSupportFragmentManager().getFragments().toArray(new Fragment[0])) != null;
                } catch (InterruptedException e) {
                    return false;
                }
            }, 20000));
            PullRefreshLayout byCard = shownList(persons.getSupportFragmentManager().getFragments().toArray(new Fragment[0]));
            assertEquals("the two who registered by ID card", 2, AppStart.rows(byCard));

            row(details, "当天报警");
            AlarmListActivity alarms = AppStart.follow(details, AlarmListActivity.class);
            assertTrue("the place's two open alarms of today",
                    AppStart.runUntil(() -> AppStart.rows(alarms.findViewById(R.id.lv_alarm_list)) == 2, 20000));
            row(details, "违规人员");
            ClueDetailsActivity clues = AppStart.follow(details, ClueDetailsActivity.class);
            assertTrue("its clues, one group", AppStart.runUntil(() -> AppStart.rows(clues.findViewById(R.id.lv_cluedetails_clue)) == 1, 20000));

            details.findViewById(R.id.start_log).performClick();
            PlaceOnlineLogActivity log = AppStart.follow(details, PlaceOnlineLogActivity.class);
            assertTrue(AppStart.runUntil(() -> AppStart.rows(log.findViewById(R.id.layout_online_log)) == 3, 20000));

            row(details, "检查列表");
            PlaceCheckActivity checks = AppStart.follow(details, PlaceCheckActivity.class);
            PullRefreshLayout checked = checks.findViewById(R.id.lv_place_check);
            assertTrue("the place's one check", AppStart.runUntil(() -> AppStart.rows(checked) == 1, 20000));
            View problemCount = AppStart.rowView(checked.getListView(), 0).findViewById(R.id.rl_item_check_problems);
            assertEquals("its netizen and the other problem", "2",
                    ((TextView) problemCount.findViewById(R.id.tv_item_check_problems)).getText().toString());
            problemCount.performClick();
            assertEquals("上网人员不合格：刘洋\n未落实实名登记",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_problems_details)).getText().toString());
            for (String keyword : new String[]{"分局", "城东"}) { // its checking unit is 城东派出所
                ((EditText) checks.findViewById(R.id.et_place_check_key)).setText(keyword);
                TextView search = checks.findViewById(R.id.btn_place_check_search);
                assertEquals("搜索", search.getText().toString());
                search.performClick();
                assertTrue(keyword, AppStart.runUntil(() -> AppStart.rows(checked) == (keyword.equals("城东") ? 1 : 0), 20000));
            }
            AppStart.openRow(checked.getListView(), 0);
            PlaceCheckDetailActivity check = AppStart.follow(checks, PlaceCheckDetailActivity.class);
            TextView problems = check.findViewById(R.id.et_check_detail_else_reason);
            assertTrue(AppStart.runUntil(() -> "未落实实名登记".contentEquals(problems.getText()), 20000));
            assertEquals("checked by", "城东派出所", ((TextView) check.findViewById(R.id.tv_check_detail_unit)).getText().toString());
            checks.findViewById(R.id.tv_place_check_start_time).performClick(); // from a year back to from today: none
            WheelView year = ShadowDialog.getLatestDialog().findViewById(R.id.wv_year);
            year.setCurrentItem(year.getCurrentItem() + 1);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_date_positive).performClick();
            assertTrue(AppStart.runUntil(() -> AppStart.rows(checked) == 0, 20000));

            // the route from here (the phone's fix) to the place, drawn on the map
            standAt(30.2700, 120.1500);
            row(details, "场所地址");
            RouteActivity route = AppStart.follow(details, RouteActivity.class);
            List<?> drawn = ReflectionHelpers.getField(((TextureMapView) route.findViewById(R.id.map)).getMap(), "overlays");
            assertTrue("the route is drawn", AppStart.runUntil(() -> !drawn.isEmpty(), 20000));
        }
    }

    @Test
    public void thePlaceListsFilterByTypeStatusAndDistance() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            AppStart.showTab(main, R.id.btn_daily, R.id.place_devices);
            main.findViewById(R.id.place_devices).findViewById(0).performClick(); // 网吧
            PlaceListActivity bars = AppStart.follow(main, PlaceListActivity.class);
            PullRefreshLayout list = bars.findViewById(R.id.layout_place_list);
            assertTrue("the station's two bars", AppStart.runUntil(() -> AppStart.rows(list) == 2, 20000));
            AppStart.pick(bars.findViewById(R.id.tv_running_status), "离线");
            assertTrue("the offline one", AppStart.runUntil(() -> AppStart.rows(list) == 1, 20000));

            // nearby, standing at 星空网吧: 极速网咖 is some 500 m away
            standAt(30.2741, 120.1551);
            bars.findViewById(R.id.btn_right_text).performClick();
            NearMainActivity near = AppStart.follow(bars, NearMainActivity.class);
            assertEquals("地图 列表", AppStart.words(near, R.id.radio_tab_map, R.id.radio_tab_list));
            PlaceListFragment nearby = null;
            for (Fragment page : near.getSupportFragmentManager().getFragments()) {
                nearby = page instanceof PlaceListFragment ? (PlaceListFragment) page : nearby;
            }
            PlaceListFragment distances = nearby;
            PullRefreshLayout nearList = distances.getView().findViewById(R.id.layout_place_list);
            AppStart.pick(distances.getView().findViewById(R.id.tv_head_range), "1000米");
            assertTrue("within 1 km: both", AppStart.runUntil(() -> AppStart.rows(nearList) == 2, 20000));
            assertEquals("533米", ((TextView) AppStart.rowView(nearList.getListView(), 1).findViewById(R.id.distance)).getText().toString());
            AppStart.pick(distances.getView().findViewById(R.id.tv_head_range), "100米");
            assertTrue("within 100 m: the one here", AppStart.runUntil(() -> AppStart.rows(nearList) == 1, 20000));

            // the map moved to here at zoom 13 marks both places in its bounds
            BaiduMap map = ((TextureMapView) near.findViewById(R.id.texture_map_view)).getMap();
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30.2741, 120.1551)).zoom(13).build()));
            List<?> markers = ReflectionHelpers.getField(map, "overlays");
            assertTrue("both in view", AppStart.runUntil(() -> markers.size() == 2, 20000));
        }
    }

    @Test
    public void aBranchSeesItsOnlinePlacesByStationAndTheCityByArea() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            PullRefreshLayout list = onlineSummary("13800000002");
            assertTrue("the three stations", AppStart.runUntil(() -> AppStart.rows(list) == 3, 20000));

            PullRefreshLayout areaList = onlineSummary("13800000003");
            assertTrue("the city's two areas", AppStart.runUntil(() -> AppStart.rows(areaList) == 2, 20000));
            View area = AppStart.rowView(areaList.getListView(), 0);
            AppStart.apart(area.findViewById(R.id.tv_place_summary_area_name), area.findViewById(R.id.tv_place_summary_station_nums));
            area.findViewById(R.id.rl_place_summary).performClick();
            AppStart.stacked(area.findViewById(R.id.ll_place_summary_police_stations));
        }
    }

    /** Logs in and opens the management tab's 在线 tile: the summary's list. */
    private static PullRefreshLayout onlineSummary(String account) throws InterruptedException {
        MainTabActivity main = AppStart.mainTabs(account);
        AppStart.showTab(main, R.id.btn_daily, R.id.ll_online_status);
        main.findViewById(R.id.ll_online_status).findViewById(17).performClick(); // 在线
        PlaceSummaryActivity summary = Robolectric.buildActivity(PlaceSummaryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return summary.findViewById(R.id.lv_common);
    }

    /** The media page's list of one tab: 0 kept on the phone, 1 uploaded. */
    private static PullRefreshLayout mediaList(MediaMainActivity media, int tab) {
        ViewPager pages = media.findViewById(R.id.vp_media_upload_nums);
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, tab);
        return page.getView().findViewById(R.id.lv_media_record);
    }

    /** Takes a photo with the camera screen the activity asked for, and hands its result back. */
    private static void shoot(Activity from) throws Exception {
        AppStart.runUntil(() -> false, 300);
        Intent camera = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
        CustomCameraActivity shooting = Robolectric.buildActivity(CustomCameraActivity.class, camera).setup().get();
        shooting.findViewById(R.id.btn_camera_take).performClick();
        assertTrue("the photo is taken", shooting.isFinishing());
        // Robolectric's camera hands over no bytes: put in the picture a camera delivers
        for (File photo : new File(camera.getStringExtra(CustomCameraActivity.IMAGE_PATH)).listFiles()) {
            if (photo.length() == 0) {
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
        shadowOf(from).receiveResult(camera, shadowOf(shooting).getResultCode(), shadowOf(shooting).getResultIntent());
    }

    @Test
    public void photosAreKeptWithThePlaceAndUploaded() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            PlaceDetailsActivity details = AppStart.placeDetails(AppStart.mainTabs("13800000001"), "星空");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            details.findViewById(3).performClick(); // 拍照
            shoot(details);
            details.onResume(); // back from the camera
            assertTrue(AppStart.runUntil(() -> details.findViewById(R.id.lv_place_files) != null
                    && ((ListView) details.findViewById(R.id.lv_place_files)).getCount() > 1, 10000));
            details.onItemClick(null, null, 1, 1); // the photos row that now shows
            MediaMainActivity media = AppStart.follow(details, MediaMainActivity.class);
            PullRefreshLayout kept = mediaList(media, 0);
            assertTrue("kept on the phone", AppStart.runUntil(() -> AppStart.rows(kept) == 1, 10000));
            media.findViewById(R.id.btn_right).performClick(); // another, from the media page
            shoot(media);
            assertTrue("both kept", AppStart.runUntil(() -> AppStart.rows(kept) == 2, 10000));

            kept.onItemClick(null, null, 0, 0); // chosen for upload
            media.findViewById(R.id.btn_media_upload).performClick();
            assertTrue("uploaded", AppStart.runUntil(() -> AppStart.rows(kept) == 1, 20000));
            assertEquals("未上传 已上传", AppStart.words(media, R.id.radio_tab_media_unupload, R.id.radio_tab_media_uploaded));
            media.findViewById(R.id.radio_tab_media_uploaded).performClick();
            assertTrue("listed by the backend", AppStart.runUntil(() -> AppStart.rows(mediaList(media, 1)) == 1, 20000));

            media.finish(); // back on the details, another photo
            details.onResume();
            int photos = PlaceMediaDatabaseManager.getInstance().selectPlaceMediaModel(1, "33010010001").size();
            details.findViewById(3).performClick();
            shoot(details);
            assertTrue("kept too", AppStart.runUntil(() ->
                    PlaceMediaDatabaseManager.getInstance().selectPlaceMediaModel(1, "33010010001").size() == photos + 1, 10000));
        }
    }

    /** Records with the recorder screen the activity asked for (at least a second) and saves it. */
    private static void record(Activity from) throws Exception {
        AppStart.runUntil(() -> false, 300);
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        RecordingActivity recorder = Robolectric.buildActivity(RecordingActivity.class, asked).setup().get();
        recorder.findViewById(R.id.recording_btn).performClick();
        AppStart.runUntil(() -> false, 1100); // recordings shorter than a second are refused
        recorder.findViewById(R.id.stop_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 保存
        assertTrue("recorded", AppStart.runUntil(recorder::isFinishing, 5000));
        shadowOf(from).receiveResult(asked, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    @Test
    public void recordingsAreKeptWithThePlace() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            PlaceDetailsActivity details = AppStart.placeDetails(AppStart.mainTabs("13800000001"), "网咖"); // a place of its own: media stay on the phone
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
            details.findViewById(4).performClick(); // 录音
            record(details);
            details.onResume();
            assertTrue(AppStart.runUntil(() -> ((ListView) details.findViewById(R.id.lv_place_files)).getCount() > 1, 10000));
            details.onItemClick(null, null, 1, 1); // the recordings row
            MediaMainActivity media = AppStart.follow(details, MediaMainActivity.class);
            PullRefreshLayout kept = mediaList(media, 0);
            assertTrue(AppStart.runUntil(() -> AppStart.rows(kept) == 1, 10000));
            media.findViewById(R.id.btn_right).performClick(); // another, from the media page
            record(media);
            assertTrue("both kept", AppStart.runUntil(() -> AppStart.rows(kept) == 2, 10000));
        }
    }
}
