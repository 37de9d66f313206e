package com.dralatec.main;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.PermissionUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.WifiAdminUtils;
import com.dralatec.widget.MeasureListView;
import com.dralatec.widget.ProgressDialogHandle;
import com.dralatec.wifi.WifiAdapter;
import com.dralatec.wifi.WifiInfoActivity;

import java.util.ArrayList;
import java.util.List;

class WifiListViewManager extends BaseViewManager implements WifiAdapter.OnChangeWifiListener {

    PullToRefreshScrollView mPullRefreshScrollView;
    SwitchCompat mSwitchSniffing;

    private MeasureListView mListView;
    private TextView mTvSorry;
    private ImageView mIvSorry;
    private TextView mTvWifiTitle;
    private WifiAdapter mAdapter;

    private List<ScanResult> mResults = new ArrayList<>();
    private WifiManager mWifiManager;
    private RxPermissions rxPermissions;
    private boolean requestPermission = true;
    private WifiAdminUtils mWifiAdmin;
    private TextView mTvSniffingSwitch;

    WifiListViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.fragment_patrol);
        mWifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        rxPermissions = new RxPermissions(mActivity);
    }

    @Override
    public void initUI(View mView) {
        super.initUI(mView);
        setTitle("嗅探");
        mPullRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.nearby_wifi_hotspot_pull_refresh_sv);
        mListView = (MeasureListView) mView.findViewById(R.id.nearby_wifi_hotspot_lv);
        mIvSorry = (ImageView) mView.findViewById(R.id.nearby_wifi_hotspot_sorry_iv);
        mTvSorry = (TextView) mView.findViewById(R.id.nearby_wifi_hotspot_sorry_tv);
        mTvWifiTitle = (TextView) mView.findViewById(R.id.nearby_wifi_hotspot_title_tv);
        mTvSniffingSwitch = (TextView) mView.findViewById(R.id.tv_wifi_sniffing_switch);
        mSwitchSniffing = (SwitchCompat) mView.findViewById(R.id.switch_wifi_sniffig);

        mSwitchSniffing.setChecked(SharedUtil.getBoolean("sniffingSwitch", false));
        mWifiAdmin = new WifiAdminUtils(mActivity);
    }

    public void getData(boolean isShowDialog) {
        if (isShowDialog) {
            showProgress();
        }
        new ProgressDialogHandle() {

            @Override
            public void handleData() throws Exception {
                if (mWifiManager == null) {
                    mWifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                }
                if (mWifiManager.getScanResults() != null) {
                    mResults = mWifiManager.getScanResults();
                }
            }

            @Override
            public void updateUI() {
                SetVisibleState();
                dissmissProgress();
                mPullRefreshScrollView.onRefreshComplete();
            }

            private void SetVisibleState() {
                if (!mWifiManager.isWifiEnabled()) {
                    mTvSorry.setVisibility(View.VISIBLE);
                    mIvSorry.setVisibility(View.VISIBLE);
                    mSwitchSniffing.setVisibility(View.GONE);
                    mTvSniffingSwitch.setVisibility(View.GONE);
                    mPullRefreshScrollView.setVisibility(View.GONE);
                    mTvWifiTitle.setVisibility(View.GONE);
                    mTvSorry.setText(R.string.wifi_not_open);
                } else if (mResults.size() == 0) {
                    mTvSorry.setVisibility(View.VISIBLE);
                    mIvSorry.setVisibility(View.VISIBLE);
                    mSwitchSniffing.setVisibility(View.GONE);
                    mTvSniffingSwitch.setVisibility(View.GONE);
                    mPullRefreshScrollView.setVisibility(View.GONE);
                    mTvWifiTitle.setVisibility(View.GONE);
                    //检测是不是第一次请求权限  如果不是第一次且没有权限提示去开启定位
                    if (!requestPermission && PermissionUtil.lacksPermissions(
                            mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        mTvSorry.setText(R.string.wifi_gps_disabled);
                    } else {
                        rxPermissions
                                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(permission -> {
                                    if (requestPermission) {
                                        requestPermission = false;
                                    }
                                    if (permission.granted) {
                                        mTvSorry.setText(R.string.wifi_not_found);
                                    } else {
                                        mTvSorry.setText(R.string.wifi_gps_disabled);
                                    }
                                });
                    }
                } else {
                    mTvSorry.setVisibility(View.GONE);
                    mIvSorry.setVisibility(View.GONE);
                    mSwitchSniffing.setVisibility(View.VISIBLE);
                    mTvSniffingSwitch.setVisibility(View.VISIBLE);
                    mPullRefreshScrollView.setVisibility(View.VISIBLE);
                    mTvWifiTitle.setVisibility(View.VISIBLE);
                    notifyAdapter();
                }
            }
        }.show();
    }

    private static final int WIFI_OPEN = 1;

    public void notifyAdapter() {
        if (mAdapter == null) {
            mAdapter = new WifiAdapter(mActivity, mResults);
        }
        if (mListView.getAdapter() == null) {
            mListView.setAdapter(mAdapter);
        }
        mAdapter.setOnChangerWifiListener(this);
        mAdapter.getList().clear();
        mAdapter.setList(mResults);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeOpenWifi(ScanResult scanResult, ImageView ivProgress) {
        connectWithoutPwd(scanResult, ivProgress);
    }

    @Override
    public void onChangePsdWifi(ScanResult scanResult, TextView wifiStatus, ImageView ivProgress) {
        connect(scanResult, wifiStatus, ivProgress);
    }

    private void connectWithoutPwd(ScanResult scanResult, ImageView mProgressBar) {
        new ProgressDialogHandle() {
            boolean isConnect = false;
            boolean isSuccess = false;

            @Override
            public void updateUI() {
                if (isConnect) {
                    WifiInfoActivity.startWifiInfoActivity(mActivity, WIFI_OPEN, scanResult);

                } else {
                    if (!isSuccess) {
                        Toasts.shortToast("连接失败！");
                    }
                }
            }

            @Override
            public void handleData() throws Exception {
                isConnect = mWifiAdmin.isConnect(scanResult);
                if (!isConnect) {
                    isSuccess = mWifiAdmin.connectSpecificAP(scanResult);
                }

            }
        }.show();
    }

    private void connect(ScanResult scanResult, TextView psdImg, ImageView progressImg) {
        new ProgressDialogHandle() {
            boolean isConnect = false;

            @Override
            public void updateUI() {
                if (isConnect) {
                    WifiInfoActivity.startWifiInfoActivity(mActivity, WIFI_OPEN, scanResult);
                } else {
                    WifiInfoActivity.startWifiInfoActivity(mActivity, 2, scanResult);
                }
            }

            @Override
            public void handleData() throws Exception {
                isConnect = mWifiAdmin.isConnect(scanResult);
            }
        }.show();
    }
}
