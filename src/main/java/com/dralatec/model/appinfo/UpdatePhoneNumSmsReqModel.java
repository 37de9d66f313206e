package com.dralatec.model.appinfo;

public class UpdatePhoneNumSmsReqModel {

    private String appCode;
    private String edaId;
    private String mobile;
    private String nationality;
    private String smsType;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getEdaId() {
        return edaId;
    }

    public void setEdaId(String edaId) {
        this.edaId = edaId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
