/*
 * Shows a dialog for one Wi-Fi scan result passed in the launch intent, and finishes once that
 * dialog is dismissed or acted on. startWifiInfoActivity() packs the ScanResult and a dialog type
 * into the extras. onCreate reads them, derives security and signal text through WifiAdminUtils,
 * and then shows either an info dialog with a disconnect button for the connected network or a
 * password dialog for a secured one. The password dialog installs a watcher that enables the
 * show-password checkbox only while text is present, and its connect button goes through
 * connectWifi().
 */
package com.dralatec.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.WifiAdminUtils;
import com.dralatec.widget.CommonAlertDialog;

/**
 * Wifi Info
 */
public class WifiInfoActivity extends Activity {

    public final static String EXTRA_DIALOG_TYPE = "dialog_type";
    public final static String EXTRA_SCAN_RESULT = "scan_result";
    // 选择点击已连接的wifi
    public final static int WIFI_DIALOG_TYPE_CONNECTED = 1;
    // 选择点击未连接且有密码的wifi
    public final static int WIFI_DIALOG_TYPE_UNCONNECTED = 2;
    /**
     * 0 means no dialog. Any value other than the two constants leaves the activity open on its
     * bare layout.
     */
    private int mWifiDialogType = 0;

    private WifiAdminUtils mWifiAdminUtils;
    private CommonAlertDialog mDialog;
    private ScanResult mScanResult;
    private String mSecurityLevel;
    private String mSignalStrengthStr;
    private EditText mEtPassword;
    private CheckBox mCbShowPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 参数检查
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_SCAN_RESULT)) {
            // Without a scan result the activity throws at once instead of showing an empty
            // dialog.
            throw new RuntimeException(getString(R.string.wifi_start_activity_error));
        }
        setContentView(R.layout.activity_wifi_info);
        mWifiAdminUtils = new WifiAdminUtils(this);

        mScanResult = (ScanResult) getIntent().getParcelableExtra(EXTRA_SCAN_RESULT);
        // The default 0 matches neither dialog type, so a launch without a type shows no dialog.
        mWifiDialogType = getIntent().getIntExtra(EXTRA_DIALOG_TYPE, 0);
        // 安全级别
        mSecurityLevel = mWifiAdminUtils.getSecurityStr(mScanResult.capabilities);
        // 信号强度
        mSignalStrengthStr = mWifiAdminUtils.signalLevToStr(mScanResult.level);

        if (mWifiDialogType == WIFI_DIALOG_TYPE_CONNECTED) {
            showWifiInfoDialog();
        } else if (mWifiDialogType == WIFI_DIALOG_TYPE_UNCONNECTED) {
            showConnectWifiDialog();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 启动 WifiInfoActivity 传入参数
     * @param context 上下文
     * @param dialogType 对话框类型
     * @param scanResult 扫描结果
     */
    public static void startWifiInfoActivity(Context context, int dialogType, ScanResult scanResult) {
        // ScanResult is Parcelable, so it travels in the extras and is read back with
        // getParcelableExtra in onCreate.
        Intent intent = new Intent(context, WifiInfoActivity.class);
        intent.putExtra(WifiInfoActivity.EXTRA_SCAN_RESULT, scanResult);
        intent.putExtra(WifiInfoActivity.EXTRA_DIALOG_TYPE, dialogType);
        context.startActivity(intent);
    }

    /**
     * 显示wifi信息对话框（wifi已经连接）
     */
    public void showWifiInfoDialog() {
        // Inflated with a null parent because the view is handed to the dialog helper as its
        // content.
        View viewWifiInfo = LayoutInflater.from(this).inflate(R.layout.view_wifi_status, null);
        initWifiInfoView(viewWifiInfo);
        mDialog = DialogUtil.showAlertDialog(this, viewWifiInfo,
                mScanResult.SSID, getResources().getString(R.string.dialog_btn_cancel),
                new View.OnClickListener() {
                     @Override
                        public void onClick(View v) {
                         // Both buttons end with finish(), because the activity exists only to
                         // host this dialog.
                         mDialog.cancle();
                         finish();
                     }
            }, getResources().getString(R.string.dialog_btn_disconnect), new View.OnClickListener() {
                 @Override
                      public void onClick(View v) {
                    //取消连接
                     int netId = mWifiAdminUtils.getConnNetId();
                     mWifiAdminUtils.disConnectionWifi(netId);
                     finish();
                 }
             });
    }


    /**
     * 显示连接wifi对话框（wifi没连接且有密码）
     */
    public void showConnectWifiDialog() {
        View viewWifiInfo = LayoutInflater.from(this).inflate(R.layout.view_wifi_conn, null);
        initConnectWifiView(viewWifiInfo);
        mDialog = DialogUtil.showAlertDialog(this, viewWifiInfo,
                mScanResult.SSID, getResources().getString(R.string.dialog_btn_cancel),
                new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         mDialog.cancle();
                         finish();
                     }
                 }, getResources().getString(R.string.dialog_btn_connect), new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         connectWifi();
                         // A non-empty password finishes the activity even when connect() returned
                         // false; the failure toast is then the only feedback.
                         if (!mEtPassword.getText().toString().equals("")) {
                             finish();
                         }
                     }
                 });
    }

    private void initWifiInfoView(View view) {
        TextView txtConnStatus = (TextView) view.findViewById(R.id.txt_conn_status);
        TextView txtSinglStrength = (TextView) view.findViewById(R.id.txt_signal_strength);
        TextView txtSecurityLevel = (TextView) view.findViewById(R.id.txt_security_level);
        TextView txtIpAddress = (TextView) view.findViewById(R.id.txt_ip_address);

        txtConnStatus.setText(R.string.wifi_connected);
        txtSinglStrength.setText(mSignalStrengthStr);
        txtSecurityLevel.setText(mSecurityLevel);

        // The address comes from the current connection, not from the scan result.
        String ipString = mWifiAdminUtils.ipIntToString(mWifiAdminUtils.getIpAddress());
        txtIpAddress.setText(ipString);
    }

    private void initConnectWifiView(View view) {
        TextView txtSinglStrength = (TextView) view.findViewById(R.id.txt_signal_strength);
        TextView txtSecurityLevel = (TextView) view.findViewById(R.id.txt_security_level);
        mEtPassword = (EditText) view.findViewById(R.id.edt_password);
        mCbShowPassword = (CheckBox) view.findViewById(R.id.cbx_show_pass);

        txtSinglStrength.setText(mSignalStrengthStr);
        txtSecurityLevel.setText(mSecurityLevel);
        // Starts disabled because the field starts empty; the watcher added in setListener()
        // enables it once text appears.
        mCbShowPassword.setEnabled(false);
        setListener();
    }


    private void connectWifi() {
        // mEtPassword exists only after initConnectWifiView(), so this runs only from the connect
        // dialog. An empty field shows a toast and no attempt is made, and the caller keeps the
        // dialog open.
        if (mEtPassword.getText().toString().equals("")) {
            Toasts.shortToast(getString(R.string.wifi_tip_input_pwd));

        } else {
            WifiAdminUtils.WifiCipherType type;
            // WPA is checked first, so any WPA or WPA2 string, such as [WPA2-PSK-CCMP][ESS],
            // selects the WPA type. WEP is used only when no WPA token appears. Otherwise the type
            // is NOPASS, even though a password was typed.
            if (mScanResult.capabilities.toUpperCase().contains("WPA")) {
                type = WifiAdminUtils.WifiCipherType.WIFICIPHER_WPA;
            } else if (mScanResult.capabilities.toUpperCase().contains("WEP")) {
                type = WifiAdminUtils.WifiCipherType.WIFICIPHER_WEP;
            } else {
                type = WifiAdminUtils.WifiCipherType.WIFICIPHER_NOPASS;
            }
            // The password is trimmed before use, so leading and trailing spaces never reach
            // connect().
            boolean isConnect = mWifiAdminUtils.connect(mScanResult.SSID, mEtPassword.getText()
                    .toString().trim(), type);
            if (!isConnect) {
                Toasts.shortToast(getString(R.string.wifi_connect_failed));
            }
        }
    }

    private void setListener() {
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
                                      int paramInt2, int paramInt3) {
                // onTextChanged fires on every edit, so clearing the field disables the checkbox
                // again.
                if (TextUtils.isEmpty(paramCharSequence)) {
                    mCbShowPassword.setEnabled(false);
                } else {
                    mCbShowPassword.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            }

            @Override
            public void afterTextChanged(Editable paramEditable) {
            }
        });

        mCbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // After each input-type switch the cursor is put back at the end of the text,
                    // so typing continues after the last character.
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示可见密码
                    Editable etable = mEtPassword.getText();
                    Selection.setSelection(etable, etable.length());
                } else {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 设置不可见密码
                    Editable etable = mEtPassword.getText();
                    Selection.setSelection(etable, etable.length());
                }
            }
        });
    }
}
