package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

public class ClueTotalResult extends CommonResult<ClueTotalResult> {
    private String placeNum;
    private String checkedNum;
    private String totalNum;
    private String alertTotal;
    private String ccicAlertTotal;
    private String vitalAlertTotal;
    private String uygursAlertTotal;

    public String getPlaceNum() {
        return placeNum;
    }

    public void setPlaceNum(String placeNum) {
        this.placeNum = placeNum;
    }

    public String getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(String checkedNum) {
        this.checkedNum = checkedNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getAlertTotal() {
        return alertTotal;
    }

    public void setAlertTotal(String alertTotal) {
        this.alertTotal = alertTotal;
    }

    public String getCcicAlertTotal() {
        return ccicAlertTotal;
    }

    public void setCcicAlertTotal(String ccicAlertTotal) {
        this.ccicAlertTotal = ccicAlertTotal;
    }

    public String getVitalAlertTotal() {
        return vitalAlertTotal;
    }

    public void setVitalAlertTotal(String vitalAlertTotal) {
        this.vitalAlertTotal = vitalAlertTotal;
    }

    public String getUygursAlertTotal() {
        return uygursAlertTotal;
    }

    public void setUygursAlertTotal(String uygursAlertTotal) {
        this.uygursAlertTotal = uygursAlertTotal;
    }
}
