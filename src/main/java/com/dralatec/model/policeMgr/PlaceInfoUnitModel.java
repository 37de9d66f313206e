package com.dralatec.model.policeMgr;

public class PlaceInfoUnitModel {

    private String areaId;
    private String stationId;
    private String strationName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStrationName() {
        return strationName;
    }

    public void setStrationName(String strationName) {
        this.strationName = strationName;
    }
}
