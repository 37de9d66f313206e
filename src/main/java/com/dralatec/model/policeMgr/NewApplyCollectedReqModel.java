/*
 * Holds one set of declaration data for a premises as a mutable bean and turns it into JSON
 * through toJson, which passes the whole object to Utils.entityToJsonString. Each field is set on
 * its own through its setter, and nothing here validates, defaults or links values. Callers fill
 * what they have and leave the rest null, or 0 for the two int counts. Three fields also have a
 * second accessor pair whose name has a doubled letter; that pair reads and writes the same field,
 * so a value set under either name shows up under both. toString gives a readable dump for
 * logging.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

/**
 * 申报数据的model
 */
public class NewApplyCollectedReqModel extends CommonResult<NewApplyCollectedReqModel> {
    private String userid;//用户id
    private String platformid;//平台id
    /**
     * Stored as given; no code in this class checks or derives it.
     */
    private String checkCode;
    /**
     * 受理编号
     */
    private String auditNumber;
    /**
     * 办证机构 即派出所
     **/
    private String policStation;
    /**
     * 辖区单位 即职能部门
     **/
    private String serviceArea;
    /**
     * 备案主机数量
     **/
    private int filingHostCount;
    /**
     * 单位名称
     **/
    private String serviceName;
    /**
     * 法定代表人姓名
     **/
    private String relationshipAccount;
    /**
     * 开业状态
     **/
    private String operatingStatus;
    /**
     * 场所地址
     **/
    private String siteAddress;
    /**
     * 安防负责人数量
     **/
    private int securityOfficerCount;
    /**
     * 经度
     **/
    private String longitude;
    /**
     * 纬度
     **/
    private String latitude;
    /**
     * 设备编号
     **/
    private String deviceNumber;
    /**
     * 运营商
     **/
    private String operatorNet;
    /**
     * 设备ip
     **/
    private String equipmentIp;
    /**
     * ip地址
     **/
    private String ip;
    /**
     * 法人代表
     **/
    private String legalPerson;
    /**
     * 身份证号
     **/
    private String idCard;


    /**
     * serviceCode has accessors like the other fields, but toString does not print it.
     */
    private String serviceCode;

    public String getEquipmentIp() {
        return equipmentIp;
    }

    public void setEquipmentIp(String equipmentIp) {
        this.equipmentIp = equipmentIp;
    }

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

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getOperatorNet() {
        return operatorNet;
    }

    public void setOperatorNet(String operatorNet) {
        this.operatorNet = operatorNet;
    }

    /**
     * The field is a primitive int, so an unset count reads as 0 rather than null, unlike the
     * String fields.
     */
    public int getSecurityOfficerCount() {
        return securityOfficerCount;
    }

    public void setSecurityOfficerCount(int securityOfficerCount) {
        this.securityOfficerCount = securityOfficerCount;
    }

    public String getAuditNumber() {
        return auditNumber;
    }

    public void setAuditNumber(String auditNumber) {
        this.auditNumber = auditNumber;
    }

    public String getPolicStation() {
        return policStation;
    }

    public void setPolicStation(String policStation) {
        this.policStation = policStation;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    /**
     * Also an int, so it is 0 when never set, whereas PlaceMgrResultModel keeps the matching value
     * as a String.
     */
    public int getFilingHostCount() {
        return filingHostCount;
    }

    public void setFilingHostCount(int filingHostCount) {
        this.filingHostCount = filingHostCount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRelationshipAccount() {
        return relationshipAccount;
    }

    public void setRelationshipAccount(String relationshipAccount) {
        this.relationshipAccount = relationshipAccount;
    }

    public String getOperatingStatus() {
        return operatingStatus;
    }

    public void setOperatingStatus(String operatingStatus) {
        this.operatingStatus = operatingStatus;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    /**
     * Second accessor for securityOfficerCount; reading or writing here is the same as going
     * through getSecurityOfficerCount and setSecurityOfficerCount.
     */
    public int getSsecurityOfficerCount() {
        return securityOfficerCount;
    }

    public void setSsecurityOfficerCount(int securityOfficerCount) {
        this.securityOfficerCount = securityOfficerCount;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * Reads the same operatorNet field as getOperatorNet and returns the raw value, with no
     * code-to-label conversion like the one PlaceMgrResultModel.getOperatorNet does.
     */
    public String getOoperatorNet() {
        return operatorNet;
    }

    public void setOoperatorNet(String operatorNet) {
        this.operatorNet = operatorNet;
    }

    /**
     * Another accessor pair for equipmentIp, equivalent to getEquipmentIp and setEquipmentIp.
     */
    public String getEequipmentIp() {
        return equipmentIp;
    }

    public void setEequipmentIp(String equipmentIp) {
        this.equipmentIp = equipmentIp;
    }

    /**
     * ip is separate from equipmentIp; the two are set independently and nothing copies one into
     * the other.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @Override
    public String toString() {
        // Builds a one-line name=value dump. String values are wrapped in single quotes and the
        // two int counts are not, and a null field prints as the word null. The order differs from
        // the declaration order, with userid and platformid printed last.
        return "NewApplyCollectedReqModel{" +
                "checkCode='" + checkCode + '\'' +
                ", auditNumber='" + auditNumber + '\'' +
                ", policStation='" + policStation + '\'' +
                ", serviceArea='" + serviceArea + '\'' +
                ", filingHostCount=" + filingHostCount +
                ", serviceName='" + serviceName + '\'' +
                ", relationshipAccount='" + relationshipAccount + '\'' +
                ", operatingStatus='" + operatingStatus + '\'' +
                ", siteAddress='" + siteAddress + '\'' +
                ", securityOfficerCount=" + securityOfficerCount +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", operatorNet='" + operatorNet + '\'' +
                ", equipmentIp='" + equipmentIp + '\'' +
                ", ip='" + ip + '\'' +
                ", legalPerson='" + legalPerson + '\'' +
                ", idCard='" + idCard + '\'' +
                ", userid='" + userid + '\'' +
                ", platformid='" + platformid + '\'' +
                '}';
    }

    /**
     * The output format is whatever Utils.entityToJsonString produces for this class; this method
     * adds nothing of its own.
     */
    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
