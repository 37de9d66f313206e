/*
 * Holds one premises record for the management screens; parseJson builds it from JSON and toJson
 * writes it back, both through Utils. Several getters do not return the stored value but turn a
 * code into a display label. getCheckStatus, getBizStatus and getOperatingStatus give labels or an
 * empty string, and getOperatorNet gives a label or the raw code. getCheckStatus also reads the
 * flags isOpenBar and isUnitCityType, so setOpenBar and setOwnUnitType must run before that label
 * is read for it to reflect them. Because these getters return labels, a getter-to-setter round
 * trip does not keep the original code.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

/**
 * 场所管理调取数据model
 */
public class PlaceMgrResultModel extends CommonResult<PlaceMgrResultModel> {

    /**
     * checkCode has plain accessors and no label conversion.
     */
    private String checkCode;

    /**
     * 场所名称
     **/
    private String placeName;

    /**
     * 场所地址
     **/
    private String siteAddress;

    /**
     * 所属派出所
     **/
    private String stationName;

    /**
     * 所属区域
     **/
    private String areaCode;
    /**
     * 开业状态
     **/
    private String operatingStatus;
    /*年检状态*/
    public String checkStatus;
    /**
     * 审核类别(业务状态)
     **/
    private String bizStatus;

    /**
     * 初审日期
     **/
    private String checkDate;

    /**
     * 年度
     **/
    private String checkYear;

    /**
     * 登记编号
     **/
    private String idCard;

    /**
     * 法人名称
     **/
    private String legalPerson;

    /**
     * 登记机关
     */
    private String policeName;

    /**
     * 备案户数
     */
    private String filingHostCount;

    /**
     * 服务名称
     **/
    private String serviceName;

    /**
     * 服务区域
     */
    private String serviceArea;

    /**
     * 派出所
     */
    private String policStation;

    /**
     * equipmentIp and ip are separate fields with independent accessors.
     */
    private String equipmentIp;

    private String ip;

    /**
     * 纬度信息
     **/
    private String latitude;
    /**
     * 经度信息
     **/
    private String longitude;

    /**
     * 运营商
     */
    private String operatorNet;

    /**
     * 平台id
     */
    private String platformid;

    /**
     * 联系人
     */
    private String relationshipAccount;

    /**
     * 安防负责人
     */
    private String securityOfficerCount;

    /**
     * 用户id
     */
    private String userid;

    /**
     * 是否选中
     */
    private boolean isChecked;

    /**
     * 法人或许负责人证件类型
     */
    private String lawPrincipalCertificateId;
    /**
     * lawPrincipalName and lawprincipalname differ only in letter case but are two separate
     * fields, each with its own getter and setter; setting one leaves the other unchanged.
     */
    private String lawPrincipalName;
    private String lawprincipalname;

    /**
     * Never set from input directly: setOwnUnitType makes it true only when the unit type equals
     * "2". Only getCheckStatus reads it, for codes "3" and "32".
     */
    private boolean isUnitCityType;
    /**
     * Defaults to false; only getCheckStatus reads it, to choose the label for code "0".
     */
    private boolean isOpenBar;

    private String liseningPerson;

    public String getLiseningPerson() {
        return liseningPerson;
    }

    public void setLiseningPerson(String liseningPerson) {
        this.liseningPerson = liseningPerson;
    }

    public boolean isOpenBar() {
        return isOpenBar;
    }

