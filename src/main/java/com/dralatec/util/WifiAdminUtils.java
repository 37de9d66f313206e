package com.dralatec.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * The device's Wi-Fi: the connected network, and joining or leaving networks.
 */
@SuppressLint("MissingPermission")
public class WifiAdminUtils {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }

    private final WifiManager mWifiManager;

    public WifiAdminUtils(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** @return the security of a scan result's capabilities, as the user reads it */
    public String getSecurityStr(String capabilities) {
        String caps = capabilities == null ? "" : capabilities.toUpperCase();
        if (caps.contains("WPA2")) {
            return "WPA2";
        } else if (caps.contains("WPA")) {
            return "WPA";
        } else if (caps.contains("WEP")) {
            return "WEP";
        }
        return "无";
    }

    /** @return a signal level in dBm in words: strong, good, fair or weak */
    public String signalLevToStr(int level) {
        switch (WifiManager.calculateSignalLevel(level, 4)) {
            case 3:
                return "强";
            case 2:
                return "较强";
            case 1:
                return "一般";
            default:
                return "弱";
        }
    }

    private WifiInfo connectionInfo() {
        return mWifiManager.getConnectionInfo();
    }

    public int getConnNetId() {
        WifiInfo info = connectionInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    public int getIpAddress() {
        WifiInfo info = connectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }

    /** @return an IPv4 address held little-endian in an int (as WifiInfo gives it) as text */
    public String ipIntToString(int ip) {
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    public void disConnectionWifi(int netId) {
        mWifiManager.disableNetwork(netId);
        mWifiManager.disconnect();
    }

    /** @return whether the device is connected to the network of the scan result */
    public boolean isConnect(ScanResult scanResult) {
        WifiInfo info = connectionInfo();
        return info != null && info.getSSID() != null
                && info.getSSID().replace("\"", "").equals(scanResult.SSID);
    }

    /** Joins a network that is saved already or needs no password. */
    public boolean connectSpecificAP(ScanResult scanResult) {
        WifiConfiguration config = savedConfig(scanResult.SSID);
        if (config != null) {
            return mWifiManager.enableNetwork(config.networkId, true);
        }
        return connect(scanResult.SSID, "", WifiCipherType.WIFICIPHER_NOPASS);
    }

    public boolean connect(String ssid, String password, WifiCipherType type) {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        WifiConfiguration old = savedConfig(ssid);
        if (old != null) {
            mWifiManager.removeNetwork(old.networkId);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        switch (type) {
            case WIFICIPHER_WEP:
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            case WIFICIPHER_WPA:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        int netId = mWifiManager.addNetwork(config);
        return netId != -1 && mWifiManager.enableNetwork(netId, true);
    }

    private WifiConfiguration savedConfig(String ssid) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (("\"" + ssid + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }
}
