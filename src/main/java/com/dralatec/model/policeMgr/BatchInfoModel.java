/*
 * Describes one import batch: its number, its title, the batch number used at insert time and the
 * PlaceMgrResultModel entries in it. The class extends CommonResult, typed with itself. parseJson
 * builds an instance from a JSON string through Utils.jsonStringToEntity.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

import java.util.List;

/**
 * @ClassName: BatchInfoModel
 * @Description: 导入批次
 */
public class BatchInfoModel extends CommonResult<BatchInfoModel> {
    /** 导入批次号 */
    private String batchNo;//导入批次
    /** 批次名称 */
    private String batchTitle;
    /** 导入时的批次 */
    private String insertBatchNo;//导入时的批次

    private List<PlaceMgrResultModel> serviceList;
    /** 服务场所信息列表 */
    public List<PlaceMgrResultModel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<PlaceMgrResultModel> serviceList) {
        // Stores the given list reference without copying it.
        this.serviceList = serviceList;
    }

    
    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getInsertBatchNo() {
        return insertBatchNo;
    }

    public void setInsertBatchNo(String insertBatchNo) {
        this.insertBatchNo = insertBatchNo;
    }

    public String getBatchTitle() {
        return batchTitle;
    }

    public void setBatchTitle(String batchTitle) {
        this.batchTitle = batchTitle;
    }
    /** 解析JSON字符串 */
    public static BatchInfoModel parseJson(String json) {
        // Static, so it needs no instance. It returns whatever Utils.jsonStringToEntity produces
        // for this class from the given string.
        return Utils.jsonStringToEntity(json, BatchInfoModel.class);
    }
}
