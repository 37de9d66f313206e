/*
 * Builds the encrypted request parameters for account operations and posts them through a
 * caller-supplied ServerRequestManager. The operations are changing the bound mobile number,
 * requesting its SMS code, resetting the password, fetching a dynamic password, listing bound
 * platforms and unbinding one. Each builder fills a request model or map with the value stored
 * under SharedUtil key netWork plus call-specific fields, turns it into JSON, encrypts it with
 * StringUtil.getEncrypt and puts the result under key params in the single map field, which it
 * then returns. Because every builder shares that map, each call replaces the params entry, and a
 * map returned earlier is the same object and changes with it. Each public action method pairs one
 * builder with one endpoint and one request code.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.CommonReq;
import com.dralatec.model.appinfo.DynamicPwdReqModel;
import com.dralatec.model.appinfo.UpdatePhoneNumReqModel;
import com.dralatec.model.appinfo.UpdatePhoneNumSmsReqModel;
import com.dralatec.model.appinfo.UpdatePwdReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码时，获取短信验证码的请求参数等
 */
public class AppinfoServerManger {
    
    /**
     * Created on the first getInstance call; the constructor is also public, so code that calls
     * new gets an instance with its own separate map.
     */
    private static AppinfoServerManger sInstance;
    /**
     * Only ever holds the params entry in the shown code; every builder overwrites it and hands
     * back this same map rather than a new one.
     */
    private Map<String, String> params;
    
    /**
     * Request codes passed as the last argument of makePostRequest; each of the six action methods
     * below uses exactly one of them.
     */
    public static final int SEEK_MOBILE_NOTE = 1;
    public static final int MOBILE_UPDATE = 2;
    public static final int RESET_PWD = 3;
    
    public static final int GET_DYNAMIC_PWD = 28;
    public static final int GET_PLATFORMS = 29;
    public static final int DELETE_PLATFORM_OF_YIDA = 30;
    
    public AppinfoServerManger(){
        // The field has no initializer, so on a new instance this check always passes and the map
        // is created here.
        if(params == null){
            params = new HashMap<String, String>();
        }
    }
    
    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static AppinfoServerManger getInstance(){
        if(sInstance == null){
            sInstance = new AppinfoServerManger();
        }
        return sInstance;
    }
    /**
     * 提交修改信息后的参数设置
     * */
    public Map<String, String> getUpdatePhoneNumParams(String basePhone,String smsCode){
        UpdatePhoneNumReqModel p = new UpdatePhoneNumReqModel();
        // The value stored under netWork is sent as edaId; the password is not a parameter but is
        // read from the value stored under netName.
        p.setEdaId(SharedUtil.getString("netWork"));
        p.setMobile(basePhone);
        String pwd = SharedUtil.getString("netName");
        p.setPassword(pwd);
        p.setVerificationCode(smsCode);
        p.setAppCode("ePolice");
        // The JSON is encrypted before it goes into the map, so only the encrypted string sits
        // under params.
        String jsonData = Utils.entityToJsonString(p);
        params.put("params", StringUtil.getEncrypt(jsonData));
        return params;
    }
    
    /**
     * Sets the same fields as getResetParams except the app code; updateUserPwd uses
     * getResetParams, not this method.
     */
    public Map<String, String> getPasswordParams(String oldPwd,String newPwd){
        UpdatePwdReqModel rpm = new UpdatePwdReqModel();
        rpm.setEdaId(SharedUtil.getString("netWork"));
        rpm.setPastPassword(oldPwd);
        rpm.setNewPassword(newPwd);
        rpm.setAppId(SharedUtil.getString("appId"));
        String jsonData = Utils.entityToJsonString(rpm);
        params.put("params", StringUtil.getEncrypt(jsonData));
        return params;
    }
    /**
     * 发送短信验证码的参数设置
     * */
    private Map<String, String> getSendVerParams(String basePhone){
        UpdatePhoneNumSmsReqModel sms = new UpdatePhoneNumSmsReqModel();
        sms.setEdaId(SharedUtil.getString("netWork"));
        // Country prefix and SMS type are fixed literals, so only the mobile number varies between
        // calls.
        sms.setNationality("+86");
        sms.setMobile(basePhone);
        sms.setSmsType("02");
        sms.setAppCode("ePolice");
        String jsonData = Utils.entityToJsonString(sms);
        params.put("params", StringUtil.getEncrypt(jsonData));
        return params;
    }
    
