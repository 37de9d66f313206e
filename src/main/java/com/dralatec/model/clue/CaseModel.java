package com.dralatec.model.clue;

import com.dralatec.model.CommonResult;

public class CaseModel extends CommonResult<CaseModel> {

    private String caseid;
    private String casename;

    public String getCaseid() {
        return caseid;
    }

    public void setCaseid(String caseid) {
        this.caseid = caseid;
    }

    public String getCasename() {
        return casename;
    }

    public void setCasename(String casename) {
        this.casename = casename;
    }
}
