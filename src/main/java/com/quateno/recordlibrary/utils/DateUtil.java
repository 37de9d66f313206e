/*
 * Formats a millisecond count as a zero-padded "minutes:seconds" string, using the time-unit
 * constants declared here.
 */
package com.quateno.recordlibrary.utils;

import java.util.Locale;

/**
 * 日期转换
 */

public final class DateUtil {
    /**
     * Time units in milliseconds, so that dividing a millisecond count by one of them gives whole
     * units.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = 60 * 1000;
    public static final long HOUR = 60 * 60 * 1000;

    /**
     * 毫秒转化成分秒格式
     * 00:00或00:01
     */
    public static String ms(long s) {
        // Zero or negative input returns "00:00" straight away.
        if (s <= 0) {
            return "00:00";
        }

        // Minutes have no cap at 59, so 3,600,000 ms gives "60:00"; as a worked case, 125000 ms
        // gives minute 02 and remainder 5000, so seconds 05 and "02:05".
        String minute = String.format(Locale.getDefault(), "%02d", s / MINUTE);
        long oo = s % MINUTE;
        String second = String.format(Locale.getDefault(), "%02d", oo / SECOND);
        return minute + ":" + second;
    }

    private DateUtil() {
    }
}
