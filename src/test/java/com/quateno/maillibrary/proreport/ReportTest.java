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
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;

import java.io.File;
import java.io.FileOutputStream;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
