/*
 * Hosts the main tab screen: it swaps the four tab fragments through MainTabViewManager, fires
 * server requests by numeric code and handles QR scanning, push-message navigation and a
 * double-tap exit. Request codes go to postRequest, and doRequest maps the same codes to
 * server-manager calls that all report to the view manager's mServerRequestManager. The scan
 * callback stores its payload in mScanResult, which codes 11 and 13 later send, so a scan must
 * come before those requests. heartBeatHandler and the EventBus subscription are registered in
 * onCreate and released in onDestroy; sticky MessageEvents are turned into activity launches.
 */
package com.dralatec.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.android.pushagent.api.PushManager;
import com.netease.scan.QrScan;
import com.netease.scan.QrScanProxy;
import com.netease.scan.ui.CaptureActivity;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.alarm.AlarmDetailsActivity;
import com.dralatec.alarm.ManagerAlarmListActivity;
import com.dralatec.alarm.WarningActivity;
import com.dralatec.appinfo.PlatformsActivity;
import com.dralatec.appinfo.SettingFragment;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.eventbus.MessageEvent;
import com.dralatec.login.LoginActivity;
import com.dralatec.model.appinfo.PlatformResultModel;
import com.dralatec.monitor.MonitorClueListActivity;
import com.dralatec.params.AppinfoServerManger;
import com.dralatec.params.ClueServerManager;
import com.dralatec.params.CommonServerManager;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.permissions.LocationBaseActivity;
import com.dralatec.policeMgr.ClueDetailsActivity;
import com.dralatec.policeMgr.ManagerAlarmOtherListActivity;
import com.dralatec.scanner.ScannerActivity;
import com.dralatec.service.WifiService;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.CompatUtil;
import com.dralatec.util.DateUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.QrLoginDialog;
import com.quateno.maillibrary.notice.NoticeMainActivity;
import com.quateno.superutil.SPUtils;
import com.quateno.superutil.ServiceUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 主界面tab
 */
public class MainTabActivity extends LocationBaseActivity implements RadioGroup.OnCheckedChangeListener, MainTabViewManager.OnRefreshNewNumsListerner, View.OnClickListener, QrLoginDialog.ClickListener {

    /**
     * Built in onCreate before any fragment capture; captureFragment and most callbacks read its
     * fragment slots and platform list.
     */
    private MainTabViewManager mMainTabViewManager;
    /**
     * Written by the scan callback, first as raw text and then as the parsed uuid or serviceCode;
     * requests 11 and 13 send whatever value it holds when they run.
     */
    private String mScanResult;
    /**
     * Reloaded from shared preferences on each onResume; request 18 submits it.
     */
    private String huaweiToken;
    protected boolean submitedToken;
    /**
     * Time of the last back press that only showed the exit toast; it starts at 0, so the first
     * press always lands in the toast branch.
     */
    private long bClickTime = 0;
    /**
     * Created lazily on the first togglePop call and reused after that.
     */
    private PopupWindow mPopupWindow;
    /**
     * Lets onClick open the popup only on a tap after the one that selected the daily tab;
     * onCheckedChanged clears it and onClick sets it again.
     */
    private boolean isExpend = true;

