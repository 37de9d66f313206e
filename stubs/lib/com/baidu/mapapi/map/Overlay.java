// Stand-in for the Baidu map SDK (a map SDK is a renderer): something the map shows.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    Bundle extraInfo;
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.remove(this);
        }
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
