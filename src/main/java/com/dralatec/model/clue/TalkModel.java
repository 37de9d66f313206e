/*
 * Holds one interview record as plain String fields plus a list of TalkDetailModel entries, and
 * turns itself into JSON through Utils.entityToJsonString. Callers set the fields and attach the
 * detail list, then call toJson. No value is checked, converted or derived here.
 */
package com.dralatec.model.clue;

import com.dralatec.util.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>文件名称：TalkModel.java</p>
 * <p>描述：谈访</p>
 */
public class TalkModel implements Serializable {

    private String userid; // 用户ID
    private String platformid; // 平台ID

    /**
     * meetTime is free text, so its format and time zone are whatever the caller supplies.
     */
    private String meetTime; // 见面时间
    private String userAddress; // 谈话人住址
    private String recordName; // 记录人警号
    private String meetName; // 谈话见证人姓名
    private String userName; // 谈话人姓名
    private String userJob; // 谈话人职务
    private String userPhone; // 谈话人电话
    private String userCompany; // 谈话人部门
    private String userSign; // 谈话人签名

    /**
     * The list keeps the order the caller built it in, since only the reference is stored.
     */
    private List<TalkDetailModel> contentList; // 谈话详情列表

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMeetTime() {
        return meetTime;
    }

    public void setMeetTime(String meetTime) {
        this.meetTime = meetTime;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getMeetName() {
        return meetName;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserJob() {
        return userJob;
    }

    public void setUserJob(String userJob) {
        this.userJob = userJob;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public List<TalkDetailModel> getContentList() {
        return contentList;
    }

    /**
     * Stores the given reference without copying, so the caller and this record share the same
     * list, and null is accepted.
     */
    public void setContentList(List<TalkDetailModel> contentList) {
        this.contentList = contentList;
    }

    /**
     * Returns whatever Utils.entityToJsonString produces for this object, reflecting the field
     * values at the time of the call.
     */
    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
