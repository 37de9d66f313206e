package com.quateno.maillibrary.notice;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.main.MainTabActivity;
import com.dralatec.standin.BackendStandIn;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Notices from the main tabs: the unread list comes from the mail service; opening one reads it. */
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
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void unreadNoticesListAndOpeningOneMarksItRead() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            main.findViewById(R.id.left_view).performClick();
            ActivityController<NoticeMainActivity> screen = Robolectric.buildActivity(NoticeMainActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup();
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
