/*
 * Carries the detail of one venue inspection as returned to the caller: venue and operator data,
 * inspection answers, officer numbers, and lists of internet users and connected devices. It is
 * built from a JSON string by the static parseJson, which hands the text and this class to
 * Utils.jsonStringToEntity; the getters then expose each value as parsed. It extends CommonResult
 * with its own type as the type argument, so whatever that base class declares is carried
 * alongside these fields. No value is validated or converted here.
 */
package com.dralatec.model.clue;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

import java.util.List;

/**
 * <p>文件名称：PlaceCheckDetailResultModel.java</p>
 * <p>描述：场所执法情况详情返回</p>
 */
public class PlaceCheckDetailResultModel extends CommonResult<PlaceCheckDetailResultModel> {

    private String id;
    private String serviceCode; // 服务场所编号
    private String checkUnit; // 检查单位
    private String name; // 场所名称
    private String serviceName; // 服务企业名称
    private String serviceAddress; // 服务场所地址
    private String principalName; // 负责人姓名
    private String contactType; // 负责人联系方式
    /**
     * Every field is a String, so times, durations and headcounts such as problem2 or problem4
     * arrive as text and must be parsed by the caller before any arithmetic.
     */
    private String problem1; // 场所开业时间
    private String problem2; // 营业时长
    private String problem4; // 容纳正常人数
    private String problemDetail; // 发现情况
    private String policeName1; // 警察1警号
    private String policeName2; // 警察2警号
    private String barMaster; // 第一负责人
    /**
     * Both lists stay null unless set or filled by parsing, and the setters keep the given
     * reference, so callers should check for null before iterating.
     */
    private List<PlaceNetizenResultModel> internetList; // 上网人员列表
    private List<PlaceDeviceResultModel> issueEndingList; // 接入设备列表


    /**
     * These three device fields sit beside issueEndingList, whose PlaceDeviceResultModel entries
     * carry the same three values per device; the getters and setters here read and write only
     * this single top-level set.
     */
    private String terminal; // 接入设备类型
    private String logTerm; // MAC地址
    private String terminalIp; // IP地址

    // 单选
    private String pblem10; // 经营许可证
    /**
     * Single-choice answers are held as raw strings; nothing here restricts them to a fixed set of
     * options.
     */
    private String poblem9; // 许可证悬挂
    private String poblem6; // 安全技术防范
    private String problem7; // 设置预告牌
    private String problem8; // 显著提示文字

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getCheckUnit() {
        return checkUnit;
    }

    public void setCheckUnit(String checkUnit) {
        this.checkUnit = checkUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getProblem1() {
        return problem1;
    }

    public void setProblem1(String problem1) {
        this.problem1 = problem1;
    }

    public String getProblem2() {
        return problem2;
    }

    public void setProblem2(String problem2) {
        this.problem2 = problem2;
    }

    public String getProblem4() {
        return problem4;
    }

    public void setProblem4(String problem4) {
        this.problem4 = problem4;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getLogTerm() {
        return logTerm;
    }

    public void setLogTerm(String logTerm) {
        this.logTerm = logTerm;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getPoblem6() {
        return poblem6;
    }

    public void setPoblem6(String poblem6) {
        this.poblem6 = poblem6;
    }

    public String getProblem7() {
        return problem7;
    }

    public void setProblem7(String problem7) {
        this.problem7 = problem7;
    }

    public String getProblem8() {
        return problem8;
    }

    public void setProblem8(String problem8) {
        this.problem8 = problem8;
    }

    public String getPoblem9() {
        return poblem9;
    }

    public void setPoblem9(String poblem9) {
        this.poblem9 = poblem9;
    }

    public String getPblem10() {
        return pblem10;
    }

    public void setPblem10(String pblem10) {
        this.pblem10 = pblem10;
    }

    public String getProblemDetail() {
        return problemDetail;
    }

    public void setProblemDetail(String problemDetail) {
        this.problemDetail = problemDetail;
    }

    public String getPoliceName1() {
        return policeName1;
    }

    public void setPoliceName1(String policeName1) {
        this.policeName1 = policeName1;
    }

    public String getPoliceName2() {
        return policeName2;
    }

    public void setPoliceName2(String policeName2) {
        this.policeName2 = policeName2;
    }

    public String getBarMaster() {
        return barMaster;
    }

    public void setBarMaster(String barMaster) {
        this.barMaster = barMaster;
    }

    public List<PlaceNetizenResultModel> getInternetList() {
        return internetList;
    }

    /**
     * Keeps the given list reference rather than a copy, so edits to the caller's list show up
     * here.
     */
    public void setInternetList(List<PlaceNetizenResultModel> internetList) {
        this.internetList = internetList;
    }

    public List<PlaceDeviceResultModel> getIssueEndingList() {
        return issueEndingList;
    }

    public void setIssueEndingList(List<PlaceDeviceResultModel> issueEndingList) {
        this.issueEndingList = issueEndingList;
    }

    /**
     * Builds a new instance from JSON by handing the text and this class to
     * Utils.jsonStringToEntity and returning what it gives back; how malformed or null input is
     * handled is decided inside Utils.
     */
    public static PlaceCheckDetailResultModel parseJson(String json) {
        return Utils.jsonStringToEntity(json, PlaceCheckDetailResultModel.class);
    }
}
