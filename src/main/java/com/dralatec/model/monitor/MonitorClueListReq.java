/*
 * Builds the request for one page of the clue list and turns it into JSON with toJson. userid and
 * platformid are read from SharedUtil under the keys netWork and platformId when the object is
 * created, and pageSize starts at "10". A caller therefore usually sets only caseName, objectName,
 * clueAuditStatus and pageIndex before calling toJson.
 */
package com.dralatec.model.monitor;

import com.dralatec.util.SharedUtil;
import com.dralatec.util.Utils;

/**
 * @ClassName: MonitorClueListReq
 * @Description: 获取线索库列表请求模型
 */
public class MonitorClueListReq {
	/** 案件名称 */
	private String caseName;
	/** 监控对象 */
	private String objectName;
	/** 用户id，非变，放在配置文件中 */
	private String userid = SharedUtil.getString("netWork");
	/** 通道id，非变，放在配置文件中 */
	private String platformid = SharedUtil.getString("platformId");
	/** 页面大小 */
	private String pageSize = "10";
	/** 请求状态 */
	private String clueAuditStatus;
	/** 页码 */
	private String pageIndex;
	/** get()方法 */
	public String getCaseName() {
		return caseName;
	}
	/** set()方法 */
	public void setCaseName(String caseName) {
		this.caseName = caseName;
	}
	/** get()方法 */
	public String getObjectName() {
		return objectName;
	}
	/** set()方法 */
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	/** set()方法 */
	public void setUserid(String userid) {
		// Replaces the value read from SharedUtil at construction. A setting changed in SharedUtil
		// later does not reach a request that already exists.
		this.userid = userid;
	}
	/** set()方法 */
	public void setPlatformid(String platformid) {
		this.platformid = platformid;
	}
	/** set()方法 */
	public void setPageSize(String pageSize) {
		// Overrides the default of "10". The value is a string and is not checked as a number.
		this.pageSize = pageSize;
	}
	/** get()方法 */
	public String getClueAuditStatus() { return clueAuditStatus; }
	/** set()方法 */
	public void setClueAuditStatus(String clueAuditStatus) {
		this.clueAuditStatus = clueAuditStatus;
	}
	/** get()方法 */
	public String getPageIndex() {
		return pageIndex;
	}
	/** set()方法 */
	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}
	/** get()方法 */
	public String getUserid() {
		return userid;
	}
	/** get()方法 */
	public String getPlatformid() {
		return platformid;
	}
	/** get()方法 */
	public String getPageSize() {
		return pageSize;
	}
	/** 将当前对象转换为json字符串 */
	public String toJson(){
		// Serializes the fields as they are at call time, so every setter must run before this.
		return Utils.entityToJsonString(this);
	}
}
