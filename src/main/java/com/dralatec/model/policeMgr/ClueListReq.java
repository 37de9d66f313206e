package com.dralatec.model.policeMgr;

import com.dralatec.util.Utils;

public class ClueListReq {
    private String placecode; //场所代码
    public String getPlacecode() {
        return placecode;
    }
    public void setPlacecode(String placeCode) {
        this.placecode = placeCode;
    }

    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    private String platformid;

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    private String areaId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    private String confirmed;

    public String getConfirmed() {
        return confirmed;
    }

    public String getPlaceCode() {
        return placecode;
    }

    public void setPlaceCode(String placeCode) {
        this.placecode = placeCode;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    private String pageIndex;

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    private String pageSize;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    private String isToday;

    public String getIsToday() {
        return isToday;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    private String isAcross;

    public String getIsAcross() {
        return isAcross;
    }

    public void setIsAcross(String isAcross) {
        this.isAcross = isAcross;
    }

    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
