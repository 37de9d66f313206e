/*
 * Describes one connected device of a venue as three strings: type, MAC address and IP address.
 * Instances come from JSON through parseJson, which delegates to Utils.jsonStringToEntity, and
 * toString prints all three values.
 */
package com.dralatec.model.clue;

import com.dralatec.util.Utils;

/**
 * <p>文件名称：PlaceDeviceResultModel.java</p>
 * <p>描述：场所接入设备返回</p>
 */
public class PlaceDeviceResultModel {

    private String terminal; // 接入设备类型
    private String logTerm; // MAC地址
    private String terminalIp; // IP地址

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getLogTerm() {
        return logTerm;
    }

    public void setLogTerm(String logTerm) {
        this.logTerm = logTerm;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, for example terminal='null'.
        return "PlaceDeviceResultModel{" +
                "terminal='" + terminal + '\'' +
                ", logTerm='" + logTerm + '\'' +
                ", terminalIp='" + terminalIp + '\'' +
                '}';
    }

    public static PlaceDeviceResultModel parseJson(String json) {
        return Utils.jsonStringToEntity(json, PlaceDeviceResultModel.class);
    }

}
