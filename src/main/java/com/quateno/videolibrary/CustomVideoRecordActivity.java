package com.quateno.videolibrary;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Records a video with the camera into the folder given as the extra "video_path"; stopping
 * returns the file's path as the result's "video_path".
 */
public class CustomVideoRecordActivity extends Activity implements SurfaceHolder.Callback {

    public static final String VIDEO_PATH = "video_path";

    private SurfaceView mPreview;
    private Button mRecordButton;
    private MediaRecorder mRecorder;
    private File mVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreview = new SurfaceView(this);
        mPreview.getHolder().addCallback(this);
        mRecordButton = new Button(this);
        mRecordButton.setText("开始录制");
        mRecordButton.setOnClickListener(v -> {
            if (mRecorder == null) {
                start();
            } else {
                stop();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mPreview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mRecordButton);
        setContentView(root);
    }

    private void start() {
        File dir = new File(getIntent().getStringExtra(VIDEO_PATH));
        dir.mkdirs();
        mVideo = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setOutputFile(mVideo.getPath());
            mRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
            mRecordButton.setText("停止录制");
        } catch (IOException | RuntimeException e) {
            mRecorder.release();
            mRecorder = null;
            Toast.makeText(this, "无法录制视频", Toast.LENGTH_SHORT).show();
        }
    }

    private void stop() {
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            mVideo.delete();
        }
        mRecorder.release();
        mRecorder = null;
        if (mVideo.exists()) {
            setResult(RESULT_OK, new Intent().putExtra(VIDEO_PATH, mVideo.getPath()));
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRecorder != null) {
            stop();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
