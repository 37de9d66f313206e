/*
 * Launches the photo, audio and video capture screens after runtime permission checks, and stores
 * each finished capture as a place media row in the local database. takeMediaOnClick starts the
 * capture activity with request code 1, 2 or 3. The caller later passes the same code to
 * saveMediaData, which turns the file at mCurrentFilePath into a PlaceMediaModel of the matching
 * type. A refused permission opens one of two alert dialogs that share the mDialog field, so these
 * methods show at most one of them at a time.
 */
package com.dralatec.near;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.AppConstant;
import com.dralatec.database.PlaceMediaDatabaseManager;
import com.dralatec.main.BaseIconViewManager;
import com.dralatec.model.appinfo.PlaceMediaModel;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DateUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FileUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.widget.CommonAlertDialog;
import com.dralatec.widget.ProgressDialogHandle;
import com.quateno.cameralibrary.CustomCameraActivity;
import com.quateno.permissionlibrary.util.PermissionUtil;
import com.quateno.recordlibrary.RecordingActivity;
import com.quateno.videolibrary.CustomVideoRecordActivity;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class MediaViewManager extends BaseIconViewManager {
    // 场所检查
    protected final int ID_PLACE_CHECK = 1;
    // 电子笔录
    protected final int ID_ELECTRONIC_RECORD = 2;

    // 拍照
    protected final int ID_TAKE_PIC = 3;
    // 录音
    protected final int ID_TAKE_AUDIO = 4;
    // 录像
    protected final int ID_TAKE_VIDEO = 5;

    /**
     * Copied into every saved row as its place ID, so it must be set before saveMediaData runs.
     */
    protected String mPlaceId;

    protected final int mFunctionsBtnsCount = 5;

    /**
     * Holds the same three type codes that saveMediaData writes: 1 photo, 2 audio, 3 video.
     */
    protected final int[] FILE_TYPES = {1, 2, 3};

    /**
     * Absolute path of the latest capture; saveMediaData reads it, so it must point at the
     * finished file before that call.
     */
    public String mCurrentFilePath;

    private RxPermissions rxPermissions;


    public MediaViewManager(FragmentActivity context) {
        super(context);
        rxPermissions = new RxPermissions(mActivity);
    }


    /**
     * 拍摄媒体
     * <p>
     * 1 拍照 2 录音  3 录像
     */
    protected void takeMediaOnClick(int type) {
        // requestEach emits one result per permission, and only storage is asked here, so the
        // callback runs once; the type code is also the startActivityForResult request code.
        rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(permission -> {
                    if (permission.granted) {
                        // One Intent is built here and reused inside the nested video callback
                        // below.
                        Intent intent = new Intent();
                        // Permission is granted
                        switch (type) {
                            case 1:
                                intent.setClass(mActivity, CustomCameraActivity.class);
                                // Photos go to "imgs/" and videos to "vids/" under the
                                // app-specific external files directory, while audio gets that
                                // directory itself with no trailing slash.
                                intent.putExtra("image_path", mActivity.getExternalFilesDir(null).getAbsolutePath() + "/imgs/");
                                mActivity.startActivityForResult(intent, 1);
                                break;
                            case 2:
                                intent.setClass(mActivity, RecordingActivity.class);
                                intent.putExtra("rec_dir", mActivity.getExternalFilesDir(null).getAbsolutePath());
                                mActivity.startActivityForResult(intent, 2);
                                break;
                            case 3:
                                // Video also needs the camera and microphone; request emits true
                                // only when both are granted, otherwise the settings dialog opens.
                                rxPermissions.request("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                                        .subscribe(isAllow -> {
                                            if (isAllow) {
                                                intent.setClass(mActivity, CustomVideoRecordActivity.class);
                                                intent.putExtra("video_path", mActivity.getExternalFilesDir(null).getAbsolutePath() + "/vids/");
                                                mActivity.startActivityForResult(intent, 3);
                                            } else {
                                                showPerssionDialogg();
                                            }

                                        });
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Permission denied
                        showExternalStorageDialog();
                    }
                });
    }

    /**
     * Shared by both permission dialogs; the isShowing check keeps a second dialog from stacking
     * on one that is still open.
     */
    private CommonAlertDialog mDialog;

    private void showExternalStorageDialog() {
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            // Both buttons dismiss the dialog first, and the second one then opens the app's
            // system settings page so the permission can be granted there.
            mDialog = DialogUtil.showAlertDialog(mActivity, "提示", "无法获取数据存储权限，请在系统设置中开启", "暂不", v -> {
                mDialog.cancle();
            }, "去设置", v -> {
                mDialog.cancle();
                AndroidUtil.startAppSettings(mActivity);
            });
        }
    }

    private void showPerssionDialogg() {
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            mDialog = DialogUtil.showAlertDialog(mActivity, "提示", "无法获取摄像机或录音权限，请在系统设置中开启", "暂不", v -> {
                mDialog.cancle();
            }, "去设置", v -> {
                mDialog.cancle();
                PermissionUtil.startAppSettings(mActivity);
            });
        }
    }


    /**
     * 保存媒体文件数据
     */
    public void saveMediaData(int requestCode) {

        // 生成文件路径
        File mediaFile = new File(mCurrentFilePath);
        // 保存至本地数据库
        PlaceMediaModel placeMediaModel = new PlaceMediaModel();
        placeMediaModel.setPlaceID(mPlaceId);
        // The clock is read separately for each timestamp: once as the full default date string
        // and once as a day-only yyyy-MM-dd string.
        placeMediaModel.setCreatTime(DateUtil.longToDefaultDate(System.currentTimeMillis()));
        placeMediaModel.setCreateTimeYearMonth(DateUtil.longToDate(System.currentTimeMillis(), "yyyy-MM-dd"));

        // The ID is the millisecond count with a random 0–999 value appended as text, so 1000 ms
        // and 42 give "100042".
        placeMediaModel.setMediaID(new StringBuffer().append(System.currentTimeMillis()).append(new Random().nextInt(1000)).toString());
        placeMediaModel.setEdaID(SharedUtil.getString("netWork"));
        placeMediaModel.setMediaName(mediaFile.getName());

        placeMediaModel.setMediaSize(FileUtil.getFileSize(mediaFile));
        // New rows start with play time 0 and sync flag 0; nothing in this method measures
        // duration.
        placeMediaModel.setPlayTime(0);
        placeMediaModel.setIsSysnCloud(0);
        placeMediaModel.setMediaUrl(mCurrentFilePath);

        // Request codes 1–3 map straight to the same media type; any other code leaves the type
        // unset, but the row is still inserted.
        switch (requestCode) {
            case 1:
                placeMediaModel.setType(1);
                break;

            case 2:
                placeMediaModel.setType(2);
                break;
            case 3:
                // For videos the first frame is read and saved as a thumbnail under the
                // first-frame path, using the video's own file name; if getFrameAtTime returns
                // null, no thumbnail is written.
                placeMediaModel.setType(3);
                // The retriever is created for each video and released once the first frame is read.
                MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
                //设置文件路径
                mediaRetriever.setDataSource(placeMediaModel.getMediaUrl());
                //获得第一帧图片
                Bitmap bitmap = mediaRetriever.getFrameAtTime();
                try {
                    // release is declared to throw IOException, so it is caught here, and the
                    // thumbnail is still saved from the frame already read.
                    mediaRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    FileUtil.saveZoomBitmap(bitmap,
                            AppConstant.VEDIO_FIRSTFRAME_PIC_PATH + placeMediaModel.getMediaName());
                }
                break;
            default:
                break;
        }
        // The insert runs after the switch, so every request code produces one database row.
        PlaceMediaDatabaseManager.getInstance().insertPlaceMediaMode(placeMediaModel);
    }

    /**
     * 裁剪媒体文件
     */
    private void clipMediaFile() {
        new ProgressDialogHandle() {

            @Override
            public void updateUI() {

            }

            @Override
            public void handleData() throws Exception {

            }
        }.show();
    }
}
