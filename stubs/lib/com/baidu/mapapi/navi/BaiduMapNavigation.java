// Stand-in for the Baidu navigation SDK (navigation is the Baidu Map app's: not rebuilt): the
// calls open nothing.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption para, Context context) {
    }

    public static void openBaiduMapWalkNavi(NaviParaOption para, Context context) {
    }
}
