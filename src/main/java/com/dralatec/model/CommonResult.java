package com.dralatec.model;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope of every JSON answer of the form methods: status "200" is success; 600 and 601
 * mean the login is no longer valid.
 */
public class CommonResult<T> implements Serializable {

    private String status;
    private String message;
    private List<T> data;
    private String currentPage;
    private String totalPage;

    public boolean resultSuccess() {
        return "200".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
