package com.dralatec.model;

import com.dralatec.util.Utils;

public class CommonReq {

    private String userId;
    private String serviceCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
