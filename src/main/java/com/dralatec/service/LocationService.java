package com.dralatec.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dralatec.util.LocationManager;

/**
 * Keeps the device's position up to date while the app runs: a fix every minute.
 */
public class LocationService extends Service {

    private static final int SCAN_SPAN = 60 * 1000;

    private LocationManager mLocationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = new LocationManager(this);
        mLocationManager.startUpdates(SCAN_SPAN);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mLocationManager.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
