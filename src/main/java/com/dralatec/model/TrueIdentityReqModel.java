package com.dralatec.model;

import com.dralatec.util.Utils;

public class TrueIdentityReqModel {

    private String userid;
    private String platformid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
