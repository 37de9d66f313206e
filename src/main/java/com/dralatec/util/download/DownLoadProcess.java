/*
 * Downloads a list of URLs one after another on a background thread and reports start, progress,
 * failure and finish for each URL to one DownloadListener. startDownload first prepares a
 * DownloadRequest for every URL, sending a start message and a zero-progress message for each. It
 * then runs the prepared requests in order and posts a finish or error message for each one. Every
 * event goes through mhandler, which is bound to the context's main looper, so listener callbacks
 * run on the main thread. The listener must be set before startDownload, because the handler calls
 * it without a null check.
 */
package com.dralatec.util.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class DownLoadProcess {
	public static final String TAG = "DownLoadManager";
	private final Context ctx;
	/**
	 * Own copy of the URLs: the constructor adds the caller's entries here, so later changes to
	 * the caller's list do not affect the download.
	 */
	List<String> downloadItems = new ArrayList<String>();
	DownloadListener listener;
	private String downloadPath;
	Handler mhandler;
	/**
	 * Values of Message.what exchanged between the worker thread and mhandler.
	 */
	private static final int MESSAGE_ERROR = -1;
	private static final int MESSAGE_FINISH = 0;
	private static final int MESSAGE_START = 1;
	private static final int MESSAGE_PROGRESS = 2;

	public String getDownloadPath() {
		return this.downloadPath;
	}

	public void setListener(DownloadListener downloadListener) {
		this.listener = downloadListener;
	}

	@SuppressLint("HandlerLeak")
	public DownLoadProcess(Context ctx, List<String> downloadItems) {
		super();
		this.ctx = ctx;
		this.downloadItems.addAll(downloadItems);
		// Save location taken from a fresh DownloadRequest; startDownload itself does not read it.
		this.downloadPath = new DownloadRequest(ctx).getSavePath();
		mhandler = new Handler(ctx.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Messages are dropped if the handling thread has been interrupted.
				if (Thread.currentThread().isInterrupted()) {
					return;
				}
				Bundle b = msg.getData();
				switch (msg.what) {
				case MESSAGE_ERROR: {
					listener.downloadFailed(b.getString("url"),
							b.getString("error"));
					break;
				}
				case MESSAGE_FINISH: {
					final String url = b.getString("url");
					final String file = b.getString("file");

					// A finished URL is first reported as progress 0 of 1. The finish callback is
					// posted to the back of the same queue, so it runs after any messages already
					// waiting.
					listener.onDownloadProgress(url, 0, 1);
					post(new Runnable() {
						@Override
						public void run() {
							listener.downloadFinished(url, file);
						}
					});
					break;
				}
				case MESSAGE_START: {
					listener.downloadStart((String) msg.obj);
					break;
				}
				case MESSAGE_PROGRESS: {
					listener.onDownloadProgress((String) msg.obj, msg.arg1,
							msg.arg2);
					break;
				}
				}
				super.handleMessage(msg);
			}
		};

	}

	public void startDownload() {
		new Thread(new Runnable() {
			public void run() {
				// Holds only the requests that were prepared without an exception; URLs that
				// failed preparation get an error message and are left out of the second loop.
				List<DownloadRequest> downerList = new ArrayList<DownloadRequest>();
				for (String url : downloadItems) {
					DownloadRequest downer;
					try {
						Message msg = new Message();
						msg.what = MESSAGE_START;
						msg.obj = url;
						mhandler.sendMessage(msg);
						downer = new DownloadRequest(ctx);
						// Prepares the request for this URL; an exception from this call or from
						// getFileSize sends MESSAGE_ERROR for the URL.
						downer.UpdateFileDownloader(url, 1);
						
						// An anonymous class cannot take constructor arguments, so setValue stores
						// the URL and the total size and returns the instance. Each onDownloadSize
						// call then becomes a MESSAGE_PROGRESS with arg1 as the size so far and
						// arg2 as the total.
						DownloadProgressListener listener = new DownloadProgressListener() {
							private String curUrl;
							private int allSize;

							public void onDownloadSize(int downloadSize) {
								Message msg = new Message();
								msg.what = MESSAGE_PROGRESS;
								msg.arg1 = downloadSize;
								msg.arg2 = allSize;
								msg.obj = curUrl;
								mhandler.sendMessage(msg);
							}

							public DownloadProgressListener setValue(
									String curUrl, int allSize) {
								this.curUrl = curUrl;
								this.allSize = allSize;
								return this;
							}
						}.setValue(url, downer.getFileSize());
						// Reports 0 of the total before the transfer starts.
						listener.onDownloadSize(0);
						downer.setDownloadListener(listener);
						downerList.add(downer);
					} catch (Exception e) {
						Message msg = new Message();
						msg.what = MESSAGE_ERROR;
						msg.getData().putString("error", "下载失败");
						msg.getData().putString("url", url);
						mhandler.sendMessage(msg);
					}
				}
				// Requests run one at a time on this thread; a failure in one sends an error and
				// moves on to the next.
				for (DownloadRequest curDown : downerList) {
					try {
						curDown.startDownload();
					} catch (Exception e) {
						Message msg = new Message();
						msg.what = MESSAGE_ERROR;
						msg.getData().putString("error", "下载失败");
						msg.getData().putString("url", curDown.getDownloadUrl());
						mhandler.sendMessage(msg);
						// Skips the finish message for a failed request.
						continue;
					}
					Message msg = new Message();
					msg.what = MESSAGE_FINISH;
					msg.getData().putString("url", curDown.getDownloadUrl());
					msg.getData().putString("file", curDown.getSaveFilePath());
					mhandler.sendMessage(msg);
				}
			}
		}).start();
	}

}
