package com.quateno.maillibrary.notice;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.othershe.baseadapter.base.CommonBaseAdapter;
import com.quateno.maillibrary.filepreview.FileDisplayActivity;
import com.quateno.maillibrary.filepreview.SuperFileView;
import com.quateno.maillibrary.proreport.AddReportActivity;
import com.quateno.maillibrary.proreport.MailContactsListActivity;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;

import me.iwf.photopicker.PhotoPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Notices from the main tabs: the unread list comes from the mail service; opening one reads it;
 * delete, the bin, a reply, attachments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeTest {

    private static RecyclerView unreadList(NoticeMainActivity notices) {
        for (Fragment fragment : notices.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoticeListFragment) { // the first tab: unread
                return ((PullDownRecyclerLayout) fragment.getView().findViewById(
                        com.quateno.maillibrary.R.id.pull_down_refresh)).getRecyclerView();
            }
        }
        throw new AssertionError("no notice list");
    }

    private static int rows(RecyclerView list) {
        // the adapter counts its load-more footer too
        CommonBaseAdapter<?> adapter = (CommonBaseAdapter<?>) list.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount() - adapter.getFooterViewCount();
    }

    private static RecyclerView list(Activity screen) {
        return ((PullDownRecyclerLayout) screen.findViewById(com.quateno.maillibrary.R.id.pull_down_refresh)).getRecyclerView();
    }

    private static View row(RecyclerView list, int position, int view) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    /** The notice screen from the main title's notice icon. */
    private static ActivityController<NoticeMainActivity> notices(String account) throws InterruptedException {
        MainTabActivity main = AppStart.mainTabs(account);
        main.findViewById(R.id.left_view).performClick();
        return Robolectric.buildActivity(NoticeMainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void withTheMailServiceDownTheListAsksForAReload() throws Exception {
        MainTabActivity main;
        try (BackendStandIn backend = BackendStandIn.start()) {
            main = AppStart.mainTabs("13800000001");
        }
        main.findViewById(R.id.left_view).performClick();
        NoticeMainActivity notices = Robolectric.buildActivity(NoticeMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.runUntil(() -> notices.getString(com.quateno.maillibrary.R.string.fail_need_reload)
                .equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertEquals(0, rows(unreadList(notices)));
    }

    /** Selects every row of the bin through its menu (edit, then select all). */
    private static void selectAll(MailRecycleActivity bin) {
        bin.onClickRight(null);
        bin.onClickRight(null);
        assertEquals(bin.getString(com.quateno.maillibrary.R.string.notice_cancel), bin.getMenuText());
        assertEquals(View.VISIBLE, bin.findViewById(com.quateno.maillibrary.R.id.rl_btns).getVisibility());
    }

    @Test
    public void aDeletedNoticeGoesToTheBinWhichRestoresOrPurgesIt() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            ActivityController<NoticeMainActivity> screen = notices("13800000001");
            RecyclerView unread = unreadList(screen.get());
            assertTrue(AppStart.runUntil(() -> rows(unread) == 2, 20000));
            row(unread, 0, com.quateno.maillibrary.R.id.btn_delete).performClick();
            assertTrue("deleted", AppStart.runUntil(() -> rows(unread) == 1, 20000));

            screen.get().onClickRight(null); // the title's bin icon
            MailRecycleActivity bin = AppStart.follow(screen.get(), MailRecycleActivity.class);
            assertTrue("in the bin", AppStart.runUntil(() -> rows(list(bin)) == 1, 20000));
            selectAll(bin);
            bin.onClickRight(null); // cancel: back to edit, nothing selected
            assertEquals(View.GONE, bin.findViewById(com.quateno.maillibrary.R.id.rl_btns).getVisibility());
            selectAll(bin);
            bin.findViewById(com.quateno.maillibrary.R.id.btn_recycle_reback).performClick();
            assertTrue("restored", AppStart.runUntil(() -> rows(list(bin)) == 0, 20000));
            screen.pause().resume();
            assertTrue("back among the unread", AppStart.runUntil(() -> rows(unread) == 2, 20000));

            row(unread, 0, com.quateno.maillibrary.R.id.btn_delete).performClick();
            assertTrue(AppStart.runUntil(() -> rows(unread) == 1, 20000));
            MailRecycleActivity again = Robolectric.buildActivity(MailRecycleActivity.class, bin.getIntent()).setup().get();
            assertTrue(AppStart.runUntil(() -> rows(list(again)) == 1, 20000));
            selectAll(again);
            again.findViewById(com.quateno.maillibrary.R.id.btn_recycle_clean).performClick();
            assertTrue("purged", AppStart.runUntil(() -> "已清除".equals(ShadowToast.getTextOfLatestToast()), 20000));
            MailRecycleActivity empty = Robolectric.buildActivity(MailRecycleActivity.class, bin.getIntent()).setup().get();
            assertTrue("gone for good", AppStart.runUntil(() -> ShadowToast.getTextOfLatestToast()
                    .equals(empty.getString(com.quateno.maillibrary.R.string.common_no_data)), 20000));
            assertEquals(0, rows(list(empty)));
        }
    }

    @Test
    public void aReplyStartsWithTheTitleAndReachesTheAuthor() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            ActivityController<NoticeMainActivity> screen = notices("13800000002");
            RecyclerView unread = unreadList(screen.get());
            assertTrue(AppStart.runUntil(() -> rows(unread) == 1, 20000));
            row(unread, 0, com.quateno.maillibrary.R.id.ll_notice_item).performClick();
            MailDetailsActivity details = AppStart.follow(screen.get(), MailDetailsActivity.class);
            details.findViewById(com.quateno.maillibrary.R.id.btn_mail_reply).performClick(); // 回复
            AddReportActivity reply = AppStart.follow(details, AddReportActivity.class);
            EditText title = reply.findViewById(com.quateno.maillibrary.R.id.et_feedback_title);
            assertEquals("关于开展网吧年审的通知", title.getText().toString());

            reply.findViewById(com.quateno.maillibrary.R.id.rl_choise_contacts).performClick();
            Intent pick = shadowOf(reply).getNextStartedActivityForResult().intent;
            MailContactsListActivity contacts = Robolectric.buildActivity(MailContactsListActivity.class, pick).setup().get();
            RecyclerView people = list(contacts);
            assertTrue(AppStart.runUntil(() -> rows(people) > 1, 20000));
            for (int i = 0; i < rows(people); i++) { // the author
                if (((TextView) row(people, i, com.quateno.maillibrary.R.id.tv_contacts)).getText().toString().contains("市局网安支队")) {
                    row(people, i, com.quateno.maillibrary.R.id.cb_contacts).performClick();
                }
            }
            contacts.findViewById(com.quateno.maillibrary.R.id.btn_confirm).performClick();
            shadowOf(reply).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
            ((EditText) reply.findViewById(com.quateno.maillibrary.R.id.et_feedback_content)).setText("已安排年审");
            reply.onClickRight(null);
            assertTrue(AppStart.runUntil(reply::isFinishing, 20000));

            RecyclerView authors = unreadList(notices("13800000003").get());
            assertTrue("the author has the reply", AppStart.runUntil(() -> rows(authors) == 1, 20000));
        }
    }

    @Test
    public void aMailsAttachmentsOpenAnImageInThePreviewAndAFileDownloaded() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            ActivityController<NoticeMainActivity> screen = notices("13800000001");
            RecyclerView unread = unreadList(screen.get());
            assertTrue(AppStart.runUntil(() -> rows(unread) == 2, 20000));
            row(unread, 0, com.quateno.maillibrary.R.id.ll_notice_item).performClick(); // the newest: 安全检查安排
            MailDetailsActivity details = AppStart.follow(screen.get(), MailDetailsActivity.class);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            String files = "http://127.0.0.1:" + backend.httpPort() + "/mail/file?mailId=2&index=";

            // what the page's WebView reports for a download link
            details.onViewDownloadStart(files + "1", "attachment; filename=scene.png");
            AppStart.follow(details, PhotoPagerActivity.class);

            details.onViewDownloadStart(files + "0", "attachment; filename=checklist.txt");
            FileDisplayActivity file = AppStart.follow(details, FileDisplayActivity.class);
            SuperFileView shown = file.findViewById(com.quateno.maillibrary.R.id.mSuperFileView);
            assertTrue("downloaded and shown", AppStart.runUntil(() -> shown.getChildCount() > 0, 20000));
            TextView text = (TextView) ((ViewGroup) shown.getChildAt(0)).getChildAt(0);
            assertTrue(text.getText().toString().contains("消防通道"));
        }
    }

    @Test
    public void unreadNoticesListAndOpeningOneMarksItRead() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            ActivityController<NoticeMainActivity> screen = notices("13800000001");
            NoticeMainActivity notices = screen.get();
            RecyclerView list = unreadList(notices);
            assertTrue("the unread notices load", AppStart.runUntil(() -> rows(list) == 2, 20000));
            AppStart.screenshot(notices.getWindow().getDecorView(), "notices");

            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(com.quateno.maillibrary.R.id.ll_notice_item).performClick();
            MailDetailsActivity details = AppStart.follow(notices, MailDetailsActivity.class);
            AppStart.screenshot(details.getWindow().getDecorView(), "notice-details");

            AppStart.runUntil(() -> false, 2000); // the read mark goes out on the mail service
            screen.pause().resume(); // back on the list, which reloads
            boolean shrank = AppStart.runUntil(() -> rows(list) == 1, 20000);
            assertTrue("read: the unread list shrinks, rows " + rows(list), shrank);
        }
    }
}
