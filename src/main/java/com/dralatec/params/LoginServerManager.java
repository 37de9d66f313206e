/*
 * Builds the payloads and sends the requests for sign-in, SMS verification codes, registration,
 * password reset, device registration and binding-info storage. Each public sender resolves a URL,
 * calls its builder, and forwards the map and a request-type constant through the local
 * makePostRequest to ServerRequestManager. Builders serialize a request model or a plain map to
 * JSON, encrypt it with StringUtil.getEncrypt, and attach it under a single key. The device-info
 * JSON is built once and cached in preferences under "phoneInfo", so later appId requests resend
 * the cached JSON without reading the device again.
 */
package com.dralatec.params;

import android.content.Context;

import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.model.login.DeviceInfoReqModel;
import com.dralatec.model.login.LoginReqModel;
import com.dralatec.model.login.ReSetPwdReqModel;
import com.dralatec.model.login.RegReqModel;
import com.dralatec.model.login.RegSmsVerifyReqModel;
import com.dralatec.model.login.SendSmsReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds and sends login, registration, password and device-binding requests. Every builder except
 * getAppIdParams writes into one shared params map and returns it, so a map taken from an earlier
 * call changes when the next builder runs.
 */
public class LoginServerManager {

    /**
     * Request-type codes; each sender below passes one of these with its post.
     */
    public static final int GET_APPID = 10;
    public static final int LOGIN = 11;
    public static final int SEND_VERFYCODE = 8;
    public static final int SEEK_EXAM_VERFYCODE = 9;
    public static final int REGIEST_VERFYCODE_SEND_MSM = 14;
    public static final int REGIEST_VERFYCODE_EXAM = 13;
    public static final int REGIEST_MEMBER = 15;
    public static final int UPDATE_PWD = 16;
    public static final int IS_BIND_ACTION = 17;
    public static final int SAVE_SYSTEM_BUNDINFO = 18;
    private static LoginServerManager sInstance;
    // 将API接口中的参数收集起来
    private Map<String, String> params;

    /**
     * Private and reached only through getInstance; the null check always passes during
     * construction, so the map is created once per instance.
     */
    private LoginServerManager() {
        if (params == null) {
            params = new HashMap<String, String>();
        }
    }

