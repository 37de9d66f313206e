/*
 * Area summary result built on CommonResult, holding an area's name, id, lead, lead phone and a
 * remark. parseJson and toJson convert to and from JSON through Utils. getArea and setArea are a
 * second name for the areaName field.
 */
package com.dralatec.model.clue;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class ClueCommonModel extends CommonResult {

    private String areaName;
    private String areaId;
    private String areaLead;
    private String leadPhone;
    private String remark;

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

    /**
     * Alias pair sharing areaName with getAreaName and setAreaName: setArea("X") followed by
     * getAreaName() returns "X".
     */
    public String getArea() {
        return areaName;
    }

    public void setArea(String area) {
        this.areaName = area;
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
     * Static factory; the result, and what happens on malformed or null input, come from
     * Utils.jsonStringToEntity.
     */
    public static ClueCommonModel parseJson(String jsonString) {
        return Utils.jsonStringToEntity(jsonString, ClueCommonModel.class);
    }

    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
