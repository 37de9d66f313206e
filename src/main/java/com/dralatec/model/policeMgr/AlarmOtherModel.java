package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

public class AlarmOtherModel extends CommonResult<AlarmOtherModel> {

    private String barName;
    private String alarmType;
    private String alarmContent;
    private String alarmtime;

    public String getBarName() {
        return barName;
    }

    public void setBarName(String barName) {
        this.barName = barName;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }
}
