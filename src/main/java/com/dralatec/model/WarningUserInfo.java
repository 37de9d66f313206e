/*
 * Holds one monitored account's identity, household-registration and region details as a
 * data-binding observable. The setters for the first seven fields, imsi through policeStation,
 * call notifyChange, so a bound view refreshes whenever one of them changes. All later setters
 * only store the value, and a bound view shows their new value only after some notifying call
 * runs. toString dumps every field for logging.
 */
package com.dralatec.model;

import android.databinding.BaseObservable;

/**
 * Model - 预警布控 帐号信息
 */
public class WarningUserInfo extends BaseObservable {
    String imsi; //国际移动用户识别码

    String phone; //电话

    String certificateNum;  //证件号码

    String name; //姓名

    String sex; //性别

    String nativePlace; //户籍所在地

    String policeStation; //公安机关

    String homeAddress; //户籍地址

    String nuildingNo; //楼栋号

    String unitNo; //单元号

    String roomNo; //室号

    String homePhone; //住家电话

    /**
     * Int fields start at 0 until set, so a zero code cannot be told apart from "never set" by
     * value alone.
     */
    int populationType; //人口类型

    int attentionSituation; //关注情况

    int attentionType; //关注类型

    String remarks; //备注

    //地域
    String provincel;   //省
    String municipality;    //市
    String county;   //县（区）


    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
        // notifyChange invalidates every binding on this object, not just the imsi one, so all
        // bound expressions re-evaluate after this call.
        notifyChange();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange();
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
        notifyChange();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyChange();
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
        notifyChange();
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public void setPoliceStation(String policeStation) {
        this.policeStation = policeStation;
        notifyChange();
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        // Stores only: a view bound to homeAddress keeps its old text until a later call such as
        // setName fires notifyChange.
        this.homeAddress = homeAddress;
    }

    public String getNuildingNo() {
        return nuildingNo;
    }

    public void setNuildingNo(String nuildingNo) {
        this.nuildingNo = nuildingNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public int getPopulationType() {
        return populationType;
    }

    public void setPopulationType(int populationType) {
        this.populationType = populationType;
    }

    public int getAttentionSituation() {
        return attentionSituation;
    }

    public void setAttentionSituation(int attentionSituation) {
        this.attentionSituation = attentionSituation;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getProvincel() {
        return provincel;
    }

    public void setProvincel(String provincel) {
        this.provincel = provincel;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    @Override
    public String toString() {
        // A null String field prints as the word null through string concatenation, while int
        // fields print unquoted, e.g. populationType=0.
        return "WarningUserInfo{" +
                "imsi='" + imsi + '\'' +
                ", phone='" + phone + '\'' +
                ", certificateNum='" + certificateNum + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", nativePlace='" + nativePlace + '\'' +
                ", policeStation='" + policeStation + '\'' +
                ", homeAddress='" + homeAddress + '\'' +
                ", nuildingNo='" + nuildingNo + '\'' +
                ", unitNo='" + unitNo + '\'' +
                ", roomNo='" + roomNo + '\'' +
                ", homePhone='" + homePhone + '\'' +
                ", populationType=" + populationType +
                ", attentionSituation=" + attentionSituation +
                ", attentionType=" + attentionType +
                ", remarks='" + remarks + '\'' +
                ", provincel='" + provincel + '\'' +
                ", municipality='" + municipality + '\'' +
                ", county='" + county + '\'' +
                '}';
    }
}
