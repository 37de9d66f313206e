package com.quateno.superutil;

import android.content.Context;

/**
 * Holds the application context that the other utilities of this package work with.
 */
public final class SuperUtils {

    private static Context sContext;

    private SuperUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("SuperUtils.init(context) has not been called");
        }
        return sContext;
    }
}
