/*
 * Holds the full record of one clue: its type, name and value, the linked case and object names,
 * time span, creator and processor, alarm settings, a comment and a check result. Every field is a
 * string, and every accessor stores or returns it unchanged. Any codes in isProcessed, isAlarmed,
 * alarmMode or alarmLevel are therefore left for callers to interpret. Unlike TrueIdentityModel,
 * which lists case and object names, this class holds each as a single string and has no clue id.
 */
package com.dralatec.model;

public class TrueIdentityDetailModel extends CommonResult<TrueIdentityDetailModel> {
    private String clueType;
    private String clueName;
    private String caseName;
    private String objName;
    private String clueVal;
    /**
     * Start, end and creation times are strings with no enforced format, so comparing or sorting
     * them depends on what was stored.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    private String creatorName;
    private String processorName;
    /**
     * These flags are kept as text rather than boolean, so null, empty and any code value all pass
     * through exactly as given.
     */
    private String isProcessed;
    private String isAlarmed;
    private String alarmMode;
    private String alarmLevel;
    private String comment;
    private String checkResult;

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    /**
     * A String getter named with the "is" prefix exposes a bean property called isAlarmed.
     * getIsProcessed follows the same pattern.
     */
    public String getIsAlarmed() {
        return isAlarmed;
    }

    public void setIsAlarmed(String isAlarmed) {
        this.isAlarmed = isAlarmed;
    }

    public String getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(String alarmMode) {
        this.alarmMode = alarmMode;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getProcessorName() {
        return processorName;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    public String getClueName() {
        return clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public String getClueVal() {
        return clueVal;
    }

    public void setClueVal(String clueVal) {
        this.clueVal = clueVal;
    }

    public String getClueType() {
        return clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public String getIsProcessed() {
        return isProcessed;
    }

    public void setIsProcessed(String isProcessed) {
        this.isProcessed = isProcessed;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
