/*
 * Shows an update prompt that cannot be dismissed, asks for write-external-storage permission when
 * the user confirms, and then starts downloading the update from the stored url through
 * DownLoadNotice. getInstance keeps one shared instance and rebinds it to the latest Context, url
 * and RxPermissions. Control runs from a dialog method to startPermissionWithCheck. If permission
 * is granted, the update dialog is closed and updateDownLoad runs. If it is refused, a permission
 * dialog offers to go back to the update prompt or open the app settings.
 */
package com.dralatec.util;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.R;
import com.dralatec.util.download.DownLoadNotice;
import com.dralatec.widget.CommonAlertDialog;

public class UpdateUtil {


    private Context mContext;
    RxPermissions rxPermissions;
    private CommonAlertDialog mUpdateDialog;
    private CommonAlertDialog mDialog;
    private static UpdateUtil sInstance;
    private String url;

    /**
     * Creates the shared instance on the first call; later calls overwrite context, url and
     * permissions so the latest caller's values win. Contexts are compared by reference, and when
     * the Context differs both cached dialogs are dropped because they were built against the old
     * Context.
     */
    public static synchronized UpdateUtil  getInstance(Context mContext,String url,RxPermissions rxPermissions) {
        if (sInstance == null) {
            sInstance = new UpdateUtil(mContext,url,rxPermissions);
        } else {
            if (sInstance.mContext != mContext) {
                sInstance.mUpdateDialog = null;
                sInstance.mDialog = null;
            }
            sInstance.mContext = mContext;
            sInstance.url = url;
            sInstance.rxPermissions = rxPermissions;
        }
        return sInstance;
    }

    /**
     * Public, so an instance built here shares no state with the one getInstance returns.
     */
    public UpdateUtil(Context mContext,String url,RxPermissions rxPermissions) {
        this.mContext = mContext;
        this.url = url;
        this.rxPermissions = rxPermissions;
    }

    public void UpdateVersionWifiDailog() {
        // A new prompt is built only when neither the update dialog nor the permission dialog is
        // on screen, so repeated calls do not stack dialogs.
        if ((mUpdateDialog == null || !mUpdateDialog.getDialog().isShowing()) &&
                (mDialog == null || !mDialog.getDialog().isShowing()) ) {
            mUpdateDialog = DialogUtil.showAlertDialogHideCancle(mContext, "版本更新",
                    "发现新版本，所有功能需升级新版本后才能正常使用，请立即升级。", "确定",
                    v -> {
                        //权限申请
                        startPermissionWithCheck();
                    });
            // Back press and outside taps are disabled, so the confirm button is the only way out
            // of the prompt.
            mUpdateDialog.getDialog().setCancelable(false);
            mUpdateDialog.getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Same guard and flow as UpdateVersionWifiDailog, but the dialog comes from
     * DialogUtil.showAlertDialog instead of showAlertDialogHideCancle and has a shorter message.
     */
    public void UpdateVersion3gDailog() {
        if ((mUpdateDialog == null || !mUpdateDialog.getDialog().isShowing()) &&
                (mDialog == null || !mDialog.getDialog().isShowing())  ) {
            mUpdateDialog = DialogUtil.showAlertDialog(mContext, "版本更新",
                    "所有功能需升级新版本后才能正常使用，请立即升级。", "确定",
                    v -> startPermissionWithCheck());
            mUpdateDialog.getDialog().setCancelable(false);
            mUpdateDialog.getDialog().setCanceledOnTouchOutside(false);
        }
    }




    /**
     * Expects mUpdateDialog to have been created by one of the dialog methods, because a granted
     * result cancels it before the download starts.
     */
    public void startPermissionWithCheck() {
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        mUpdateDialog.cancle();
                        updateDownLoad(mContext, url);
                    } else {
                        showPerssionDialog();
                    }
                });
    }

    /**
     * 显示权限提示框
     */
    private void showPerssionDialog(){
        // The permission dialog is built on the first refusal and reused afterwards; getInstance
        // clears it when the Context changes.
        if (mDialog != null) {
            mDialog.show();
        }else {
            mDialog = DialogUtil.showAlertDialog(mContext, "提示",
                    "无法获取数据存储权限，请在系统设置中开启",
                    "暂不",
                    v -> {
                        // The "not now" button puts the update prompt back on screen, so the user
                        // still has to confirm the update.
                        mDialog.cancle();
                        if (mUpdateDialog != null) {
                            mUpdateDialog.show();
                        }
                    },
                    "去设置",
                    v -> {
                        mDialog.cancle();
                        AndroidUtil.startAppSettings(mContext);
                    });
                }
    }

    /**
     * Downloads only while external storage reports MEDIA_MOUNTED, and passes DownLoadNotice a
     * null filename and type 0. The catch covers building the notice and starting it. Failures
     * inside DownLoadNotice's worker thread are handled there and do not reach this catch.
     */
    public static void updateDownLoad(Context context, String url) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                DownLoadNotice downer = new DownLoadNotice(context,
                        context.getResources().getString(R.string.upgrade_title), url,
                        null, 0);
                downer.download();
            } catch (Exception e) {
                Log.e("BootReceiver", "Down Load error", e);
                Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_sd_card), Toast.LENGTH_SHORT).show();
        }
    }
}
