/*
 * Carries a place name, an online count, a date and the offline and exception reasons as plain
 * strings, with no conversion or checks.
 */
package com.dralatec.model;

/**
 * Extends CommonResult without a type argument, so any generic members it inherits are seen
 * through the raw type.
 */
public class PoliceMgrResult extends CommonResult {
    private String placeName;
    private String onlineNums;
    private String date;
    private String offlineReason;
    private String exceptionReason;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getOnlineNums() {
        return onlineNums;
    }

    public void setOnlineNums(String onlineNums) {
        this.onlineNums = onlineNums;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOfflineReason() {
        return offlineReason;
    }

    public void setOfflineReason(String offlineReason) {
        this.offlineReason = offlineReason;
    }

    public String getExceptionReason() {
        return exceptionReason;
    }

    public void setExceptionReason(String exceptionReason) {
        this.exceptionReason = exceptionReason;
    }
}
