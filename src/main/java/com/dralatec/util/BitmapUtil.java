package com.dralatec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Signature and media images: read scaled, turned into PNG bytes, or read back from Base64 text.
 */
public class BitmapUtil {

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * @param height the height to scale the image to, in pixels
     * @param width  the width, or 0 to keep the image's proportions
     * @return the image of the file, scaled; null when the file is no image
     */
    public static Bitmap getBitmapByHeight(String path, int height, int width) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || bitmap.getHeight() == 0) {
            return bitmap;
        }
        int newWidth = width > 0 ? width : Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, newWidth, height, true);
    }

    /** @return the image of Base64 text, or null when the text holds none */
    public static Drawable strToDrawable(Context context, String base64) {
        if (StringUtil.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
