package com.dralatec.model.monitor;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class CaseObjectResult extends CommonResult<CaseObjectResult> {

    private String caseId;
    private String caseName;
    private String objectId;
    private String objectName;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public static CaseObjectResult parseJson(String json) {
        return Utils.jsonStringToEntity(json, CaseObjectResult.class);
    }
}
