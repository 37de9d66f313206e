/*
 * Holds one area's row of annual-check tallies parsed from JSON, with every tally kept as a
 * String. parseJson passes the text and this class to Utils.jsonStringToEntity, and the getters
 * and setters give plain access to each count.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

/**
 * Extends CommonResult parameterised with its own type.
 */
public class YearCheckCount  extends CommonResult<YearCheckCount> {
    private String areaName;
    /**
     * Fields without a comment are stored and returned as given; this class attaches no meaning to
     * their names.
     */
    private String bcjnj;
    private String dnj;
    private String klz;
    private String tg; //已通过
    /**
     * Taken as delivered rather than computed here, so nothing ensures it equals the sum of the
     * other counts.
     */
    private String total; //总计
    private String wtg; //未通过
    private String xsb;
    private String ybc; //已补充
    private String ydy;
    private String yfz;
    private String ytj; //已提交

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBcjnj() {
        return bcjnj;
    }

    public void setBcjnj(String bcjnj) {
        this.bcjnj = bcjnj;
    }

    public String getDnj() {
        return dnj;
    }

    public void setDnj(String dnj) {
        this.dnj = dnj;
    }

    public String getKlz() {
        return klz;
    }

    public void setKlz(String klz) {
        this.klz = klz;
    }

    public String getTg() {
        return tg;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWtg() {
        return wtg;
    }

    public void setWtg(String wtg) {
        this.wtg = wtg;
    }

    public String getXsb() {
        return xsb;
    }

    public void setXsb(String xsb) {
        this.xsb = xsb;
    }

    public String getYbc() {
        return ybc;
    }

    public void setYbc(String ybc) {
        this.ybc = ybc;
    }

    public String getYdy() {
        return ydy;
    }

    public void setYdy(String ydy) {
        this.ydy = ydy;
    }

    public String getYfz() {
        return yfz;
    }

    public void setYfz(String yfz) {
        this.yfz = yfz;
    }

    public String getYtj() {
        return ytj;
    }

    public void setYtj(String ytj) {
        this.ytj = ytj;
    }

    /**
     * Returns the result of Utils.jsonStringToEntity unchanged, typed as this class.
     */
    public static YearCheckCount parseJson(String json){
        return  Utils.jsonStringToEntity(json,YearCheckCount.class);
    }
}