    /**
     * The view manager is created after super.onCreate, so fragments restored during
     * super.onCreate reach captureFragment while the manager is still null and are ignored. The
     * loop over getFragments then captures them. The day check runs the update query at most once
     * per calendar day: it only fires when the stored yyyy-MM-dd string differs from today's,
     * including when nothing has been stored yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YiDaApplication.getAppInstance().isMainTabActStart = true;
        SharedUtil.saveInt("dynamicPwdTime", 0);
        mMainTabViewManager=new MainTabViewManager(this);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            captureFragment(fragment);
        }
        mMainTabViewManager.setHandlerCore(mHandler);
        setListener();
        YiDaApplication.getAppInstance().setMainTabHandler(heartBeatHandler);
        //非首次登录时重新连接TCP
        if ("no".equalsIgnoreCase( SharedUtil.getString("flagLoginFirst"))){
            mMainTabViewManager.reconnectTcp(9988);
        }else {
            SharedUtil.saveString("flagLoginFirst", "no");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String lastCheckDate = SPUtils.getString("lastCheckDate");
        String currentDate = DateUtil.format(new Date(), "yyyy-MM-dd");
        if (!TextUtils.equals(lastCheckDate, currentDate)) {
            SPUtils.put("lastCheckDate", currentDate);
            checkUpdateManual();
        }

    }

    private void setListener() {
        mMainTabViewManager.setOnRefreshNewNumsListener(this);
        mMainTabViewManager.getRadioGroup().setOnCheckedChangeListener(this);
        mMainTabViewManager.mManageRb.setOnClickListener(this);
    }

    /**
     * Also captures fragments attached after onCreate, such as when a tab is first shown.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        captureFragment(fragment);
    }

    /**
     * Fills only empty slots in the else-if chain, so the first instance of each fragment type is
     * kept. A repeat instance or a fragment of any other type is ignored.
     */
    private void captureFragment(Fragment fragment) {
        if (mMainTabViewManager == null || fragment == null) {
            return;
        }
        if (mMainTabViewManager.mHomeFragment == null && fragment instanceof HomeFragment) {
            mMainTabViewManager.mHomeFragment = (HomeFragment) fragment;
        } else if (mMainTabViewManager.mDailyManagerFragment == null && fragment instanceof ManagerFragment) {
            mMainTabViewManager.mDailyManagerFragment = (ManagerFragment) fragment;
        } else if (mMainTabViewManager.mSettingFragment == null && fragment instanceof SettingFragment) {
            mMainTabViewManager.mSettingFragment = (SettingFragment) fragment;
        } else if (mMainTabViewManager.mCaseFragment == null && fragment instanceof CaseMainFragment) {
            mMainTabViewManager.mCaseFragment = (CaseMainFragment) fragment;
        }
    }

