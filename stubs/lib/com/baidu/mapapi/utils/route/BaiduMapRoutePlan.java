// Stand-in for the Baidu route-plan SDK (route plans are the Baidu Map app's: not rebuilt): the
// calls open nothing.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption para, Context context) {
    }
}
