// Stand-in for the Baidu map SDK's app-store link to the Baidu Map app: opens nothing.
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {

    public static void getLatestBaiduMapApp(Context context) {
    }
}
