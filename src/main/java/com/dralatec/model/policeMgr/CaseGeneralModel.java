package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

import java.io.Serializable;
import java.util.List;

public class CaseGeneralModel extends CommonResult<CaseGeneralModel> {
    private List<AlarmListByType> alarmListByType;
    private List<AlarmListByDateSpan> alarmListByDateSpan;
    private List<AlarmListByLevel> alarmListByLevel;

    public List<AlarmListByType> getTypeList() {
        return alarmListByType;
    }

    public void setTypeList(List<AlarmListByType> alarmListByType) {
        this.alarmListByType = alarmListByType;
    }

    public List<AlarmListByDateSpan> getSpanList() {
        return alarmListByDateSpan;
    }

    public void setSpanList(List<AlarmListByDateSpan> alarmListByDateSpan) {
        this.alarmListByDateSpan = alarmListByDateSpan;
    }

    public List<AlarmListByLevel> getLevelList() {
        return alarmListByLevel;
    }

    public void setLevelList(List<AlarmListByLevel> alarmListByLevel) {
        this.alarmListByLevel = alarmListByLevel;
    }

    public class AlarmListByType implements Serializable {

        private String alarmType;
        private String alarmNum;

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }
    }

    public class AlarmListByDateSpan implements Serializable {

        private String dateSpan;
        private String alarmNum;

        public String getDateSpan() {
            return dateSpan;
        }

        public void setDateSpan(String dateSpan) {
            this.dateSpan = dateSpan;
        }

        public String getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }
    }

    public class AlarmListByLevel implements Serializable  {

        private String alarmLevel;
        private String alarmNum;

        public String getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(String alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public String getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }
    }
}
