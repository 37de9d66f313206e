package com.dralatec.model.appinfo;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;
import java.util.List;

public class PlatformResultModel extends CommonResult<PlatformResultModel> {

    private String systemId;
    private String bindInfo;
    private List<PlatformResultModel> bindList;

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    public List<PlatformResultModel> getBindList() {
        return bindList;
    }

    public void setBindList(List<PlatformResultModel> bindList) {
        this.bindList = bindList;
    }

    public static PlatformResultModel parseJson(String json) {
        return Utils.jsonStringToEntity(json, PlatformResultModel.class);
    }
}
