package com.dralatec.model;

import com.dralatec.util.Utils;

public class PlaceDetailsReq {

    private String userid;
    private String platformid;
    private String placecode;
    private String keyword;
    private String areaId;
    private String stationId;
    private String placeType;
    private String placeStatus;
    private String bizStatus;
    private String distance;
    private String latitude;
    private String longitude;
    private String northeastLatitude;
    private String northeastLongitude;
    private String southwestLatitude;
    private String southwestLongitude;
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

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getPlaceStatus() {
        return placeStatus;
    }

    public void setPlaceStatus(String placeStatus) {
        this.placeStatus = placeStatus;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNortheastLatitude() {
        return northeastLatitude;
    }

    public void setNortheastLatitude(String northeastLatitude) {
        this.northeastLatitude = northeastLatitude;
    }

    public String getNortheastLongitude() {
        return northeastLongitude;
    }

    public void setNortheastLongitude(String northeastLongitude) {
        this.northeastLongitude = northeastLongitude;
    }

    public String getSouthwestLatitude() {
        return southwestLatitude;
    }

    public void setSouthwestLatitude(String southwestLatitude) {
        this.southwestLatitude = southwestLatitude;
    }

    public String getSouthwestLongitude() {
        return southwestLongitude;
    }

    public void setSouthwestLongitude(String southwestLongitude) {
        this.southwestLongitude = southwestLongitude;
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