    /**
     * Lazy creation with no synchronization; all callers share one instance and thus one params
     * map.
     */
    public static LoginServerManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginServerManager();
        }
        return sInstance;
    }

    /**
     * 构造登录参数--登录
     *
     * @return
     */

    public Map<String, String> getLoginParams(String userName, String password) {

        LoginReqModel req = new LoginReqModel();
        req.setAccount(userName);
        req.setPassword(password);
        // The fixed app code "ePolice" is sent by the login, SMS, verification, registration,
        // reset and binding builders alike.
        req.setAppCode("ePolice");
        String jsonString = Utils.entityToJsonString(req);
        params.put("params", StringUtil.getEncrypt(jsonString));
        return params;
    }

    // 获取appId参数
    public Map<String, String> getAppIdParams(Context context) {

        String phoneInfo = SharedUtil.getString("phoneInfo");

        // Device details are collected only when no cached "phoneInfo" string exists. The JSON is
        // then saved, so every later call skips this block and sends identical content.
        if (StringUtil.isEmptyString(phoneInfo)) {
            DeviceInfoReqModel req = new DeviceInfoReqModel();
            String appId = SharedUtil.getString("appId");
            // A default appId is set only when none is stored; when one exists, the model's appId
            // is left as constructed and is not copied from storage.
            if (StringUtil.isEmptyString(appId)) {
                req.setAppId("AndroidEY001");
            }
            req.setAppName(context.getResources().getString(R.string.app_name));
            req.setBlueTooth(AndroidUtil.getBluetoothAddress());
            req.setCarrier(SharedUtil.getString("place_code"));

            req.setICCID(AndroidUtil.getIccid(context));
            req.setIMEI(AndroidUtil.getDeviceId());
            // Both coordinates are the constant Double.MIN_VALUE, not a reading from the device.
            req.setLatitude(Double.MIN_VALUE);
            req.setLongitude(Double.MIN_VALUE);
            // MEID and IMEI both take the value returned by getDeviceId.
            req.setMEID(AndroidUtil.getDeviceId());
            req.setModel(AndroidUtil.getMobieMODEL());
            req.setModemFirmware(AndroidUtil.getFirmware());
            req.setName(AndroidUtil.getPhoneName());
            req.setNetwork(AndroidUtil.getProvidersName(context));
            req.setOsVersion(AndroidUtil.getSystemVersion());
            req.setPhone(AndroidUtil.getCurrentPhoneNumber(context));
            req.setRegType("01");
            req.setSerialNumber(AndroidUtil.getSerialNumber());
            req.setSystem("Android");
            req.setVersion(AndroidUtil.getVersionName(context));
            req.setWlanAddress(AndroidUtil.getMacAddress());
            phoneInfo = Utils.entityToJsonString(req);
            SharedUtil.saveString("phoneInfo", phoneInfo);
        } else {
            // Re-reads the same preference already held in phoneInfo, so the value is unchanged.
            phoneInfo = SharedUtil.getString("phoneInfo");
        }
        // This payload goes under "contents", not "params", in a map of its own, so entries written
        // by other builders are not sent with it.
        Map<String, String> appIdParams = new HashMap<String, String>();
        appIdParams.put("contents", StringUtil.getEncrypt(phoneInfo));
        return appIdParams;
    }

    // 获取手机设备验证码
    public Map<String, String> getSendVerParams(String phoneNum) {

        SendSmsReqModel req = new SendSmsReqModel();
        req.setMobile(phoneNum);
        // The country code is fixed at "+86" and the SMS type at "02". The same builder serves
        // both the password-recovery code request and the registration code request.
        req.setNationality("+86");
        String appId = SharedUtil.getString("appId");
        req.setAppId(appId);
        req.setSmsType("02");
        req.setAppCode("ePolice");
        String jsonString = Utils.entityToJsonString(req);
        params.put("params", StringUtil.getEncrypt(jsonString));
        return params;

    }

    // 验证验证码
    public Map<String, String> getExamVerParams(String phoneNum, String veryCode) {

        // Carries only mobile, code and app code; no appId is attached here, unlike the SMS
        // request and the password reset.
        RegSmsVerifyReqModel req = new RegSmsVerifyReqModel();
        req.setMobile(phoneNum);
        req.setVerificationCode(veryCode);
        req.setAppCode("ePolice");
        String jsonString = Utils.entityToJsonString(req);
        params.put("params", StringUtil.getEncrypt(jsonString));
        return params;
    }
    // 用户注册

    public Map<String, String> getRegiestParams(String phoneNum, String userNaam, String psd, String verifyCode) {

        RegReqModel req = new RegReqModel();
        req.setMobile(phoneNum);
        req.setUserName(userNaam);
        req.setPassword(psd);
        req.setVerificationCode(verifyCode);
        req.setRegisterType("2");
        req.setAppCode("ePolice");
        String jsonString = Utils.entityToJsonString(req);
        params.put("params", StringUtil.getEncrypt(jsonString));
        return params;
    }

    // 重置密码
    public Map<String, String> getResetPsdParams(String phoneNum, String psd) {

        ReSetPwdReqModel req = new ReSetPwdReqModel();
        req.setMobile(phoneNum);
        req.setPassword(psd);
        req.setAppId(SharedUtil.getString("appId"));
        req.setAppCode("ePolice");
        String jsonString = Utils.entityToJsonString(req);
        params.put("params", StringUtil.getEncrypt(jsonString));
        return params;
    }

    // 判断用户是否绑定
    public Map<String, String> getIsbindActive() {

        // No setters are called, so the encrypted JSON holds only what a freshly constructed
        // ReSetPwdReqModel serializes to.
        ReSetPwdReqModel req = new ReSetPwdReqModel();
        String jsonString = Utils.entityToJsonString(req);
        params.put("params", StringUtil.getEncrypt(jsonString));
        return params;
    }

    // 保存唯一标识
    public Map<String, String> getSaveBindInfoParams(String id, String bindInfo) {

        // Built as a plain map rather than a request model; Utils.entityToJsonString serializes it
        // before encryption.
        Map<String, String> _params = new HashMap<String, String>();
        _params.put("edaId", SharedUtil.getString("netWork"));
        // Fallbacks: an empty id sends the stored "platformId", and an empty bindInfo sends "EM".
        // For example, ("", "") yields systemId = stored platformId and bindInfo = "EM", while
        // ("42", "x") sends both as given.
        _params.put("systemId", StringUtil.isEmptyString(id) ? SharedUtil.getString("platformId") : id);
        _params.put("bindInfo", StringUtil.isEmptyString(bindInfo) ? "EM" : bindInfo);
        _params.put("appCode", "ePolice");
        params.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        return params;
    }

    /*
     * 获取验证码
     */
    public void getVerfiyCode(ServerRequestManager mServerRequestManager, String phoneNum) {
        String url = WebServiceConstant.getHttpRegMethordStr("edaPassword.do?method=seekPassword");
        makePostRequest(mServerRequestManager,url, getSendVerParams(phoneNum), SEND_VERFYCODE);
    }

    /*
     * 验证验证码
     */
    public void seekExamVerfiyCode(ServerRequestManager mServerRequestManager, String phoneNum,
                                   String verfiyCode) {
        String url = WebServiceConstant.getHttpRegMethordStr("edaPassword.do?method=seekPasswordExamine");
        makePostRequest(mServerRequestManager,url, getExamVerParams(phoneNum, verfiyCode), SEEK_EXAM_VERFYCODE);
    }

    /*
     * 获取appId
     */

    public void getAppId(ServerRequestManager mServerRequestManager, Context context) {
        // Uses WebServiceConstant.getUrl rather than the getHttpRegMethordStr base used by the SMS
        // and password senders.
        String url = WebServiceConstant.getUrl("servlets/register");
        makePostRequest(mServerRequestManager,url, getAppIdParams(context), GET_APPID);
    }

    /*
     * 登录
     */

    public void login(ServerRequestManager mServerRequestManager, String serverUrl, String numb, String
            pwd) {
        // serverUrl comes from the caller and the method path is appended directly, so it must
        // already end with whatever separator the path needs.
        makePostRequest(mServerRequestManager, serverUrl + "edaLogin.do?method=loginMember", getLoginParams(numb, pwd), LOGIN);
    }

    /**
     * 注册 获取注册验证码
     *
     * @param mServerRequestManager
     * @param phoneNum
     */
    public void regiestVerfySendMsm(ServerRequestManager mServerRequestManager, String phoneNum) {
        String url = WebServiceConstant.getHttpRegMethordStr("edaRegister.do?method=sendVerificationNote");
        // Same payload as getVerfiyCode; only the endpoint and the request-type code differ.
        makePostRequest(mServerRequestManager, url, getSendVerParams(phoneNum), REGIEST_VERFYCODE_SEND_MSM);
    }

    /**
     * 注册 用户注册
     *
     * @param mServerRequestManager
     * @param phoneNum
     * @param userNaam
     * @param psd
     * @param verifyCode
     */
    public void regiestMember(ServerRequestManager mServerRequestManager, String phoneNum, String userNaam, String psd, String verifyCode) {
        String url = WebServiceConstant.getHttpRegMethordStr("edaRegister.do?method=registerMemberFast");
        makePostRequest(mServerRequestManager, url, getRegiestParams(phoneNum, userNaam, psd, verifyCode)
                , REGIEST_MEMBER);
    }

    /**
     * 注册 重置密码
     *
     * @param mServerRequestManager
     * @param phoneNum
     * @param psd
     */
    public void updatePassword(ServerRequestManager mServerRequestManager, String phoneNum, String psd) {
        String url = WebServiceConstant.getHttpRegMethordStr("edaPassword.do?method=seekPasswordUpdate");
        makePostRequest(mServerRequestManager, url, getResetPsdParams(phoneNum, psd), UPDATE_PWD);
    }

    /**
     * 调用网络请求的接口
     * @param mServerRequestManager
     * @param url
     * @param _params
     * @param requestType
     */
    public void makePostRequest(ServerRequestManager mServerRequestManager, String url, Map<String, String> _params, int requestType){
        // Every sender in this class posts through this method, which forwards its arguments
        // unchanged.
        mServerRequestManager.makePostRequest(url, _params, requestType);
    }

    /**
     * 保存唯一识别标示
     *
     * @param mServerRequestManager
     * @param numb
     * @param name
     */
    public void saveSystemBundInfo(ServerRequestManager mServerRequestManager, String numb, String name) {
        // Uses getHttpAuthMethordStr as the base, not the getHttpRegMethordStr base used by the
        // SMS, registration and password senders.
        String url = WebServiceConstant.getHttpAuthMethordStr("edaLogin.do?method=saveSystemBundInfo");
        makePostRequest(mServerRequestManager, url, getSaveBindInfoParams(numb, name), SAVE_SYSTEM_BUNDINFO);
    }


}
