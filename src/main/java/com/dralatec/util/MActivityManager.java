package com.dralatec.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The app's open activities, newest last.
 */
public class MActivityManager {

    private static final MActivityManager INSTANCE = new MActivityManager();
    private final Stack<Activity> mActivities = new Stack<>();

    public static MActivityManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** @return the activity opened last and not closed yet, or null */
    public Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    /**
     * Closes every open activity.
     *
     * @param isBackground whether the app goes on in the background (its services keep running)
     */
    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new Stack<Activity>() {{ addAll(mActivities); }}) {
            activity.finish();
        }
        mActivities.clear();
    }
}
