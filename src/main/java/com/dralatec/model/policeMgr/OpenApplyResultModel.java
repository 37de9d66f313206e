/*
 * Models one record returned for a premises opening declaration and builds it from JSON through
 * parseJson, which passes the text and this class to Utils.jsonStringToEntity. All fields are
 * Strings, including counts and dates, and are stored exactly as given. getBizStatus returns the
 * raw status code, while getBizStatusStr turns the same code into a display label, so the caller
 * picks the raw or the labelled form by which getter it calls.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

/**
 * 场所开业申报的户籍管理接口
 */
public class OpenApplyResultModel extends CommonResult<OpenApplyResultModel> {
    //申请编号
    private String checkNo;

    //区域名称
    private String areaName;

    //区域ID
    private String areaId;

    //场所名称
    private String placeName;

    //场所地址
    private String placeAdd;

    //法人代表（责任人）
    private String legalPerson;

    //年检时间
    private String annCheckDate;

    //终端数量
    private String terminalNum;

    //派出所
    private String stationName;

    //业务状态
    private String bizStatus;

    /**
     * placecode, bizArea and the two coordinates have no conversion; they come back exactly as
     * set.
     */
    private String placecode;


    //申请变更时间
    private String changeTime;

    private String bizArea;


    private String latitude;

    private String longitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceAdd() {
        return placeAdd;
    }

    public void setPlaceAdd(String placeAdd) {
        this.placeAdd = placeAdd;
    }

    public String getAnnCheckDate() {
        return annCheckDate;
    }

    public void setAnnCheckDate(String annCheckDate) {
        this.annCheckDate = annCheckDate;
    }

    /**
     * Kept as a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    public String getTerminalNum() {
        return terminalNum;
    }

    public void setTerminalNum(String terminalNum) {
        this.terminalNum = terminalNum;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    public String getBizStatusStr() {
        // Tests the code through a chain of equals checks. For example, "1" gives 开业 and "5" gives
        // 注销, while any other value, including null or an unlisted code such as "3", gives an
        // empty string. Calling equals on the literal keeps a null bizStatus from throwing. The
        // same four labels appear in PlaceBizStatusModel.getBizStatusList.
        return "0".equals(bizStatus) ? "删除" : "1".equals(bizStatus) ? "开业" : "2".equals(bizStatus) ? "停业" : "5".equals(bizStatus) ? "注销" : "";
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getBizArea() {
        return bizArea;
    }

    public void setBizArea(String bizArea) {
        this.bizArea = bizArea;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }


    /**
     * Static factory; how malformed or null JSON is handled is decided inside
     * Utils.jsonStringToEntity.
     */
    public static OpenApplyResultModel parseJson(String json) {
        return Utils.jsonStringToEntity(json, OpenApplyResultModel.class);
    }
}
