/*
 * Holds an alarm message parsed from JSON by parseJson. It carries the action, alert type, alert
 * id and message text, plus an optional list of EdaList entries.
 */
package com.dralatec.model;

import com.dralatec.util.Utils;

import java.util.List;

public class CustomInfoModel extends CommonResult<CustomInfoModel> {

    private String alarmMessage;
    private String action;
    private String alertType;
    private String alertId;
    /**
     * Stays null if the parsed JSON has no matching list, so callers check before iterating.
     */
    private List<EdaList> edList;

    public List<EdaList> getEdList() {
        return edList;
    }

    public void setEdList(List<EdaList> edList) {
        this.edList = edList;
    }


    public String getAlarmMessage() {
        return alarmMessage;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    /**
     * Shows only the four string fields; edList is left out of the text.
     */
    @Override
    public String toString() {
        return "CustomInfoModel{" +
                "action='" + action + '\'' +
                ", alarmMessage='" + alarmMessage + '\'' +
                ", alertType='" + alertType + '\'' +
                ", alertId='" + alertId + '\'' +
                '}';
    }

    /**
     * Hands the whole conversion to Utils.jsonStringToEntity with this class as the target type,
     * so field names must match the JSON keys.
     */
    public static CustomInfoModel parseJson(String json) {
       return Utils.jsonStringToEntity(json, CustomInfoModel.class);
    }

    /**
     * One entry in edList, giving alert name, type, memo, count and id, all as strings. It is a
     * static nested class, so it holds no reference to an outer CustomInfoModel.
     */
    public static class EdaList{
        private String alertName;
        private String alertType;
        private String alertMemo;
        private String alertNum;
        private String edaId;

        public String getAlertName() {
            return alertName;
        }

        public void setAlertName(String alertName) {
            this.alertName = alertName;
        }

        public String getAlertType() {
            return alertType;
        }

        public void setAlertType(String alertType) {
            this.alertType = alertType;
        }

        public String getAlertMemo() {
            return alertMemo;
        }

        public void setAlertMemo(String alertMemo) {
            this.alertMemo = alertMemo;
        }

        public String getAlertNum() {
            return alertNum;
        }

        public void setAlertNum(String alertNum) {
            this.alertNum = alertNum;
        }

        public String getEdaId() {
            return edaId;
        }

        public void setEdaId(String edaId) {
            this.edaId = edaId;
        }
    }
}
