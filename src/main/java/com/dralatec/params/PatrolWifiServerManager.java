/*
 * Posts WiFi access-point data and MAC-based place lookups to the server through a caller-supplied
 * ServerRequestManager. Each public method calls a private builder that serializes a model to
 * JSON, encrypts it with StringUtil.getEncrypt and stores it under "params" in one map owned by
 * the instance. It then posts that map with an endpoint name from WebServiceConstant and an int
 * request code.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.UploadWifiReqModel;
import com.dralatec.model.wifi.WifiReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络管理中心 请求参数统一管理类
 */
public class PatrolWifiServerManager {

    /**
     * Shared by every request this instance builds: each build overwrites the "params" entry and
     * returns this same map object, not a copy.
     */
    private Map<String, String> params;

    public static final int UPLOAD_WIFI = 27;
    public static final int GET_PLACE_INFO_BY_MAC = 28;

    private static PatrolWifiServerManager sInstance;

    public PatrolWifiServerManager() {
        if (params == null) {
            this.params = new HashMap<>();
        }
    }

    /**
     * 单例实现
     *
     * @return
     */
    public static PatrolWifiServerManager getInstance() {
        // Created lazily on the first call; later calls return the same instance and so share its
        // params map.
        if (sInstance == null) {
            sInstance = new PatrolWifiServerManager();
        }
        return sInstance;
    }

    /**
     * 拼装无线网络上传参数
     * @param wifiModel
     * @return
     */
    private Map<String,String> getUploadWifiParams(List<WifiReqModel> wifiModel){
        UploadWifiReqModel model = new UploadWifiReqModel();
        model.setPlatformid(SharedUtil.getString("platformId"));
        model.setUserid(SharedUtil.getString("netWork"));
        model.setApList(wifiModel);
        // With a null list the map is returned with "params" untouched, so it still holds whatever
        // an earlier build stored.
        if(wifiModel != null){
            params.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(model)));
        }

        return params;
    }

    /**
     * 以mac地址获取场所信息
     * @param wifiMac
     * @return
     */
    private Map<String,String> getPlaceInfoParams(String wifiMac){
        // Only the mac goes into this body; unlike the upload body, no user or platform id is
        // added.
        Map<String,String> model = new HashMap<>();
        model.put("mac",wifiMac);
        params.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(model)));
        return params;
    }

    /**
     * 无线网络上传
     * @param net
     * @param wifiModel
     */
    public void upLoadWifi(ServerRequestManager net,List<WifiReqModel> wifiModel){
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveAppCollectionAp"), getUploadWifiParams(wifiModel), UPLOAD_WIFI);
    }

    /**
     * 以wifi mac 获取场所信息
     * @param net
     * @param wifiMac
     */
    public void getPlaceInfo(ServerRequestManager net,String wifiMac){
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getPlaceInfo"),getPlaceInfoParams(wifiMac), GET_PLACE_INFO_BY_MAC);
    }
}
