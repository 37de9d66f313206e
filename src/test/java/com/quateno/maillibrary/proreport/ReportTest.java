package com.quateno.maillibrary.proreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.quateno.maillibrary.notice.MailRecycleActivity;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A report from the settings tab: pick all contacts and photos, write, send; it shows once among the
 * sent reports; delete puts it in the bin, which restores it. */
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
    public void aReportGoesToTheContactsShowsOnceAmongTheSentAndComesBackFromTheBin() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000002");
            AppStart.showTab(main, R.id.btn_about, R.id.sub_question);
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
            contacts.onClickRight(null); // select all
            contacts.findViewById(com.quateno.maillibrary.R.id.btn_confirm).performClick();
            assertTrue(contacts.isFinishing());
            shadowOf(add).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());

            // a photo from the device's pictures, through the picker
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "fault.png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            RecyclerView photos = add.findViewById(com.quateno.maillibrary.R.id.gv_feedback_imgs);
            photos.measure(0, 0);
            photos.layout(0, 0, 480, 200);
            View addTile = photos.getChildAt(0);
            float x = addTile.getLeft() + addTile.getWidth() / 2f;
            float y = addTile.getTop() + addTile.getHeight() / 2f;
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            AppStart.runUntil(() -> false, 300);
            Intent pickPhotos = shadowOf(add).getNextStartedActivityForResult().intent;
            PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickPhotos).setup().get();
            ListView pictureList = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
            pictureList.performItemClick(null, 0, 0);
            ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
            shadowOf(add).receiveResult(pickPhotos, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("the photo and the add tile", 2, photos.getAdapter().getItemCount());
            assertEquals("已选择3个对象", ((TextView) add.findViewById(com.quateno.maillibrary.R.id.tv_contacts_num)).getText().toString());
            // the picker again, one of the chosen photos gone from the device meanwhile
            File second = new File(pictures, "second.png");
            try (FileOutputStream out = new FileOutputStream(second)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> chosen = new ArrayList<>(Arrays.asList(new File(pictures, "gone.png").getPath(),
                    new File(pictures, "fault.png").getPath(), second.getPath()));
            shadowOf(add).receiveResult(pickPhotos, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));

            ((EditText) add.findViewById(com.quateno.maillibrary.R.id.et_feedback_title)).setText("设备故障");
            ((EditText) add.findViewById(com.quateno.maillibrary.R.id.et_feedback_content)).setText("二号机无法开机");
            add.onClickRight(null); // what the title bar's right icon calls through its binding
            assertTrue(AppStart.runUntil(add::isFinishing, 20000));
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

            String files = "http://127.0.0.1:" + backend.httpPort() + "/mail/file?mailId=3&index=";
            try (Response photo = new OkHttpClient().newCall(new Request.Builder().url(files + "1").build()).execute()) {
                assertEquals("both photos that are there went out", 200, photo.code());
            }

            reports.pause().resume(); // back on the list, which reloads
            RecyclerView sent = list(reports.get());
            assertTrue("the report shows among the sent", AppStart.runUntil(() -> shows(sent, "设备故障"), 20000));
            AppStart.runUntil(() -> false, 1000);
            assertEquals("each once", 2, sent.getAdapter().getItemCount() - 1);
            AppStart.screenshot(reports.get().getWindow().getDecorView(), "reports");

            sent.findViewHolderForAdapterPosition(0).itemView.findViewById(com.quateno.maillibrary.R.id.btn_delete).performClick();
            assertTrue("deleted", AppStart.runUntil(() -> !shows(sent, "设备故障"), 20000));
            reports.get().onClickRight(null); // the bin
            MailRecycleActivity bin = AppStart.follow(reports.get(), MailRecycleActivity.class);
            assertTrue("in the bin", AppStart.runUntil(() -> shows(list(bin), "设备故障"), 20000));
            bin.onClickRight(null);
            bin.onClickRight(null);
            bin.findViewById(com.quateno.maillibrary.R.id.btn_recycle_reback).performClick();
            assertTrue(AppStart.runUntil(() -> "已还原".equals(ShadowToast.getTextOfLatestToast()), 20000));
            reports.pause().resume();
            assertTrue("restored among the sent", AppStart.runUntil(() -> shows(sent, "设备故障"), 20000));
        }
    }
}
