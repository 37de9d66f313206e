/*
 * Holds one person-alert record read from a response, with every field stored as a string except
 * the isVisable view flag. getActionType turns the numeric action codes into display labels and
 * writes the label back into actionType.
 */
package com.dralatec.model;

public class AlarmPeopleModel extends CommonResult<AlarmPeopleModel> {
    /**
     * Holds the raw action code until the first getActionType call replaces it with a label.
     */
    private String actionType;
    private String alertAddress;
    private String alertId;
    private String alertTime;
    private String caseName;
    private String certificateCode;
    private String certificateType;
    private String clueName;
    private String clueParameter1;
    private String clueType;
    private String isRead;
    private String clueId;
    /**
     * Latitude and longitude are kept as strings, so any map or number use has to parse them
     * first.
     */
    private String latitude;
    private String longitude;
    /**
     * Not part of the parsed data here; defaults to false until setVisable is called.
     */
    private boolean isVisable;

    /**
     * Mutates state as it reads. For example, "1" is stored back as "上线" and returned. A second
     * call switches on "上线", matches no case and returns it unchanged. Unknown codes such as "5"
     * come back as they are, and null stays null. setActionType resets the field to a raw code.
     */
    public String getActionType() {
        // A null actionType is switched as an empty string, because a switch on a null String
        // throws NullPointerException.
        switch (actionType == null ? "" : actionType){
            case "1":
                actionType="上线";
                break;
            case "2":
                actionType="下线";
                break;
            case "10":
                actionType="开卡";
                break;
            case "20":
                actionType="退卡";
                break;
        }
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAlertAddress() {
        return alertAddress;
    }

    public void setAlertAddress(String alertAddress) {
        this.alertAddress = alertAddress;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getClueName() {
        return clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public String getClueParameter1() {
        return clueParameter1;
    }

    public void setClueParameter1(String clueParameter1) {
        this.clueParameter1 = clueParameter1;
    }

    public String getClueType() {
        return clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isVisable() {
        return isVisable;
    }

    public void setVisable(boolean visable) {
        isVisable = visable;
    }
}
