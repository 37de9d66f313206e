/*
 * A static key-value store over one private SharedPreferences file. The static initializer opens
 * the file through the application instance, so the application must exist before this class is
 * first touched. One shared Editor serves every write, and each write commits synchronously.
 * Getters return fixed defaults for missing keys: an empty string, 0, false, or true for
 * getBooleanDefaultTrue.
 */
package com.dralatec.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralatec.YiDaApplication;

/**
 * 保存配置信息
 */

public class SharedUtil {
    private static SharedPreferences mPreferences;
    /**
     * A single editor is reused across calls; each save or remove goes through it and then commits
     * at once.
     */
    private static SharedPreferences.Editor mEditor;

    static {
        mPreferences = YiDaApplication.getAppInstance().getSharedPreferences("dralatec", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public static void saveString(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public static String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public static void saveInt(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public static int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public static void saveBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public static boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public static boolean getBooleanDefaultTrue(String key) {
        return mPreferences.getBoolean(key, true);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public static void clear(String key) {
        mEditor.remove(key);
        mEditor.commit();
    }

    public static void clearAll() {
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * Removes the stored place, device, probe, phone ip and mac, and check-in keys. Each removal
     * commits on its own, so there are ten disk writes.
     */
    public static void clearAboutUdp() {
        clear("place_code");
        clear("device_code");
        clear("probe_allow_cache");
        clear("probe_cache_url");
        clear("probe_ip");
        clear("probe_type");
        clear("probe_version");

        clear("phone_ip");
        clear("phone_mac");

        clear("check_in_status");
    }
}
