/*
 * Lets the user draw a signature on a SignaturePad, which can be preloaded from an image path
 * passed in the intent, and returns the saved image's path to the caller under SIGN_PHOTO_PATH.
 * Saving goes through the base class's storage permission check: the save button only starts that
 * check, and the bitmap is written through SignViewManager once permissionGranted is called. The
 * activity finishes after that attempt whether or not the write worked.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dralatec.permissions.StorageBaseActivity;
import com.dralatec.util.FastToast;

public class SignActivity extends StorageBaseActivity {
    public static final String SIGN_PHOTO_PATH = "signPhotoPath";

    private SignaturePad mSignaturePad;
    private Button mClearButton;
    private Button mSaveButton;

    private SignViewManager mViewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees it during its own onCreate; the
        // permission check is then started from the save button.
        defaultRequestPermission = false;
        super.onCreate(savedInstanceState);

        mViewManager = new SignViewManager(this);
        initData();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //设置初始数据
    private void initData() {
        mSignaturePad = mViewManager.getSignaturePad();
        mClearButton = mViewManager.getClearButton();
        mSaveButton = mViewManager.getSaveButton();


        // A non-empty path is decoded and drawn onto the pad; decodeFile returns null for a file
        // it cannot read, and the pad then stays blank.
        String signedPath = getIntent().getStringExtra(SIGN_PHOTO_PATH);
        if (!TextUtils.isEmpty(signedPath)) {
            Bitmap signedBitmap = BitmapFactory.decodeFile(signedPath);
            if (signedBitmap != null)
                mSignaturePad.setSignatureBitmap(signedBitmap);
        }
    }

    //设置监听
    private void setListeners() {
        //监听手写板
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // Save and clear are enabled once a stroke is drawn, and onClear disables both
                // again.
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });

        //清除
        mClearButton.setOnClickListener(view -> mSignaturePad.clear());
        //保存
        mSaveButton.setOnClickListener(view -> {
            startPermissionWithCheck();
        });
    }

    @Override
    public void permissionGranted() {
        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
        String photoPath = mViewManager.addSignatureToGallery(signatureBitmap);
        // A null path means the write failed: the toast is shown and finish runs without
        // setResult, so the caller gets RESULT_CANCELED with no data.
        if (photoPath != null) {
            Intent intent = new Intent();
            intent.putExtra(SIGN_PHOTO_PATH, photoPath);
            setResult(RESULT_OK, intent);
        } else {
            FastToast.get().show("Unable to store the signature");
        }
        finish();
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }
}
