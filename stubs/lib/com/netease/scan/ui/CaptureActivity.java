// Stand-in for the NetEase QR scan SDK's scan screen (the camera is a device: not rebuilt): it
// decodes the QR code of the image file given as the intent's data (zxing does the decoding)
// and hands the text to QrScanProxy's callback.
package com.netease.scan.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.scan.QrScan;
import com.netease.scan.QrScanConfiguration;
import com.netease.scan.QrScanProxy;

public class CaptureActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrScanConfiguration config = QrScan.getInstance().getConfiguration();
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText(config != null ? config.getTipText() : null);
        setContentView(tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Uri image = getIntent().getData();
        QrScanProxy.QrScanResultCallBack callBack = QrScanProxy.getInstance().getCallBack();
        if (image == null || image.getPath() == null || callBack == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        String text = bitmap == null ? null : decode(bitmap);
        if (text != null) {
            callBack.onScanResult(this, text, bitmap);
        }
    }

    /** @return the text of the QR code in the bitmap, or null if it holds none */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
