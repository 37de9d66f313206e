/*
 * Request body that pairs a platform id and a user id with a list of WifiReqModel entries, all
 * stored and returned as given.
 */
package com.dralatec.model;

import com.dralatec.model.wifi.WifiReqModel;

import java.io.Serializable;
import java.util.List;

public class UploadWifiReqModel implements Serializable {
    private String platformid;
    private String userid;
    /**
     * Null until set. Serializing the request also writes each WifiReqModel element, so each must
     * be serializable at runtime.
     */
    private List<WifiReqModel> apList;

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<WifiReqModel> getApList() {
        return apList;
    }

    public void setApList(List<WifiReqModel> apList) {
        this.apList = apList;
    }
}
