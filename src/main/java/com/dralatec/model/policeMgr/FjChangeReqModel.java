/*
 * Carries one filing-change request between layers as a plain mutable bean. Every value is a
 * String, except the officer list, and is set and read through paired getters and setters with no
 * validation, conversion or defaulting. Besides identifying values such as platform, user, service
 * code, filing code, year, station, status and coordinates, eight attributes come as triples: a
 * base field, a Box field and a New field. The principal's certificate id and contacts have only
 * base and New forms. Nothing here links the forms of a triple, so any rule between them lives in
 * the code that fills or reads the bean.
 */
package com.dralatec.model.policeMgr;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs; readers must treat an unset value as null, not as an empty string.
 */
public class FjChangeReqModel {

    /**
     * Identity of the calling platform and user travel inside the same bean as the change data;
     * both start null and are never derived from other fields.
     */
    private String platformid;
    private String userid;

    private String serviceCode;// 服务码
    private String checkYear;// 备案年度
    private String policeStation;// 备案地派出所
    private String policName;// 备案地民警
    private String checkCode;// 备案码
    private String placeName;// 场所名称
    /**
     * Shares its label with placeName and placeNameNew; the three are independent fields, so
     * setting one leaves the other two untouched and nothing copies values between them.
     */
    private String placeNameBox;// 场所名称

    /**
     * Stored exactly as set; the result model's getFormatCheckStatus turns codes such as "4" into
     * labels, but this request bean keeps whatever text it is given.
     */
    private String checkStatus;// 备案状态

    /**
     * Coordinates are text, not numbers, so no parsing or range check happens here; a malformed
     * value such as "abc" is carried through unchanged to whatever consumes it.
     */
    private String longitude;// 经度

    private String latitude;// 纬度

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getCheckYear() {
        return checkYear;
    }

