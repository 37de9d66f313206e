/*
 * Assembles encrypted request parameter maps for app-wide calls and posts the push-token
 * submission. getCommonParams and getSubmitTokenParams put an encrypted JSON string under "params"
 * in the map owned by the instance and return that same map object, so each call replaces the
 * entry the previous call left. The update-version builder instead encrypts with DesUtil and
 * returns a new map keyed "contents". submitHuaweiToken builds the token map and posts it through
 * ServerRequestManager in one step.
 */
package com.dralatec.params;

import android.content.Context;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.CommonReq;
import com.dralatec.model.UpdateVersionReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DesUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class CommonServerManager {

    /**
     * Request-type code handed to makePostRequest with the token submission.
     */
    public static final int SUBMIT_HUAWEI_TOKEN = 18;
    public static String UPDATE_APP_ID = "AndroidYDGA001";
    public static String APP_VERSION_TYPE = "VT003";
    private static CommonServerManager sInstance;

    // 将API接口中的参数收集起来
    private Map<String, String> params;

    /**
     * The field is always null at this point, so every instance gets its own map, including ones
     * made with new outside getInstance.
     */
    public CommonServerManager() {
        if (params == null) {
            params = new HashMap<String, String>();
        }
    }

    /**
     * Creates the instance lazily on first call, with no locking; later calls return the same
     * object and therefore the same shared map.
     */
    public static CommonServerManager getInstance() {
        if (sInstance == null) {
            sInstance = new CommonServerManager();
        }
        return sInstance;
    }

    /**
     * 通用接口参数组装--只需要userId属性，其它方法需要添加其它属性即可
     * @return
     */

    public Map<String, String> getCommonParams() {
        CommonReq req = new CommonReq();
        req.setUserId(SharedUtil.getString("netWork"));
        params.put("params", StringUtil.getEncrypt(req.toJson()));


        return params;
    }

    /**
     * 更新升级
     *
     * @return
     */
    private Map<String, String> getUpdateVersionParams(Context context) {
        UpdateVersionReqModel update = new UpdateVersionReqModel();
        update.setAppId(UPDATE_APP_ID);
        update.setOs("Android");
        update.setVersion(Utils.getVersionName(context));
        // String.valueOf(Double.MIN_VALUE) yields "4.9E-324", the smallest positive double, for
        // both coordinates on every call; no location is read.
        update.setLongitude(String.valueOf(Double.MIN_VALUE));
        update.setLatitude(String.valueOf(Double.MIN_VALUE));
        update.setPlaceCode(SharedUtil.getString("place_code"));
        update.setMobile(SharedUtil.getString("userPhone"));
        update.setAppVerType(APP_VERSION_TYPE);
        update.setMac(SharedUtil.getString("phone_mac"));
        String jsonResult = Utils.entityToJsonString(update);
        return toSec(jsonResult);
    }

    /**
     * 参数CONTENTS
     *
     * @return
     */
    private Map<String, String> toSec(String jsonString) {
        // When DesUtil.encrypt throws, the trace is printed and the map comes back empty, with no
        // "contents" key, instead of the exception reaching the caller.
        Map<String, String> params = new HashMap<String, String>();
        String contents = "";
        try {
            contents = DesUtil.encrypt(jsonString);
            params.put("contents", contents);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 提交华为推送token参数
     *
     * @return
     */
    public Map<String, String> getSubmitTokenParams(String token) {
        Map<String, String> _params = new HashMap<String, String>();

        _params.put("edaId", SharedUtil.getString("netWork"));
        _params.put("mobileToken", token);
        _params.put("notifyPlatform", "HUAWEI");
        _params.put("mac", AndroidUtil.getMacAddress());
        params.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        return params;
    }

    /*
     * 提交token
     */
    public void submitHuaweiToken(ServerRequestManager mRequestManager, String token) {
        String url = WebServiceConstant.getUrl("notifyPush/saveMobileToken.do");
        mRequestManager.makePostRequest(url, getSubmitTokenParams(token), SUBMIT_HUAWEI_TOKEN);
    }
}
