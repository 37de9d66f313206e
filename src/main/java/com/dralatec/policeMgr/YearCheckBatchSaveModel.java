/*
 * Holds the parameters for saving a batch in the online annual check: platform, user, place code,
 * year and batch identifiers. Callers fill it through the setters and send the result of toJson.
 * The class itself does no validation, and fields that are never set stay null.
 */
package com.dralatec.policeMgr;

import com.dralatec.util.Utils;

/**
 * 描述：  公安网上年审-批次保存参数
 */
public class YearCheckBatchSaveModel {
    //平台ID
    private String platformid;
    //用户登录账号
    private String userid;
    //场所编码
    private String serviceCode;
    //年检年度
    private String checkYear;
    //编号
    private String batchId;
    //批次编号
    private String batchNo;
    //批次标题
    private String batchTitle;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getBatchTitle() {
        return batchTitle;
    }

    public void setBatchTitle(String batchTitle) {
        this.batchTitle = batchTitle;
    }

    public String getCheckYear() {
        return checkYear;
    }

    public void setCheckYear(String checkYear) {
        this.checkYear = checkYear;
    }


    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Passes the whole object to Utils.entityToJsonString on each call, so the result reflects the
     * field values at that moment.
     */
    public String toJson(){
        return Utils.entityToJsonString(this);
    }
}
