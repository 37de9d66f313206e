package com.dralatec.model.appinfo;

public class UpdatePwdReqModel {

    private String appCode;
    private String appId;
    private String edaId;
    private String pastPassword;
    private String newPassword;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEdaId() {
        return edaId;
    }

    public void setEdaId(String edaId) {
        this.edaId = edaId;
    }

    public String getPastPassword() {
        return pastPassword;
    }

    public void setPastPassword(String pastPassword) {
        this.pastPassword = pastPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
