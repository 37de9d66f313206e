/*
 * Describes one Wi-Fi access point captured during a check, along with the user's position and the
 * check state, and is mapped to the local table named wifi through the finaldb Table annotation.
 * It is Serializable with a fixed serialVersionUID, so instances can be passed around as
 * serialized objects. The int id and isUpload fields sit beside text fields that hold coordinates,
 * times and codes without parsing them.
 */
package com.dralatec.model.wifi;

import com.yiyunlite.finaldb.Table;

import java.io.Serializable;

/**
 * Binds the class to the table named wifi; WifiReqModel carries the same annotation and table
 * name.
 */
@Table(name = "wifi")
public class WifiModel implements Serializable {
    /**
     * A fixed version number keeps previously serialized instances readable after recompiling, as
     * long as field changes stay compatible; changing it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 3721562424144531815L;
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    /**
     * Also a primitive, defaulting to 0 until set; no allowed values are enforced here.
     */
    private int isUpload; //是否上传
    private String apMac; //MAC地址
    private String apSsid; //SSID
    private String apChannel; //信道
    private String encrytType; //加密类型
    /**
     * The format given in the comment is not checked; any string is stored.
     */
    private String captureTime; //捕捉时间 yyyy-mm-dd hh24:mi:ss
    private String fieldStrendth; //场强
    private String manufacturerName; //生产企业名称
    private String serviceCode; //营业执照注册号
    private String apLon; //AP点经度
    private String apLat; //AP点纬度
    private String userLon; //用户当前经度
    private String userLat; //用户当前纬度
    /**
     * Kept as the raw code string; nothing here maps it to a label or limits it to those three
     * values.
     */
    private String checkStatus; //核查状态（未核查0，已核查1，待核查2（扫描到的））
    private String frequency; //频率
    private String checkDec; //核查描述

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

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
     * Includes every field, with id and isUpload as bare numbers and the rest quoted, so a null
     * text field shows as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "WifiModel{" +
                "id=" + id +
                ", isUpload=" + isUpload +
                ", apMac='" + apMac + '\'' +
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