    private Map<String,String> getResetParams(String oldPwd,String newPwd){
        UpdatePwdReqModel rpm = new UpdatePwdReqModel();
        rpm.setEdaId(SharedUtil.getString("netWork"));
        rpm.setPastPassword(oldPwd);
        rpm.setNewPassword(newPwd);
        rpm.setAppId(SharedUtil.getString("appId"));
        rpm.setAppCode("ePolice");
        String jsonData = Utils.entityToJsonString(rpm);
        params.put("params", StringUtil.getEncrypt(jsonData));
        return params;
    }
    
    /**
     * account is the value stored under netWork and systemId the one under platformId; service
     * code, flag and app code are fixed literals.
     */
    private Map<String,String> getDynamicPwdParams(){
        DynamicPwdReqModel request = new DynamicPwdReqModel();
        request.setAccount(SharedUtil.getString("netWork"));
        request.setServiceCode("");
        request.setFlag("GG");
        request.setAppCode("ePolice");
        request.setSystemId(SharedUtil.getString("platformId"));
        String jsonData = Utils.entityToJsonString(request);
        params.put("params", StringUtil.getEncrypt(jsonData));
        return params;
    }
    
    private Map<String, String> getInfoParams() {
        CommonReq requestParams = new CommonReq();
        requestParams.setServiceCode(SharedUtil.getString("place_code"));
        return StringUtil.toSec(requestParams.toJson());
    }
    
    /**
     * Serializes a plain HashMap with keys edaId and appCode instead of a model object, then
     * encrypts it like the other builders.
     */
    public Map<String, String> getPlatformsParams() {
        HashMap<String, String> paramsMap;
        paramsMap = new HashMap<String, String>();
        paramsMap.put("edaId", SharedUtil.getString("netWork"));
        paramsMap.put("appCode", "ePolice");
        String encryptString = Utils.entityToJsonString(paramsMap);
        params.put("params", StringUtil.getEncrypt(encryptString));
        return params;
    }
    
    public Map<String, String> getUnBindInfoParams(String platformId) {
        HashMap<String, String> paramsMap;
        paramsMap = new HashMap<String, String>();
        // Keys are lowercase userid and platformid, the same names the isec-based requests in
        // CaseServerManager and ClueServerManager use.
        paramsMap.put("userid", SharedUtil.getString("netWork"));
        paramsMap.put("platformid", platformId);
        String encryptString = Utils.entityToJsonString(paramsMap);
        params.put("params", StringUtil.getEncrypt(encryptString));
        return params;
    }
    /**
     * 提交修改手机号码的请求
     * */
    public void updatePhone(ServerRequestManager net ,String basePhone ,String smsCode){
        // Parameters are built at call time, so the stored netWork and netName values are read
        // when this runs.
        net.makePostRequest(
                WebServiceConstant.getHttpAuthMethordStr("edaMobile.do?method=mobileUpdate"),
                getUpdatePhoneNumParams( basePhone, smsCode), MOBILE_UPDATE);
    }
    
    public void sendVer(ServerRequestManager net ,String basePhone){
        // The address comes from getUrl, whereas the other action methods here use
        // getHttpAuthMethordStr or getIsecBaseMethordStr.
        net.makePostRequest(
                WebServiceConstant.getUrl("edaMobile.do?method=seekMobileNote"),
                getSendVerParams(basePhone), SEEK_MOBILE_NOTE);
    }
    
    public void updateUserPwd(ServerRequestManager net,String oldPwd,String newPwd){
        net.makePostRequest(
                WebServiceConstant.getHttpAuthMethordStr("edaPassword.do?method=resetPassword"),
                getResetParams(oldPwd, newPwd), RESET_PWD);
    }
    
    public void getDynamicPwd(ServerRequestManager net){
        net.makePostRequest(
                WebServiceConstant.getHttpAuthMethordStr("command.do?method=createCmd"),
                getDynamicPwdParams(), GET_DYNAMIC_PWD);
    }
    
    public void getPlatforms(ServerRequestManager net) {
        net.makePostRequest(
                WebServiceConstant
                .getHttpAuthMethordStr("edaLogin.do?method=getAllSystemBundInfo"),
                getPlatformsParams(), GET_PLATFORMS);
    }
    
    public void deletePlatform(ServerRequestManager net, String platfromId) {
        // Unbinding goes to an isec-based endpoint, as BindServerManager.bind does, rather than to
        // the auth-method endpoints used above.
        net.makePostRequest(
                WebServiceConstant
                .getIsecBaseMethordStr("doAppOffBindIsec"),
                getUnBindInfoParams(platfromId), DELETE_PLATFORM_OF_YIDA);
    }
}
