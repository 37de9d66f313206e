/*
 * Serializable holder for the service host names listed in its comment, so it can be passed
 * through Intent extras or a Bundle. Setters store each value unchanged, and every getter goes
 * through getStr, so callers receive "" instead of null and never see surrounding whitespace.
 * Because trimming happens only on read, the stored field keeps whatever spaces it was set with.
 */
package com.quateno.maillibrary.model;

import java.io.Serializable;

public class DomainNameResult implements Serializable {

    /**
     * registerHost : 注册主域名
     * registerBakHost : 注册备域名
     * chargingHost : 计费主域名
     * pushHost : 推送主域名
     * messageHost : 消息主域名
     * grpcHost :  邮箱主域名GRPC通讯地址
     * deviceHost : 设备主域名
     * logHost : 日志主域名（上传日志地址）
     * logBakHost : 日志备域名（上传日志地址）
     * adHost : 广告主域名
     * mailHost : 邮箱主域名
     * cultureHost : 文化主域名
     */

    private String registerHost;
    private String registerBakHost;
    private String chargingHost;
    private String pushHost;
    private String messageHost;
    private String grpcHost;
    private String deviceHost;
    private String logHost;
    private String logBakHost;
    private String adHost;
    private String mailHost;
    private String cultureHost;

    public String getRegisterHost() {
        return getStr(registerHost);
    }

    public void setRegisterHost(String registerHost) {
        this.registerHost = registerHost;
    }

    public String getChargingHost() {
        return getStr(chargingHost);
    }

    public void setChargingHost(String chargingHost) {
        this.chargingHost = chargingHost;
    }

    public String getPushHost() {
        return getStr(pushHost);
    }

    public void setPushHost(String pushHost) {
        this.pushHost = pushHost;
    }

    public String getMessageHost() {
        return getStr(messageHost);
    }

    public void setMessageHost(String messageHost) {
        this.messageHost = messageHost;
    }

    public String getGrpcHost() {
        return getStr(grpcHost);
    }

    public void setGrpcHost(String grpcHost) {
        this.grpcHost = grpcHost;
    }

    public String getRegisterBakHost() {
        return getStr(registerBakHost);
    }

    public void setRegisterBakHost(String registerBakHost) {
        this.registerBakHost = registerBakHost;
    }

    public String getDeviceHost() {
        return getStr(deviceHost);
    }

    public void setDeviceHost(String deviceHost) {
        this.deviceHost = deviceHost;
    }

    public String getAdHost() {
        return getStr(adHost);
    }

    public void setAdHost(String adHost) {
        this.adHost = adHost;
    }

    public String getLogHost() {
        return getStr(logHost);
    }

    public void setLogHost(String logHost) {
        this.logHost = logHost;
    }

    public String getLogBakHost() {
        return getStr(logBakHost);
    }

    public void setLogBakHost(String logBakHost) {
        this.logBakHost = logBakHost;
    }

    public String getMailHost() {
        return getStr(mailHost);
    }

    public void setMailHost(String mailHost) {
        this.mailHost = mailHost;
    }

    public String getCultureHost() {
        return getStr(cultureHost);
    }

    public void setCultureHost(String cultureHost) {
        this.cultureHost = cultureHost;
    }

    /**
     * Shared by all twelve getters. For example, null gives "" and " mail.example " gives
     * "mail.example".
     */
    private String getStr(String str) {
        if (str == null) {
            return "";
        }
        return str.trim();
    }

}
