/*
 * Collects one branch-office annual-review submission for a service place as a flat set of string
 * fields, and toJson serializes the whole object through Utils.entityToJsonString. Many reviewed
 * values come with a matching Check field, such as longitude and longitudeCheck, so a caller fills
 * in both the reported value and the review result. Besides getters and setters, the only logic is
 * setNoCheckReasonByPosition, which turns a selected list index into a reason code. The
 * no-argument constructor leaves every field null, so callers set what they need and call toJson
 * last.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.util.Utils;

import java.util.List;

/**
 * @ClassName: BranchYearCheckReqModel
 * @Description: 分局年审信息请求model
 */
public class BranchYearCheckReqModel {
	    /**
	     * userid and platformid start null and nothing in this class fills them, so the caller
	     * sets both before toJson.
	     */
	    private String userid;
	    private String platformid;
	    /** 服务场所编码 */
	    private String serviceCode;
	    /** 服务场所名称稽核 */
	    private String serviceNameCheck;
	    /** 稽核批次： 单行区间 */
	    private String checkYear;
	    /** 场所名称 */
	    private String placeName;
	    /** 所属公安机关 */
	    private String policeStation;
	    /** 所属公安机关稽核 */
	   	private String policeStationCheck;
	    /** 民警 */
	    private String policeName;
	    /** 经度 单行区间 */
	    private String longitude;
	    /** 经度稽核 单行区间 */
	    private String longitudeCheck;
	    /** 纬度 单行区间 */
	    private String latitude;
	    /** 纬度稽核 单行区间 */
	    private String latitudeCheck;
	    /** 法人代表姓名 单行区间 */
	    private String contactsCheck;
	    /** 场所地址（现） 单行区间 */
	    private String serviceAddressCheck;	
	    /** 使用天线数量 单行区间 */
	    private String serviceAreaCheck;
	    /** 申报挂接主机数量 */
	    private String filingHostCount;
	    /** 申报挂接主机数量 单行区间 */
	    private String filingHostCountCheck;
	    /** 场所上网信息稽核 */
	    private String ip;
	    /** 场所上网信息稽核 */
	    private String ipCheck;
	    /** 专职安全员数量 */
	    private String securityOfficerCount;
	    /** 专职安全员数量稽核 */
	    private String securityOfficerCountCheck;
	    /** 关系人账号稽核 */
	    private String relationshipAccount;
	    /** 场所联系人稽核 */
	    private String serviceContactsCheck;
	    /** 业务区域 单行区间 */
	    private String serviceArea;
	    /** 业务区域经纬度 */
	    private String siteAddress;
	    /** 营业状况 */
	    private String operatingStatus;
	    /** 营业状况稽核 */
	    private String operatingStatusCheck;
	    /** 核查结果编码 */
	    private String checkCode;
	    /** 核查结果名称 */
	    private String checkStatus;
	    /** 核查处理民警A 多行文本框 */
	    private String policeName1;
	    /** 核查处理民警B 多行文本框 */
	    private String policeName2;
	    /** 法人姓名 */
	    private String lawPrincipalName;
	    /** 法人身份证号 */
	    private String lawPrincipalCertificateId;
	    /** 法人联系电话 */
	    private String legalPersonContacts;
	    /** 法人是否培训稽核 */
	    private String legalPersonTrainCheck;
	    /** 是否参加省安协稽核组织的培训 */
	    private String isJoinCheck;
	    /** 服务场所名称 */	    
	    private String serviceName;
	    /** 场所名称稽核失败 原因 */
	    private String noCheckDesc;
	    /** 年审稽核失败原因。 13.场所名称；14.场所地址；15.互联网日志服务提供者 */
	    private String noCheckReason;
	    /** 派出所记录  稽核内容描述 */
	    private String fjCheckContent;
	    /** 分局承办民警 */
	    private String fjOperator;
	    /** 承办情况 */
	    private String sjOperator;
	    /** 稽核县局 详细描述 */
	    private String sjCheckContent;
	    /** 是否需要参加培训 */
	    private String isRun;
	    /** 是否使用新版，0不是，1是 ' */
	    private String isNewVersion;
	    /** 是否本地数据交换：0本地数据交换 1远程数据交换 */
	    private String isDataCommunicate;
	    /** 是否手动数据交换： 0手动数据交互 1自动数据交互 */
	    private String isDataTransfer;
	    /** 证件验证是否独立部署： 0证件验证不是独立部署 1证件验证是独立部署 */
	    private String isCardDistinguish;
	    /** 服务场所人员 */
	    private List<SecurityModel> securityOfficerList;
	    
