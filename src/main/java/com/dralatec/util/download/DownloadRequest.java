package com.dralatec.util.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file into the app's download folder, reporting the bytes received so far.
 */
public class DownloadRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context mContext;
    private String mUrl;
    private String mFileName;
    private int mFileSize;
    private DownloadProgressListener mListener;

    public DownloadRequest(Context context) {
        mContext = context;
    }

    public String getSavePath() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : mContext.getFilesDir()).getPath();
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    /**
     * Prepares the download of a URL: learns the file's size and, without a file name given,
     * names it after the URL's last segment.
     *
     * @param threadNum kept for the callers; the download runs on one connection
     */
    public void UpdateFileDownloader(String url, int threadNum) throws IOException {
        mUrl = url;
        if (mFileName == null) {
            mFileName = url.substring(url.lastIndexOf('/') + 1);
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).head().build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String length = response.header("Content-Length");
            mFileSize = length == null ? 0 : Integer.parseInt(length);
        }
    }

    public int getFileSize() {
        return mFileSize;
    }

    public void setDownloadListener(DownloadProgressListener listener) {
        mListener = listener;
    }

    public void startDownload() throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(mUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            File file = new File(getSaveFilePath());
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    total += n;
                    if (mListener != null) {
                        mListener.onDownloadSize(total);
                    }
                }
            }
        }
    }

    public String getDownloadUrl() {
        return mUrl;
    }

    public String getSaveFilePath() {
        return new File(getSavePath(), mFileName).getPath();
    }
}
