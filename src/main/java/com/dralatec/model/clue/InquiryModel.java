/*
 * Holds one questioning record as plain String fields plus a list of question-and-answer pairs,
 * and turns itself into JSON through Utils.entityToJsonString. Callers fill it through the
 * setters, attach the QAModel list, then call toJson. Nothing here validates, converts or
 * cross-checks any value. Fields start as null and stay null until set, so whatever Utils does
 * with nulls decides how unset entries appear in the output. The class is Serializable, so its set
 * of fields is also part of its binary form.
 */
package com.dralatec.model.clue;

import com.dralatec.util.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>文件名称：InquiryModel.java</p>
 * <p>描述：问询</p>
 */
public class InquiryModel implements Serializable {

    /**
     * These identify the submitting user and platform; they are stored exactly as given, and no
     * method here checks or derives them.
     */
    private String userid; // 用户ID
    private String platformid; // 平台ID

    /**
     * Times are kept as free-form strings, so any date format, and whether the begin time comes
     * before the end time, is left to whoever sets them.
     */
    private String askBeginTime; // 被问询人-问询开始时间
    private String askEndTime; // 被问询人-问询结束时间
    private String askAddress; // 被问询人-问询地址
    /**
     * The count is a String rather than a number, so a value such as "3" is stored exactly as
     * typed, and nothing rejects a non-numeric entry.
     */
    private String askNums; // 被问询人-询问次数

    private String askerName; // 问询人-警察警号
    private String askerJob; // 问询人-职务

    private String recorderName; // 记录人-警察警号
    private String recorderJob; // 记录人-职务

    private String answerName; // 被问询人-姓名
    private String answerSex; // 被问询人-性别
    /**
     * Age and birth date are set independently; nothing derives one from the other or checks that
     * they agree.
     */
    private String answerAge; // 被问询人-年龄
    private String answerBirth; // 被问询人-出生年月日
    private String answerIdType; // 被问询人-证件类型
    private String answerIdCode; // 被问询人-证件号码
    private String ifNpcMember; // 被问询人-是否人大代表
    private String answerAddress; // 被问询人-住址
    private String answerTel; // 被问询人-电话
    private String answerCensus; // 被问询人-户籍
    private String answerReachTime; // 被问询人-到达时间
    private String answerLeaveTime; // 被问询人-离开时间
    private String answerSign; // 被问询人-签名

    /**
     * Each QAModel pairs one question with its answer, and the pairs keep the order of the list
     * the caller supplies.
     */
    private List<QAModel> askRecordList; // 询问人记录列表

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getAskBeginTime() {
        return askBeginTime;
    }

    public void setAskBeginTime(String askBeginTime) {
        this.askBeginTime = askBeginTime;
    }

    public String getAskEndTime() {
        return askEndTime;
    }

    public void setAskEndTime(String askEndTime) {
        this.askEndTime = askEndTime;
    }

    public String getAskAddress() {
        return askAddress;
    }

    public void setAskAddress(String askAddress) {
        this.askAddress = askAddress;
    }

    public String getAskNums() {
        return askNums;
    }

    public void setAskNums(String askNums) {
        this.askNums = askNums;
    }

    public String getAskerName() {
        return askerName;
    }

    public void setAskerName(String askerName) {
        this.askerName = askerName;
    }

    public String getAskerJob() {
        return askerJob;
    }

    public void setAskerJob(String askerJob) {
        this.askerJob = askerJob;
    }

    public String getRecorderName() {
        return recorderName;
    }

    public void setRecorderName(String recorderName) {
        this.recorderName = recorderName;
    }

    public String getRecorderJob() {
        return recorderJob;
    }

    public void setRecorderJob(String recorderJob) {
        this.recorderJob = recorderJob;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public String getAnswerSex() {
        return answerSex;
    }

    public void setAnswerSex(String answerSex) {
        this.answerSex = answerSex;
    }

    public String getAnswerAge() {
        return answerAge;
    }

    public void setAnswerAge(String answerAge) {
        this.answerAge = answerAge;
    }

    public String getAnswerBirth() {
        return answerBirth;
    }

    public void setAnswerBirth(String answerBirth) {
        this.answerBirth = answerBirth;
    }

    public String getAnswerIdType() {
        return answerIdType;
    }

    public void setAnswerIdType(String answerIdType) {
        this.answerIdType = answerIdType;
    }

    public String getAnswerIdCode() {
        return answerIdCode;
    }

    public void setAnswerIdCode(String answerIdCode) {
        this.answerIdCode = answerIdCode;
    }

    public String getIfNpcMember() {
        return ifNpcMember;
    }

    public void setIfNpcMember(String ifNpcMember) {
        this.ifNpcMember = ifNpcMember;
    }

    public String getAnswerAddress() {
        return answerAddress;
    }

    public void setAnswerAddress(String answerAddress) {
        this.answerAddress = answerAddress;
    }

    public String getAnswerTel() {
        return answerTel;
    }

    public void setAnswerTel(String answerTel) {
        this.answerTel = answerTel;
    }

    public String getAnswerCensus() {
        return answerCensus;
    }

    public void setAnswerCensus(String answerCensus) {
        this.answerCensus = answerCensus;
    }

    public String getAnswerReachTime() {
        return answerReachTime;
    }

    public void setAnswerReachTime(String answerReachTime) {
        this.answerReachTime = answerReachTime;
    }

    public String getAnswerLeaveTime() {
        return answerLeaveTime;
    }

    public void setAnswerLeaveTime(String answerLeaveTime) {
        this.answerLeaveTime = answerLeaveTime;
    }

    public String getAnswerSign() {
        return answerSign;
    }

    public void setAnswerSign(String answerSign) {
        this.answerSign = answerSign;
    }

    public List<QAModel> getAskRecordList() {
        return askRecordList;
    }

    /**
     * Stores the caller's list reference without copying, so later additions to that list, or
     * changes made through getAskRecordList, change this record too; null is accepted.
     */
    public void setAskRecordList(List<QAModel> askRecordList) {
        this.askRecordList = askRecordList;
    }

    /**
     * Passes this whole object to Utils.entityToJsonString and returns its result unchanged, so
     * the JSON reflects the field values at the moment of the call.
     */
    public String toJson() {
        return Utils.entityToJsonString(this);
    }


}
