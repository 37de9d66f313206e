package com.quateno.superutil;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** @return the screen width in pixels */
    public static int getScreenWidth() {
        return SuperUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
