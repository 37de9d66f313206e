package com.dralatec.model.appinfo;

import com.dralatec.model.CommonResult;

public class PlatformModel extends CommonResult<PlatformModel> {

    private String platformName;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
