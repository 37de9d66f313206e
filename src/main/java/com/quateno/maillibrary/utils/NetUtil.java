package com.quateno.maillibrary.utils;

import android.content.Context;

import com.dralatec.util.AndroidUtil;

public class NetUtil {

    public static boolean isNetworkConnected(Context context) {
        return AndroidUtil.isNetworkConnected(context);
    }
}
