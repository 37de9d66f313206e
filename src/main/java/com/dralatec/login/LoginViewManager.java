/*
 * Drives the login screen. It binds the form views, checks the typed account and password, and
 * turns server replies into stored session data and screen changes. The owning activity calls
 * onClickLoginButton, then toLogin, which posts request type 11. Its reply reaches onResponse,
 * where accepted result codes go to setSaveResponse. That method saves the typed credentials and
 * reply fields to preferences, then either opens BindActivity or posts request type 6. The reply
 * to type 6 fills the place area and unit tables before MainTabActivity opens. The view fields
 * stay null until initUI runs, so the getters and handlers rely on it having run first.
 */
package com.dralatec.login;

import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.appinfo.BindActivity;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.main.MainTabActivity;
import com.dralatec.model.login.DeviceRegResultModel;
import com.dralatec.model.login.LoginResultModel;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceInfoResult;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.quateno.superutil.SPUtils;

import java.util.List;

/**
 * 实现登陆的 所有视图，数据处理，等
 *
 */

class LoginViewManager extends BaseViewManager {

    /**
     * Both fields are read at validation time and again in setSaveResponse, so whatever text they
     * hold when the reply arrives is what gets saved.
     */
    private EditText mUserEdt, mPsdEdt;
    private Button mLoginBtn;
    private View mLostPwdBtn;
    private TextView mRegisterBtn;
    private View mNoNetView;


    LoginViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.login_layout);
    }

    @Override
    public void initUI(View view) {
        setTitle("登录");
        getLeftBtn().setVisibility(View.GONE);
        hideTop();
        mLoginBtn = (Button) view.findViewById(R.id.login_btn);
        mRegisterBtn = (TextView) view.findViewById(R.id.login_register);
        mLostPwdBtn = view.findViewById(R.id.lost_pwd);
        mNoNetView = view.findViewById(R.id.no_net_warm);
        mUserEdt = (EditText) view.findViewById(R.id.login_user_edit);
        mPsdEdt = (EditText) view.findViewById(R.id.login_passwd_edit);
        //显示密码
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_login_eye);
        // Checked shows the password as plain text and unchecked masks it again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked)-> {
                mPsdEdt.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character; for a 7-character password that is index 7.
                mPsdEdt.setSelection(mPsdEdt.getText().length());
        });


    }

    /**
     * @Description: 校验账号和密码的输入。
     */
    boolean onClickLoginButton() {
        // Returns true only when the account is not empty and the password has at least 6
        // characters; for example, "abc12" has length 5, so it shows the correct-password toast
        // and returns false. The password is checked only by length, so any 6 characters pass.
        boolean returnFlag = false;
        String name = mUserEdt.getText().toString();
        if (StringUtil.isEmptyString(name)) {
            Toasts.shortToast(mActivity, "请输入账号");
        } else {
            String pwd = mPsdEdt.getText().toString();
            if (pwd.length() <= 0) {
                Toasts.shortToast(mActivity, "请输入密码");
            } else if (pwd.length() < 6) {
                Toasts.shortToast(mActivity, "请输入正确的密码");
            } else {
                returnFlag = true;
            }
        }
        return returnFlag;
    }

    /**
     * @Description: 解析数据操作。
     */
    @Override
    public void onResponse(Object responseObj, int requestType) {
        // The base handler runs first for every request type, before the per-type parsing below.
        super.onResponse(responseObj, requestType);
        switch (requestType) {
            // Reply to the place-info request posted from setSaveResponse; its body is decrypted
            // before JSON parsing, as with type 11.
            case 6:
                dissmissProgress();
                String res = StringUtil.getDecrypt(String.valueOf(responseObj));
                PlaceInfoResult models = Utils.jsonStringToEntity(res, PlaceInfoResult.class);
                if (models != null && models.resultSuccess()) {
                    // When resultSuccess() holds but the status is not "200", nothing is stored,
                    // yet the main screen still opens.
                    if ("200".equals(models.getStatus())) {
                        // Only the first element of getData() is used; its own unit fields go to
                        // preferences and its lists go into the place database.
                        PlaceInfoResult model = models.getData().get(0);
                        List<PlaceInfoAreaModel> areaList = model.getAreaList();
                        List<PlaceInfoUnitModel> unitList = model.getUnitList();
                        SharedUtil.saveString("_unitName", model.getOwnUnitName());
                        SharedUtil.saveString("_unit", model.getOwnUnitId());
                        SharedUtil.saveString("own_unit_type", model.getOwnUnitType());
                        PlaceInfoDatabaseManger.getInstance().insertPlaceAreaList(areaList);
                        PlaceInfoDatabaseManger.getInstance().insertPlaceUnitList(unitList);
                    }
                    startBaseActivity(mActivity, MainTabActivity.class, true);
                } else {
                    // A null parse or a failed result keeps the user on the login screen with the
                    // reload message.
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;
            case 10:// appid
                // Unlike types 6 and 11, this reply is parsed without decryption, and a null parse
                // is dropped silently without dismissing any progress dialog.
                DeviceRegResultModel rrm = Utils.jsonStringToEntity(String.valueOf(responseObj), DeviceRegResultModel.class);
                if (rrm == null) {
                    break;
                }
                String appId = rrm.getOid();
                String result = rrm.getResult();
                // The appId is stored only when the result is "100"; any other result leaves the
                // stored value unchanged.
                if ("100".equals(result)) {
                    SharedUtil.saveString("appId", appId);
                }
                break;
            case 11:
                String json = StringUtil.getDecrypt(String.valueOf(responseObj));
                LoginResultModel r = Utils.jsonStringToEntity(json, LoginResultModel.class);
                // An unparsable login reply ends the attempt here, with the progress dialog closed
                // and the reload message shown.
                if (r == null) {
                    dissmissProgress();
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                    break;
                }
                // Results "104", "200" and "107" are all accepted and continue to setSaveResponse
                // with the progress dialog still showing; the type 6 handlers dismiss it later.
                // Every other code closes the dialog and shows a message.
                if (!"104".equals(r.getResult()) && !"200".equals(r.getResult())   && !"107".equals(r.getResult())) {
                    dissmissProgress();
                    if ("207".equals(r.getResult())) {
                        Toasts.shortToast("请输入正确的密码");
                    } else if ("208".equals(r.getResult())) {
                        Toasts.shortToast("验证失败");
                    } else if ("106".equals(r.getResult())) {
                        // Code "106" alone uses an alert dialog instead of a toast; codes not
                        // listed here fall through to the generic service-error toast.
                        DialogUtil.showAlertDialogHideCancle(mActivity, "提示", "抱歉！你和当前账号分享者不在同一场所，不能登录！");
                    } else if ("108".equals(r.getResult())) {
                        Toasts.shortToast("您的账号已超过最大设备使用数");
                    } else if ("220".equals(r.getResult())) {
                        Toasts.shortToast("您的账号已停用");
                    } else {
                        Toasts.shortToast("服务异常，请稍后重试");
                    }
                } else {
                        setSaveResponse(r);
                }
                break;
        }
    }

    /**
     * Saves the account and password from the edit fields rather than from the reply, together
     * with the reply's id, name, phone, heartbeat host and port, token and system ids. It then
     * picks the next step from the system ids.
     */
    private void setSaveResponse(LoginResultModel r) {
        YiDaApplication.getAppInstance().setCheckAlarm();
        SharedUtil.saveString("timeOut", mUserEdt.getText().toString());
        SharedUtil.saveString("netName", mPsdEdt.getText().toString());//实际是密码
        SharedUtil.saveString("netWork", r.getEdaId());
        SharedUtil.saveString("userName", r.getUserName());
        SharedUtil.saveString("userPhone", r.getMobile());
        SharedUtil.saveString("t_host", r.getHeartbeatIp());
        SharedUtil.saveInt("t_port", r.getHeartbeatPort());
        SharedUtil.saveString("token", r.getToken());
        SharedUtil.saveString("system_ids", r.getSystemIds());
        SharedUtil.saveString("flagLoginFirst", "no");
        SPUtils.put("mailUserId", r.getUid());
        SPUtils.put("mailUserPhone", r.getMobile());
        // With no system ids the user goes to BindActivity. Otherwise the first comma-separated id
        // becomes platformId, so "12,34" stores "12", and request 6 is posted. The cast requires
        // this manager to belong to a LoginActivity.
        if (StringUtil.isEmptyString(r.getSystemIds())) {//空的时候要绑定
            startBaseActivity(mActivity, BindActivity.class, true);
        } else {
            SharedUtil.saveString("platformId", r.getSystemIds().split(",")[0]);
            ((LoginActivity) mActivity).postRequest(6, true);
        }
    }

    /**
     * @Description: 发起登录请求
     */
    void toLogin(String url) {
        ((BaseActivity) mActivity).postRequest(url, 11, true);
    }

    /**
     * @Description: 跳转至注册界面
     */
    void toRegActivity() {
        // The flag is false here and for the forgot-password screen, while the post-login
        // navigations pass true.
        startBaseActivity(mActivity, RegisterActivity.class, false);
    }

    /**
     * @Description: 跳转至忘记密码。
     */
    void toFindActivity() {
        startBaseActivity(mActivity, ForgetPwdActivity.class, false);
    }

    /**
     * @Description: 请求数据，解析错误
     */
    @Override
    public void onErrorResponse(String error, int requestType) {

        // A failed login request only reports the reload message. A failed type 6 request still
        // opens the main screen, so missing place data does not block a login. Any other type just
        // closes the progress dialog.
        switch (requestType) {
            case 11:
                dissmissProgress();
                Toasts.shortToast(mActivity.getResources().getString(R.string.fail_need_reload));
                break;
            case 6:
                dissmissProgress();
                startBaseActivity(mActivity, MainTabActivity.class, true);
                break;
            default:
                dissmissProgress();
                break;

        }
    }

    /**
     * Reads the field's current text on each call instead of a saved copy.
     */
    public String getUserName() {
        return mUserEdt.getText().toString();
    }

    public String getPassword() {
        return mPsdEdt.getText().toString();
    }

    /**
     * These getters let the activity attach click handlers and toggle the offline warning view.
     */
    View getNoNetView() {
        return mNoNetView;
    }

    Button getmLoginBtn() {
        return mLoginBtn;
    }

    TextView getmRegisterBtn() {
        return mRegisterBtn;
    }

    View getmLostPwdBtn() {
        return mLostPwdBtn;
    }
}
