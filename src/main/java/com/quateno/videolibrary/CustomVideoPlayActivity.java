/*
 * Plays one local video whose path comes in as an intent extra, but only after the camera
 * permission is granted. onCreate reads the path and either closes at once on an empty value or
 * requests the permission. The grant callback sets up the player, draws a thumbnail from the file
 * through a metadata retriever and starts playback, while a refusal shows a dialog that offers
 * settings or exit. The retriever is created on first grant and released in onDestroy, and the
 * players are released on every pause.
 */
package com.quateno.videolibrary;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.widget.CommonAlertDialog;
import com.quateno.permissionlibrary.util.PermissionDialogUtil;
import com.quateno.permissionlibrary.util.PermissionUtil;

import java.io.IOException;

public class CustomVideoPlayActivity extends AppCompatActivity {

    /**
     * Intent extra key that callers must fill with the video's file path.
     */
    public static final String VIDEO_PATH = "video_path";
    private JZVideoPlayerStandard mJZVideoPlayerStandard;
    private String videoPath;
    private RxPermissions rxPermissions;
    private CommonAlertDialog mDialog;

    private MediaMetadataRetriever mediaRetriever;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_video_play);
        mJZVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.view_video_player);
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        // Null and empty strings both count as missing, so the activity shows a short message and
        // closes without asking for any permission.
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(this, "\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            startPermissionWithCheck();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players here stops playback whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaRetriever != null) {
            try {
                mediaRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaRetriever = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void startPermissionWithCheck() {
        rxPermissions = new RxPermissions(this);
        // Only one permission is requested, so requestEach delivers a single result to this
        // callback.
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                mJZVideoPlayerStandard.setUp(videoPath, 0);
                // An existing retriever is reused, so a repeated grant does not create a second
                // one.
                if (mediaRetriever == null) {
                    mediaRetriever = new MediaMetadataRetriever();
                }
                try {
                    mediaRetriever.setDataSource(videoPath);
                    // getFrameAtTime with no arguments returns a representative frame, which
                    // serves as the preview image before playback starts.
                    mJZVideoPlayerStandard.thumbImageView.setImageBitmap(mediaRetriever.getFrameAtTime());
                } catch (RuntimeException e) {
                    // The thumbnail is skipped when the source cannot be read.
                }
                mJZVideoPlayerStandard.startVideo();
            } else {
                showPerssionDialogg();
            }
        });
    }

    private void showPerssionDialogg() {
        // A new dialog is built only when none exists or the last one is no longer showing, which
        // keeps dialogs from stacking.
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            mDialog = PermissionDialogUtil.showAlertDialog(this,
                    "\u63d0\u793a",
                    "\u65e0\u6cd5\u83b7\u53d6\u6444\u50cf\u673a\u6743\u9650\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f",
                    "\u6682\u4e0d",
                    view -> {
                        finish();
                    },
                    "\u53bb\u8bbe\u7f6e",
                    view -> {
                        // The dialog is closed first, then the app's settings are opened through
                        // PermissionUtil.
                        mDialog.cancle();
                        PermissionUtil.startAppSettings(this);
                    });
        }
    }
}
