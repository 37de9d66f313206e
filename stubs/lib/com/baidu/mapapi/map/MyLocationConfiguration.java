// Stand-in for the Baidu map SDK (a map SDK is a renderer): how the user's position is shown; in
// FOLLOWING mode the map centres on it.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        locationMode = mode;
    }
}
