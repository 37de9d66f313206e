package com.dralatec.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.dralatec.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Files of the app on the device's storage, and their upload.
 */
public class FileUtil {

    /** the app's folder on the device's storage, where the share QR code is kept as qr.png */
    public static final String SDCARD_BASE_PATH = AppConstant.SDCARD_BASE_PATH;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    /** @return a new empty file at the path, its folders made (where the storage allows) */
    public static File getEmptyFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            // the caller's write reports it
        }
        return file;
    }

    public static long getFileSize(File file) {
        return file == null ? 0 : file.length();
    }

    /** Writes the bytes to a file at the path. */
    public static File getFileFromBytes(byte[] bytes, String path) {
        try {
            File file = getEmptyFile(path);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the app's share QR code as SDCARD_BASE_PATH/qr.png. */
    public static File saveBitmap(Bitmap bitmap) {
        return save(bitmap, SDCARD_BASE_PATH + "/qr.png", Bitmap.CompressFormat.PNG, 100);
    }

    /** Saves a video's first frame, at half its size, as a JPEG at the path. */
    public static File saveZoomBitmap(Bitmap bitmap, String path) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                Math.max(1, bitmap.getHeight() / 2), true);
        return save(small, path, Bitmap.CompressFormat.JPEG, 80);
    }

    /** Saves a patrol photo as a JPEG at the path. */
    public static File saveDiaryPhoto(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.JPEG, 80);
    }

    private static File save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        try {
            File file = getEmptyFile(path);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Posts the form fields and the file as a multipart form, on the calling thread.
     *
     * @return the answer's body
     */
    public static String uploadSubmit(String url, Map<String, String> params, File file) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
