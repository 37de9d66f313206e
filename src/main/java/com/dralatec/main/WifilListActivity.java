/*
 * Shows a Wi-Fi list through WifiListViewManager and lets the user start or stop the background
 * WifiService with a sniffing switch. The switch state is saved in SharedUtil under
 * "sniffingSwitch". onCreate builds the view manager, attaches the listeners and restarts the
 * service if the saved flag is on. onResume, pull-to-refresh and a regained network connection all
 * reload the list. Leaving the screen while the flag is on goes through a dialog that either stops
 * the service or keeps it running, and then finishes.
 */
package com.dralatec.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.permissions.LocationBaseActivity;
import com.dralatec.reciever.NetStatusManager;
import com.dralatec.service.WifiService;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.SharedUtil;

public class WifilListActivity extends LocationBaseActivity implements NetStatusManager.OnNetworkStateListener {
    private WifiListViewManager mWifiListViewManager;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view manager must exist before setListener runs, because setListener reads its
        // mPullRefreshScrollView and mSwitchSniffing fields.
        mWifiListViewManager = new WifiListViewManager(this);
        setListener();
        // Restarts the service when the saved flag is true, so sniffing keeps going across
        // launches; toggleWifiService(true) also writes true back.
        if (SharedUtil.getBoolean("sniffingSwitch", false)) {
            toggleWifiService(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with getData(true), while pull-to-refresh and reconnect use
        // refresh(false).
        mWifiListViewManager.getData(true);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in setListener, so the network manager stops calling
        // OnStateChanged on a destroyed activity.
        YiDaApplication.getAppInstance().getNetStatusManager().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key and the left_view button follow the same rule: they ask first while
        // sniffing is on, and close at once otherwise.
        if (SharedUtil.getBoolean("sniffingSwitch", false)) {
            showWarningDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Left empty, so this screen sends no request through this hook.
     */
    @Override
    public void doRequest(String extraUrl, int type) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_view: // 返回
                if (SharedUtil.getBoolean("sniffingSwitch", false)) {
                    showWarningDialog();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void showWarningDialog() {
        // Both buttons end the activity. If the switch's checked state changes, setChecked fires
        // the listener from setListener, which calls toggleWifiService again with the same value
        // and saves the same flag.
        DialogUtil.showAlertDialog(this, "提示",
                "WiFi嗅探是高耗电操作，继续在后台扫描？",
                "不扫描", view -> {
                    toggleWifiService(false);
                    mWifiListViewManager.mSwitchSniffing.setChecked(false);
                    finish();
                }, "继续", view -> {
                    toggleWifiService(true);
                    mWifiListViewManager.mSwitchSniffing.setChecked(true);
                    finish();
                });
    }

    public void refresh(boolean isShowDialog) {
        mWifiListViewManager.getData(isShowDialog);
    }

    /**
     * 网络刷新
     */
    @Override
    public void OnStateChanged(boolean bConneted) {
        // Only a change to connected reloads the list; a disconnect is ignored.
        if (bConneted) {
            refresh(false);
        }
    }

    /**
     * 事件监听
     */
    private void setListener() {
        // 网络状态监听
        YiDaApplication.getAppInstance().getNetStatusManager().addListener(this);
        mWifiListViewManager.mPullRefreshScrollView.setOnRefreshListener(refreshView -> refresh(false));

        // Fires on user taps and on programmatic setChecked calls that change the state, so the
        // service and the saved flag follow the switch.
        mWifiListViewManager.mSwitchSniffing.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleWifiService(isChecked));
    }


    /**
     * 开启关闭服务
     */
    private void toggleWifiService(boolean open) {
        // Starting or stopping the service and writing the flag happen together, so onCreate and
        // onBackPressed read a flag that matches the last toggle.
        if (open) {
            startService(new Intent(this, WifiService.class));
            SharedUtil.saveBoolean("sniffingSwitch", true);
        } else {
            stopService(new Intent(this, WifiService.class));
            SharedUtil.saveBoolean("sniffingSwitch", false);
        }
    }
}
