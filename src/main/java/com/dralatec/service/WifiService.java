package com.dralatec.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dralatec.YiDaApplication;
import com.dralatec.database.WifiDatebaseManager;
import com.dralatec.interfaces.OnNetWorkListener;
import com.dralatec.model.CommonResult;
import com.dralatec.model.wifi.WifiModel;
import com.dralatec.model.wifi.WifiReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.params.PatrolWifiServerManager;
import com.dralatec.util.DateUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wi-Fi sniffing: every minute the access points around are scanned, kept in the Wi-Fi database
 * as found by scanning (check status "2") and uploaded; an uploaded one is marked so.
 */
public class WifiService extends Service implements OnNetWorkListener {

    private static final long SCAN_INTERVAL = 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ServerRequestManager mServerRequestManager = new ServerRequestManager();
    private List<WifiModel> mUploading = new ArrayList<>();

    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            scan();
            mHandler.postDelayed(this, SCAN_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mServerRequestManager.setOnNetwork(this);
        mHandler.post(mScan);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mScan);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("MissingPermission")
    private void scan() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || !wifi.isWifiEnabled()) {
            return;
        }
        wifi.startScan();
        List<ScanResult> results = wifi.getScanResults();
        if (results == null || results.isEmpty()) {
            return;
        }
        String now = DateUtil.str(new Date(), DateUtil.DEFAULT_PATTERN);
        String userLat = YiDaApplication.sCurrentLocation == null ? "" : String.valueOf(YiDaApplication.sCurrentLocation.getLatitude());
        String userLon = YiDaApplication.sCurrentLocation == null ? "" : String.valueOf(YiDaApplication.sCurrentLocation.getLongitude());
        List<WifiModel> found = new ArrayList<>();
        List<WifiReqModel> upload = new ArrayList<>();
        for (ScanResult result : results) {
            WifiModel model = new WifiModel();
            model.setApMac(result.BSSID);
            model.setApSsid(result.SSID);
            model.setApChannel(String.valueOf(channel(result.frequency)));
            model.setEncrytType(result.capabilities);
            model.setCaptureTime(now);
            model.setFieldStrendth(String.valueOf(result.level));
            model.setFrequency(String.valueOf(result.frequency));
            model.setUserLat(userLat);
            model.setUserLon(userLon);
            model.setCheckStatus("2");
            found.add(model);
            upload.add(Utils.jsonStringToEntity(Utils.entityToJsonString(model), WifiReqModel.class));
        }
        WifiDatebaseManager.getInstance().saveWifiInfoList(found);
        mUploading = found;
        PatrolWifiServerManager.getInstance().upLoadWifi(mServerRequestManager, upload);
    }

    /** @return the Wi-Fi channel of a frequency in MHz (2.4 and 5 GHz bands) */
    private static int channel(int frequency) {
        return frequency >= 5000 ? (frequency - 5000) / 5 : (frequency - 2407) / 5;
    }

    @Override
    public void onResponse(Object response, int requestType) {
        CommonResult result = Utils.jsonStringToEntity(StringUtil.getDecrypt(String.valueOf(response)), CommonResult.class);
        if (result != null && result.resultSuccess()) {
            for (WifiModel model : mUploading) {
                model.setIsUpload(1);
                WifiDatebaseManager.getInstance().updateWifiInfo(model);
            }
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        // kept as not uploaded; the next scan sends what it finds again
    }
}
