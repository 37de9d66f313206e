/*
 * Clue statistics for an area: counts of places, total, local, across and checked clues, plus the
 * area's name, id, lead, lead phone and remark. It extends CommonResult parameterised with itself,
 * and parseJson builds an instance through Utils.
 */
package com.dralatec.model.clue;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class ClueResultModel extends CommonResult<ClueResultModel> {

    /**
     * The counts are strings, so any arithmetic needs parsing first, and the caller must handle
     * null or non-numeric text.
     */
    private String placeNum;
    private String totalNum;
    private String localNum;
    private String acrossNum;
    private String checkedNum;
    /**
     * Same area fields as ClueCommonModel, but this class has no getArea alias and no toJson.
     */
    private String areaName;
    private String areaId;
    private String areaLead;
    private String leadPhone;
    private String remark;

    public String getPlaceNum() {
        return placeNum;
    }

    public void setPlaceNum(String placeNum) {
        this.placeNum = placeNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getLocalNum() {
        return localNum;
    }

    public void setLocalNum(String localNum) {
        this.localNum = localNum;
    }

    public String getAcrossNum() {
        return acrossNum;
    }

    public void setAcrossNum(String acrossNum) {
        this.acrossNum = acrossNum;
    }

    public String getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(String checkedNum) {
        this.checkedNum = checkedNum;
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

    public String getAreaLead() {
        return areaLead;
    }

    public void setAreaLead(String areaLead) {
        this.areaLead = areaLead;
    }

    public String getLeadPhone() {
        return leadPhone;
    }

    public void setLeadPhone(String leadPhone) {
        this.leadPhone = leadPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The result, and its handling of null or malformed JSON, come entirely from
     * Utils.jsonStringToEntity.
     */
    public static ClueResultModel parseJson(String jsonString) {
        return Utils.jsonStringToEntity(jsonString, ClueResultModel.class);
    }
}
