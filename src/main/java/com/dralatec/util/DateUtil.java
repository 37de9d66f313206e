package com.dralatec.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String str(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(Date date) {
        return str(date, DEFAULT_PATTERN);
    }

    public static String format(Date date, String pattern) {
        return str(date, pattern);
    }

    /**
     * @param type 1: the day in words (2018年01月02日); otherwise the default pattern
     */
    public static String date(Date date, int type) {
        return str(date, type == 1 ? "yyyy年MM月dd日" : DEFAULT_PATTERN);
    }

    public static String longToDate(long millis, String pattern) {
        return str(new Date(millis), pattern);
    }

    public static String longToDefaultDate(long millis) {
        return longToDate(millis, DEFAULT_PATTERN);
    }

    /** @return the date of a text in the default pattern or as a day (yyyy-MM-dd); null if neither */
    public static Date parseToData(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{DEFAULT_PATTERN, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * @return how long ago a time in the default pattern was, from now: days, hours and minutes
     */
    public static String getTimeDiff(Date now, String time) {
        Date then = parseToData(time);
        if (then == null) {
            return "";
        }
        long minutes = Math.max(0, (now.getTime() - then.getTime()) / 60000);
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(minutes % 60).append("分钟").toString();
    }
}
