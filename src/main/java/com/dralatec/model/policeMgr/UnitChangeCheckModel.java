/*
 * Plain mutable holder for one unit's change-check data, such as place details, legal
 * representative, counts, police station and coordinates, all as Strings. It has no base class,
 * JSON helper or toString, so filling it and converting it to another format are left to the code
 * that uses it. Each setter stores its argument as given and each getter returns it unchanged,
 * with no validation or conversion.
 */
package com.dralatec.model.policeMgr;

/**
 * 单位变更
 */
public class UnitChangeCheckModel {
    /**
     * Identity values sent alongside the check data; nothing in this class reads them or relates
     * them to each other.
     */
    private String platformid;
    private String serviceCode;
    private String userid;

    /**
     * Stored exactly as set, with no code-to-label mapping like the one in
     * StationChangeResultModel, so callers compare or display the raw value themselves.
     */
    private String checkStatus;
    private String checkYear; //年审年度
    private String comment; //备注信息
    /**
     * Counts such as this one and securityOfficerCount are text; any numeric parsing, and its
     * failure on non-digit input, happens outside this class.
     */
    private String filingHostCount; //备案主机数量
    private String ip; //IP地址
    /**
     * The legal representative's identity number and phone are kept verbatim; no format or length
     * check is made.
     */
    private String lawPrincipalCertificateId; //法人代表身份证
    private String lawPrincipalName; //法人代表姓名
    private String legalPersonContacts; //法人联系电话
    private String placeName; //场所名称
    /**
     * Code and display name of the police station are separate fields, and setting one never
     * updates the other.
     */
    private String policeStation;
    private String policeStationName;
    private String securityOfficerCount; //安全员数量
    private String serviceArea; //营业面积
    private String siteAddress; //场所地址
    /**
     * Latitude and longitude are strings with no range or format check, so an empty or malformed
     * value passes through unchanged.
     */
    private String latitude; //公安支点纬度
    private String longitude; //公安支点经度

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

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckYear() {
        return checkYear;
    }

    public void setCheckYear(String checkYear) {
        this.checkYear = checkYear;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFilingHostCount() {
        return filingHostCount;
    }

    public void setFilingHostCount(String filingHostCount) {
        this.filingHostCount = filingHostCount;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLawPrincipalCertificateId() {
        return lawPrincipalCertificateId;
    }

    public void setLawPrincipalCertificateId(String lawPrincipalCertificateId) {
        this.lawPrincipalCertificateId = lawPrincipalCertificateId;
    }

    public String getLawPrincipalName() {
        return lawPrincipalName;
    }

    public void setLawPrincipalName(String lawPrincipalName) {
        this.lawPrincipalName = lawPrincipalName;
    }

    public String getLegalPersonContacts() {
        return legalPersonContacts;
    }

    public void setLegalPersonContacts(String legalPersonContacts) {
        this.legalPersonContacts = legalPersonContacts;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getSecurityOfficerCount() {
        return securityOfficerCount;
    }

    public void setSecurityOfficerCount(String securityOfficerCount) {
        this.securityOfficerCount = securityOfficerCount;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public void setPoliceStation(String policeStation) {
        this.policeStation = policeStation;
    }

    public String getPoliceStationName() {
        return policeStationName;
    }

    public void setPoliceStationName(String policeStationName) {
        this.policeStationName = policeStationName;
    }
}
