/*
 * Carries one place's change record as delivered in JSON, with every value, including counts, area
 * and coordinates, held as a String. The static parseJson builds an instance by passing the text
 * and this class to Utils.jsonStringToEntity, and callers then read it through the getters. It
 * extends CommonResult parameterised with its own type. Every getter returns its field as stored
 * except getBranchChangeStatus, which turns the stored status code into a Chinese display label,
 * so callers never see the raw code through that getter.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class StationChangeResultModel extends CommonResult<StationChangeResultModel> {
    private String changeNo;
    private String areaName;
    private String areaId;
    private String ownZone;
    private String placeName; //场所名称
    private String placeAdd; //场所地址
    /**
     * Holds the raw status code, expected as "0" to "3"; the setter stores any value unchecked and
     * only the getter interprets it.
     */
    private String branchChangeStatus; //变更状态
    private String saftyManNum; //安全员数量
    private String terminalNum; //终端数量
    private String stationName; //派出所
    private String legalPerson; //法人名字
    private String bizStatus; //经营状态
    private String bizArea; //经营面积
    private String changeTime; //变动时间
    private String year; //年份（变动）
    private String serviceCount; //营业执照
    /**
     * Police-side identifier and name, stored as text and not used by any logic in this class.
     */
    private String policeStationId; //公安局机构号
    private String policeStationName; //公安局名称
    /**
     * Coordinates stay as text with no parsing or range check, and toString leaves them, placecode
     * and the police station fields out.
     */
    private String longitude;
    private String latitude;
    private String placecode;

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

    public String getChangeNo() {
        return changeNo;
    }

    public void setChangeNo(String changeNo) {
        this.changeNo = changeNo;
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

    public String getOwnZone() {
        return ownZone;
    }

    public void setOwnZone(String ownZone) {
        this.ownZone = ownZone;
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

    /**
     * Maps the code to a label: "0" gives 未提交 (not submitted), "1" 未审核 (not reviewed), "2" 审核通过
     * (approved), "3" 驳回 (rejected). Comparing with the literal on the left keeps a null field
     * from throwing, and null or any other code, such as "4", falls through to the empty string
     * below.
     */
    public String getBranchChangeStatus() {
        if("0".equals(branchChangeStatus)){
            return "未提交";
        }else if("1".equals(branchChangeStatus)){
            return "未审核";
        }else if("2".equals(branchChangeStatus)){
            return "审核通过";
        }else if("3".equals(branchChangeStatus)){
            return "驳回";
        }
        return "";
    }

    public void setBranchChangeStatus(String branchChangeStatus) {
        this.branchChangeStatus = branchChangeStatus;
    }

    public String getSaftyManNum() {
        return saftyManNum;
    }

    public void setSaftyManNum(String saftyManNum) {
        this.saftyManNum = saftyManNum;
    }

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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getPoliceStationId() {
        return policeStationId;
    }

    public void setPoliceStationId(String policeStationId) {
        this.policeStationId = policeStationId;
    }

    public String getPoliceStationName() {
        return policeStationName;
    }

    public void setPoliceStationName(String policeStationName) {
        this.policeStationName = policeStationName;
    }

    /**
     * Prints the raw branchChangeStatus code rather than the label the getter returns, so a log
     * line shows "2" where the getter would give 审核通过.
     */
    @Override
    public String toString() {
        return "StationChangeResultModel{" +
                "changeNo='" + changeNo + '\'' +
                ", areaName='" + areaName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", ownZone='" + ownZone + '\'' +
                ", placeName='" + placeName + '\'' +
                ", placeAdd='" + placeAdd + '\'' +
                ", branchChangeStatus='" + branchChangeStatus + '\'' +
                ", saftyManNum='" + saftyManNum + '\'' +
                ", terminalNum='" + terminalNum + '\'' +
                ", stationName='" + stationName + '\'' +
                ", legalPerson='" + legalPerson + '\'' +
                ", bizStatus='" + bizStatus + '\'' +
                ", bizArea='" + bizArea + '\'' +
                ", changeTime='" + changeTime + '\'' +
                ", year='" + year + '\'' +
                '}';
    }

    /**
     * Static factory that hands the JSON text and this class to Utils.jsonStringToEntity and
     * returns its result unchanged; the result is already typed as this model, so call sites need
     * no cast.
     */
    public static StationChangeResultModel parseJson(String json){
        return Utils.jsonStringToEntity(json,StationChangeResultModel.class);
    }
}
