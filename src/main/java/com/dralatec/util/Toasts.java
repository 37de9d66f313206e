package com.dralatec.util;

import android.content.Context;
import android.widget.Toast;

import com.quateno.superutil.SuperUtils;
import com.quateno.superutil.ToastUtils;

/**
 * Toasts shown with the given context, or with the application's.
 */
public class Toasts {

    public static void shortToast(String text) {
        ToastUtils.showShortToast(text);
    }

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, int resId) {
        shortToast(context, context.getString(resId));
    }

    public static void longToast(String text) {
        longToast(SuperUtils.getContext(), text);
    }

    public static void longToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void longToast(Context context, int resId) {
        longToast(context, context.getString(resId));
    }
}
