package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

import java.util.List;

public class BranchYearCheckResultModel extends CommonResult<BranchYearCheckResultModel> {

    /**
     * sjCheckContent : string
     * fjCheckContent : string
     * contactsCheck : string
     * legalPersonTrainCheck : string
     * isJoinCheck : string
     * checkYear : string
     * checkDate : string
     * checkCode : string
     * placeName : string
     * serviceName : string
     * serviceCode : string
     * fjOperator : string
     * sjOperator : string
     * ipCheck : string
     * longitudeCheck : string
     * noCheckReason : string
     * securityOfficerCount : string
     * operatingStatusCheck : string
     * serviceNameCheck : string
     * serviceAreaCheck : string
     * legalPersonContacts : string
     * securityOfficerCountCheck : string
     * serviceAddressCheck : string
     * filingHostCount : string
     * policeStationCheck : string
     * ip : string
     * latitudeCheck : string
     * filingHostCountCheck : string
     * serviceArea : string
     * operatingStatus : string
     * policeStation : string
     * lawPrincipalCertificateId : string
     * latitude : string
     * policeName : string
     * lawPrincipalName : string
     * longitude : string
     * checkStatus : string
     */

    private String sjCheckContent;
    private String fjCheckContent;
    private String contactsCheck;
    private String legalPersonTrainCheck;
    private String isJoinCheck;
    private String checkYear;
    private String checkDate;
    private String checkCode;
    private String placeName;
    private String serviceName;
    private String serviceCode;
    private String fjOperator;
    private String sjOperator;
    private String ipCheck;
    private String longitudeCheck;
    private String noCheckReason;
    private String securityOfficerCount;
    private String operatingStatusCheck;
    private String serviceNameCheck;
    private String serviceAreaCheck;
    private String legalPersonContacts;
    private String securityOfficerCountCheck;
    private String serviceAddressCheck;
    private String filingHostCount;
    private String policeStationCheck;
    private String ip;
    private String latitudeCheck;
    private String filingHostCountCheck;
    private String serviceArea;
    private String operatingStatus;
    private String policeStation;
    private String lawPrincipalCertificateId;
    private String latitude;
    private String policeName;
    private String lawPrincipalName;
    private String longitude;
    private String checkStatus;
    private ServiceLiveCheck serviceLiveCheck;
    private String siteAddress;
    private String relationshipAccount;
    private String serviceContactsCheck;
    private List<SecurityModel> securityOfficerList;
    private String noCheckDesc;

    public ServiceLiveCheck getServiceLiveCheck() {
        return serviceLiveCheck;
    }

    public void setServiceLiveCheck(ServiceLiveCheck serviceLiveCheck) {
        this.serviceLiveCheck = serviceLiveCheck;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public class ServiceLiveCheck {
        private String isCardDistinguish;
        private String isDataCommunicate;
        private String isDataTransfer;
        private String isNewVersion;
        private String isRun;
        private String policeName1;
        private String policeName2;

        public String getIsCardDistinguish() {
            return isCardDistinguish;
        }

        public void setIsCardDistinguish(String isCardDistinguish) {
            this.isCardDistinguish = isCardDistinguish;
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

        public String getIsNewVersion() {
            return isNewVersion;
        }

        public void setIsNewVersion(String isNewVersion) {
            this.isNewVersion = isNewVersion;
        }

        public String getIsRun() {
            return isRun;
        }

        public void setIsRun(String isRun) {
            this.isRun = isRun;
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

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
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

    public String getNoCheckReason() {
        return noCheckReason;
    }

    public void setNoCheckReason(String noCheckReason) {
        this.noCheckReason = noCheckReason;
    }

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

    public List<SecurityModel> getSecurityOfficerList() {
        return securityOfficerList;
    }

    public void setSecurityOfficerList(List<SecurityModel> securityOfficerList) {
        this.securityOfficerList = securityOfficerList;
    }

    public String getNoCheckDesc() {
        return noCheckDesc;
    }

    public void setNoCheckDesc(String noCheckDesc) {
        this.noCheckDesc = noCheckDesc;
    }

    /**
     * 将原因代码 13、14、15 映射为选择下标 0、1、2，其余返回 0。
     */
    public int getNoJoinReasonSelection() {
        if ("13".equals(noCheckReason)) {
            return 0;
        } else if ("14".equals(noCheckReason)) {
            return 1;
        } else if ("15".equals(noCheckReason)) {
            return 2;
        } else {
            return 0;
        }
    }

    public static BranchYearCheckResultModel parseJson(String jsonString) {
        BranchYearCheckResultModel model =
                Utils.jsonStringToEntity(jsonString, BranchYearCheckResultModel.class);
        return model;
    }
}
