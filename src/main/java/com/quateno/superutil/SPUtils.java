package com.quateno.superutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's default shared preferences file.
 */
public final class SPUtils {

    private static final String SP_NAME = "super_util_sp";

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        return SuperUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }
}