	    /**
	     * Leaves every field null; the model is filled only through its setters.
	     */
	    public BranchYearCheckReqModel(){
	       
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
		/**
		 * serviceCode identifies the place under review. placeName and serviceName are separate
		 * name fields, each with its own setter.
		 */
		public String getServiceCode() {
			return serviceCode;
		}
		public void setServiceCode(String serviceCode) {
			this.serviceCode = serviceCode;
		}
		/**
		 * checkStatus holds the result name and checkCode the result code. They are set
		 * separately, and nothing in this class keeps them in step.
		 */
		public String getCheckStatus() {
			return checkStatus;
		}
		public void setCheckStatus(String checkStatus) {
			this.checkStatus = checkStatus;
		}
		/**
		 * checkYear is the review batch as a plain string; no format check is made.
		 */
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
		/**
		 * policeStationCheck is the review result for policeStation. The same pairing repeats for
		 * longitude, latitude, filing host count, IP, security officer count and operating status.
		 */
		public String getPoliceStationCheck() {
			return policeStationCheck;
		}
		public void setPoliceStationCheck(String policeStationCheck) {
			this.policeStationCheck = policeStationCheck;
		}
		public String getPoliceName() {
			return policeName;
		}
		public void setPoliceName(String policeName) {
			this.policeName = policeName;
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
		public String getServiceNameCheck() {
			return serviceNameCheck;
		}
		public void setServiceNameCheck(String serviceNameCheck) {
			this.serviceNameCheck = serviceNameCheck;
		}
		public String getLongitude() {
			return longitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
		/**
		 * Longitude, latitude and their Check fields are strings, so no number or range check
		 * happens when they are set.
		 */
		public String getLongitudeCheck() {
			return longitudeCheck;
		}
		public void setLongitudeCheck(String longitudeCheck) {
			this.longitudeCheck = longitudeCheck;
		}
		public String getServiceArea() {
			return serviceArea;
		}
		public void setServiceArea(String serviceArea) {
			this.serviceArea = serviceArea;
		}
		/**
		 * serviceAreaCheck pairs with serviceArea, while siteAddress carries the area coordinates
		 * in a separate string.
		 */
		public String getServiceAreaCheck() {
			return serviceAreaCheck;
		}
		public void setServiceAreaCheck(String serviceAreaCheck) {
			this.serviceAreaCheck = serviceAreaCheck;
		}
		public String getFilingHostCount() {
			return filingHostCount;
		}
		public void setFilingHostCount(String filingHostCount) {
			this.filingHostCount = filingHostCount;
		}
		public String getFilingHostCountCheck() {
			return filingHostCountCheck;
		}
		public void setFilingHostCountCheck(String filingHostCountCheck) {
			this.filingHostCountCheck = filingHostCountCheck;
		}
		/**
		 * securityOfficerCount is a string and is not tied to the size of securityOfficerList;
		 * each is set on its own.
		 */
		public String getSecurityOfficerCount() {
			return securityOfficerCount;
		}
		public void setSecurityOfficerCount(String securityOfficerCount) {
			this.securityOfficerCount = securityOfficerCount;
		}
		public String getSecurityOfficerCountCheck() {
			return securityOfficerCountCheck;
		}
		public void setSecurityOfficerCountCheck(String securityOfficerCountCheck) {
			this.securityOfficerCountCheck = securityOfficerCountCheck;
		}
		public String getRelationshipAccount() {
			return relationshipAccount;
		}
		public void setRelationshipAccount(String relationshipAccount) {
			this.relationshipAccount = relationshipAccount;
		}
		public String getServiceContactsCheck() {
			return serviceContactsCheck;
		}
		public void setServiceContactsCheck(String serviceContactsCheck) {
			this.serviceContactsCheck = serviceContactsCheck;
		}
		
		public String getLatitude() {
			return latitude;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}
		public String getLatitudeCheck() {
			return latitudeCheck;
		}
		public void setLatitudeCheck(String latitudeCheck) {
			this.latitudeCheck = latitudeCheck;
		}
		
		/**
		 * ip holds the reported internet-access value and ipCheck the review result for it.
		 */
		public String getIp() {
			return ip;
		}
		public void setIp(String ip) {
			this.ip = ip;
		}
		public String getIpCheck() {
			return ipCheck;
		}
		public void setIpCheck(String ipCheck) {
			this.ipCheck = ipCheck;
		}
		/**
		 * The three legal-person fields hold name, ID number and phone. contactsCheck is a
		 * separate review result for the legal representative name.
		 */
		public String getLawPrincipalName() {
			return lawPrincipalName;
		}
		public void setLawPrincipalName(String lawPrincipalName) {
			this.lawPrincipalName = lawPrincipalName;
		}
		public String getLawPrincipalCertificateId() {
			return lawPrincipalCertificateId;
		}
		public void setLawPrincipalCertificateId(String lawPrincipalCertificateId) {
			this.lawPrincipalCertificateId = lawPrincipalCertificateId;
		}
		public String getLegalPersonContacts() {
			return legalPersonContacts;
		}
		public void setLegalPersonContacts(String legalPersonContacts) {
			this.legalPersonContacts = legalPersonContacts;
		}
		public String getContactsCheck() {
			return contactsCheck;
		}
		public void setContactsCheck(String contactsCheck) {
			this.contactsCheck = contactsCheck;
		}
		public String getSiteAddress() {
			return siteAddress;
		}
	
		public void setSiteAddress(String siteAddress) {
			this.siteAddress = siteAddress;
		}
		public String getServiceAddressCheck() {
			return serviceAddressCheck;
		}
		public void setServiceAddressCheck(String serviceAddressCheck) {
			this.serviceAddressCheck = serviceAddressCheck;
		}
		public String getOperatingStatus() {
			return operatingStatus;
		}
		public void setOperatingStatus(String operatingStatus) {
			this.operatingStatus = operatingStatus;
		}
		public String getOperatingStatusCheck() {
			return operatingStatusCheck;
		}
		public void setOperatingStatusCheck(String operatingStatusCheck) {
			this.operatingStatusCheck = operatingStatusCheck;
		}
		public String getLegalPersonTrainCheck() {
			return legalPersonTrainCheck;
		}
		public void setLegalPersonTrainCheck(String legalPersonTrainCheck) {
			this.legalPersonTrainCheck = legalPersonTrainCheck;
		}
		public String getIsJoinCheck() {
			return isJoinCheck;
		}
		public void setIsJoinCheck(String isJoinCheck) {
			this.isJoinCheck = isJoinCheck;
		}
		/**
		 * Returns whichever code was stored last, whether through setNoCheckReason or
		 * setNoCheckReasonByPosition.
		 */
		public String getNoCheckReason() {
			return noCheckReason;
		}
		public void setNoCheckReason(String noCheckReason) {
			// Accepts any string; only setNoCheckReasonByPosition limits the value to the three
			// listed codes.
			this.noCheckReason = noCheckReason;
		}
		//根据选中状态的下标来定义是哪个理由（13，14，15）
		public void setNoCheckReasonByPosition(int which){
			// Maps a list index to a reason code: 0 gives "13", 1 gives "14" and 2 gives "15", so
			// picking the second entry stores "14". Any other index, such as -1 or 3, leaves the
			// previous code unchanged.
			if(which==0){
				this.noCheckReason="13";
			}else if(which==1){
				this.noCheckReason="14";
			}else if(which==2){
				this.noCheckReason="15";
			}
		}
		/**
		 * fjCheckContent and fjOperator hold the branch office's review text and its handling
		 * officer. The sj pair holds the county-office review description and the handling status.
		 */
		public String getFjCheckContent() {
			return fjCheckContent;
		}
		public void setFjCheckContent(String fjCheckContent) {
			this.fjCheckContent = fjCheckContent;
		}
		public String getFjOperator() {
			return fjOperator;
		}
		public void setFjOperator(String fjOperator) {
			this.fjOperator = fjOperator;
		}
		public String getSjCheckContent() {
			return sjCheckContent;
		}
		public void setSjCheckContent(String sjCheckContent) {
			this.sjCheckContent = sjCheckContent;
		}
		public String getSjOperator() {
			return sjOperator;
		}
		public void setSjOperator(String sjOperator) {
			this.sjOperator = sjOperator;
		}
		public String getServiceName() {
			return serviceName;
		}
		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}
		/**
		 * isRun marks whether training is needed; it is stored exactly as given.
		 */
		public String getIsRun() {
			return isRun;
		}
		public void setIsRun(String isRun) {
			this.isRun = isRun;
		}
		/**
		 * The four flags from here down take "0" or "1" according to their field comments, but the
		 * setters accept any string.
		 */
		public String getIsNewVersion() {
			return isNewVersion;
		}
		public void setIsNewVersion(String isNewVersion) {
			this.isNewVersion = isNewVersion;
		}
		public String getIsDataCommunicate() {
			return isDataCommunicate;
		}
		public void setIsDataCommunicate(String isDataCommunicate) {
			this.isDataCommunicate = isDataCommunicate;
		}
		public String getIsDataTransfer() {
			return isDataTransfer;
		}
		public void setIsDataTransfer(String isDataTransfer) {
			this.isDataTransfer = isDataTransfer;
		}
		public String getIsCardDistinguish() {
			return isCardDistinguish;
		}
		public void setIsCardDistinguish(String isCardDistinguish) {
			this.isCardDistinguish = isCardDistinguish;
		}
		/**
		 * policeName1 and policeName2 are the two handling officers and are kept apart from
		 * policeName.
		 */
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
		/**
		 * Returns the stored list itself, so changes made through it alter what toJson writes
		 * later.
		 */
		public List<SecurityModel> getSecurityOfficerList() {
			return securityOfficerList;
		}
		public void setSecurityOfficerList(List<SecurityModel> securityOfficerList) {
			// Stores the caller's list reference without copying it.
			this.securityOfficerList = securityOfficerList;
		}
		/**
		 * noCheckDesc holds the free-text reason for a failed name review, next to the coded
		 * noCheckReason.
		 */
		public String getNoCheckDesc() {
			return noCheckDesc;
		}
		public void setNoCheckDesc(String noCheckDesc) {
			this.noCheckDesc = noCheckDesc;
		}
		public String toJson(){
			// Serializes the fields as they are at call time, so every setter must run before
			// this.
			return Utils.entityToJsonString(this);
		}
}
