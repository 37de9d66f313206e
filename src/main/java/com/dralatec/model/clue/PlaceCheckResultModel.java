package com.dralatec.model.clue;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class PlaceCheckResultModel extends CommonResult<PlaceCheckResultModel> {

    private String id;
    private String name;
    private String serviceName;
    private String checkDate;
    private String issue;
    private String errorMsg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static PlaceCheckResultModel parseJson(String json) {
        return Utils.jsonStringToEntity(json, PlaceCheckResultModel.class);
    }
}
