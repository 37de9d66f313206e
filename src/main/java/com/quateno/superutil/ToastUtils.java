package com.quateno.superutil;

import android.widget.Toast;

/**
 * Short toasts; a new one replaces the one still showing.
 */
public final class ToastUtils {

    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShortToast(int resId) {
        showShortToast(SuperUtils.getContext().getString(resId));
    }

    public static void showShortToast(CharSequence text) {
        cancelToast();
        sToast = Toast.makeText(SuperUtils.getContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
