package com.dralatec.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.clue.SurveySearchMainActivity;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.login.LoginActivity;
import com.dralatec.search.SearchFragment;
import com.dralatec.util.SharedUtil;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.maillibrary.MailConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What tests share to run the app from its start: the main looper, screenshots, next screens. */
public final class AppStart {

    private AppStart() {
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return condition.getAsBoolean();
    }

    /** Starts the activity an activity has asked for. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " but got " + next,
                next != null && expected.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next).setup().windowFocusChanged(true).get(); // the shown window has focus
    }

    /**
     * Runs the start of a fresh install (SharedUtil keeps its preferences in a static across
     * tests) from the launcher to the login screen; the backend must be up.
     */
    public static LoginActivity loginScreen() throws InterruptedException {
        SharedUtil.clearAll();
        MailConfig.sDomainNameResult = null;
        YiDaApplication.getAppInstance().isMainTabActStart = false; // a new process
        YiDaApplication.sCurrentLocation = null;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what an earlier screen started is not this start's
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue("the splash goes on", runUntil(splash::isFinishing, 20000));
        return follow(splash, LoginActivity.class);
    }

    /** Types an account and password into the login screen and presses login. */
    public static void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_user_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_passwd_edit)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Runs the start and logs a seed user in (password 123456), up to the main tabs. */
    public static MainTabActivity mainTabs(String account) throws InterruptedException {
        LoginActivity login = loginScreen();
        logIn(login, account, "123456");
        assertTrue("logged in", runUntil(login::isFinishing, 20000));
        MainTabActivity main = follow(login, MainTabActivity.class);
        runUntil(() -> false, 1000); // the user looks at the tabs while their first counts come
        return main;
    }

    /** Forgets what an activity has started so far (the main tabs ask for the location permission). */
    public static void drainStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Switches the main tabs to a tab, waits for a view of it and forgets what was started before. */
    public static void showTab(MainTabActivity main, int tab, int viewOfTab) throws InterruptedException {
        main.findViewById(tab).performClick();
        assertTrue(runUntil(() -> main.findViewById(viewOfTab) != null, 5000));
        drainStarted(main);
    }

    /** Finds the one place of the keyword through the home tab's search and opens its details. */
    public static PlaceDetailsActivity placeDetails(MainTabActivity main, String keyword) throws InterruptedException {
        assertTrue(runUntil(() -> main.findViewById(R.id.search_view) != null, 5000));
        drainStarted(main);
        main.findViewById(R.id.search_view).performClick();
        SurveySearchMainActivity search = follow(main, SurveySearchMainActivity.class);
        ((EditText) search.findViewById(R.id.edit_txt)).setText(keyword);
        search.findViewById(R.id.search_btn).performClick();
        ListView found = null;
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page instanceof SearchFragment) {
                found = page.getView().findViewById(R.id.lv_pull_down);
            }
        }
        ListView places = found;
        assertTrue("the place is found", runUntil(() -> places.getAdapter() != null
                && places.getAdapter().getCount() - places.getHeaderViewsCount() - places.getFooterViewsCount() == 1, 20000));
        openRow(places, 0);
        PlaceDetailsActivity details = follow(search, PlaceDetailsActivity.class);
        TextView title = details.findViewById(R.id.tv_title);
        assertTrue("the details load", runUntil(() -> title.getText().toString().contains(keyword), 20000));
        return details;
    }

    /** @return the view of a list's row (its headers aside) */
    public static View rowView(ListView list, int row) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
    }

    /** Taps a list's row (its headers aside). */
    public static void openRow(ListView list, int row) {
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(rowView(list, row), position, position);
    }

    /** Taps a button of a row of a PullRefreshLayout's list; it must show, with that label. */
    public static void tapRow(PullRefreshLayout list, int row, int button, String label) {
        TextView tapped = rowView(list.getListView(), row).findViewById(button);
        assertTrue(label + " shows", tapped.getVisibility() == View.VISIBLE && label.contentEquals(tapped.getText()));
        tapped.performClick();
    }

    /** Opens a filter's popup, scrolls its list to the item of that name and taps it there; the item shows only its name. */
    public static void pick(View filter, String name) {
        filter.performClick();
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_list);
        shadowOf(Looper.getMainLooper()).idle();
        int rows = Math.min(items.getAdapter().getCount(), 6); // past six rows the code has the list scroll
        View last = items.getChildAt(rows - 1);
        assertTrue("the popup's first " + rows + " items in view", last != null && last.getBottom() <= items.getHeight());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.contentEquals(((TextView) items.getAdapter().getView(i, null, items).findViewById(R.id.item_txt)).getText())) {
                items.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                View item = items.getChildAt(i - items.getFirstVisiblePosition());
                assertTrue(name + " in view", item != null);
                reachable(item);
                View back = item.findViewById(R.id.back_img);
                assertTrue(name + " alone", back == null || !back.isShown());
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no " + name + " to pick");
    }

    /** @return the rows a PullRefreshLayout's list shows (its footer aside) */
    public static int rows(PullRefreshLayout layout) {
        ListAdapter adapter = layout.getListView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Lays out a container of rows at a phone's width and asserts its rows (two or more) stand one under another. */
    public static void stacked(ViewGroup rows) {
        atPhoneWidth(rows);
        assertTrue("rows to stack", rows.getChildCount() > 1);
        for (int i = 1; i < rows.getChildCount(); i++) {
            assertTrue("row " + i + " under the one before", rows.getChildAt(i).getTop() >= rows.getChildAt(i - 1).getBottom());
        }
    }

    /** Lays a view out alone at a phone's width, as tall as it needs. */
    private static void atPhoneWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** @return whether, in their window, the lower view starts at or below the upper one's bottom */
    public static boolean under(View upper, View lower) {
        int[] top = new int[2];
        int[] upperTop = new int[2];
        lower.getLocationInWindow(top);
        upper.getLocationInWindow(upperTop);
        return top[1] >= upperTop[1] + upper.getHeight();
    }

    /** Scrolls a view into its window as a user would and asserts that it then shows there whole. */
    public static void reachable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(view + " within reach", view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
    }

    /** Lays out the row of two texts at a phone's width and asserts a gap between the first's words and the second's. */
    public static void apart(TextView first, TextView second) {
        View row = (View) first.getParent();
        atPhoneWidth(row);
        float end = first.getLeft() + first.getTotalPaddingLeft() + first.getPaint().measureText(first.getText().toString());
        assertTrue(first.getText() + " apart from " + second.getText(), end + 8 < second.getLeft() + second.getTotalPaddingLeft());
    }

    /** @return the words that a screen's views (its tabs, say) show, joined by spaces */
    public static String words(Activity screen, int... views) {
        StringBuilder shown = new StringBuilder();
        for (int view : views) {
            shown.append(shown.length() > 0 ? " " : "").append(((TextView) screen.findViewById(view)).getText());
        }
        return shown.toString();
    }

    /** @return the one shown view of a screen that reads the word, as a field's hint or a button's text */
    @SuppressWarnings("unchecked")
    public static <T extends TextView> T labelled(Activity screen, String word) {
        List<TextView> found = new ArrayList<>();
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof TextView && view.isShown()
                    && word.equals(String.valueOf(view instanceof EditText ? ((TextView) view).getHint() : ((TextView) view).getText()))) {
                found.add((TextView) view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        assertTrue("one view reads " + word + ": " + found.size(), found.size() == 1);
        return (T) found.get(0);
    }

    /** Saves a PNG of a window's view under target/screens/. */
    public static File screenshot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.max(root.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(root.getHeight(), 800), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
