/*
 * Holds the details of one place as a mutable bean: identity, location, status codes, device and
 * camera counts, inspection records and backup server settings. Nearly all of these values are
 * strings. A JSON string becomes an instance through parseJson, which hands the work to
 * Utils.jsonStringToEntity, and callers then read the raw values through the getters. Only two
 * getters derive a value: they turn the business status code and the online status code into
 * display labels. Every other getter returns its field unchanged.
 */
package com.dralatec.model;

import com.dralatec.util.Utils;

/**
 * Each String field is null and each of the two int fields is 0 until a setter or parseJson fills
 * it, so any getter here can return null.
 */
public class PlaceDetailsResult extends CommonResult<PlaceDetailsResult> {
    private String areaId;// 区域id
    private String areaName;// 区域名称
    private String bakHostNum;// 备案安全管理员数量
    private String bizStatus;// 业务状态
    private String devnum;// 场所设备数
    /**
     * Distance is stored as text, like the coordinates below. Nothing in this class computes it
     * from latitude and longitude, so it holds only what was set.
     */
    private String distance;// 距离
    private String fixedOnlineNum;// 固定在线摄像头数量
    private String hostNum;// 场所主机数量
    /**
     * Latitude and longitude are strings, so any map or distance use must first parse them and
     * handle null or non-numeric text.
     */
    private String latitude;// 场所纬度
    private String longitude;// 场所经度
    private String offlineTime;// 累计离线时间
    private String onlineStatus;// 在线状态 1:在线，0:离线，3:异常，4:已报警
    private String ownZone;// 所属板块
    private String placeAdd;// 场所地址
    /**
     * This field is separate from placeNo below, even though both carry the same description.
     * Setting one leaves the other untouched.
     */
    private String placecode;// 场所编号
    private String placeName;// 场所名称
    private String stationName;// 所属派出所
    private String wirelessOnlineNum;// 无线在线摄像头数量
    private String trainYear;//年审年月
    private String checkUnit;//检测单位
    private String checkOrderId;//报告书编号

    private String audltNo;// 后台服务器编号
    private String audultDevIp;// 后台服务器ip
    private String bakIp;// 备份服务器地址
    private String bakTermial;// 备份服务器端口
    private String byhandRegNum;// 手工录入人脸数量
    private String contactTel;// 单位电话
    private String illegalPersonNum;// 非法闯入人物数量
    private String ISP;// 场所运营商
    private String lastAnnCheckTime;// 上次年审时间
    private String lastCheckTime;// 上次检测时间
    private String lastChfTime;// 上次整改时间
    private String lastUpdateTime;// 上次维护时间
    private String legalPerson;// 单位法人
    private String legalPersonId;// 单位法人身份证号
    private String onlinePeopleNum;// 在线接入人数
    /**
     * This field is independent of stationName above, which has the same description. The two are
     * read and written separately.
     */
    private String ownPolicestation;// 所属派出所
    /**
     * 场所编号
     */
    private String placeNo;
    private String placeSquare;// 占地面积
    private String productCount;// 摄像头数量
    /**
     * This count is an int, unlike the other counts. It reads 0 when never set rather than null,
     * so a missing value cannot be told apart from a real zero.
     */
    private int saftyManCount;// 管理员人数
    private String swingCardNum;// 人脸识别人数
    private String terminalCount;// 设备数量

    /**
     * 查询类型
     */
    private int searchType;

    /*保卫科未处理的告警数量*/
    private String notDealAlertCount;

    public String getTrainYear() {
        return trainYear;
    }

    public void setTrainYear(String trainYear) {
        this.trainYear = trainYear;
    }

    public String getCheckUnit() {
        return checkUnit;
    }

    public void setCheckUnit(String checkUnit) {
        this.checkUnit = checkUnit;
    }

    public String getCheckOrderId() {
        return checkOrderId;
    }

