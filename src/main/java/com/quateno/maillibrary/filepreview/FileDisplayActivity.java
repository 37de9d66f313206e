/*
 * Shows a mail attachment in a file preview view, fetching it first when the path is a web
 * address. show() packs a path or URL and a file type into the launch intent, and init() copies
 * them into filePath and fileType before calling mSuperFileView.show(). The view asks for its file
 * through OnGetFilePathListener, which leads to getFilePathAndShowFile. A local path is displayed
 * directly. A remote one is streamed through LoadFileModel into a file named by getDownloadFile
 * under MailConfig.MAIL_FILE_PATH, and then displayed.
 */
package com.quateno.maillibrary.filepreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quateno.maillibrary.MailConfig;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonActivity;
import com.quateno.superutil.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FileDisplayActivity extends BaseCommonActivity {
    private SuperFileView mSuperFileView;
    private String TAG = getClass().getSimpleName();
    private String filePath;
    private String fileType;

    /**
     * The path goes in as a Serializable and the type as a String, and init reads them back with
     * the matching getters.
     */
    public static void show(Context context, String url, String type) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bun = new Bundle();
        bun.putSerializable("path", url);
        bun.putString("fileType", type);
        intent.putExtras(bun);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_file_display);
        setTitle("文件预览");
        init();
    }


    public void init() {
        mSuperFileView = (SuperFileView) findViewById(R.id.mSuperFileView);
        // The listener is what links the view's request to this activity's own fields, so it is
        // registered before show() is called.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView mSuperFileView) {
                getFilePathAndShowFile(mSuperFileView);
            }
        });
        Intent intent = getIntent();
        String path = (String) intent.getSerializableExtra("path");
        fileType = intent.getStringExtra("fileType");
        filePath = path;
        // Both fields are assigned above, before the view is shown, so they are already set
        // whenever the view calls the listener.
        mSuperFileView.show();
    }

    final void getFilePathAndShowFile(final SuperFileView mSuperFileView) {
        // Any path containing "http" anywhere is taken as remote, and every other path is opened
        // as a local file.
        if (filePath.contains("http")) {
            downLoadFromNet(filePath, mSuperFileView);
        } else {
            mSuperFileView.displayFile(new File(filePath));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the view is only assigned once init has run.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    /**
     * 从网络上下载文件
     * @param path
     * @param superFileView
     */
    private void downLoadFromNet(final String path, final SuperFileView superFileView) {
        //1.网络下载、存储路径、
        LoadFileModel.loadFile(path, new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    //2.下载
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    // The progress percentage divides by this value; for example, 1024 bytes read
                    // of 4096 gives (int)(0.25 * 100) = 25.
                    final long total = body.contentLength();
                    // The directory is created first so that createNewFile and the output stream
                    // below have a parent to write into.
                    File fileDir = new File(MailConfig.MAIL_FILE_PATH);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // The file name depends only on fileType, so a later download of the same type
                    // overwrites the earlier file, because FileOutputStream truncates it.
                    File file = getDownloadFile();
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);
                        LogUtils.d(TAG, "写入缓存文件" + file.getName() + "进度: " + progress);
                    }
                    fos.flush();
                    //3.加载
                    superFileView.displayFile(file);
                } catch (Exception e) {
                    // Any failure here, including one thrown by getDownloadFile, is only logged,
                    // and the file is then not displayed.
                    LogUtils.d(TAG, "文件下载异常 = " + e.toString());
                } finally {
                    // Each stream is closed in its own try so that an error closing one still lets
                    // the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {

                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.d(TAG, "文件下载失败");
                try {
                    // Removes whatever file exists under this type's name, so a failed request
                    // leaves no file from an earlier attempt behind.
                    File file = getDownloadFile();
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (IOException e) {
                    LogUtils.d(TAG, "文件下载异常 = " + e.toString());
                }
            }
        });
    }

    private File getDownloadFile() throws IOException {
        // Rejects a type containing '/' or the platform separator, so the built name cannot point
        // outside the mail file directory. A null type passes and yields "office.null".
        if (fileType != null && (fileType.indexOf('/') >= 0 || fileType.indexOf(File.separatorChar) >= 0)) {
            throw new IOException("Invalid file type: " + fileType);
        }
        // The name is joined directly to MAIL_FILE_PATH with no separator added.
        return new File(MailConfig.MAIL_FILE_PATH + "office." + fileType);
    }
}
