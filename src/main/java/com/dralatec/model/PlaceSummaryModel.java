/*
 * Groups one area with its list of police stations and a service count. It also carries a
 * visibility flag, which, like every other field here, is only stored and returned.
 */
package com.dralatec.model;

import com.dralatec.model.policeMgr.StationChangeResultModel;

import java.util.List;

public class PlaceSummaryModel extends CommonResult<PlaceSummaryModel> {

    // 区域id
    private String areaId;
    // 区域名称
    private String areaName;
    // 派出所列表
    private List<StationChangeResultModel> policeStationList;
    // 服务数量
    private String serviceCount;

    /**
     * Defaults to false. The accessors are named isVisible and setVisible, so the bean property is
     * "visible" rather than "isVisible".
     */
    private boolean isVisible;

    public String getAreaId() { return areaId; }

    public void setAreaId(String areaId) { this.areaId = areaId; }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Returns null when never set. The list is stored and returned as the same reference, so
     * changes made through it affect this model.
     */
    public List<StationChangeResultModel> getPoliceStationList() {
        return policeStationList;
    }

    public void setPoliceStationList(List<StationChangeResultModel> policeStationList) {
        this.policeStationList = policeStationList;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
