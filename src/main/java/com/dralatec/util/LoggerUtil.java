package com.dralatec.util;

import com.orhanobut.logger.Logger;

/**
 * Log lines under a tag, through the app's logger.
 */
public class LoggerUtil {

    public static void i(String tag, String msg) {
        Logger.t(tag).i(String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(String.valueOf(msg));
    }
}
