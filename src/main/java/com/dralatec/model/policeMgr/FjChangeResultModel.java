/*
 * Holds the data returned for a filing-change query: the current filing values as Strings, the
 * status code, and nested types for checked areas, checked items, change dictionary entries and an
 * updated police station. Callers fill it through setters. The only computed member is
 * getFormatCheckStatus, which turns the status code into a display label. The nested classes are
 * non-static inner classes, so each instance must be created from an enclosing result, for example
 * result.new CheckedItem(). Unlike the request model, this class keeps a single form of each
 * attribute and carries the box values as ints inside CheckedArea.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;

import java.util.List;

/**
 * Passes its own type as CommonResult's type argument, so whatever that base class declares in
 * terms of its parameter is bound to FjChangeResultModel.
 */
public class FjChangeResultModel extends CommonResult<FjChangeResultModel> {

    public String getPractitionerCount() {
        return practitionerCount;
    }

    public void setPractitionerCount(String practitionerCount) {
        this.practitionerCount = practitionerCount;
    }

    /**
     * FjChangeReqModel has no field with this name, so a request bean cannot supply it by matching
     * property names.
     */
    private String practitionerCount;// 从业人员数量

    private String checkYear;// 备案年度

    private String policeStation;// 备案地派出所

    /**
     * Spelled policeName here but policName in FjChangeReqModel, so any copy that matches
     * properties by name between the two models skips this value.
     */
    private String policeName;// 备案地民警

    private String checkCode;// 备案码

    /**
     * Raw code read by getFormatCheckStatus; the setter stores it unchanged, so a value with
     * leading zeros or spaces falls through to that method's default branch.
     */
    private String checkStatus; // 备案状态


    private String placeName;//场所名称

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getRelationshipAccount() {
        return relationshipAccount;
    }

    public void setRelationshipAccount(String relationshipAccount) {
        this.relationshipAccount = relationshipAccount;
    }

    private String relationshipAccount;//关联账单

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

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getSecurityOfficerCount() {
        return securityOfficerCount;
    }

    public void setSecurityOfficerCount(String securityOfficerCount) {
        this.securityOfficerCount = securityOfficerCount;
    }

    private String sjCheckContent;// 勾选内容

    private String ip;// IP地址

    private String lawPrincipalName;// 法人姓名

    private String fjOperator;//操作员

    private String filingHostCount;//备案主机台数

    private String securityOfficerCount;//安全员数量


    public String getLegalPersonContacts() {
        return legalPersonContacts;
    }

    public void setLegalPersonContacts(String legalPersonContacts) {
        this.legalPersonContacts = legalPersonContacts;
    }

    private String legalPersonContacts;// 法人联系方式

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    private String siteAddress;// 场址地址
    private String lawPrincipalCertificateId;// 法人身份号

    public String getLawPrincipalCertificateId() {
        return lawPrincipalCertificateId;
    }

    public void setLawPrincipalCertificateId(String lawPrincipalCertificateId) {
        this.lawPrincipalCertificateId = lawPrincipalCertificateId;
    }

    public String getSjCheckContent() {
        return sjCheckContent;
    }

