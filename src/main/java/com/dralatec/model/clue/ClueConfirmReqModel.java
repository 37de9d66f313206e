/*
 * Request payload for confirming a clue about the person given by idCard. It carries the
 * requesting user and platform ids, the confirm type, extra information, the owning unit's id and
 * name, the confirming user's name and phone, and a session id. toJson serialises it through
 * Utils. Unlike CheckRequestModel it does not implement Serializable, so it cannot be written with
 * Java serialization.
 */
package com.dralatec.model.clue;

import com.dralatec.util.Utils;

public class ClueConfirmReqModel {

    private String userid;
    private String platformid;
    private String idCard;
    private String confirmType;
    private String otherInfo;
    private String ownUnitId;
    private String ownUnitName;
    private String userName;
    private String contactTel;
    private String sessionid;

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(String confirmType) {
        this.confirmType = confirmType;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getOwnUnitId() {
        return ownUnitId;
    }

    public void setOwnUnitId(String ownUnitId) {
        this.ownUnitId = ownUnitId;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * All ten fields are handed to Utils.entityToJsonString; any field left unset stays null and
     * is treated however that helper treats nulls.
     */
    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
