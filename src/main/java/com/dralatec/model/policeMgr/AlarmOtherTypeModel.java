package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

public class AlarmOtherTypeModel extends CommonResult<AlarmOtherTypeModel> {

    private String alertType;
    private String alertName;

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }
}
