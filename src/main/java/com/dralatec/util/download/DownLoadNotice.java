/*
 * Downloads a file on a background thread and mirrors its progress in an inflated View and in
 * notification RemoteViews shown through InterNotice. download() shows the notification and then
 * starts a worker thread. That thread prepares DownloadRequest, reads the total size, registers a
 * progress listener and starts the transfer. Each progress callback or failure is sent as a
 * Message to handler. The handler updates both views, or once the transfer completes it passes the
 * saved file to InterNotice and cancels the notifications. Call order: construct first, then
 * download().
 */
package com.dralatec.util.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dralatec.R;

public class DownLoadNotice {
    private static final String TAG = "DownLoadNotice";
    private final InterNotice notice;
    private final String path;
    private final String title;
    private final DownloadRequest downer;
    private final View remoteviews;
    private final Context ctx;
    private final int type;
    private int size_cur = 0;
    private int size_all = 0;
    private String pronum = "0%";
    private ProgressBar progressBar;
    private TextView downnum;
    private RemoteViews mRemoteViews;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread
     * running the constructor; that thread needs a Looper.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The interrupt check applies to the thread delivering messages, not to the download
            // thread.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        size_cur = size;
                        // Percent of size_all. For example, 512 of 2048 bytes gives 0.25 * 100 =
                        // 25, shown as "25%" and drawn as 75 on the 300-step bar.
                        int pro = (int) (((float) size) / ((float) size_all) * 100);
                        pronum = pro + "%";
                        print("process:" + pronum);
                        // Completion is detected when the reported size reaches size_all and is
                        // positive.
                        if (size_all <= size && size > 0) {
                            notice.startIntent(ctx,
                                    downer.getSaveFilePath(), type);
                            notice.CancelDownload();
                            notice.CancelNoticeDownload();

                        } else {
                            // The bar runs from 0 to 300, and progress is pro * 3, so 100% fills
                            // it.
                            progressBar.setMax(300);
                            progressBar.setProgress(pro * 3);
                            progressBar.setIndeterminate(false);
                            downnum.setText(pronum);
                            mRemoteViews.setProgressBar(R.id.DownLoadPB, 300,
                                    pro * 3, false);
                            mRemoteViews.setTextViewText(R.id.downloadnum, pronum);
                            notice.DownUpdateRemoteViews(mRemoteViews);
                        }

                        break;
                    case -1:
                        // On error the message text replaces the percentage in both views.
                        String error = msg.getData().getString("error");
                        print("error:" + error);
                        downnum.setText(error);
                        mRemoteViews.setTextViewText(R.id.downloadnum, error);
                        notice.DownUpdateRemoteViews(mRemoteViews);
                        break;
                }
            }
            super.handleMessage(msg);
        }

    };

    /**
     * path is the download URL given to DownloadRequest. filename is forwarded to setFileName, and
     * type is passed on to InterNotice.startIntent when the download finishes.
     */
    public DownLoadNotice(Context ctx, String title, String path, String filename, int type) {
        this.downer = new DownloadRequest(ctx);
        this.title = title;
        size_cur = 0;
        size_all = 0;
        pronum = "0%";
        this.path = path;
        this.ctx = ctx;
        this.type = type;
        print(ctx.getPackageName());
        remoteviews = LayoutInflater.from(ctx).inflate(R.layout.download, null);
        progressBar = (ProgressBar) remoteviews.findViewById(R.id.DownLoadPB);
        downnum = (TextView) remoteviews.findViewById(R.id.downloadnum);

        progressBar.setMax(300);
        progressBar.setProgress(size_cur);
        progressBar.setIndeterminate(false);
        downnum.setText(pronum);

        // The notification layout uses the same ProgressBar and text ids as the inflated view, so
        // the handler can update both with one set of ids.
        mRemoteViews = new RemoteViews(ctx.getPackageName(),
                R.layout.notice_download);
        mRemoteViews.setImageViewResource(R.id.DownLoadImage,
                R.drawable.launcher);
        mRemoteViews.setProgressBar(R.id.DownLoadPB, 300, size_cur, false);
        mRemoteViews.setTextViewText(R.id.DownLoadName, title);
        mRemoteViews.setTextViewText(R.id.downloadnum, pronum);

        notice = new InterNotice(ctx, title);

        downer.setFileName(filename);
    }


    public View getView() {
        return remoteviews;
    }

    public void download() {
        notice.DownUpdate(ctx, remoteviews);
        notice.DownUpdateRemoteViews(mRemoteViews);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    downer.UpdateFileDownloader(path, 1);
                    // The total size is read after UpdateFileDownloader and before the transfer
                    // starts, so the handler has its denominator before any progress arrives.
                    size_all = downer.getFileSize();
                    // The listener is registered before startDownload so no progress is missed;
                    // callbacks run on the download side and are posted to handler so the views
                    // change on the handler's thread.
                    downer.setDownloadListener(new DownloadProgressListener() {

                        @Override
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });
                    downer.startDownload();
                } catch (Exception ex) {
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "下载失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }


    private static void print(String msg) {
        Log.i(TAG, msg);
    }


}