    /**
     * Runs each time the screen becomes visible. Code 2 (getPlaceNewNums) and code 29
     * (getPlatforms) refresh counts and the platform list. Code 18 only goes out while
     * submitedToken is false and a token is stored. Place info (code 6) is fetched when the unit
     * type is empty or the local unit table has no rows; otherwise the daily fragment, if
     * captured, shows its license view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PushManager.requestToken(getApplicationContext());
        //每次Activity显示刷新数量
        postRequest(2, false);
        postRequest(29, false);
        /**
         * 提交华为推送token
         */
        huaweiToken=SharedUtil.getString("huawei_push_token");
        if (!submitedToken){
            if (!StringUtil.isEmptyString(huaweiToken)){
                //请求网络提交token
                postRequest(18, false);
            }
        }
        String mOwnUnitType=SharedUtil.getString("own_unit_type");
        if (StringUtil.isEmptyString(mOwnUnitType)||PlaceInfoDatabaseManger.getInstance().selectUnitCount()==0){
            postRequest(6, false);
        }else if (mMainTabViewManager.mDailyManagerFragment!=null){
            mMainTabViewManager.mDailyManagerFragment.showLicens();
        }
        //控制绑定界面是否显示
        mMainTabViewManager.controlShowBindView();
    }

    /**
     * A "reLogin" extra closes this screen and opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
     * Intents without the extra change nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 判断是否为重新登录标记
        if (intent.getBooleanExtra("reLogin", false)) {
            finish();
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        }
    }

    /**
     * The title is updated after every branch so it matches the fragment just shown. The daily tab
     * also clears isExpend, so the tap that selects it does not open the popup, and it refreshes
     * the counts with code 2.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_home:
                mMainTabViewManager.showTabHomeFrgment();
                break;
            case R.id.btn_daily:
                isExpend = false;
                mMainTabViewManager.showTabDailyFragment();
                postRequest(2, false);
                break;
            case R.id.btn_case:
                mMainTabViewManager.showTabCaseFragment();
                break;
            case R.id.btn_about:
                mMainTabViewManager.showTabSetting();
                break;
        }
        mMainTabViewManager.setStateTitle();
    }

    /**
     * The title popup opens only when at least one platform is loaded and the current fragment is
     * home, manager or case; on the settings tab the tap does nothing. The right title button
     * opens the clue list on the case tab and the QR scanner on the other tabs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_warning:
                startBaseActivity(this, PlatformsActivity.class, null, null, false);
                break;
            case R.id.title_layout:
                if (mMainTabViewManager.mPlatfroms.size() > 0 && (mMainTabViewManager.mFragment instanceof HomeFragment || mMainTabViewManager.mFragment instanceof ManagerFragment||mMainTabViewManager.mFragment instanceof CaseMainFragment)) {
                    mMainTabViewManager.showTitlePopup(v);
                }
                break;
            case R.id.left_view:
                mMainTabViewManager.toNoticeList();
                break;
            case R.id.right_view:
                if (mMainTabViewManager.mFragment instanceof CaseMainFragment){
                    startActivity(new Intent(this, MonitorClueListActivity.class));
                } else {
                    scanQrCode();
                }

                break;
            // A CompoundButton handles its checked-state change before its click listener runs.
            // When a tap selects the daily tab, onCheckedChanged has already cleared isExpend and
            // no popup opens. A later tap on the tab that is already checked finds isExpend true
            // and toggles the popup.
            case R.id.btn_daily:
                if (isExpend) {
                    togglePop(v);
                }

                isExpend = true;
                break;

        }

    }

    /**
     * Sets up the update helper with the primary color and debug mode off, then asks for a manual
     * update check for this package; onCreate limits it to once a day.
     */
    private void checkUpdateManual() {
        UpdateHelper.getInstance().init(getApplicationContext(), CompatUtil.getColor(this, R.color.colorPrimary));
        UpdateHelper.getInstance().setDebugMode(false);
        UpdateHelper.getInstance().manualUpdate(getPackageName());
    }

    /**
     * Registers the result callback on the shared QrScanProxy before starting ScannerActivity, so
     * the scanner reports to this screen. The callback first closes the capture activity, then
     * treats the text as JSON. A payload without "uuid" sends its serviceCode via code 11. A
     * payload with a uuid opens the QR login dialog for its platform.
     */
    private void scanQrCode() {
        QrScanProxy.getInstance().setCallBack((context, result, bitmap) -> {
            QrScan.getInstance().finishScan((CaptureActivity) context);
            mScanResult = result;

            try {
                JSONObject jsonObject = new JSONObject(mScanResult);
                mScanResult = StringUtil.parseJson2String(jsonObject, "uuid");

                if (StringUtil.isEmptyString(mScanResult)) {
                    mScanResult = StringUtil.parseJson2String(jsonObject, "serviceCode");
                    postRequest(11, true);
                } else {
                    String platformId = StringUtil.parseJson2String(jsonObject, "platformId");
                    String isecName = null;
                    // The loop does not break, so if several platforms share the id, the bind info
                    // of the last match is used. With no match isecName stays null.
                    for (PlatformResultModel platform: mMainTabViewManager.mPlatfroms) {
                        if (platform.getSystemId().equals(platformId)) {
                            isecName = platform.getBindInfo();
                        }
                    }

                    // handleClick reads this saved id to decide whether phone login is allowed.
                    SharedUtil.saveString("loginPlatformId", platformId);
                    // The dialog is created once and kept in the view manager; later scans only
                    // rename and reshow it.
                    if (mMainTabViewManager.mQrLoginDialog == null) {
                        mMainTabViewManager.mQrLoginDialog = new QrLoginDialog(this, R.style.dialog_fullscreen, isecName);
                        mMainTabViewManager.mQrLoginDialog.setClickListener(this);
                    } else {
                        mMainTabViewManager.mQrLoginDialog.setName(isecName);
                    }
                    mMainTabViewManager.mQrLoginDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                //二维码的类型为网址
                if (StringUtil.isWebUrl(mScanResult)) {
                    startBaseActivity(this, LoadWebUrlActivity.class, "webUrl", mScanResult, false);
                } else {
                    Intent intent = new Intent(this, ScannerResultActivity.class);
                    intent.putExtra("codedContent", mScanResult);
                    intent.putExtra("codedBitmap", bitmap);
                    startActivity(intent);
                }
            }
        });

        startActivity(new Intent(this, ScannerActivity.class));
    }

    /**
     * The close icon is set first on every call. Dismissing the popup fires the dismiss listener,
     * which sets the plus icon again. The y offset of minus (popup height plus 50dp) lifts the
     * popup above its anchor. For example, with the 200dp height the popup shifts up by 250dp
     * converted to pixels.
     */
    private void togglePop(View anchorView) {
        Drawable drawableRight = CompatUtil.getDrawable(this, R.drawable.ic_tab_close);
        mMainTabViewManager.mManageRb.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchorView, 0, -(mPopupWindow.getHeight() + Utils.dip2px(this, 50f)));
        } else {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_main_manage_expend, null);
            TextView comTv = (TextView) contentView.findViewById(R.id.tv_community_manage);
            TextView wifiTv = (TextView) contentView.findViewById(R.id.tv_wifi_manage);

            Drawable drawable = CompatUtil.getDrawable(this, R.drawable.icon_community_manage);
            drawable.setBounds(0, 0, Utils.dip2px(this, 60f), Utils.dip2px(this, 60f));
            comTv.setCompoundDrawables(null, drawable, null, null);

            drawable = CompatUtil.getDrawable(this, R.drawable.icon_wifi_manage);
            drawable.setBounds(0, 0, Utils.dip2px(this, 60f), Utils.dip2px(this, 60f));
            wifiTv.setCompoundDrawables(null, drawable, null, null);

            // These listeners read mPopupWindow when clicked, and by then it is assigned below.
            comTv.setOnClickListener(v -> {
                startActivity(new Intent(this, VillageManagerActivity.class));
                mPopupWindow.dismiss();
            });

            wifiTv.setOnClickListener(v -> {
                startActivity(new Intent(this, WifilListActivity.class));
                mPopupWindow.dismiss();
            });

            // 创建popupWindow并指定其窗口尺寸
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, 200f), true);

            // 设置popupWindow的透明背景
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(CompatUtil.getColor(this, android.R.color.transparent)));

            // 设置popWindow内容可点击
            mPopupWindow.setTouchable(true);

            mPopupWindow.setOutsideTouchable(false);

            // Runs on every dismiss, whether from a second tap or from choosing an item, and
            // resets the tab icon.
            mPopupWindow.setOnDismissListener(() -> {
                Drawable drawableUp = CompatUtil.getDrawable(this, R.drawable.ic_tab_plus);
                mMainTabViewManager.mManageRb.setCompoundDrawablesWithIntrinsicBounds(null, drawableUp, null, null);

            });

            mPopupWindow.showAsDropDown(anchorView, 0, -(mPopupWindow.getHeight() + Utils.dip2px(this, 50f)));

        }
    }

    /**
     * Two presses less than 2000 ms apart stop the Wi-Fi service and exit. For example, a press at
     * 10000 ms stores that time, and a press at 11500 ms gives a 1500 ms difference and exits. A
     * press at 12500 ms would only restart the window.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - bClickTime < 2000) {
            stopWifiService();
            exitApp();
        } else {
            bClickTime = System.currentTimeMillis();
            Toasts.longToast(getApplicationContext(), "再按一次退出!");
        }
    }

    // 200：提交推送token；20001：重新连接TCP
    @SuppressLint("HandlerLeak")
    Handler heartBeatHandler = new Handler() {
        // Message 200 submits the push token through code 18, and message 20001 reconnects TCP.
        // Both do nothing while mBaseViewManager is null.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (mBaseViewManager!=null){
                        postRequest(18, false);
                    }
                    break;
                case 20001://重新连接TCP
                    if (mBaseViewManager!=null){
                        mBaseViewManager.reconnectTcp(9999);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Maps each request code to a server-manager call that reports to mServerRequestManager. Codes
     * 11 and 13 send mScanResult, and code 18 sends huaweiToken, so those fields must be set
     * before the request runs. An unknown code does nothing.
     */
    @Override
    public void doRequest(String mIdcard, int code) {
        switch (code) {
            case 6:
                PlaceServerManager.getInstance().getPlaceInfo(mMainTabViewManager.mServerRequestManager);
                break;
            //推送给华为
            case 18:
                CommonServerManager.getInstance().submitHuaweiToken(mMainTabViewManager.mServerRequestManager,huaweiToken);
                break;
            //日常管理
            case 2:
                PlaceServerManager.getInstance().getPlaceNewNums(mMainTabViewManager.mServerRequestManager);
                break;
            //请求非法违法
            case 8:
                ClueServerManager.get().getClueIllegal(mMainTabViewManager.mServerRequestManager);
                break;
            case 11:
                PlaceServerManager.getInstance().getPlaceCode(mMainTabViewManager.mServerRequestManager, mScanResult);
                break;
            case 29:
                AppinfoServerManger.getInstance().getPlatforms(mMainTabViewManager.mServerRequestManager);
                break;
            case 13:
                PlaceServerManager.getInstance().phoneLoginServlet(mMainTabViewManager.mServerRequestManager, mScanResult);
                break;
        }
    }

    /**
     * Counts are only forwarded while the manager fragment exists; otherwise they are dropped
     * until the next refresh.
     */
    @Override
    public void onRefreshManagerPlaceNums(String onlineNums, String offLineNums, String exceNums) {
        if (mMainTabViewManager.getManagerFragment() != null) {
            mMainTabViewManager.getManagerFragment().getmViewManager().updateManagerPlaceNums(onlineNums, offLineNums, exceNums);
        }
    }


    @Override
    public void onRefreshManagerDevicesNums(String barNums, String noJingNums, String WifiNums, String deveNums,String alarmNums) {
        if (mMainTabViewManager.getManagerFragment() != null) {
            mMainTabViewManager.getManagerFragment().getmViewManager().updateMgrDevicesNums(barNums, noJingNums, WifiNums, deveNums,alarmNums);
        }
    }

    /**
     * The QR login dialog calls this back. Login type 0 goes ahead only when the saved
     * loginPlatformId matches the system id of a loaded platform. It then shows the dialog's
     * progress view and sends code 13 with the scanned uuid; without a match it shows a toast. Any
     * other type starts the scanner for a result and closes the dialog.
     */
    @Override
    public void handleClick() {
        if (mMainTabViewManager.mQrLoginDialog.getLoginType() == 0) {
            boolean isPhoneLogin = false;
            if (mMainTabViewManager.mPlatfroms != null && mMainTabViewManager.mPlatfroms.size() > 0) {
                for (int i = 0; i < mMainTabViewManager.mPlatfroms.size(); i++) {
                    if (SharedUtil.getString("loginPlatformId").equals(mMainTabViewManager.mPlatfroms.get(i).getSystemId())) {
                        isPhoneLogin = true;
                        break;
                    }
                }
            }

            if (isPhoneLogin) {
                if (mMainTabViewManager.mQrLoginDialog != null) {
                    mMainTabViewManager.mQrLoginDialog.mLlProgress.setVisibility(View.VISIBLE);
                }
                postRequest(13, false);
            } else {
                Toasts.shortToast(getString(R.string.qr_code_login_toast));
            }
        } else {
            startActivityForResult(new Intent(this, ScannerActivity.class), 0);
            mMainTabViewManager.finishQrLoginDialog();
        }
    }

    /**
     * Undoes what onCreate set up: the EventBus registration, the started flag and the
     * application's handler reference. Removing all pending handler messages stops queued token
     * submissions or reconnects from running after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        YiDaApplication.getAppInstance().isMainTabActStart = false;
        YiDaApplication.getAppInstance().setMainTabHandler(null);
        heartBeatHandler.removeCallbacksAndMessages(null);
        YiDaApplication.getAppInstance().cancleCheckAlarm();
    }

    /**
     * Stops WifiService only when it is reported running.
     */
    private void stopWifiService() {
        // 关闭Wifi的服务
        if (ServiceUtils.isServiceRunning(this, WifiService.class.getName())) {
            stopService(new Intent(this, WifiService.class));
        }
    }

    /**
     * 接收Cloud Message事件
     *
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showMsgEvent(MessageEvent event) {
        // Because the subscription is sticky, an event posted before register in onCreate is still
        // delivered then, on the main thread. Events with no action are ignored. An unknown action
        // leaves the intent without a component, and so does action "5" while the app is in the
        // background.
        if (mMainTabViewManager==null||event==null||StringUtil.isEmptyString(event.getAction())){
            return;
        }
        Intent mIntent=new Intent();
        switch (event.getAction()) {
            case "3":
                mIntent.setClass(this,NoticeMainActivity.class);
                break;
            case "4"://案件详情
                mIntent.setClass(this, ClueDetailsActivity.class);
                break;
            case "6"://告警详情
                mIntent.setClass(this,AlarmDetailsActivity.class);
                mIntent.putExtra("alertId",event.getAlertId());
                mIntent.putExtra("isProcessed",false);
                break;
            case "5"://被踢下线并解绑
                if (!AndroidUtil.isAppOnBackground(getApplicationContext())) {
                    mIntent.setClass(this, KickOffLineActivity.class);
                    mIntent.putExtra("unBind", true);
                    mIntent.putExtra("unbindMessage", event.getMessage());
                }
                break;
            case "7"://跳转到告警页面
            case "8"://跳转到告警页面
            case "9"://跳转到告警页面
                mIntent.setClass(this,ManagerAlarmListActivity.class);
                // Actions "7", "9" and "8" map to alarmType "0", "1" and "2".
                if ("7".equals(event.getAction())){
                    mIntent.putExtra("alarmType","0");
                }else if ("9".equals(event.getAction())){
                    mIntent.putExtra("alarmType","1");
                }else if ("8".equals(event.getAction())){
                    mIntent.putExtra("alarmType","2");
                }
                break;
            case "10"://跳转到环境告警
                // Only the first element of the event's eda list supplies the alarm type.
                mIntent.putExtra("alarmType",event.getEdaList().get(0).getAlertType());
                mIntent.setClass(this,ManagerAlarmOtherListActivity.class);
                break;
            case "11"://跳转到预警界面
                mIntent.putExtra("warnType",getWarnType(event.getAlertType()));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mIntent.setClass(this, WarningActivity.class);
                break;
            default:
                break;
        }
        // Removing the sticky event keeps it from being delivered again when this screen registers
        // next time. The launch happens only when a branch set a target class.
        EventBus.getDefault().removeStickyEvent(event);//处理完删除sticky
        if (mIntent.getComponent() != null) {
            startActivity(mIntent);
        }
    }
    /**
     * 根据告警类型获取预警类型
     */

    private int getWarnType(String alertType) {
        // Maps alert type "2", "3" and "4" to warn types 1, 2 and 3. A null, empty or any other
        // value gives 0.
        int warnType = 0;
        if (!TextUtils.isEmpty(alertType)) {
            switch (alertType) {
                case "2":
                    warnType = 1;
                    break;

                case "3":
                    warnType = 2;
                    break;
                case "4":
                    warnType = 3;
                    break;
            }
        }
        return warnType;
    }
}
