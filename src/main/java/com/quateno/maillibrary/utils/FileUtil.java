package com.quateno.maillibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** @return the bitmap as a JPEG of the given quality (0 to 100) */
    public static byte[] changeBitmapQuality(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** @return the file's bytes, or null when it can't be read */
    public static byte[] getBytes(String path) {
        byte[] bytes = new byte[(int) new File(path).length()];
        try (InputStream in = new FileInputStream(path)) {
            int read = 0;
            for (int n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) > 0; ) {
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