    public void setSjCheckContent(String sjCheckContent) {
        this.sjCheckContent = sjCheckContent;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLawPrincipalName() {
        return lawPrincipalName;
    }

    public void setLawPrincipalName(String lawPrincipalName) {
        this.lawPrincipalName = lawPrincipalName;
    }

    public String getFjOperator() {
        return fjOperator;
    }

    public void setFjOperator(String fjOperator) {
        this.fjOperator = fjOperator;
    }

    public String getFilingHostCount() {
        return filingHostCount;
    }

    public void setFilingHostCount(String filingHostCount) {
        this.filingHostCount = filingHostCount;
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

    private String latitude;// 纬度

    private String longitude;// 经度

    private String serviceArea;// 服务区域

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    /**
     * Held by reference and null until set, so readers must check it before calling its getters.
     */
    private CheckedArea checkedArea;// 勾选区域

    public CheckedArea getCheckedArea() {
        return checkedArea;
    }

    public void setCheckedArea(CheckedArea checkedArea) {
        this.checkedArea = checkedArea;
    }

    /**
     * Kept apart from the flat policeStation and policeName fields above; setting one set of
     * values leaves the other untouched.
     */
    private PoliceStationUpd policeStationUpd;// 更新后的派出所信息

    public PoliceStationUpd getPoliceStationUpd() {
        return policeStationUpd;
    }

    public void setPoliceStationUpd(PoliceStationUpd policeStationUpd) {
        this.policeStationUpd = policeStationUpd;
    }

    private List<SafetyOfficer> securityOfficerList;// 安全员列表

    public List<SafetyOfficer> getSecurityOfficerList() {
        return securityOfficerList;
    }

    public void setSecurityOfficerList(List<SafetyOfficer> securityOfficerList) {
        this.securityOfficerList = securityOfficerList;
    }

    public List<CheckedItem> getCheckedItems() {
        return checkedItems;
    }

    public void setCheckedItems(List<CheckedItem> checkedItems) {
        this.checkedItems = checkedItems;
    }

    /**
     * 已审核勾选信息
     **/
    private List<CheckedItem> checkedItems;

    /**
     * 变更项列表
     **/
    private List<ChangeList> changeList;

    public List<ChangeList> getChangeList() {
        return changeList;
    }

    public void setChangeList(List<ChangeList> changeList) {
        this.changeList = changeList;
    }

    /**
     * Box values are ints here, while FjChangeReqModel stores its Box fields as Strings, and the
     * principal flag is named lawPrincipalBox rather than lawPrincipalNameBox. Moving values
     * between the two models therefore needs explicit parsing and renaming. Each int defaults to 0
     * until set.
     */
    public class CheckedArea {
        private int placeNameBox;// 场所名称

        private int serviceAreaBox;// 服务区域

        private int filingHostCountBox;// 备案主机台数

        private int securityOfficerCountBox;// 安全员数量

        private int relationshipAccountBox;// 关联账单

       private int siteAddressBox;// 场址地址

       private int lawPrincipalBox;// 法人基本信息

        private int ipBox;// IP地址

        public int getFilingHostCountBox() {
            return filingHostCountBox;
        }

        public void setFilingHostCountBox(int filingHostCountBox) {
            this.filingHostCountBox = filingHostCountBox;
        }

        public int getLawPrincipalBox() {
            return lawPrincipalBox;
        }

        public void setLawPrincipalBox(int lawPrincipalBox) {
            this.lawPrincipalBox = lawPrincipalBox;
        }

        public int getServiceAreaBox() {
            return serviceAreaBox;
        }

        public void setServiceAreaBox(int serviceAreaBox) {
            this.serviceAreaBox = serviceAreaBox;
        }

        public int getPlaceNameBox() {
            return placeNameBox;
        }

        public void setPlaceNameBox(int placeNameBox) {
            this.placeNameBox = placeNameBox;
        }

        public int getSecurityOfficerCountBox() {
            return securityOfficerCountBox;
        }

        public void setSecurityOfficerCountBox(int securityOfficerCountBox) {
            this.securityOfficerCountBox = securityOfficerCountBox;
        }

        public int getIpBox() {
            return ipBox;
        }

        public void setIpBox(int ipBox) {
            this.ipBox = ipBox;
        }

        public int getRelationshipAccountBox() {
            return relationshipAccountBox;
        }

        public void setRelationshipAccountBox(int relationshipAccountBox) {
            this.relationshipAccountBox = relationshipAccountBox;
        }
        public int getSiteAddressBox() {
            return siteAddressBox;
        }

        public void setSiteAddressBox(int siteAddressBox) {
            this.siteAddressBox = siteAddressBox;
        }

    }

    /**
     * Pairs a field name with its text before and after the change; all three are Strings that
     * stay null until set, and nothing here checks that old and new differ.
     */
    public class CheckedItem {
        private String changeFieldName;// 变更项目名称

        private String newChangeContent;// 变更后内容

        private String oldChangeContent;//变更前内容

        public String getOldChangeContent() {
            return oldChangeContent;
        }

        public void setOldChangeContent(String oldChangeContent) {
            this.oldChangeContent = oldChangeContent;
        }

        public String getChangeFieldName() {
            return changeFieldName;
        }

        public void setChangeFieldName(String changeFieldName) {
            this.changeFieldName = changeFieldName;
        }

        public String getNewChangeContent() {
            return newChangeContent;
        }

        public void setNewChangeContent(String newChangeContent) {
            this.newChangeContent = newChangeContent;
        }
    }

    /**
     * One dictionary entry offered as a change option; isCheck is an int that defaults to 0, and
     * this class gives no meaning to any particular value.
     */
    public class ChangeList {
        private String dictCode;// 字典编码

        private String dictName;// 字典名称

        private int isCheck;//是否勾选

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }


    /**
     * Plain holder with no validation; areaCode and areaName are set separately, so nothing keeps
     * a code and its name consistent.
     */
    public class PoliceStationUpd {
        private String areaCode;

        private String areaName;

        private String policeStation;

        private String policeName;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getPoliceName() {
            return policeName;
        }

        public void setPoliceName(String policeName) {
            this.policeName = policeName;
        }

        public String getPoliceStation() {
            return policeStation;
        }

        public void setPoliceStation(String policeStation) {
            this.policeStation = policeStation;
        }
    }

    /**
     * Compares checkStatus against fixed literal codes in order and returns the first matching
     * label. A null status matches no code and reaches the final else, so the result is null. The
     * initial "" is always overwritten, so "" comes back only when checkStatus itself is empty.
     * Examples: "4" gives the passed-city-review label, "21" gives the same saved label as "2",
     * "20" the same not-passed label as "5", and an unlisted "99" is returned as "99". Because it
     * follows the getter naming pattern, JavaBeans introspection sees it as a read-only property
     * formatCheckStatus.
     */
    public String getFormatCheckStatus() {
        String status = "";
        // Calling equals on the literal rather than on the field avoids a NullPointerException
        // when checkStatus is null.
        if("1".equals(checkStatus))
        {
            status="待年检";
        }
        else if("2".equals(checkStatus))
        {
            status="已保存";
        }
        else if("3".equals(checkStatus))
        {
            status="已提交市局审核";
        }
        else if("4".equals(checkStatus))
        {
            status="市局审核通过";
        }
        else if("5".equals(checkStatus))
        {
            status="市局审核未通过";
        }
        else if("10".equals(checkStatus))
        {
            status="市局已打印";
        }
        else if("11".equals(checkStatus))
        {
            status="可领证";
        }
        else if("12".equals(checkStatus))
        {
            status="已发证";
        }
        else if("17".equals(checkStatus))
        {
            // Codes 17 to 23 use change-workflow labels, starting with pending change; gaps such
            // as 6 to 9 and 13 to 16 have no branch and fall to the final else.
            status="待变更";
        }
        else if("18".equals(checkStatus))
        {
            status="市局待审核";
        }
        else if("19".equals(checkStatus))
        {
            status="市局已审核";
        }
        else if("20".equals(checkStatus))
        {
            status="市局审核未通过";
        }
        else if("21".equals(checkStatus))
        {
            status="已保存";
        }
        else if("22".equals(checkStatus))
        {
            status="证照已打印";
        }
        else if("23".equals(checkStatus))
        {
            status="证照可领取";
        }
        else if("32".equals(checkStatus))
        {
            // Codes 32 to 37 carry new-application labels, running from submitted for review
            // through certificate issued.
            status="新申办提交审核";
        }
        else if("33".equals(checkStatus))
        {
            status="新申办审核通过";
        }
        else if("34".equals(checkStatus))
        {
            status="新申办审核未通过";
        }
        else if("35".equals(checkStatus))
        {
            status="新申办已经打印";
        }
        else if("36".equals(checkStatus))
        {
            status="新申办可领证";
        }
        else if("37".equals(checkStatus))
        {
            status="新申办已经发证";
        }
        else {
            // Unknown codes pass through unchanged, so callers may display a raw number instead of
            // a label; supporting a new code means adding its branch before this else.
            status=checkStatus;
        }
        return status;
    }

}
