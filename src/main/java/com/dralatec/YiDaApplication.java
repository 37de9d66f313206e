/*
 * Application subclass that sets up app-wide services at startup and keeps the TCP heartbeat
 * running. onCreate runs init(), which wires shared utilities, the map and push SDKs, the image
 * loader, the local database, the network listener, the mail channel and LocationService, and then
 * configures the QR scanner. setCheckAlarm schedules a broadcast every 30 seconds, and the
 * receiver registered in init turns each one into checkHeartBeatSession. That call binds and
 * starts TcpService through TcpConnection, which hands heartBeatHandler to the service so its
 * messages come back here. A static CountDownTimer drives the dynamic password countdown and saves
 * the time left in SharedUtil.
 */
package com.dralatec;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.huawei.android.pushagent.api.PushManager;
import com.netease.scan.QrScan;
import com.netease.scan.QrScanConfiguration;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.garbeto.imail.proto.AppMailAPIProto;
import com.dralatec.main.KickOffLineActivity;
import com.dralatec.reciever.NetStatusManager;
import com.dralatec.service.LocationService;
import com.dralatec.service.TcpService;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.LocationManager;
import com.dralatec.util.SharedUtil;
import com.quateno.maillibrary.MailConfig;
import com.quateno.maillibrary.common.MailGrpcChannelBuilder;
import com.quateno.superutil.ServiceUtils;
import com.quateno.superutil.SuperUtils;
import com.yiyunlite.finaldb.FinalDb;

import java.util.ArrayList;

public class YiDaApplication extends MultiDexApplication {

    /**
     * Static singleton assigned at the start of init(), so getAppInstance returns null until
     * onCreate has run.
     */
    private static YiDaApplication AppInstance;

    //保存消息图片的路径集合
    public static ArrayList<String> filePathList = new ArrayList<String>();
    public boolean isMainTabActStart;

    /**
     * Static, so a single countdown is shared through the process; runDynamicPwdTimer replaces it
     * only when none exists or a restart is asked for.
     */
    private static CountDownTimer mTimer;

    /**
     * Opened on "place.db" in init and kept static so other code can reach the database without an
     * Application reference.
     */
    public static FinalDb sFinalDb;

    private LocationManager mLocationManager;

    private NetStatusManager mNetStatusManager;

    /**
     * Class-name string passed to AndroidUtil.isServiceWork to test whether TcpService is running,
     * so it has to match TcpService's real class name.
     */
    private static final String TCP_SERVICE_NAME = "com.dralatec.service.TcpService";
    /**
     * Used both for the alarm PendingIntent and for the receiver's IntentFilter; the alarm reaches
     * checkHeartBeatSession only because both use the same action.
     */
    private static final String BROADCASE_RECEIVEER_ACTION = "org.long.action.setalarm";

    /**
     * Supplied by screens through setDynamicHandle and setMainTabHandler; both stay null until
     * set, so every send checks for null first.
     */
    private Handler mDynamicHandler, mMainTabHandler;

    /**
     * Assigned only in TcpConnection.onServiceConnected, so it is null until the first bind
     * completes.
     */
    private TcpService mHeartBeatService;

    private TcpConnection mHeartBeatConn;

    public static BDLocation sCurrentLocation = null;
    public static boolean unreliableLocation = true;

