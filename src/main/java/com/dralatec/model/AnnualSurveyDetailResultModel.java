/*
 * Holds one row of an annual-survey detail list, giving area name, place name and check status,
 * together with this response's own paging strings.
 */
package com.dralatec.model;

public class AnnualSurveyDetailResultModel extends CommonResult<AnnualSurveyDetailResultModel> {
    private String areaname;
    private String placename;
    private String annCheckStatus;
    private String currentPage;
    private String totalPage;


    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getPlacename() {
        return placename;
    }

    public void setPlacename(String placename) {
        this.placename = placename;
    }

    public String getAnnCheckStatus() {
        return annCheckStatus;
    }

    public void setAnnCheckStatus(String annCheckStatus) {
        this.annCheckStatus = annCheckStatus;
    }

    /**
     * These override the CommonResult paging accessors, so calls made through the base type read
     * and write this class's currentPage and totalPage fields.
     */
    @Override
    public String getCurrentPage() {
        return currentPage;
    }

    @Override
    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public String getTotalPage() {
        return totalPage;
    }

    @Override
    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
