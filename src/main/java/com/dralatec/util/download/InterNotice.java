/*
 * Shows download status to the user through a status-bar notification or an in-app dialog, and
 * opens a file or URL in another activity according to a mode. Each constructor builds one
 * Notification tied to a PendingIntent, either an empty intent or one the caller supplies.
 * DownUpdateRemoteViews and Update post that notification under ID 4, and CancelNoticeDownload
 * removes it. CancelDownload dismisses the dialog stored by DownUpdate, so DownUpdate must run
 * first. startIntent builds an intent for the given mode and then cancels the notification whose
 * ID equals the mode.
 */
package com.dralatec.util.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dralatec.util.DialogUtil;
import com.dralatec.widget.CommonAlertDialog;

import java.io.File;
import java.util.Locale;

public class InterNotice {
	/**
	 * Modes for startIntent. download_mode has no case there, so startIntent(ctx, f,
	 * download_mode) starts nothing and only cancels ID 4, the ID the download notification uses.
	 */
	public static final int apk_mode = 0;
	public static final int sms_mode = 1;
	public static final int video_mode = 2;
	public static final int ie_mode = 3;
	public static final int download_mode = 4;
	private final Context mCtx;
	private final NotificationManager mNotificationManager;
	private final Notification notif ;
	private final PendingIntent contentIntent ;
	private static final String tag = "Notice";
	private CommonAlertDialog dialog;
	public InterNotice(Context ctx, String title) {
		super();
		// This constructor keeps the application context; the other keeps the context exactly as
		// passed.
		this.mCtx = ctx.getApplicationContext();
		this.mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = android.R.drawable.stat_notify_sync;
		Intent notificationIntent = new Intent();
		// FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent with request code 0 and
		// creates a new one.
		contentIntent = PendingIntent.getActivity(ctx, 0,notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		CharSequence tickerText = title;
		// The notification is only built here; nothing is shown until notify is called.
		notif = new Notification(icon, tickerText,System.currentTimeMillis());

	}
	public InterNotice(Context ctx, Intent notificationIntent, String title) {
		this.mNotificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.mCtx = ctx;
		contentIntent = PendingIntent.getActivity(ctx, 0,
				notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		int icon = android.R.drawable.sym_action_email;
		CharSequence tickerText = title;
		notif = new Notification(icon, tickerText,
				System.currentTimeMillis());

	}
	
	public void DownUpdate(Context context,View remoteviews){
		dialog = DialogUtil.showAlertAddDialogHideButton(context,remoteviews,"正在下载最新版本");
	}
	
	public void DownUpdateRemoteViews(RemoteViews remoteviews){
		// An ongoing notification cannot be swiped away, and it displays the caller's RemoteViews.
		notif.flags = Notification.FLAG_ONGOING_EVENT; 
		notif.contentView = remoteviews;
		notif.contentIntent = contentIntent;
		mNotificationManager.notify(4, notif);
	}
	
	public void Update(String title,String Text){
		notif.defaults = Notification.DEFAULT_ALL;
		// Reposts the same notification under ID 4 with the default sound, vibration and lights.
		mNotificationManager.notify(4, notif);
	}
	public void CancelDownload(){
		dialog.cancle();
	}
	public void CancelNoticeDownload(){
		mNotificationManager.cancel(4);
	}
	public void startIntent(Context ctx, String filename, int mode) {
		Intent notificationIntent = null;
		try {
			switch (mode) {
			case apk_mode: {
				print("apk_mode:"+filename);
				// Install mode: setDataAndType runs last, so the intent ends up with a file Uri
				// built from the path and the package-archive MIME type.
				Uri uri = Uri.parse(filename);
				notificationIntent = new Intent(Intent.ACTION_VIEW,uri);
				notificationIntent.setData(uri);
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				notificationIntent.setDataAndType(Uri.fromFile(new File(filename)),"application/vnd.android.package-archive");
				
				
			}
				break;
			case sms_mode: {
				notificationIntent = new Intent(Intent.ACTION_MAIN);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
				// Opens the messaging app by MIME type; filename is not used in this mode.
				notificationIntent.setType("vnd.android-dir/mms-sms");
			}
				break;
			case video_mode: {
				print("video_mode:"+filename);
				Uri uri = Uri.parse(filename);
				notificationIntent = new Intent(Intent.ACTION_VIEW,uri);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
				// The MIME type is guessed from the file name by getType.
				notificationIntent.setDataAndType(uri, getType(filename));
				
				
			}
				break;
			case ie_mode: {
				print("ie_mode:"+filename);
				Uri url = Uri.parse(filename);
				notificationIntent = new Intent(Intent.ACTION_VIEW,url);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
				
			}
				break;
			}
			// Stays null when the mode matches no case, and then no activity is started.
			if (notificationIntent != null) {
				ctx.startActivity(notificationIntent);
			}
		} catch (Exception e) {
			print("startActivity:"+e.getMessage());
			Toast.makeText(ctx, "打开失败", Toast.LENGTH_SHORT).show();
		}
		// Runs whether or not the activity started.
		mNotificationManager.cancel(mode);
	}
    /**
     * The first extension in the listed order that occurs past index 0 wins, and an occurrence at
     * index 0 does not count. So "txt.png" gives "image/png", and a name with no match gives
     * "text/plain".
     */
    public static String getType(String Annex_name){
    	String Annex_name_temp = Annex_name.toLowerCase(Locale.getDefault());
    	String type ="";
    	if (Annex_name_temp.indexOf("txt") > 0)	type = "text/plain";
		else if (Annex_name_temp.indexOf("png") > 0) type = "image/png";
		else if (Annex_name_temp.indexOf("jpg") > 0) type = "image/jpg";
		else if (Annex_name_temp.indexOf("jpeg") > 0)type = "image/jpeg";
		else if (Annex_name_temp.indexOf("gif") > 0) type = "image/gif";
		else if (Annex_name_temp.indexOf("bmp") > 0) type = "image/bmp";
		else if (Annex_name_temp.indexOf("mp3") > 0) type = "audio/mp3";
		else if (Annex_name_temp.indexOf("mid") > 0) type = "audio/mid";
		else if (Annex_name_temp.indexOf("wav") > 0) type = "audio/wav";
		else if (Annex_name_temp.indexOf("mp4") > 0) type = "video/mp4";
		else if (Annex_name_temp.indexOf("3gp") > 0) type = "video/3gp";
		else type ="text/plain";
		return type;
    }
	private static void print(String msg) {
		// Verbose log line under this class's tag.
		Log.v(InterNotice.tag, msg);
	}
}
