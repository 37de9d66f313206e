/*
 * Holds a map point with its place code, place name and device count, and extends the raw
 * CommonResult type.
 */
package com.dralatec.model;

import com.baidu.mapapi.model.LatLng;
import com.dralatec.util.Utils;

public class LatLngModel extends CommonResult {
    private LatLng lat;
    private String placeCode;
    private String placeName;

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    /**
     * Not set by the constructor, so it is 0 until setDeviceCount is called.
     */
    private int deviceCount;



    /**
     * The placeId argument is stored in placeCode, so getPlaceCode returns it; setPlaceId writes
     * the same field.
     */
    public LatLngModel(LatLng marker, String placeId, String placeName) {
        this.lat = marker;
        this.placeCode = placeId;
        this.placeName = placeName;
    }


    public LatLng getLat() {
        return lat;
    }

    public void setLat(LatLng lat) {
        this.lat = lat;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceId(String placeId) {
        this.placeCode = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Relies on Utils.jsonStringToEntity being able to build this class even though it has no
     * no-argument constructor.
     */
    public static LatLngModel parseJson(String json) {
       return Utils.jsonStringToEntity(json, LatLngModel.class);
    }
}
