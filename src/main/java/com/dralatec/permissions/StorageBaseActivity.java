/*
 * Requests external storage write permission through RxPermissions, calling the permissionGranted
 * hook on a grant and showing a dialog that offers to skip or open the app's system settings on a
 * denial. Unlike the location variant, every call asks the system again.
 */
package com.dralatec.permissions;

import android.Manifest;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.BaseActivity;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.widget.CommonAlertDialog;

/**
 * <pre>
 *     desc   : 请求存储权限
 * </pre>
 */
public class StorageBaseActivity extends BaseActivity {
    /**
     * A subclass must set this to false before onCreate runs to skip the automatic request, and
     * must then call startPermissionWithCheck itself after onCreate, since rxPermissions is
     * created there.
     */
    public boolean defaultRequestPermission = true;//默认在onCreate中请求权限，如不需要请传入false
    CommonAlertDialog mDialog;
    RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        if (defaultRequestPermission) {
            startPermissionWithCheck();
        }
    }

    public void startPermissionWithCheck() {
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        permissionGranted();
                    } else {
                        showDialog();
                    }
                });
    }

    public void permissionGranted() {

    }

    private void showDialog() {
        // A new dialog opens only when none is showing, so repeated denials do not stack dialogs.
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            mDialog = DialogUtil.showAlertDialog(this, "提示", "无法获取数据存储权限，请在系统设置中开启", "暂不", v -> mDialog.cancle(), "去设置", v -> {
                mDialog.cancle();
                AndroidUtil.startAppSettings(this);
            });
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {


    }
}
