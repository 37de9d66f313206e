package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

public class AlarmCountModel extends CommonResult<AlarmCountModel> {

    private String casetype;
    private String count;

    public String getCasetype() {
        return casetype;
    }

    public void setCasetype(String casetype) {
        this.casetype = casetype;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
