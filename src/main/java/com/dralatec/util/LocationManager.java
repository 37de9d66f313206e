package com.dralatec.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dralatec.YiDaApplication;

/**
 * Keeps the device's position in YiDaApplication.sCurrentLocation: one fix on request, or
 * updates at an interval.
 */
public class LocationManager {

    private final LocationClient mClient;
    private final LocationClientOption mOption = new LocationClientOption();

    public LocationManager(Context context) {
        mClient = new LocationClient(context);
        mClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // a failed fix keeps the last good one
                int type = location == null ? 0 : location.getLocType();
                if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                        || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeCacheLocation) {
                    YiDaApplication.sCurrentLocation = location;
                }
            }

            @Override
            public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            }
        });
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setIsNeedAddress(true);
        mOption.setOpenGps(true);
    }

    /** Takes one fix now. */
    public void requestLocation() {
        startUpdates(0);
    }

    /** @param scanSpan milliseconds between fixes; below 1000 a single fix */
    public void startUpdates(int scanSpan) {
        mOption.setScanSpan(scanSpan);
        mClient.setLocOption(mOption);
        mClient.start();
    }

    public void stop() {
        mClient.stop();
    }
}
