package com.dralatec.model.appinfo;

public class UpdatePhoneNumReqModel {

    private String appCode;
    private String edaId;
    private String mobile;
    private String password;
    private String verificationCode;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
