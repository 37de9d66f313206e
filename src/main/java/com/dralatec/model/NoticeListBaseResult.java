/*
 * Holds a notice-list response with a status string and a NoticeListResultItemModel payload.
 */
package com.dralatec.model;

import com.dralatec.util.Utils;

import java.io.Serializable;

public class NoticeListBaseResult<T> implements Serializable {
    private String status;
    private NoticeListResultItemModel data;

    /**
     * Returns the raw type, so the T parameter is not carried to the caller.
     */
    public static NoticeListBaseResult parseJson(String res) {
        return Utils.jsonStringToEntity(res, NoticeListBaseResult.class);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NoticeListResultItemModel getData() {
        return data;
    }

    public void setData(NoticeListResultItemModel data) {
        this.data = data;
    }
}
