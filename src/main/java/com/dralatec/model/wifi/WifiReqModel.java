/*
 * Carries the Wi-Fi access point fields of WifiModel without the id and upload flag, all as
 * Strings. It has the same Table annotation naming the wifi table and is Serializable, but
 * declares no serialVersionUID. Accessors store and return values unchanged, with no checks.
 */
package com.dralatec.model.wifi;

import com.yiyunlite.finaldb.Table;

import java.io.Serializable;

/**
 * Same table name as WifiModel, though this class has no id field of its own.
 */
@Table(name = "wifi")
public class WifiReqModel implements Serializable {
    private String apMac; //MAC地址
    private String apSsid; //SSID
    private String apChannel; //信道
    private String encrytType; //加密类型
    /**
     * Expected in the format shown, but any string is stored without parsing.
     */
    private String captureTime; //捕捉时间 yyyy-mm-dd hh24:mi:ss
    private String fieldStrendth; //场强
    private String manufacturerName; //生产企业名称
    private String serviceCode; //营业执照注册号
    /**
     * AP and user coordinates are text with no range check; the two pairs are independent and
     * never compared here.
     */
    private String apLon; //AP点经度
    private String apLat; //AP点纬度
    private String userLon; //用户当前经度
    private String userLat; //用户当前纬度
    /**
     * Raw code string, with no check that it is one of 0, 1 or 2.
     */
    private String checkStatus; //核查状态（未核查0，已核查1，待核查2）
    private String frequency; //频率
    private String checkDec; //核查描述

    public String getApMac() {
        return apMac;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public String getApSsid() {
        return apSsid;
    }

    public void setApSsid(String apSsid) {
        this.apSsid = apSsid;
    }

    public String getApChannel() {
        return apChannel;
    }

    public void setApChannel(String apChannel) {
        this.apChannel = apChannel;
    }

    public String getEncrytType() {
        return encrytType;
    }

    public void setEncrytType(String encrytType) {
        this.encrytType = encrytType;
    }

    public String getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(String captureTime) {
        this.captureTime = captureTime;
    }

    public String getFieldStrendth() {
        return fieldStrendth;
    }

    public void setFieldStrendth(String fieldStrendth) {
        this.fieldStrendth = fieldStrendth;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getApLon() {
        return apLon;
    }

    public void setApLon(String apLon) {
        this.apLon = apLon;
    }

    public String getApLat() {
        return apLat;
    }

    public void setApLat(String apLat) {
        this.apLat = apLat;
    }

    public String getUserLon() {
        return userLon;
    }

    public void setUserLon(String userLon) {
        this.userLon = userLon;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckDec() {
        return checkDec;
    }

    public void setCheckDec(String checkDec) {
        this.checkDec = checkDec;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * Lists all fields of this class; text fields are quoted, so a null one prints as 'null'
     * inside quotes.
     */
    @Override
    public String toString() {
        return "WifiReqModel{" +
                "apMac='" + apMac + '\'' +
                ", apSsid='" + apSsid + '\'' +
                ", apChannel='" + apChannel + '\'' +
                ", encrytType='" + encrytType + '\'' +
                ", captureTime='" + captureTime + '\'' +
                ", fieldStrendth='" + fieldStrendth + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", apLon='" + apLon + '\'' +
                ", apLat='" + apLat + '\'' +
                ", userLon='" + userLon + '\'' +
                ", userLat='" + userLat + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", frequency='" + frequency + '\'' +
                ", checkDec='" + checkDec + '\'' +
                '}';
    }
}