    @SuppressLint("HandlerLeak")
    Handler heartBeatHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // Code 200 is forwarded unchanged to the main tab screen, and dropped if no
                    // handler is registered.
                    if (mMainTabHandler != null) {
                        mMainTabHandler.sendEmptyMessage(200);
                    }
                    break;
                case 601:
                    // The flag is saved before the foreground check, so the kicked-off state
                    // persists even when no screen is opened because the app is in the background.
                    SharedUtil.saveBoolean("kick_off_line", true);
                    if(!AndroidUtil.isAppOnBackground(AppInstance)) {
                        Intent i = new Intent(getApplicationContext(), KickOffLineActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static YiDaApplication getAppInstance() {
        return AppInstance;
    }


    public boolean isCaseNew = true;

    private BroadcastReceiver mReceiverBroadcast;

    @Override
    public void onCreate() {
        super.onCreate();
        // init runs first, so the SDKs, AppInstance and the database are ready before the scanner
        // is configured.
        init();
        // 在使用SDK各组件之前需要初始化扫描配置，建议在Application中完成初始化
        QrScanConfiguration configuration = new QrScanConfiguration.Builder(this)
                .setTitleHeight(53)//设置titile的高度
                .setTitleText("扫一扫")//设置title的文字
                .setTitleTextSize(18)//设置title文字的大小
                .setTitleTextColor(R.color.white)//设置title文字的颜色
                .setTipText("将二维码放入框内，即可自动扫描")//设置tip的文字
                .setTipTextSize(14)//设置tip文子的大小
                .setTipMarginTop(40)//设置tip文字距离扫描框的间距
                .setTipTextColor(R.color.white)//设置tip的文字颜色
                .setSlideIcon(R.drawable.capture_add_scanning)//设置扫码线的图片样式
                .setAngleColor(R.color.white)//扫码框四个角的颜色
                .setScanFrameRectRate(.5f)//扫码区域所占屏幕的比率
                .build();
        QrScan.getInstance().init(configuration);
    }

    private void init() {
        // Set before anything else so that heartBeatHandler's background check and callers of
        // getAppInstance get a non-null instance.
        AppInstance = this;
        mLocationManager = new LocationManager(this);

        SuperUtils.init(this);
        SDKInitializer.initialize(getApplicationContext());
        PushManager.requestToken(getApplicationContext());
        initImageLoader();

        sFinalDb = FinalDb.create(this, "place.db");

        mNetStatusManager = new NetStatusManager(this);//初始化网络状态镣听管理类
        mNetStatusManager.init();

        // Nothing in this class unregisters this receiver, so alarm broadcasts reach
        // checkHeartBeatSession for as long as the process lives.
        receiveBroadcast(this);

        // A single ServiceConnection is kept, so checkHeartBeatSession and startHeartTcp always
        // bind with the same object and the same handler.
        if (mHeartBeatConn == null) {
            mHeartBeatConn = new TcpConnection(heartBeatHandler);
        }

        MailGrpcChannelBuilder.setConfig(AppMailAPIProto.AppUserType.ePolice, true, false);
        MailConfig.setupOkHttp();
        // Location tracking is started on every app launch.
        ServiceUtils.startService(getApplicationContext(), LocationService.class);

    }


    /**
     * 动态密码定时器的Handler
     *
     * @param handler
     */
    public void setDynamicHandle(Handler handler) {
        mDynamicHandler = handler;
    }


    /**
     * maintab定时器的Handler
     *
     * @param handler
     */
    public void setMainTabHandler(Handler handler) {
        mMainTabHandler = handler;
    }

    public CountDownTimer getCountDownTimer() {
        return mTimer;
    }

    /**
     * 设置定时器发送心跳广播
     */
    public void setCheckAlarm() {

        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(BROADCASE_RECEIVEER_ACTION);
        // Request code 9099 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling this
        // again replaces the alarm rather than adding a second one.
        PendingIntent sender = PendingIntent.getBroadcast(this, 9099,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long firstime = SystemClock.elapsedRealtime();
        // Fires at once and then every 30 * 1000 = 30000 ms of elapsed time, waking the device if
        // needed.
        alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, 30 * 1000, sender);
    }

    /**
     *停止定时器对心跳的检查及tcp会话
     */
    public void cancleCheckAlarm() {
        if (mHeartBeatService != null) {
            // The TCP session is stopped before the alarm is cancelled, so no further alarm
            // restarts it in between.
            mHeartBeatService.stopSession();
        }
        Intent intent = new Intent(BROADCASE_RECEIVEER_ACTION);
        // Cancelling only works on an equivalent PendingIntent, so the action and the request code
        // 9099 must match setCheckAlarm.
        PendingIntent sender = PendingIntent.getBroadcast(this, 9099,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(sender);

    }

    /**
     * 注册并监听广播
     *
     * @param context 上下文对象
     */
    public void receiveBroadcast(Context context) {
        mReceiverBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BROADCASE_RECEIVEER_ACTION.equals(intent.getAction())) {
                    Log.i("CheckAlarm", "++++");
                    checkHeartBeatSession();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCASE_RECEIVEER_ACTION);
        // Under IntentFilter matching, an intent that carries no category still matches a filter
        // that lists one, so the category-less alarm intent is received.
        filter.addCategory(Intent.CATEGORY_EMBED);
        context.registerReceiver(mReceiverBroadcast, filter);
    }

    public void checkHeartBeatSession() {
        // If the service is not yet bound or is no longer running, it is bound with
        // BIND_AUTO_CREATE and also started, so it keeps running after an unbind. Otherwise a
        // missing IO session is only reported to the main tab as 20001, with no reconnect here.
        if (mHeartBeatService == null || !AndroidUtil.isServiceWork(this, TCP_SERVICE_NAME)) {
            Intent mTcpIntent = new Intent(this, TcpService.class);
            this.bindService(mTcpIntent, mHeartBeatConn, Context.BIND_AUTO_CREATE);
            startService(mTcpIntent);
        } else {
            if (mHeartBeatService.getIoSession() == null) {
                if (mMainTabHandler != null) {
                    mMainTabHandler.sendEmptyMessage(20001);
                }
            }
        }
    }

    public void startHeartTcp() {
        if (mHeartBeatService == null || !AndroidUtil.isServiceWork(this, TCP_SERVICE_NAME)) {
            Intent mTcpIntent = new Intent(this, TcpService.class);
            this.bindService(mTcpIntent, mHeartBeatConn, Context.BIND_AUTO_CREATE);
            startService(mTcpIntent);
        } else {
            // Same binding path as checkHeartBeatSession; the only difference is that a missing
            // session makes the service reconnect directly with startTcp.
            if (mHeartBeatService.getIoSession() == null) {
                mHeartBeatService.startTcp();
            }
        }
    }

    private void initImageLoader() {
        // universal-image-loader
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);

        // NORM_PRIORITY - 2 gives loader threads priority 3, below the UI thread's 5.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
        config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // LIFO loads the most recently requested images first, such as the rows the user just
        // scrolled to.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs(); // Remove for release app

        ImageLoader.getInstance().init(config.build());
    }

    public void cancleTimer() {
        // The timer is cancelled but not cleared, so a later runDynamicPwdTimer(false) sees it as
        // existing and does not start a new one.
        if (mTimer != null)
            mTimer.cancel();
    }

    public void runDynamicPwdTimer(boolean needRestartTimer) {
        // The new timer starts from the remaining milliseconds saved under "dynamicPwdTime". For
        // example, a saved value of 5000 gives ticks about 1000 ms apart, each sending the time
        // left, and then onFinish.
        if (mTimer == null || needRestartTimer) {
            mTimer = new CountDownTimer(SharedUtil.getInt("dynamicPwdTime"), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The time left is saved on every tick, so a timer rebuilt later resumes from
                    // where this one got to.
                    SharedUtil.saveInt("dynamicPwdTime", (int) millisUntilFinished);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.arg1 = (int) millisUntilFinished;
                    if (mDynamicHandler != null) {
                        mDynamicHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onFinish() {
                    if (mDynamicHandler != null) {
                        mDynamicHandler.sendEmptyMessage(1);
                    }
                    // Reset to 0 so that a timer built before a new value is saved has nothing to
                    // count down; a CountDownTimer of 0 ms goes straight to onFinish.
                    SharedUtil.saveInt("dynamicPwdTime", 0);
                }
            };
            mTimer.start();
        }

    }

    public NetStatusManager getNetStatusManager() {
        return mNetStatusManager;
    }

    public LocationManager getLocationManager() {
        return mLocationManager;
    }

    public class TcpConnection implements ServiceConnection {

        Handler handler;

        public TcpConnection(Handler h) {
            handler = h;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to TcpService.TcpBinder, so this works only for a local bind
            // inside the same process.
            mHeartBeatService = ((TcpService.TcpBinder) service).getService();
            // The handler is added on every connect, including reconnects after the service is
            // recreated.
            mHeartBeatService.addTcpHandler(handler);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    }
}