    public void setCheckYear(String checkYear) {
        this.checkYear = checkYear;
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public void setPoliceStation(String policeStation) {
        this.policeStation = policeStation;
    }

    public String getPolicName() {
        return policName;
    }

    public void setPolicName(String policName) {
        this.policName = policName;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceNameBox() {
        return placeNameBox;
    }

    public void setPlaceNameBox(String placeNameBox) {
        this.placeNameBox = placeNameBox;
    }

    public String getPlaceNameNew() {
        return placeNameNew;
    }

    public void setPlaceNameNew(String placeNameNew) {
        this.placeNameNew = placeNameNew;
    }

    /**
     * Declared after its getter and setter, which Java allows because accessors may refer to
     * fields declared anywhere in the class body.
     */
    private String placeNameNew;// 场所名称

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    private String serviceArea;// 服务区域

    private String serviceAreaBox;// 服务区域

    private String serviceAreaNew;// 服务区域

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getServiceAreaBox() {
        return serviceAreaBox;
    }

    public void setServiceAreaBox(String serviceAreaBox) {
        this.serviceAreaBox = serviceAreaBox;
    }

    public String getServiceAreaNew() {
        return serviceAreaNew;
    }

    public void setServiceAreaNew(String serviceAreaNew) {
        this.serviceAreaNew = serviceAreaNew;
    }

    /**
     * A count kept as a String, so "3" and "03" are different values here and no numeric check
     * exists; it follows the same base, Box and New pattern as placeName.
     */
    private String filingHostCount;// 备案主机台数

    public String getFilingHostCount() {
        return filingHostCount;
    }

    public void setFilingHostCount(String filingHostCount) {
        this.filingHostCount = filingHostCount;
    }

    public String getFilingHostCountBox() {
        return filingHostCountBox;
    }

    public void setFilingHostCountBox(String filingHostCountBox) {
        this.filingHostCountBox = filingHostCountBox;
    }

    public String getFilingHostCountNew() {
        return filingHostCountNew;
    }

    public void setFilingHostCountNew(String filingHostCountNew) {
        this.filingHostCountNew = filingHostCountNew;
    }

    private String filingHostCountBox;// 备案主机台数

    private String filingHostCountNew;// 备案主机台数

    private String securityOfficerCount;// 安全员数量

    private String securityOfficerCountBox;// 安全员数量

    private String securityOfficerCountNew;// 安全员数量

    public String getSecurityOfficerCount() {
        return securityOfficerCount;
    }

    public void setSecurityOfficerCount(String securityOfficerCount) {
        this.securityOfficerCount = securityOfficerCount;
    }

    public String getSecurityOfficerCountBox() {
        return securityOfficerCountBox;
    }

    public void setSecurityOfficerCountBox(String securityOfficerCountBox) {
        this.securityOfficerCountBox = securityOfficerCountBox;
    }

    public String getSecurityOfficerCountNew() {
        return securityOfficerCountNew;
    }

    public void setSecurityOfficerCountNew(String securityOfficerCountNew) {
        this.securityOfficerCountNew = securityOfficerCountNew;
    }

    private String relationshipAccount;// 关联帐单
    private String relationshipAccountBox;// 关联帐单
    private String relationshipAccountNew;// 关联帐单

    public String getRelationshipAccount() {
        return relationshipAccount;
    }

    public void setRelationshipAccount(String relationshipAccount) {
        this.relationshipAccount = relationshipAccount;
    }

    public String getRelationshipAccountBox() {
        return relationshipAccountBox;
    }

    public void setRelationshipAccountBox(String relationshipAccountBox) {
        this.relationshipAccountBox = relationshipAccountBox;
    }

    public String getRelationshipAccountNew() {
        return relationshipAccountNew;
    }

    public void setRelationshipAccountNew(String relationshipAccountNew) {
        this.relationshipAccountNew = relationshipAccountNew;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private String siteAddress;// 场址地址
    private String siteAddressBox;// 场址地址
    private String siteAddressNew;// 场址地址

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getSiteAddressBox() {
        return siteAddressBox;
    }

    public void setSiteAddressBox(String siteAddressBox) {
        this.siteAddressBox = siteAddressBox;
    }

    public String getSiteAddressNew() {
        return siteAddressNew;
    }

    public void setSiteAddressNew(String siteAddressNew) {
        this.siteAddressNew = siteAddressNew;
    }

    /**
     * Stored as free text with no format check, so any string, including an empty one, is accepted
     * for all three IP fields.
     */
    private String ip;// IP地址
    private String ipBox;// IP地址
    private String ipNew;// IP地址

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpBox() {
        return ipBox;
    }

    public void setIpBox(String ipBox) {
        this.ipBox = ipBox;
    }

    public String getIpNew() {
        return ipNew;
    }

    public void setIpNew(String ipNew) {
        this.ipNew = ipNew;
    }

    /**
     * This attribute has base, Box and New forms, whereas the certificate id and contacts below
     * have no Box form.
     */
    private String lawPrincipalName;// 法人姓名

    private String lawPrincipalNameBox;// 法人姓名

    private String lawPrincipalNameNew;// 法人姓名

    public String getLawPrincipalName() {
        return lawPrincipalName;
    }

    public void setLawPrincipalName(String lawPrincipalName) {
        this.lawPrincipalName = lawPrincipalName;
    }

    public String getLawPrincipalNameBox() {
        return lawPrincipalNameBox;
    }

    public void setLawPrincipalNameBox(String lawPrincipalNameBox) {
        this.lawPrincipalNameBox = lawPrincipalNameBox;
    }

    public String getLawPrincipalNameNew() {
        return lawPrincipalNameNew;
    }

    public void setLawPrincipalNameNew(String lawPrincipalNameNew) {
        this.lawPrincipalNameNew = lawPrincipalNameNew;
    }

    /**
     * Only a base and a New field exist for this attribute and for legalPersonContacts, so a
     * caller cannot record a Box value for either in this bean.
     */
    private String lawPrincipalCertificateId;// 法人身份证号

    public String getLawPrincipalCertificateId() {
        return lawPrincipalCertificateId;
    }

    public void setLawPrincipalCertificateId(String lawPrincipalCertificateId) {
        this.lawPrincipalCertificateId = lawPrincipalCertificateId;
    }

    private String legalPersonContacts;// 法人联系方式

    public String getLegalPersonContacts() {
        return legalPersonContacts;
    }

    public void setLegalPersonContacts(String legalPersonContacts) {
        this.legalPersonContacts = legalPersonContacts;
    }

    /**
     * The setter keeps the given list reference and the getter hands back that same reference, so
     * later changes through either side are seen by both; null means no list was set.
     */
    private List<SafetyOfficer> securityOfficerList;// 安全员列表

    public List<SafetyOfficer> getSecurityOfficerList() {
        return securityOfficerList;
    }

    public void setSecurityOfficerList(List<SafetyOfficer> securityOfficerList) {
        this.securityOfficerList = securityOfficerList;
    }

    public String getFjOperator() {
        return fjOperator;
    }

    public void setFjOperator(String fjOperator) {
        this.fjOperator = fjOperator;
    }

    private String fjOperator;// 操作员

    private String lawPrincipalCertificateIdNew;// 法人身份证号

    public String getLawPrincipalCertificateIdNew() {
        return lawPrincipalCertificateIdNew;
    }

    public void setLawPrincipalCertificateIdNew(String lawPrincipalCertificateIdNew) {
        this.lawPrincipalCertificateIdNew = lawPrincipalCertificateIdNew;
    }

    public String getLegalPersonContactsNew() {
        return legalPersonContactsNew;
    }

    public void setLegalPersonContactsNew(String legalPersonContactsNew) {
        this.legalPersonContactsNew = legalPersonContactsNew;
    }

    private String legalPersonContactsNew;// 法人联系方式

    /**
     * Free text with no accepted values defined in this class; nothing in the bean reacts to it or
     * to any other field.
     */
    private String confirmCheck;// 确认信息

    public String getConfirmCheck() {
        return confirmCheck;
    }

    public void setConfirmCheck(String confirmCheck) {
        this.confirmCheck = confirmCheck;
    }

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

}
