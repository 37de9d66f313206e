package com.dralatec.model.monitor;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class MonitorClueDetailResult extends CommonResult<MonitorClueDetailResult> {

    private String clueName;
    private String clueTypeName;
    private String clueContent;
    private String clueAuditStatus;
    private String caseName;
    private String objectName;
    private String createUser;
    private String createTime;
    private String startTime;
    private String endTime;

    public String getClueName() {
        return clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public String getClueTypeName() {
        return clueTypeName;
    }

    public void setClueTypeName(String clueTypeName) {
        this.clueTypeName = clueTypeName;
    }

    public String getClueContent() {
        return clueContent;
    }

    public void setClueContent(String clueContent) {
        this.clueContent = clueContent;
    }

    public String getClueAuditStatus() {
        return clueAuditStatus;
    }

    public void setClueAuditStatus(String clueAuditStatus) {
        this.clueAuditStatus = clueAuditStatus;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public static MonitorClueDetailResult parseJson(String json) {
        return Utils.jsonStringToEntity(json, MonitorClueDetailResult.class);
    }
}
