package com.dralatec.clue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.dralatec.AppConstant;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Screen half of the signing screen: the pad, its clear and save buttons, and the signature
 * saved as a JPEG on a white ground in the public pictures' SignaturePad folder.
 */
class SignViewManager extends BaseViewManager {

    private SignaturePad mSignaturePad;
    private Button mClearButton;
    private Button mSaveButton;

    SignViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_sign);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("签名");
        mSignaturePad = (SignaturePad) view.findViewById(R.id.signature_pad);
        mClearButton = (Button) view.findViewById(R.id.btn_sign_clear);
        mSaveButton = (Button) view.findViewById(R.id.btn_sign_save);
    }

    SignaturePad getSignaturePad() {
        return mSignaturePad;
    }

    Button getClearButton() {
        return mClearButton;
    }

    Button getSaveButton() {
        return mSaveButton;
    }

    /** @return the path of the saved signature, or null when it could not be stored */
    String addSignatureToGallery(Bitmap signature) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppConstant.SIGNATURE_FOLDER);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File photo = new File(dir, String.format("Signature_%d.jpg", System.currentTimeMillis()));
        Bitmap onWhite = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(onWhite);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(signature, 0, 0, null);
        try (OutputStream out = new FileOutputStream(photo)) {
            onWhite.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return photo.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
