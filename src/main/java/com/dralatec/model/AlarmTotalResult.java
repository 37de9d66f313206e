/*
 * Carries three alarm totals from a CommonResult response: data warnings, offline and overtime.
 */
package com.dralatec.model;

public class AlarmTotalResult extends CommonResult<AlarmTotalResult> {

    /**
     * totalDataWarn : 0
     * totalOffLine : 0
     * totalOverTime : 0
     */

    private String totalDataWarn;
    /**
     * The counts are strings, so any arithmetic or comparison needs a parse, which throws on a
     * non-numeric value.
     */
    private String totalOffLine;
    private String totalOverTime;

    public String getTotalDataWarn() {
        return totalDataWarn;
    }

    public void setTotalDataWarn(String totalDataWarn) {
        this.totalDataWarn = totalDataWarn;
    }

    public String getTotalOffLine() {
        return totalOffLine;
    }

    public void setTotalOffLine(String totalOffLine) {
        this.totalOffLine = totalOffLine;
    }

    public String getTotalOverTime() {
        return totalOverTime;
    }

    public void setTotalOverTime(String totalOverTime) {
        this.totalOverTime = totalOverTime;
    }

}
