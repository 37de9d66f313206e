/*
 * Callbacks for one URL's download: start, progress as size so far of total, failure with a
 * message, and finish with the saved path.
 */
package com.dralatec.util.download;

public interface DownloadListener {
	public void downloadStart(String url);

	public void downloadFailed(String url, String message);

	public void downloadFinished(String url, String downloadPath);
	public void onDownloadProgress(String url, int downloadSize, int allSize);
}
