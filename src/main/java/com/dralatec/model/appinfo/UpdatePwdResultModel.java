package com.dralatec.model.appinfo;

public class UpdatePwdResultModel {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
