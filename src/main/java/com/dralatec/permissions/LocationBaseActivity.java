/*
 * Requests fine location permission when the activity is created: a grant calls the
 * permissionGranted hook, which subclasses override, and a denial opens a dialog offering to skip
 * or to open the app's system settings. The first check always asks through RxPermissions; later
 * checks go straight to the dialog while the permission is still missing.
 */
package com.dralatec.permissions;

import android.Manifest;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.BaseActivity;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.PermissionUtil;
import com.dralatec.widget.CommonAlertDialog;

public class LocationBaseActivity extends BaseActivity {
    /**
     * When true, choosing to skip in the denial dialog also finishes the activity.
     */
    public boolean noPermissionFininsh;
    public RxPermissions rxPermissions;
    CommonAlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        startPermissionWithCheck();
    }

    /**
     * Stays true until the first permission result arrives, so the first check always asks the
     * system instead of showing the dialog.
     */
    boolean requestPermission = true;//是否是第一次请求权限

    public synchronized void startPermissionWithCheck() {
        if (!requestPermission && PermissionUtil.lacksPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showDialog();
        } else {
            rxPermissions
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        if (requestPermission) {
                            requestPermission = false;
                        }
                        if (permission.granted) {
                            permissionGranted();
                        } else {
                            showDialog();
                        }
                    });
        }
    }

    public void permissionGranted() {

    }

    private void showDialog() {
        // A new dialog opens only when none is showing, so repeated denials do not stack dialogs.
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            mDialog = DialogUtil.showAlertDialog(this, "提示", "无法获取定位权限，请在系统设置中开启", "暂不", v -> {
                mDialog.cancle();
                if (noPermissionFininsh) {
                    finish();
                }
            }, "去设置", v -> {
                mDialog.cancle();
                AndroidUtil.startAppSettings(this);
            });
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }
}
