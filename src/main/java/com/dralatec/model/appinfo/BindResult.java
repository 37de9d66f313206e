/*
 * Carries a bind call's status code string and the list of bound items of type T; resultSuccess
 * decides success from the code.
 */
package com.dralatec.model.appinfo;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：绑定结果
 */

public class BindResult<T> implements Serializable {
    private String result;

    private List<T> bindList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<T> getBindList() {
        return bindList;
    }

    public void setBindList(List<T> bindList) {
        this.bindList = bindList;
    }

    /**
     * Only the codes "200" and "221" count as success; a null result gives false rather than
     * throwing.
     */
    public boolean resultSuccess() {
        return "200".equals(result) || "221".equals(result);
    }
}
