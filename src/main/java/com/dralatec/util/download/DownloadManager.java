/*
 * Singleton entry point for downloads backed by a file cache. Each requested URL is handled in one
 * of three ways: answered at once from the cache, attached to a download already in progress, or
 * queued in a new DownLoadProcess. mDownloadsUrls maps each URL in progress to its DownloadItem
 * and listeners. DownloadCallback, set on every DownLoadProcess started here, passes events on to
 * those listeners and drops the entry on finish or failure. When an MD5 is expected, finished
 * files must match it before they are recorded in CacheFilesDatabase. getCacheFilePath checks that
 * database together with asset and cache-directory lookups.
 */
package com.dralatec.util.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadManager {
	public static final String TAG = "DownLoadManager";
	private static final String FILECACHE_DB = "_FILECACHE";

	List<DownLoadProcess> mDownloads = new ArrayList<DownLoadProcess>();
	/**
	 * Keyed by URL. An entry exists from queueing until DownloadCallback receives a finish or
	 * failure, so a URL requested again meanwhile only gains a listener instead of starting a
	 * second download.
	 */
	HashMap<String, DownloadItem> mDownloadsUrls = new HashMap<String, DownloadItem>();
	DownloadListener listener;
	DownloadCallback mCallbacks;
	final static int MAX_DOWNLOAD_NUM = 5;
	final static String LOCAL_URL_PREFIX = "http://local.whonow.cn/";
	private final Context mContext;
	CacheFilesDatabase mDatabase;

	static DownloadManager gManager = null;
	Handler mhandler;

	private DownloadManager(Context ctx) {
		super();
		this.mContext = ctx;
		this.mCallbacks = new DownloadCallback();
		// The database file sits under getCachePath: on external storage when it is mounted,
		// otherwise in the app cache directory.
		mDatabase = new CacheFilesDatabase(mContext, getCachePath()
				+ "/" + FILECACHE_DB, null, 1);
	}

	public static DownloadManager getInstance(Context ctx) {
		if (gManager == null) {
			// Keeps the application context, so the long-lived instance does not hold the caller's
			// context.
			gManager = new DownloadManager(ctx.getApplicationContext());
		}
		return gManager;
	}

	/**
	 * Closes the existing instance's database, if there is one; gManager itself stays set.
	 */
	public static void cleanInstance() {
		if (gManager != null) {
			gManager.cleanDb();
		}
	}

	class DownloadItem {
		DownLoadFileDto urlFile;
		DownLoadProcess downLoader;
		List<DownloadListener> callbacks;
	}

	/**
	 * Changes the caller's list: entries answered from the cache or already queued are removed, so
	 * the list ends up holding only the newly queued entries. A DownLoadProcess is started even
	 * when none remain.
	 */
	public void downloadNewUrls(List<DownLoadFileDto> urlFiles,
			DownloadListener l) {
		// find if is ready in the local cache ,if we find, then return
		for (int i = 0; i < urlFiles.size(); i++) {
			DownLoadFileDto urlFile = urlFiles.get(i);
			String cachPath = getCacheFilePath(urlFile);
			if (cachPath != null) {
				// A cache hit is reported synchronously on the caller's thread.
				l.downloadFinished(urlFile.url, cachPath);
				urlFiles.remove(i);
				// Steps back after removal so the element that shifted into index i is not
				// skipped; for example, removing index 2 of [a,b,c,d] moves d to index 2, which is
				// checked next.
				i--;
				continue;
			} else {
				DownloadItem downloadItem = mDownloadsUrls.get(urlFile.url);
				if (downloadItem != null)// we have already exist in queue
				{
					List<DownloadListener> callbacks = downloadItem.callbacks;
					// indexOf uses equals, so the same listener is not added twice for one URL.
					if (callbacks.indexOf(l) < 0)
						callbacks.add(l);
					urlFiles.remove(i);
					i--;
				} else {
					downloadItem = new DownloadItem();
					downloadItem.callbacks = new ArrayList<DownloadListener>();
					downloadItem.callbacks.add(l);
					downloadItem.urlFile = urlFile;
					mDownloadsUrls.put(urlFile.url, downloadItem);
				}
			}
		}
		ArrayList<String> urls = new ArrayList<String>();
		for (DownLoadFileDto dto : urlFiles) {
			urls.add(dto.url);
		}
		// One DownLoadProcess per call downloads all remaining URLs in sequence, with
		// DownloadCallback as its listener.
		DownLoadProcess tmp = new DownLoadProcess(mContext, urls);
		tmp.setListener(mCallbacks);
		tmp.startDownload();

	}

	public void downloadNewUrl(DownLoadFileDto urlFile, DownloadListener l) {
		ArrayList<DownLoadFileDto> urls = new ArrayList<DownLoadFileDto>();
		urls.add(urlFile);
		downloadNewUrls(urls, l);
	}

	/**
	 * Returns true only when the file exists and its computed MD5 string equals the expected one
	 * exactly; an IOException gives false.
	 */
	private boolean  isFileValid(String path, String md5) {
		try {
			File f = new File(path);
			if (f.exists()) {
				String fMd5 = Utils.md5(path);
				if (fMd5.compareTo(md5) == 0) 
					return true;
			}
	
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Lookup order: the asset cache for URLs with the local prefix, then the database record, then
	 * a search by file name.
	 */
	public String getCacheFilePath(DownLoadFileDto urlFile) {

		if (urlFile.url.startsWith(LOCAL_URL_PREFIX)) {
			String assetCache = Utils.getAssetCache(mContext,
					urlFile.url.substring(LOCAL_URL_PREFIX.length()));
			if (new File(assetCache).exists()) {
				return assetCache;
			}
		}
		CacheFilesDatabase.CacheInfo info = mDatabase.getUrlInfo(urlFile.url);
		// A record is accepted without checking the file when no MD5 is expected; otherwise the
		// recorded file must match the MD5.
		if (info != null) {
			// found cache
			if (info.cachePath != null
					&& (urlFile.md5 == null || urlFile.md5.trim().length() == 0))
				return info.cachePath;
			if(isFileValid(info.cachePath,urlFile.md5))
				return info.cachePath;
				
			// A record that fails the check is removed together with its file, and the lookup
			// falls through to the name search.
			if (info.cachePath != null) {
				removeCacheFile(urlFile.url);
			}
		}
		return findCacheByName(urlFile);

	}

	/**
	 * Uses the text after the last '/', so "a/b.png" gives "b.png". Candidates are checked in this
	 * order: the asset cache, the external cache directory when mounted, then the internal cache
	 * directory. A candidate is returned only if it exists and matches a non-null MD5.
	 */
	public String findCacheByName(DownLoadFileDto urlFile) {
		String filename = urlFile.url.toString().substring(
				urlFile.url.toString().lastIndexOf('/') + 1);
		// A URL that ends in '/' yields an empty name, so there is nothing to search for.
		if (filename == null || filename.trim().length() == 0)
			return null;
		ArrayList<String> asstesPath = new ArrayList<String>();
		String path = Utils.getAssetCache(mContext, filename);
		if (path != null) {
			asstesPath.add(path);
		}
		if (Environment.getExternalStorageState().compareTo(
				Environment.MEDIA_MOUNTED) == 0) {
			final File dir = mContext.getExternalCacheDir();
			if (dir != null) {
				asstesPath.add(dir.getPath() + "/" + filename);
			}
		}
		asstesPath.add(mContext.getCacheDir().getPath() + "/" + filename);
		for(String s: asstesPath)
		{
			
			if(new File(s).exists() && urlFile.md5 != null && isFileValid(s,urlFile.md5))
				return s;
		}
		
		return null;
	}

	public void addNewCacheFile(String url, String path) {
		mDatabase.addCacheFile(url, path);

	}

	/**
	 * Deletes the database record and the file it pointed to.
	 */
	public void removeCacheFile(String url) {
		String path = mDatabase.removeCacheFile(url);
		if (path != null) {
			File test = new File(path);
			if (test.exists()) {
				test.delete();
			}
		}

	}

	private void cleanDb() {
		if (mDatabase != null)
			mDatabase.close();
	}

	/**
	 * Receives DownLoadProcess events on the main thread. Start and progress only look up the
	 * URL's entry; failure and finish remove it, so each listener hears one final outcome per
	 * download.
	 */
	class DownloadCallback implements DownloadListener {

		@Override
		public void downloadStart(String url) {
			DownloadItem item = mDownloadsUrls.get(url);
			if (item != null) {
				for (DownloadListener l : item.callbacks) {
					l.downloadStart(url);
				}
			}

		}

		@Override
		public void downloadFailed(String url, String message) {
			DownloadItem item = mDownloadsUrls.remove(url);
			if (item != null) {
				for (DownloadListener l : item.callbacks) {
					l.downloadFailed(url, message);
				}
			}

		}

		@Override
		public void downloadFinished(String url, String downloadPath) {
			DownloadItem item = mDownloadsUrls.remove(url);
			if (item != null) {
				// The file is accepted when no MD5 is expected or the file matches it; only then
				// is it recorded in the cache database.
				if (item.urlFile.md5== null || item.urlFile.md5.trim().length() == 0 || isFileValid(downloadPath, item.urlFile.md5)) {
                 
					addNewCacheFile(url, downloadPath);
					for (DownloadListener l : item.callbacks) {
						l.downloadFinished(url, downloadPath);
					}
				}
				else
				{
					// On an MD5 mismatch, every listener gets a failure with the localized
					// validation message, and the file is not recorded.
					final String message =   YiDaApplication.getAppInstance().getResources().getString(R.string.file_valid_failed);
					for (DownloadListener l : item.callbacks) {
						l.downloadFailed(url,
								message);
					}
					
				}

			}

		}

		@Override
		public void onDownloadProgress(String url, int downloadSize, int allSize) {
			DownloadItem item = mDownloadsUrls.get(url);
			if (item != null) {
				for (DownloadListener l : item.callbacks) {
					l.onDownloadProgress(url, downloadSize, allSize);
				}
			}

		}

	}

	/**
	 * Builds the cache root, a slash and the current milliseconds, then adds underscores until the
	 * path is unused; if ".../123" exists it tries ".../123_", then ".../123__".
	 */
	public String generateValidPath() {
		String path = getCachePath();
		path = path + "/" + System.currentTimeMillis();
		File test = new File(path);
		while (test.exists()) {
			path = path + "_";
			test = new File(path);
		}
		return path;
	}

	/**
	 * Uses the external storage root when it is mounted and available, otherwise the internal
	 * cache directory.
	 */
	public String getCachePath() {
		String path = null;
		if (Environment.getExternalStorageState().compareTo(
				Environment.MEDIA_MOUNTED) == 0) {
			final File dir = Environment.getExternalStorageDirectory();
			if (dir != null) {
				path = dir.getAbsolutePath();
			}
		}
		if (path == null) {

			path = mContext.getCacheDir().getPath();
		}
		return path;
	}
}
