/*
 * Base activity that requests location or storage permission through RxPermissions. On refusal it
 * shows a dialog that leads to the app's system settings. Subclasses override permissionGranted
 * and permissionClosed to react, and set noPermissionFininsh to close the activity when the user
 * declines the dialog. rxPermissions is created in onCreate, so the start methods can only work
 * after that has run.
 */
package com.quateno.maillibrary.common;

import android.Manifest;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.widget.CommonAlertDialog;
import com.quateno.permissionlibrary.util.PermissionDialogUtil;
import com.quateno.permissionlibrary.util.PermissionUtil;

public class PermissionBaseActivity extends BaseCommonActivity {

    public RxPermissions rxPermissions;
    CommonAlertDialog mDialog;
    /**
     * True until location permission has been asked for once. After that, a missing location permission
     * goes straight to the settings dialog without asking the system again.
     */
    boolean requestPermission = true;

    /**
     * When true, pressing "暂不" in the refusal dialog also finishes the activity.
     */
    public boolean noPermissionFininsh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
    }

    public synchronized void startLocationPermissionWithCheck() {
        // After the first request, a location permission that is still missing skips the system
        // prompt and opens the settings dialog directly.
        if (!requestPermission &&
                PermissionUtil.lacksPermissions(PermissionBaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showDialog(true);
        } else {
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        // The flag clears on the first result, whether the permission was granted
                        // or not.
                        if (requestPermission) {
                            requestPermission = false;
                        }

                        if (permission.granted) { // 用户已经同意
                            permissionGranted(true);

                        } else {
                            // 用户拒绝权限
                            showDialog(true);
                            // Only the location path reports refusal through permissionClosed; a
                            // storage refusal just shows the dialog.
                            permissionClosed(true);
                        }
                    });
        }
    }

    public synchronized void startStoragePermissionWithCheck() {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) { // 用户已经同意
                        permissionGranted(false);

                    } else {
                        // 用户拒绝权限
                        showDialog(false);
                    }
                });
    }

    public void permissionGranted(boolean isLocation) {

    }

    public void permissionClosed(boolean isLocation) {
    }

    private void showDialog(boolean isLocation) {
        // A new dialog is built only when none exists or the previous one is hidden, so repeated
        // refusals do not stack dialogs.
        if (mDialog == null || !mDialog.getDialog().isShowing())
            mDialog = PermissionDialogUtil.showAlertDialog(PermissionBaseActivity.this, "提示",
                    (isLocation ? "无法获取定位权限" : "无法获取数据存储权限") + "，请在系统设置中开启", "暂不", v -> {
                        mDialog.cancle();
                        if (noPermissionFininsh) {
                            finish();
                        }
                    }, "去设置", v -> {
                        mDialog.cancle();
                        PermissionUtil.startAppSettings(PermissionBaseActivity.this);
                    });
    }
}
