/*
 * One clue record with a person's idcard and name, area and place, terminal number and IP, onboard
 * and offboard times, and confirmation details: flag, person, phone, unit, result and time. It
 * also carries a session id and an illegal-group id. CommonResult is parameterised with this class
 * itself. parseJson builds an instance from JSON through Utils, and toString prints the fields for
 * logging.
 */
package com.dralatec.model.clue;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class ClueListResultModel extends CommonResult<ClueListResultModel> {

    private String idcard;
    private String name;
    private String areaName;
    private String placeName;
    private String terminalNo;
    private String ip;
    /**
     * Times are kept as raw strings, so ordering or comparing them depends on whatever text format
     * the source supplies.
     */
    private String onboardTime;
    private String offboardTime;
    /**
     * A string, not a boolean, so callers compare its text value.
     */
    private String confirmed;
    private String sessionid;
    /**
     * The getter and setter keep this exact spelling, so the bean property is comfirmPerson;
     * renaming the field without the accessors breaks that match.
     */
    private String comfirmPerson;
    private String contactTel;
    private String confirmUnit;
    private String confirmResult;
    private String confirmTime;
    /**
     * Not included in toString, so logged records do not show this id.
     */
    private String illegalGroupId;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getOnboardTime() {
        return onboardTime;
    }

    public void setOnboardTime(String onboardTime) {
        this.onboardTime = onboardTime;
    }

    public String getOffboardTime() {
        return offboardTime;
    }

    public void setOffboardTime(String offboardTime) {
        this.offboardTime = offboardTime;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getComfirmPerson() {
        return comfirmPerson;
    }

    public void setComfirmPerson(String comfirmPerson) {
        this.comfirmPerson = comfirmPerson;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getConfirmUnit() {
        return confirmUnit;
    }

    public void setConfirmUnit(String confirmUnit) {
        this.confirmUnit = confirmUnit;
    }

    public String getConfirmResult() {
        return confirmResult;
    }

    public void setConfirmResult(String confirmResult) {
        this.confirmResult = confirmResult;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getIllegalGroupId() {
        return illegalGroupId;
    }

    public void setIllegalGroupId(String illegalGroupId) {
        this.illegalGroupId = illegalGroupId;
    }

    /**
     * Returns whatever Utils.jsonStringToEntity produces for this class, including its behaviour
     * on null or malformed input.
     */
    public static ClueListResultModel parseJson(String jsonString) {
        return Utils.jsonStringToEntity(jsonString, ClueListResultModel.class);
    }

    @Override
    public String toString() {
        // Lists every field except illegalGroupId, quoting strings, with null fields shown as
        // null.
        return "ClueListResultModel{" +
                "idcard='" + idcard + '\'' +
                ", name='" + name + '\'' +
                ", areaName='" + areaName + '\'' +
                ", placeName='" + placeName + '\'' +
                ", terminalNo='" + terminalNo + '\'' +
                ", ip='" + ip + '\'' +
                ", onboardTime='" + onboardTime + '\'' +
                ", offboardTime='" + offboardTime + '\'' +
                ", confirmed='" + confirmed + '\'' +
                ", sessionid='" + sessionid + '\'' +
                ", comfirmPerson='" + comfirmPerson + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", confirmUnit='" + confirmUnit + '\'' +
                ", confirmResult='" + confirmResult + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                '}';
    }
}
