/*
 * Feeds a list view with Wi-Fi scan results, ordered so that the network whose BSSID matches the
 * current connection comes first and the rest follow by signal level from 4 down to 1. sort()
 * rebuilds the shared mScanResults list in place on construction and on each setList() call, and
 * getCount, getItem and getView all read that list. Each row shows a strength icon, the SSID, and
 * a state cell that is a spinner, a connected label, blank, or a lock. A row click classifies the
 * network's security and hands it to the OnChangeWifiListener, which must be set before any row is
 * clicked.
 */
package com.dralatec.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * WifiList 列表适配器
 */
public class WifiAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Sorted list that backs the adapter. It is created once and then cleared and refilled by
     * sort(), so getList() always returns this same instance.
     */
    private List<ScanResult> mScanResults;
    private static final String TAG = "WifiAdapter";
    private OnChangeWifiListener mListener;
    /**
     * Per-level buckets used only inside sort(). The digit is the level returned by
     * calculateSignalLevel(level, 5). They are kept as fields and cleared on each sort so they can
     * be reused.
     */
    private List<ScanResult> mSignalStrengthList4;
    private List<ScanResult> mSignalStrengthList3;
    private List<ScanResult> mSignalStrengthList2;
    private List<ScanResult> mSignalStrengthList1;
    private ConnectivityManager mConnectivityManager;

    public WifiAdapter(Context context ,List<ScanResult> list) {
        mContext = context;
        // sort() runs before mConnectivityManager is assigned; this works because sort() only uses
        // getConnectedWifi().
        sort(list);
        mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void setList(List<ScanResult> list) {
        // Re-sorts into the same list. Nothing here calls notifyDataSetChanged(), so the caller
        // must refresh the view.
        sort(list);
    }

    @Override
    public int getCount() {
        return mScanResults.size();
    }

    @Override
    public Object getItem(int position) {
        return mScanResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        final ScanResult wifi = mScanResults.get(position);
        // A recycled row carries its ViewHolder in its tag, so findViewById only runs when a new
        // row is inflated.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.wifi_item_layout, null);
            holder.wifi_name_tv = (TextView) view.findViewById(R.id.wifi_name_tv);
            holder.wifi_strength_iv = (ImageView) view.findViewById(R.id.wifi_strength_iv);
            holder.wifi_state_tv = (TextView) view.findViewById(R.id.wifi_state_tv);
            holder.progress_bar = (ImageView) view.findViewById(R.id.progress_bar);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Maps the RSSI in dBm onto 0..4. For example, -50 dBm is at or above the top threshold
        // and gives 4, which selects wifi4. Level 0 keeps the wifi1 default, so the weakest rows
        // look the same as level 1.
        int level = WifiManager.calculateSignalLevel(wifi.level, 5);
        int iconId = R.drawable.wifi1;
        if (level > 0) {
            switch (level) {
                case 1:
                    iconId = R.drawable.wifi1;
                    break;
                case 2:
                    iconId = R.drawable.wifi2;
                    break;
                case 3:
                    iconId = R.drawable.wifi3;
                    break;
                case 4:
                    iconId = R.drawable.wifi4;
                    break;
            }
        }
        holder.wifi_strength_iv.setBackgroundResource(iconId);
        holder.wifi_name_tv.setText(StringUtil.parseObject2String(wifi.SSID));
        // The state cell is reset first because the row may be recycled from one that showed a
        // lock or a label. The CONNECTING branch only changes visibility, so without this reset
        // the old text or lock would remain.
        holder.wifi_state_tv.setText("");
        holder.wifi_state_tv.setBackgroundResource(0);
        // Connection info and the Wi-Fi state are read afresh each time a row is bound; they are
        // not cached.
        final WifiInfo wifiInfo = getConnectedWifi();
        NetworkInfo.State wifisatte = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();//得到wifi连接状态
        // Rows are matched by BSSID, so the same SSID on another access point counts as not
        // connected. If the state is neither CONNECTING nor CONNECTED, the row keeps the blank
        // cell and whatever visibility it had before.
        if (wifiInfo != null && wifi.BSSID.equals(wifiInfo.getBSSID())) {
            if (wifisatte == NetworkInfo.State.CONNECTING) {
                holder.progress_bar.setVisibility(View.VISIBLE);
                holder.wifi_state_tv.setVisibility(View.GONE);
            } else if (wifisatte == NetworkInfo.State.CONNECTED){
                holder.wifi_state_tv.setText("已连接");
                holder.wifi_state_tv.setBackgroundResource(0);
                holder.progress_bar.setVisibility(View.GONE);
                holder.wifi_state_tv.setVisibility(View.VISIBLE);
            }
        } else if (wifi.capabilities.indexOf("[ESS]") == 0) { //[ESS][WPS]
            holder.wifi_state_tv.setText("");
            holder.wifi_state_tv.setBackgroundResource(0);
            holder.progress_bar.setVisibility(View.GONE);
            holder.wifi_state_tv.setVisibility(View.VISIBLE);
        } else {
            holder.wifi_state_tv.setBackgroundResource(R.drawable.wifi_status_lock);
            holder.progress_bar.setVisibility(View.GONE);
            holder.wifi_state_tv.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // desc becomes WPA, WPA2, or WPA/WPA2 when both tokens appear, e.g.
                // [WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]. WEP and then EAP are checked only if no PSK
                // token matched. An empty desc means the network is open.
                String desc = "";
                String descOri = wifi.capabilities;
                if (descOri.toUpperCase().contains("WPA-PSK")) {
                    desc = "WPA";
                }
                if (descOri.toUpperCase().contains("WPA2-PSK")) {
                    desc = "WPA2";
                }
                if (descOri.toUpperCase().contains("WPA-PSK") && descOri.toUpperCase().contains("WPA2-PSK")) {
                    desc = "WPA/WPA2";
                }
                if (desc.equals("") && descOri.toUpperCase().contains("WEP")) {
                    desc = "WEP";
                }
                if (desc.equals("") && descOri.toUpperCase().contains("EAP")) {
                    desc = "EAP";
                }
                // Uses the wifiInfo captured when the row was bound, not the state at click time.
                // The connected row goes to onChangeOpenWifi without starting the spinner. Open
                // networks start the spinner first. Secured networks go to onChangePsdWifi along
                // with the state cell so the listener can update it.
                if (wifi.BSSID.equals(wifiInfo != null ? wifiInfo.getBSSID() : null)) {    //当前已连接
                    mListener.onChangeOpenWifi(wifi, holder.progress_bar);
                } else if(desc.equals("")){  //开放网络
                    showProgresImg(holder.progress_bar);
                    mListener.onChangeOpenWifi(wifi, holder.progress_bar);
                } else { //加密网络
                    mListener.onChangePsdWifi(wifi, holder.wifi_state_tv, holder.progress_bar);
                }
            }
        });
        return view;
    }

    /**
     * 获得排序后的wifi列表
     *
     * @return
     */
    public List<ScanResult> getList() {
        return mScanResults;
    }

    private class ViewHolder {
        private TextView wifi_name_tv;
        private ImageView wifi_strength_iv;
        private TextView wifi_state_tv;
        private ImageView progress_bar;
    }

    public interface OnChangeWifiListener {
        void onChangePsdWifi(ScanResult scanResult, TextView status, ImageView progressBar);

        void onChangeOpenWifi(ScanResult scanResult, ImageView progressBar);
    }

    public void setOnChangerWifiListener(OnChangeWifiListener onChangerWifiListener) {
        this.mListener = onChangerWifiListener;
    }

    /**
     * 对wifi路由排序
     *
     * @param scanResults
     */
    private void sort(List<ScanResult> scanResults) {
        // Each list is created lazily and then cleared, so the instances survive between calls but
        // their old contents are dropped.
        mScanResults = mScanResults == null ? new ArrayList<ScanResult>() : mScanResults;
        mScanResults.clear();
        mSignalStrengthList4 = mSignalStrengthList4 == null ? new ArrayList<ScanResult>() : mSignalStrengthList4;
        mSignalStrengthList4.clear();
        mSignalStrengthList3 = mSignalStrengthList3 == null ? new ArrayList<ScanResult>() : mSignalStrengthList3;
        mSignalStrengthList3.clear();
        mSignalStrengthList2 = mSignalStrengthList2 == null ? new ArrayList<ScanResult>() : mSignalStrengthList2;
        mSignalStrengthList2.clear();
        mSignalStrengthList1 = mSignalStrengthList1 == null ? new ArrayList<ScanResult>() : mSignalStrengthList1;
        mSignalStrengthList1.clear();
        ScanResult tem = null;
        WifiInfo wifiInfo = getConnectedWifi();
        for (int g = 0; g < scanResults.size(); g++) {
            // Results whose SSID StringUtil reports as empty are skipped and never appear in the
            // list.
            if (!StringUtil.isEmptyString(scanResults.get(g).SSID)) {
                tem = scanResults.get(g);
                if (tem.BSSID.equals(wifiInfo.getBSSID())) {
                    // The current network goes straight into mScanResults before any bucket is
                    // appended, which puts it at the top. A result at level 0 matches no case and
                    // is left out of the list.
                    mScanResults.add(tem);
                } else {
                    int level = WifiManager.calculateSignalLevel(tem.level, 5);
                    switch (level) {
                        case 1:
                            mSignalStrengthList1.add(tem);
                            break;
                        case 2:
                            mSignalStrengthList2.add(tem);
                            break;
                        case 3:
                            mSignalStrengthList3.add(tem);
                            break;
                        case 4:
                            mSignalStrengthList4.add(tem);
                            break;
                    }
                }
            }
        }

        // Buckets are appended strongest first. Within each bucket the original scan order is
        // kept.
        mScanResults.addAll(mSignalStrengthList4);
        mScanResults.addAll(mSignalStrengthList3);
        mScanResults.addAll(mSignalStrengthList2);
        mScanResults.addAll(mSignalStrengthList1);
    }

    private WifiInfo getConnectedWifi() {
        // Uses the application context from YiDaApplication rather than mContext, so this also
        // works inside sort(), which runs before any other constructor state is set.
        WifiManager wifiManager = (WifiManager) YiDaApplication.getAppInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        return wifiinfo;
    }

    /**
     * 显示进度条
     *
     */
    private void showProgresImg(ImageView img) {
        img.setVisibility(View.VISIBLE);
        // The progress ImageView's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
        animationDrawable.start();
    }
}