    public void setOpenBar(boolean openBar) {
        isOpenBar = openBar;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    private String serviceCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCheckStatus() {
        // Returns the label of the first matching code, or an empty string when nothing matches,
        // including when checkStatus is null. "0" gives 新申办 if isOpenBar is true, else 全部. "3"
        // gives 待审核 if isUnitCityType is true, else 已提交市局审核, and "32" gives 待审核 or 已提交审核 in the
        // same way. For example, "32" after setOwnUnitType("2") yields 待审核. Some codes share a
        // label, such as "2" and "21", so a label cannot be turned back into its code.
        return "0".equals(checkStatus) ? (isOpenBar ? "新申办" : "全部") :
                "1".equals(checkStatus) ? "待年检" :
                        "2".equals(checkStatus) ? "已保存" :
                                "3".equals(checkStatus) ? (isUnitCityType ? "待审核" : "已提交市局审核") :
                                        "4".equals(checkStatus) ? "市局审核通过" :
                                                "5".equals(checkStatus) ? "市局审核未通过" :
                                                        "10".equals(checkStatus) ? "市局已打印" :
                                                                "11".equals(checkStatus) ? "可领证" :
                                                                        "12".equals(checkStatus) ? "已发证" :
                                                                                "13".equals(checkStatus) ? "不参加年检" :
                                                                                        "17".equals(checkStatus) ? "待变更" :
                                                                                                "18".equals(checkStatus) ? "市局待审核" :
                                                                                                        "19".equals(checkStatus) ? "市局已审核" :
                                                                                                                "20".equals(checkStatus) ? "市局审核未通过" :
                                                                                                                        "21".equals(checkStatus) ? "已保存" :
                                                                                                                                "22".equals(checkStatus) ? "证照已打印" :
                                                                                                                                        "23".equals(checkStatus) ? "证照可领取" :
                                                                                                                                                "32".equals(checkStatus) ? (isUnitCityType ? "待审核" : "已提交审核") :
                                                                                                                                                        "33".equals(checkStatus) ? "审核通过" :
                                                                                                                                                                "34".equals(checkStatus) ? "审核未通过" :
                                                                                                                                                                        "35".equals(checkStatus) ? "已经打印" :
                                                                                                                                                                                "36".equals(checkStatus) ? "可领证" :
                                                                                                                                                                                        "37".equals(checkStatus) ? "已经发证" : "";

    }

    /**
     * Stores the raw code; checkStatus is also a public field, so it can be assigned without going
     * through this setter.
     */
    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getLawPrincipalName() {
        return lawPrincipalName;
    }

    public void setLawPrincipalName(String lawPrincipalName) {
        this.lawPrincipalName = lawPrincipalName;
    }

    public String getCheckYear() {
        return checkYear;
    }

    public void setCheckYear(String checkYear) {
        this.checkYear = checkYear;
    }

    /**
     * Kept as a String here, whereas NewApplyCollectedReqModel stores filingHostCount as an int.
     */
    public String getFilingHostCount() {
        return filingHostCount;
    }

    public void setFilingHostCount(String filingHostCount) {
        this.filingHostCount = filingHostCount;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    /**
     * Stores the raw code, but getOperatingStatus returns a label, so no getter gives the raw
     * value back.
     */
    public void setOperatingStatus(String operatingStatus) {
        this.operatingStatus = operatingStatus;
    }


    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPoliceName() {
        return policeName;
    }

    public void setPoliceName(String policeName) {
        this.policeName = policeName;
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

    public String getBizStatus() {
        // Returns a label instead of the stored code: "0" gives 删除, "1" 开业, "2" 停业 and "5" 注销, and
        // anything else, including null, gives an empty string. No getter returns the raw value
        // stored by setBizStatus.
        return "0".equals(bizStatus) ? "删除" : "1".equals(bizStatus) ? "开业" : "2".equals(bizStatus) ? "停业" : "5".equals(bizStatus) ? "注销" : "";
    }

    public String getOperatingStatus() {
        // Applies the same mapping as getBizStatus to operatingStatus; for example, "2" returns 停业
        // and "3" returns an empty string.
        return "0".equals(operatingStatus) ? "删除" : "1".equals(operatingStatus) ? "开业" : "2".equals(operatingStatus) ? "停业" : "5".equals(operatingStatus) ? "注销" : "";
    }

    public String getEquipmentIp() {
        return equipmentIp;
    }

    public void setEquipmentIp(String equipmentIp) {
        this.equipmentIp = equipmentIp;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    // 01--中国电信,02--中国网通,03--中国联通,04--中国长城宽带,05--中国铁通,06--中国移动,07--中国卫星集团,08--教育部门,09--中科院,99--其他
    public String getOperatorNet() {
        // Returns the label for a listed code. For an unlisted code such as "10" it returns
        // operatorNet unchanged, and null stays null, whereas the other label getters fall back to
        // an empty string.
        return "01".equals(operatorNet) ? "中国电信" :
                "01".equals(operatorNet) ? "中国电信" :
                        "02".equals(operatorNet) ? "中国网通" :
                                "03".equals(operatorNet) ? "中国联通" :
                                        "04".equals(operatorNet) ? "中国长城宽带" :
                                                "05".equals(operatorNet) ? "中国铁通" :
                                                        "06".equals(operatorNet) ? "中国移动" :
                                                                "07".equals(operatorNet) ? "中国卫星集团" :
                                                                        "08".equals(operatorNet) ? "教育部门" :
                                                                                "09".equals(operatorNet) ? "中科院" :
                                                                                        "99".equals(operatorNet) ? "其他" :
                                                                                                operatorNet;
    }

    public void setOperatorNet(String operatorNet) {
        this.operatorNet = operatorNet;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getPolicStation() {
        return policStation;
    }

    public void setPolicStation(String policStation) {
        this.policStation = policStation;
    }

    public String getRelationshipAccount() {
        return relationshipAccount;
    }

    public void setRelationshipAccount(String relationshipAccount) {
        this.relationshipAccount = relationshipAccount;
    }

    /**
     * Stored as a String here, whereas NewApplyCollectedReqModel keeps securityOfficerCount as an
     * int.
     */
    public String getSecurityOfficerCount() {
        return securityOfficerCount;
    }

    public void setSecurityOfficerCount(String securityOfficerCount) {
        this.securityOfficerCount = securityOfficerCount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Stores the raw code, which is read back only as a label through getBizStatus.
     */
    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getLawPrincipalCertificateId() {
        return lawPrincipalCertificateId;
    }

    /**
     * Accessor for the lower-case field, separate from getLawPrincipalName.
     */
    public String getLawprincipalname() {
        return lawprincipalname;
    }

    public void setLawprincipalname(String lawprincipalname) {
        this.lawprincipalname = lawprincipalname;
    }

    public void setLawPrincipalCertificateId(String lawPrincipalCertificateId) {
        this.lawPrincipalCertificateId = lawPrincipalCertificateId;
    }

    /**
     * Defaults to false and changes only through setChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    // 单位类型为 "2" 时按市局显示审核状态
    public void setOwnUnitType(String ownUnitType) {
        // Only the result of the comparison is kept, not the type string. "2" sets isUnitCityType
        // to true, and any other value, including null, sets it to false, so a later call with
        // another type overwrites an earlier true.
        this.isUnitCityType = "2".equals(ownUnitType);
    }


    /**
     * Static factory; errors and null input are handled inside Utils.jsonStringToEntity.
     */
    public static PlaceMgrResultModel parseJson(String json) {
        return Utils.jsonStringToEntity(json, PlaceMgrResultModel.class);
    }

    /**
     * Serializes this object through Utils.entityToJsonString; the format is whatever that helper
     * produces.
     */
    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