    public void setCheckOrderId(String checkOrderId) {
        this.checkOrderId = checkOrderId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBakHostNum() {
        return bakHostNum;
    }

    public void setBakHostNum(String bakHostNum) {
        this.bakHostNum = bakHostNum;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    /**
     * Maps the business status code to a label by testing literals in order: "0" gives 删除, "1"
     * gives 开业, "2" gives 停业 and "5" gives 注销. Any other code, such as "3", and a null status give
     * an empty string. Calling equals on the literal keeps a null field from throwing. Example:
     * bizStatus "2" fails the "0" and "1" tests and returns 停业.
     */
    public String getBizStatusStr() {
        return "0".equals(bizStatus) ? "删除" : "1".equals(bizStatus) ? "开业" : "2".equals(bizStatus) ? "停业" : "5".equals(bizStatus) ? "注销" : "";
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    /**
     * This pair and getDevnum/setDevnum further down read and write the same devnum field. A value
     * set through either pair is seen by both getters, and whichever setter runs last wins.
     */
    public String getDevNum() {
        return devnum;
    }

    public void setDevNum(String devNum) {
        this.devnum = devNum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFixedOnlineNum() {
        return fixedOnlineNum;
    }

    public void setFixedOnlineNum(String fixedOnlineNum) {
        this.fixedOnlineNum = fixedOnlineNum;
    }

    public String getHostNum() {
        return hostNum;
    }

    public void setHostNum(String hostNum) {
        this.hostNum = hostNum;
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

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * Turns the online status code into the labels listed on the field: "1", "0", "3" and "4" map
     * to 在线, 离线, 异常 and 已报警. Any other value, including "2" and null, gives an empty string.
     * Example: onlineStatus "3" fails the "1" and "0" tests and returns 异常.
     */
    public String getOnlineStatusStr() {
        return "1".equals(onlineStatus) ? "在线" : "0".equals(onlineStatus) ? "离线" : "3".equals(onlineStatus) ? "异常" : "4".equals(onlineStatus) ? "已报警" : "";
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOwnZone() {
        return ownZone;
    }

    public void setOwnZone(String ownZone) {
        this.ownZone = ownZone;
    }

    public String getPlaceAdd() {
        return placeAdd;
    }

    public void setPlaceAdd(String placeAdd) {
        this.placeAdd = placeAdd;
    }

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getWirelessOnlineNum() {
        return wirelessOnlineNum;
    }

    public void setWirelessOnlineNum(String wirelessOnlineNum) {
        this.wirelessOnlineNum = wirelessOnlineNum;
    }

    public String getAudltNo() {
        return audltNo;
    }

    public void setAudltNo(String audltNo) {
        this.audltNo = audltNo;
    }

    public String getAudultDevIp() {
        return audultDevIp;
    }

    public void setAudultDevIp(String audultDevIp) {
        this.audultDevIp = audultDevIp;
    }

    public String getBakIp() {
        return bakIp;
    }

    public void setBakIp(String bakIp) {
        this.bakIp = bakIp;
    }

    public String getBakTermial() {
        return bakTermial;
    }

    public void setBakTermial(String bakTermial) {
        this.bakTermial = bakTermial;
    }

    public String getByhandRegNum() {
        return byhandRegNum;
    }

    public void setByhandRegNum(String byhandRegNum) {
        this.byhandRegNum = byhandRegNum;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getIllegalPersonNum() {
        return illegalPersonNum;
    }

    public void setIllegalPersonNum(String illegalPersonNum) {
        this.illegalPersonNum = illegalPersonNum;
    }

    public String getISP() {
        return ISP;
    }

    /**
     * The parameter name differs from the field only in case, so this plain assignment reaches the
     * field ISP without needing this.
     */
    public void setISP(String iSP) {
        ISP = iSP;
    }

    public String getLastAnnCheckTime() {
        return lastAnnCheckTime;
    }

    public void setLastAnnCheckTime(String lastAnnCheckTime) {
        this.lastAnnCheckTime = lastAnnCheckTime;
    }

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public String getLastChfTime() {
        return lastChfTime;
    }

    public void setLastChfTime(String lastChfTime) {
        this.lastChfTime = lastChfTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }

    public String getOnlinePeopleNum() {
        return onlinePeopleNum;
    }

    public void setOnlinePeopleNum(String onlinePeopleNum) {
        this.onlinePeopleNum = onlinePeopleNum;
    }

    public String getOwnPolicestation() {
        return ownPolicestation;
    }

    public void setOwnPolicestation(String ownPolicestation) {
        this.ownPolicestation = ownPolicestation;
    }

    public String getPlaceNo() {
        return placeNo;
    }

    public void setPlaceNo(String placeNo) {
        this.placeNo = placeNo;
    }

    public String getPlaceSquare() {
        return placeSquare;
    }

    public void setPlaceSquare(String placeSquare) {
        this.placeSquare = placeSquare;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public int getSaftyManCount() {
        return saftyManCount;
    }

    public void setSaftyManCount(int saftyManCount) {
        this.saftyManCount = saftyManCount;
    }

    public String getSwingCardNum() {
        return swingCardNum;
    }

    public void setSwingCardNum(String swingCardNum) {
        this.swingCardNum = swingCardNum;
    }

    public String getTerminalCount() {
        return terminalCount;
    }

    public void setTerminalCount(String terminalCount) {
        this.terminalCount = terminalCount;
    }

    /**
     * Returns 0 until a value is set; this class attaches no meaning to any particular value.
     */
    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * Reads the same field as getDevNum above; only the capitalisation of the accessor name
     * differs.
     */
    public String getDevnum() {
        return devnum;
    }

    public void setDevnum(String devnum) {
        this.devnum = devnum;
    }

    public String getNotDealAlertCount() {
        return notDealAlertCount;
    }

    public void setNotDealAlertCount(String notDealAlertCount) {
        this.notDealAlertCount = notDealAlertCount;
    }

    /**
     * Builds an instance from a JSON string by passing this class's token to
     * Utils.jsonStringToEntity. How null, empty or malformed input is handled is decided in that
     * helper, not here. Because the method is static, no instance is needed to call it.
     */
    public static PlaceDetailsResult parseJson(String json) {
        return Utils.jsonStringToEntity(json, PlaceDetailsResult.class);
    }
}
