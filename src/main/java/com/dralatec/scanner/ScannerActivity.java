/*
 * Camera scanning screen that checks the camera permission each time it resumes and shows a dialog
 * when the permission is refused. The first resume always requests it through RxPermissions. After
 * the first result arrives, later resumes only check whether it is still missing and show the
 * dialog instead of asking again. The dialog either closes the screen or opens the app's system
 * settings.
 */
package com.dralatec.scanner;

import android.os.Bundle;

import com.netease.scan.ui.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.PermissionUtil;
import com.dralatec.widget.CommonAlertDialog;

public class ScannerActivity extends CaptureActivity {
    RxPermissions mRxPermissions;
    CommonAlertDialog mDialog;
    /**
     * True until the first permission result arrives; it switches checkPermission from requesting
     * to checking.
     */
    boolean requestPermission = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();
    }

    private void checkPermission() {
        // Example: after a denial, coming back from settings without granting reaches this branch
        // and shows the dialog; if the user granted it, the else branch requests again and the
        // result is granted.
        if (!requestPermission && PermissionUtil.lacksPermissions(this, "android.permission.CAMERA")) {
            showDialog();
        } else {
            mRxPermissions.requestEach("android.permission.CAMERA")
                    .subscribe(permission -> {
                        if (requestPermission) {
                            requestPermission = false;
                        }
                        if (!permission.granted) {
                            showDialog();
                        }
                    });
        }
    }

    private void showDialog() {
        // Avoids stacking a second dialog while one is already visible.
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            mDialog = DialogUtil.showAlertDialog(this, "提示", "无法获取摄像头权限，请在系统设置中开启", "暂不", (v) -> {
                mDialog.cancle();
                finish();
            }, "去设置", (v) -> {
                mDialog.cancle();
                AndroidUtil.startAppSettings(this);
            });
        }
    }

}
