/*
 * Holds the parameters sent when an alarm is processed: the new operate status, the operator, a
 * remark, the place code, the alarm id, and the user and platform ids. toJson turns them into a
 * JSON string through Utils.entityToJsonString.
 */
package com.dralatec.model;

import com.dralatec.util.Utils;

import java.io.Serializable;

public class AlarmProcessReq implements Serializable {
    private String operateStatus;
    private String operator;
    private String remark;
    private String placecode;
    private String alarmId;
    private String userid;
    /**
     * As in the other request objects, user and platform ids travel with each request instead of
     * being added elsewhere.
     */
    private String platformid;

    public String getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(String operateStatus) {
        this.operateStatus = operateStatus;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    /**
     * Reads the current field values at call time; fields that were never set stay null in the
     * object passed to the serializer.
     */
    public String toJson(){
        return Utils.entityToJsonString(this);

    }
}
