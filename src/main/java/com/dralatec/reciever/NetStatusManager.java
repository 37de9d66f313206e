/*
 * Tracks whether mobile or Wi-Fi data is connected, and lets callers listen for changes or block
 * until a connection appears. init() has to run first: it gets the ConnectivityManager, registers
 * the broadcast receiver and seeds the flag from the active network. Each connectivity broadcast
 * recomputes the flag, wakes threads blocked in waitNetworkConnected on mNetworkMonitor, and
 * passes the flag to every listener. uninit() unregisters the receiver and wakes the waiters so
 * they stop waiting.
 */
package com.dralatec.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态管理器
 */
public class NetStatusManager {

    private static final String TAG = "NetworkManager";
    /**
     * Ten minutes in milliseconds (1000 * 60 * 10 = 600000); waiters recheck the flag at least
     * this often even without a broadcast.
     */
    private static final int DELAY = 1000 * 60 * 10;
    /**
     * True when the last connectivity broadcast saw mobile or Wi-Fi connected; before init() it
     * stays false.
     */
    private boolean mbDataConnected = false;
    private Context mContext = null;
    private List<OnNetworkStateListener> mListeners = new ArrayList<OnNetworkStateListener>();

    public interface OnNetworkStateListener {
        void OnStateChanged(boolean value);
    }

    /**
     * Keeps init() and uninit() from running twice, and ends the wait loop once it is cleared.
     */
    private boolean mbInit = false;
    /**
     * Lock for waitNetworkConnected. Both uninit() and connection broadcasts notify it.
     */
    private Object mNetworkMonitor = new Object();

    public NetStatusManager(Context context) {
        mContext = context;
    }

    public void init() {
        if (!mbInit) {
            mConnectManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            IntentFilter inf = new IntentFilter();
            inf.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            inf.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            inf.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mReceiver, inf);
            // Seeded so isNetworkConneted has a value before the first broadcast; here any active
            // network counts, while broadcasts look only at mobile and Wi-Fi.
            mbDataConnected = isNetworkActive();
            mbInit = true;
        }
    }

    public void uninit() {
        if (mbInit) {
            mContext.unregisterReceiver(mReceiver);
            mContext = null;
            mbInit = false;
        }
        // Wakes all waiters. Because mbInit is now false, they leave their loop.
        synchronized (mNetworkMonitor) {
            mNetworkMonitor.notifyAll();
        }
    }

    /**
     * Set by init(); the receiver returns early while it is null.
     */
    ConnectivityManager mConnectManager = null;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (mConnectManager == null) {
                    return;
                }
                NetworkInfo gprs = mConnectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = mConnectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // If neither network type is available on the device, the flag keeps its previous
                // value.
                if (gprs == null && wifi == null) {
                    return;
                }
                boolean wifiConnected = wifi != null && wifi.isConnected();
                boolean gprsConnected = gprs != null && gprs.isConnected();
                Log.i(TAG, "网络状态改变:" + wifiConnected + " 3g:" + gprsConnected);
                if (gprs != null && gprs.isAvailable()) {

                }
                // Example: Wi-Fi connected and mobile not gives true | false = true; the flag is
                // false only when both are disconnected.
                mbDataConnected = wifiConnected | gprsConnected;
                // notifyAll must hold the monitor's lock; it wakes every thread parked in
                // waitNetworkConnected so each one rechecks the flag.
                synchronized (mNetworkMonitor) {
                    mNetworkMonitor.notifyAll();
                }
            }

            // Runs for every registered action, including the Wi-Fi ones that leave the flag
            // unchanged, so listeners may receive the same value several times.
            if (mListeners != null && mListeners.size() > 0) {
                for (OnNetworkStateListener listener : mListeners) {
                    listener.OnStateChanged(mbDataConnected);
                }
            }
        }
    };

    private boolean isNetworkActive() {
        NetworkInfo info = mConnectManager.getActiveNetworkInfo();
        // Any active network info, whether connected or not, counts as active.
        return info != null ? true : false;
    }

    public void addListener(OnNetworkStateListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnNetworkStateListener listener) {
        mListeners.remove(listener);
    }

    public boolean isNetworkConneted() {
        Log.i(TAG, "isNetworkConneted is :" + mbDataConnected);
        return mbDataConnected;
    }

    /**
     * Returns true once the flag is set, and also once mbInit is false, which holds before init()
     * and after uninit(); it returns false only when the thread is interrupted.
     */
    public boolean waitNetworkConnected() {
        synchronized (mNetworkMonitor) {
            while (!isNetworkConneted() && mbInit) {
                try {
                    // The timeout bounds each wait, so a missed notification delays the recheck by
                    // at most DELAY.
                    mNetworkMonitor.wait(DELAY);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }
    }
}
