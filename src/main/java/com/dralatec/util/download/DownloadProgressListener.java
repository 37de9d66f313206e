/*
 * Callback interface through which a download reports its size as an int.
 */
package com.dralatec.util.download;

public interface DownloadProgressListener {
	public void onDownloadSize(int size);
}
