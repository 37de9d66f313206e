/*
 * Shows the account settings screen and routes its taps to other screens, to a dynamic password
 * refresh, to a manual update check and to an account switch. SettingViewManager finds the views
 * and fills in the user info. This fragment registers itself as the click listener and dispatches
 * on the view id in onClick. Network work goes through postRequest with a numeric type, and
 * doRequest maps that type to a server call that uses the view manager's request manager. While
 * the fragment is resumed, the application holds mHandler, so its countdown can send tick and
 * finish messages that redraw the dynamic password views.
 */
package com.dralatec.appinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.dralatec.BaseActivity;
import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.login.LoginActivity;
import com.dralatec.params.AppinfoServerManger;
import com.dralatec.params.CommonServerManager;
import com.dralatec.service.WifiService;
import com.dralatec.util.CompatUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.widget.CommonAlertDialog;
import com.quateno.maillibrary.proreport.ProReportListActivity;
import com.quateno.superutil.ServiceUtils;

public class SettingFragment extends BaseFragment {

    /**
     * Rebuilt on every onCreateView around the cached mView, so the listeners and view references
     * always belong to the current manager.
     */
    private SettingViewManager mSettingViewManager;
    /**
     * Inflated only once and reused when the view is recreated, so text and state set on it
     * survive a return from the back stack.
     */
    private View mView;
    /**
     * Shared by the switch-account dialog and the prompt dialog. Their button lambdas read this
     * field when clicked, and by then showAlertDialog has returned and assigned it.
     */
    CommonAlertDialog dialog = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_setting_layout, container, false);
        }
        mSettingViewManager = new SettingViewManager((BaseActivity) mParentActivity, true, mView);
        // A cached view can still be attached to the container from an earlier pass. Android will
        // not add a view that already has a parent, so it is detached before being returned.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        setListener();
        return mView;
    }

    /**
     * Every listener here is this fragment, so each of these taps ends up in onClick.
     */
    private void setListener() {
        mSettingViewManager.getChangePwd().setOnClickListener(this);
        mSettingViewManager.getExitButton().setOnClickListener(this);
        mSettingViewManager.getChangePhone().setOnClickListener(this);
        mSettingViewManager.getUpdatePwdButton().setOnClickListener(this);
        mSettingViewManager.getPwdDetailView().setOnClickListener(this);
        mView.findViewById(R.id.sub_question).setOnClickListener(this);
        mView.findViewById(R.id.share_app).setOnClickListener(this);
        mView.findViewById(R.id.bind_account).setOnClickListener(this);
        mView.findViewById(R.id.update_version).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Cancels the application's running timer before asking for a new password. Type 28 is
            // the case doRequest maps to the dynamic password fetch.
            case R.id.update_dynamic_pwd:
                YiDaApplication.getAppInstance().cancleTimer();
                postRequest(28, true);
                break;
            //top right imgeView click event
            case R.id.iv_right:
                showGgPromptDialog();
                break;
            //change password
            case R.id.change_pwd:
                mSettingViewManager.startBaseActivity(mParentActivity, UpdatePwdActivity.class, false);
                break;
            //change phone number
            case R.id.change_phone:
                mSettingViewManager.startBaseActivity(mParentActivity, UpdatePhoneNumberActivity.class, false);
                break;
            //switch account
            case R.id.exit:
                // Each tap opens a new confirmation dialog, and only confirming it runs the logout
                // steps below.
                dialog = DialogUtil.showAlertDialog(mParentActivity, "确定更换账号？", v -> {
                    //stop wifi sniffing task
                    if (ServiceUtils.isServiceRunning(mContext, "com.dralatec.service.WifiService")) {
                        ServiceUtils.stopService(mContext, WifiService.class);
                        SharedUtil.saveBoolean("sniffingSwitch", false);
                    }
                    YiDaApplication.getAppInstance().cancleCheckAlarm();
                    // The type 18 request is posted before SharedUtil.clearAll wipes every stored
                    // value.
                    postRequest(18, false);
                    SharedUtil.clearAll();
                    Intent intent = new Intent(mParentActivity, LoginActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing LoginActivity
                    // in the task are closed, and NEW_TASK lets the login screen start its own
                    // task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    dialog.cancle();
                });
                break;
            //Submit questions
            case R.id.sub_question:
                mSettingViewManager.startBaseActivity(mParentActivity, ProReportListActivity.class, false);
                break;
            //app recommend
            case R.id.share_app:
                mSettingViewManager.startBaseActivity(mParentActivity, ShareAppActivity.class, false);
                break;
            //binding third parties
            case R.id.bind_account:
                mSettingViewManager.startBaseActivity(mParentActivity, PlatformsActivity.class, false);
                break;
            //app version update
            case R.id.update_version:
                checkUpdateManual();
                break;
            default:
                break;
        }
    }

    /**
     * Re-initialises UpdateHelper on every tap, passing the application context rather than the
     * activity and the primary theme color. It then runs a manual check for this app's own package
     * name.
     */
    private void checkUpdateManual() {
        UpdateHelper.getInstance().init(mContext.getApplicationContext(), CompatUtil.getColor(mContext, R.color.colorPrimary));
        UpdateHelper.getInstance().setDebugMode(false);
        UpdateHelper.getInstance().manualUpdate(mContext.getPackageName());
    }

    /**
     * @doc show the "GgPrompt notice"
     */
    private void showGgPromptDialog() {
        // Inflated with a null parent because the view is handed to the dialog instead of being
        // added to a hierarchy.
        View viewPoint = LayoutInflater.from(mContext).inflate(R.layout.activity_dynamic_pwd, null);
        dialog = DialogUtil.showAlertDialog(mContext, viewPoint,
                mParentActivity.getResources().getString(R.string.dialog_title_prompt),
                mParentActivity.getResources().getString(R.string.dialog_btn_close),
                (view) -> dialog.cancle(), null, null);
    }

    /**
     * Maps the request types posted from onClick to server calls. Both calls pass the view
     * manager's request manager, so the replies go to SettingViewManager.
     */
    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 28:
                //get dynamic password
                AppinfoServerManger.getInstance().getDynamicPwd(mSettingViewManager.mServerRequestManager);
                break;
            case 18:
                CommonServerManager.getInstance().submitHuaweiToken(mSettingViewManager.mServerRequestManager, null);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the active password state only when the application has a countdown timer and the
     * stored dynamicPwdTime is nonzero. For example, a timer that exists alongside a stored time
     * of 0 still falls through to onTimeFinish. User info is then reloaded from storage, so a
     * phone number changed on another screen shows when this one returns.
     */
    public void initData() {
        if (YiDaApplication.getAppInstance().getCountDownTimer() != null && SharedUtil.getInt("dynamicPwdTime") != 0) {
            mSettingViewManager.onGetDynamicPwdStatus(true, null);
        } else {
            mSettingViewManager.onTimeFinish();
        }
        mSettingViewManager.setUserInfoViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering the handler here and clearing it in onPause means countdown messages reach
        // this fragment only while it is resumed.
        YiDaApplication.getAppInstance().setDynamicHandle(mHandler);
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the handler so the application does not keep this fragment; onResume registers it again.
        YiDaApplication.getAppInstance().setDynamicHandle(null);
        // Drops any queued tick or finish messages so none of them touch the views after the
        // pause.
        mHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mSettingViewManager.onTickSetData(msg.arg1);
                    break;
                case 1:
                    mSettingViewManager.onTimeFinish();
                    break;
                default:
                    break;
            }
        }
    };

}
