package com.dralatec.model.monitor;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class MonitorClueListResult extends CommonResult<MonitorClueListResult> {

    private String clueId;
    private String clueName;
    private String clueTypeName;
    private String clueContent;
    private String caseName;
    private String objectName;
    private String startTime;
    private String endTime;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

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

    public static MonitorClueListResult parseJson(String json) {
        return Utils.jsonStringToEntity(json, MonitorClueListResult.class);
    }
}
