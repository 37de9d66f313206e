/*
 * Shows a full-screen dialog that loads the domain configuration. It POSTs the environment and app
 * type to one of the configured URLs. The reply is DES-decrypted from Base64 and parsed as a
 * CommonResult. On success its data is cached in MailConfig and stored through SPUtils, then the
 * dialog is dismissed and the callback notified. Each request failure moves count on to the next
 * URL until every URL has failed. After that, or on a bad reply or no connection, the failure
 * layout with settings and reload buttons appears. isCanBack must be called before the dialog is
 * created for the close icon to show.
 */
package com.quateno.maillibrary.common;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateno.maillibrary.MailConfig;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.model.CommonResult;
import com.quateno.maillibrary.model.DomainNameResult;
import com.quateno.maillibrary.utils.NetUtil;
import com.quateno.okhttphelper.OkHttpProxy;
import com.quateno.okhttphelper.callback.OkCallback;
import com.quateno.okhttphelper.parser.OkTextParser;
import com.quateno.permissionlibrary.util.PermissionUtil;
import com.quateno.superutil.EncryptUtils;
import com.quateno.superutil.JsonUtils;
import com.quateno.superutil.KeyUtils;
import com.quateno.superutil.SPUtils;

/**
 * 获取域前缀部分每次登陆行为需要交互的管理器
 */
public class DomainNameFragment extends DialogFragment {

    /**
     * Notified only after a reply that decrypts, parses and reports success; may stay null.
     */
    private CallBack mCallBack;
    /**
     * False by default: back closes the host activity and the close icon is hidden. isCanBack
     * makes back fall through to the dialog's default handling and shows the close icon.
     */
    private boolean mCanBack;
    /**
     * Index into the domain URL list. It starts at 0, rises by one per request failure and is
     * reset by the reload button. Example: with 3 URLs, failures take it to 1, then 2, then 3,
     * which equals the size and stops the retries.
     */
    private int count;  //失败次数记录

    //加载失败时显示此布局
    private RelativeLayout mRlLoadFail;
    //加载时显示此布局
    private ConstraintLayout mClProgress;

    public static DomainNameFragment newInstance() {
        DomainNameFragment dialog = new DomainNameFragment();
        return dialog;
    }

    public void isCanBack() {
        this.mCanBack = true;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.TransparentPrimaryDarkAppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_domain_name);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if(null != window ){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        // initView must run before load, because load's progress switching uses the layouts that
        // initView looks up.
        initView(dialog);
        load();
        return dialog;
    }

    private void initView(Dialog dialog) {
        TextView tvToast = dialog.findViewById(R.id.tv_toast);
        tvToast.setText(getString(R.string.mail_net_fail_toast, getAppName()));

        mClProgress =  dialog.findViewById(R.id.include);
        mRlLoadFail = dialog.findViewById(R.id.rl_load_fail);
        dialog.findViewById(R.id.btn_setting).setOnClickListener(view -> {
            PermissionUtil.startAppSettings(getContext());
        });
        dialog.findViewById(R.id.btn_reload).setOnClickListener(view -> {
            // Starts a fresh round from the first URL so every URL is tried again.
            count = 0;
            load();
        });
        //不可返回时，返回键直接关闭页面
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (!mCanBack && keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().finish();
                return true;
            }
            return false;
        });

        dialog.findViewById(R.id.iv_close).setVisibility(mCanBack ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    /** 加载域名方法 */
    private void load() {
        // With no connection no request is sent, and the failure layout shows at once.
        if (NetUtil.isNetworkConnected(getContext())) {
            Log.d("loadDomainName", "loadUrl:" + MailConfig.getDomainNameUrls(getContext()).get(count));
            OkHttpProxy.makePostRequest()
                    .url(MailConfig.getDomainNameUrls(getContext()).get(count))
                    .addParams("params", getDomainNameParams())
                    .enqueue(new OkCallback<String>(true, new OkTextParser()) {
                        @Override
                        public void onBeforeRequest() {
                            showProgress(true);
                        }

                        @Override
                        public void onSuccess(int httpStatusCode, String textResult) {
                            try {
                                // Any decryption or parsing error lands in the catch and shows the
                                // failure layout; unlike a request failure, it does not move on to
                                // the next URL.
                                String getData = EncryptUtils.decryptBase64DES(textResult, KeyUtils.getKey());
                                Log.i("DomainName:onSuccess", getData != null ? String.valueOf(getData) : "");
                                CommonResult baseResponse = JsonUtils.parseObject(getData, CommonResult.class);

                                if (baseResponse != null && baseResponse.resultSuccess()) {
                                    DomainNameResult domainNameResult = JsonUtils.parseObject(baseResponse.getData(),DomainNameResult.class);
                                    // The dialog is dismissed first, and the callback runs only
                                    // after both the in-memory and stored copies are written.
                                    dismiss();
                                    MailConfig.sDomainNameResult = domainNameResult;  //缓存域名
                                    // Stores the raw data string, not the parsed object, under the
                                    // key domainNameResult.
                                    SPUtils.put("domainNameResult",baseResponse.getData());  //本地存储域名

                                    if (mCallBack != null) {
                                        mCallBack.success();
                                    }
                                } else {
                                    showProgress(false);
                                }
                            } catch (Exception e) {
                                showProgress(false);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            count++;
                            Log.d("loadDomainName", "loadFailCount:" + count);
                            // Stops once count equals the number of URLs, showing the failure
                            // layout; otherwise retries with the next URL.
                            if (count == MailConfig.getDomainNameUrls(getContext()).size()) {
                                showProgress(false);
                            } else {
                                load();
                            }
                        }
                    });
        } else {
            showProgress(false);
        }
    }

    /**
     * Builds the single params value from the service environment and app type; its format is
     * whatever MailConfig.Builder.create returns.
     */
    private String getDomainNameParams() {
        MailConfig.Builder builder = new MailConfig.Builder()
                .build("condition", MailConfig.SERVICE_ENVIRONMENT)
                .build("appType", MailConfig.getAppType());
        return builder.create();
    }

    /**
     * The two layouts are mutually exclusive: true shows only the progress view, false only the
     * failure layout.
     */
    private void showProgress(boolean isProgress) {
        mClProgress.setVisibility(isProgress ? View.VISIBLE : View.GONE);
        mRlLoadFail.setVisibility(isProgress ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the app label through its resource id for the failure toast; if the package lookup
     * fails, an empty name is used.
     */
    private String getAppName() {
        String appName = "";
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            int labelRes = pi.applicationInfo.labelRes;
            appName = getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void success();
    }
}
