package com.dralatec.model.policeMgr;

import com.dralatec.util.Utils;

public class OpenApplyModel {

    private String userid;
    private String platformid;
    private String keyword;
    private String areaCode;
    private String bizStatus;
    private String status;
    private String queryCheckYear;
    private String pageIndex;
    private String pageSize;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQueryCheckYear() {
        return queryCheckYear;
    }

    public void setQueryCheckYear(String queryCheckYear) {
        this.queryCheckYear = queryCheckYear;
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

    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
