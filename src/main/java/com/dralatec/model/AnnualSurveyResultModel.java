package com.dralatec.model;

/**
 * Holds annual-inspection counts for one area: total bars, to-be-licensed, licensed, checked and
 * unchecked.
 */
public class AnnualSurveyResultModel extends CommonResult<AnnualSurveyResultModel> {
    private String area;
    /**
     * int fields default to 0 when a value is never set.
     */
    private int barTotalNum;
    private int toLicencedNum;
    private int licencedNum;
    private int annCheckedNum;
    private int annUncheckedNum;




    public String getArea() {
        return area;
    }

    /**
     * Accessor names differ from the fields: setCountry writes area, and getInternetBarCount and
     * setInternetBarCount use barTotalNum. Any name-based mapping sees the accessor names, not the
     * field names.
     */
    public void setCountry(String country) {
        this.area = country;
    }

    public int getInternetBarCount() {
        return barTotalNum;
    }

    public void setInternetBarCount(int internetBarCount) {
        this.barTotalNum = internetBarCount;
    }

    public int getAnnCheckedNum() {
        return annCheckedNum;
    }

    public void setAnnCheckedNum(int annCheckedNum) {
        this.annCheckedNum = annCheckedNum;
    }

    public int getAnnUncheckedNum() {
        return annUncheckedNum;
    }

    public void setAnnUncheckedNum(int annUncheckedNum) {
        this.annUncheckedNum = annUncheckedNum;
    }

    public int getToLicencedNum() {
        return toLicencedNum;
    }

    public void setToLicencedNum(int toLicencedNum) {
        this.toLicencedNum = toLicencedNum;
    }

    public int getLicencedNum() {
        return licencedNum;
    }

    public void setLicencedNum(int licencedNum) {
        this.licencedNum = licencedNum;
    }

}
