package com.quateno.cameralibrary;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.dralatec.R;
import com.quateno.cameralibrary.databinding.ActivityCustomCameraBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the back camera into the folder given as the extra "image_path", hands the
 * photo's path to CameraProxy and closes.
 */
@SuppressWarnings("deprecation")
public class CustomCameraActivity extends Activity implements SurfaceHolder.Callback {

    public static final String IMAGE_PATH = "image_path";

    private ActivityCustomCameraBinding mBinding;
    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_custom_camera);
        mBinding.surfaceCameraPreview.getHolder().addCallback(this);
        mBinding.btnCameraTake.setOnClickListener(v -> {
            if (mCamera != null) {
                mBinding.btnCameraTake.setEnabled(false);
                mCamera.takePicture(null, null, (data, camera) -> save(data));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void save(byte[] jpeg) {
        File dir = new File(getIntent().getStringExtra(IMAGE_PATH));
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            if (mCamera != null) {
                mCamera.startPreview();
            }
            mBinding.btnCameraTake.setEnabled(true);
            return;
        }
        CameraProxy.getInstance().onImageSaved(photo.getPath());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (IOException e) {
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
