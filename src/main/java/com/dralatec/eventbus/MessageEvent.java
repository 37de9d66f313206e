/*
 * Holds the data posted on the event bus: an action, alert type and id, a message and a list of
 * perimeter detectors. Each setter returns the same event, so one event can be built with chained
 * calls such as new MessageEvent().setAction(a).setMessage(m).
 */
package com.dralatec.eventbus;

import com.dralatec.model.CustomInfoModel;

import java.util.List;

/**
 * <p>事件总线，用于ui和后台alarm之间通信
 */
public class MessageEvent {
    /**
     * Names what the event asks for; it is null until setAction is called.
     */
    private String action;

    private String alertType;  //报警类型
    private String alertId; //报警id
    private String message;
    private List<CustomInfoModel.EdaList> EdaList; //周界探测器集合

    public String getMessage() {
        return message;
    }

    public MessageEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getAction() {
        return action;
    }

    public MessageEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public String getAlertType() {
        return alertType;
    }

    public MessageEvent setAlertType(String alertType) {
        this.alertType = alertType;
        return this;
    }

    public String getAlertId() {
        return alertId;
    }

    public MessageEvent setAlertId(String alertId) {
        this.alertId = alertId;
        return this;
    }

    public List<CustomInfoModel.EdaList> getEdaList() {
        return EdaList;
    }

    public MessageEvent setEdaList(List<CustomInfoModel.EdaList> edaList) {
        // The field is named EdaList and the parameter edaList, so the field is assigned without
        // this.
        EdaList = edaList;
        return this;
    }
}
