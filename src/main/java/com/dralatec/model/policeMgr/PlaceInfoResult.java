/*
 * Holds a lookup result for the current unit: its id, name and type, plus lists of area, unit and
 * branch entries. It is a plain holder with no logic. Each setter stores the given list reference
 * and each getter returns that same list, so changes made through a returned list are seen by this
 * object, and a list never set stays null.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

import java.util.List;

/**
 * pda调取信息
 */
public class PlaceInfoResult extends CommonResult<PlaceInfoResult> {
    /**
     * 本单位ID
     **/
    private String ownUnitId;
    /**
     * 本单位名称
     **/
    private String ownUnitName;
    /**
     * 本单位类型
     **/
    private String ownUnitType;

    private List<PlaceInfoAreaModel> areaList;

    private List<PlaceInfoUnitModel> unitList;

    private List<PlaceInfoBranchModel> branchList;

    /**
     * Kept as the raw string here; the check of a unit type against "2" happens in
     * PlaceMgrResultModel.setOwnUnitType.
     */
    public String getOwnUnitType() {
        return ownUnitType;
    }

    public void setOwnUnitType(String ownUnitType) {
        this.ownUnitType = ownUnitType;
    }

    public List<PlaceInfoBranchModel> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<PlaceInfoBranchModel> branchList) {
        this.branchList = branchList;
    }

    public String getOwnUnitId() {
        return ownUnitId;
    }

    public void setOwnUnitId(String ownUnitId) {
        this.ownUnitId = ownUnitId;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public List<PlaceInfoUnitModel> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<PlaceInfoUnitModel> unitList) {
        this.unitList = unitList;
    }

    public List<PlaceInfoAreaModel> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<PlaceInfoAreaModel> areaList) {
        this.areaList = areaList;
    }
}
