/*
 * Carries nine dashboard counts for places, alerts and services back from a query, each as a plain
 * string field with a getter and setter. It extends CommonResult with itself as the type argument,
 * so whatever result handling that base class provides is typed to this class. No method here
 * computes, parses or checks a value; every count is stored and returned exactly as it was set.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

/**
 * The self-referencing type argument lets the inherited CommonResult members refer to
 * PlaceNewNumsResult rather than a generic type.
 */
public class PlaceNewNumsResult extends CommonResult<PlaceNewNumsResult> {

    /**
     * Every count is a String, so no numeric parsing or range check happens here; code that adds
     * or compares counts must convert them first. An unset count stays null.
     */
    private String barPlaceNum;
    private String onlinePlaceNum;
    private String snifferPlaceNum;
    private String noProfitPlaceNum;
    private String wifiPlaceNum;
    private String exceptionPlaceNum;
    private String offlinePlaceNum;
    private String notDealAlertCount;
    private String serviceCount;


    public String getBarPlaceNum() {
        return barPlaceNum;
    }

    public void setBarPlaceNum(String barPlaceNum) {
        this.barPlaceNum = barPlaceNum;
    }

    public String getOnlinePlaceNum() {
        return onlinePlaceNum;
    }

    public void setOnlinePlaceNum(String onlinePlaceNum) {
        this.onlinePlaceNum = onlinePlaceNum;
    }

    public String getSnifferPlaceNum() {
        return snifferPlaceNum;
    }

    public void setSnifferPlaceNum(String snifferPlaceNum) {
        this.snifferPlaceNum = snifferPlaceNum;
    }

    public String getNoProfitPlaceNum() {
        return noProfitPlaceNum;
    }

    public void setNoProfitPlaceNum(String noProfitPlaceNum) {
        this.noProfitPlaceNum = noProfitPlaceNum;
    }

    public String getWifiPlaceNum() {
        return wifiPlaceNum;
    }

    public void setWifiPlaceNum(String wifiPlaceNum) {
        this.wifiPlaceNum = wifiPlaceNum;
    }

    public String getExceptionPlaceNum() {
        return exceptionPlaceNum;
    }

    public void setExceptionPlaceNum(String exceptionPlaceNum) {
        this.exceptionPlaceNum = exceptionPlaceNum;
    }

    public String getOfflinePlaceNum() {
        return offlinePlaceNum;
    }

    public void setOfflinePlaceNum(String offlinePlaceNum) {
        this.offlinePlaceNum = offlinePlaceNum;
    }

    public String getNotDealAlertCount() {
        return notDealAlertCount;
    }

    public void setNotDealAlertCount(String notDealAlertCount) {
        this.notDealAlertCount = notDealAlertCount;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

}
