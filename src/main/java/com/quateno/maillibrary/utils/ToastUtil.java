package com.quateno.maillibrary.utils;

import android.content.Context;

import com.dralatec.util.Toasts;

public class ToastUtil {

    public static void showShortToast(Context context, int resId) {
        Toasts.shortToast(context, resId);
    }

    public static void showShortToast(Context context, String text) {
        Toasts.shortToast(context, text);
    }
}
