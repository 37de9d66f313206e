package com.dralatec.model.login;

public class LoginResultModel {

    private String result;
    private String uid;
    private String edaId;
    private String userName;
    private String mobile;
    private String token;
    private String systemIds;
    private String heartbeatIp;
    private int heartbeatPort;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEdaId() {
        return edaId;
    }

    public void setEdaId(String edaId) {
        this.edaId = edaId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSystemIds() {
        return systemIds;
    }

    public void setSystemIds(String systemIds) {
        this.systemIds = systemIds;
    }

    public String getHeartbeatIp() {
        return heartbeatIp;
    }

    public void setHeartbeatIp(String heartbeatIp) {
        this.heartbeatIp = heartbeatIp;
    }

    public int getHeartbeatPort() {
        return heartbeatPort;
    }

    public void setHeartbeatPort(int heartbeatPort) {
        this.heartbeatPort = heartbeatPort;
    }
}
