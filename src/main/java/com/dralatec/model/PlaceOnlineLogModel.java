/*
 * Holds one entry of a place's online status log: a status code, begin and end times and a
 * duration, all kept as strings exactly as set.
 */
package com.dralatec.model;

public class PlaceOnlineLogModel extends CommonResult<PlaceOnlineLogModel> {
    private String online_status;
    private String begstringime;
    private String endTime;
    private String timeDuration;

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    /**
     * Uses the same code-to-label mapping as PlaceDetailsResult.getOnlineStatusStr, but reads
     * online_status. Codes other than 1, 0, 3 and 4, and null, give an empty string.
     */
    public String getOnlineStatusStr() {
        return "1".equals(online_status) ? "在线" : "0".equals(online_status) ? "离线" : "3".equals(online_status) ? "异常" : "4".equals(online_status) ? "已报警" : "";
    }

    public String getBegstringime() {
        return begstringime;
    }

    public void setBegstringime(String begstringime) {
        this.begstringime = begstringime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }
}
