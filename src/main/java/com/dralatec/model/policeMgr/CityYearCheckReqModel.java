package com.dralatec.model.policeMgr;

import com.dralatec.util.Utils;

public class CityYearCheckReqModel {

    private String platformid;
    private String serviceCode;
    private String checkStatus;
    private String checkYear;
    private String sjCheckContent;
    private String userid;

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckYear(String checkYear) {
        this.checkYear = checkYear;
    }

    public void setSjCheckContent(String sjCheckContent) {
        this.sjCheckContent = sjCheckContent;
    }

    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
