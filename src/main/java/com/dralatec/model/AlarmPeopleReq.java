/*
 * Holds the parameters of a paged alarm-list request, all as strings. toJson serializes the object
 * with Utils.entityToJsonString.
 */
package com.dralatec.model;

import com.dralatec.util.Utils;

import java.io.Serializable;

public class AlarmPeopleReq implements Serializable {
    private String alarmType;
    private String isOperator;
    private String userid;
    private String platformid;
    /**
     * Paging values are strings, so callers convert numbers first, for example String.valueOf(1)
     * for the first page.
     */
    private String pageIndex;
    private String pageSize;

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getIsOperator() {
        return isOperator;
    }

    public void setIsOperator(String isOperator) {
        this.isOperator = isOperator;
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

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Serializes whatever the fields hold at the moment of the call, so every needed field must be
     * set before this.
     */
    public String toJson(){
      return  Utils.entityToJsonString(this);
    }
}
