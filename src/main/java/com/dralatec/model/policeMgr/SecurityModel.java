/*
 * Holds one officer's code, name, ID card and type together with an isOverTrain flag, all as
 * strings. toString dumps all five fields.
 */
package com.dralatec.model.policeMgr;

public class SecurityModel {

    /**
     * The flag is stored as text and is never parsed here; callers must agree on what its values
     * mean.
     */
    private String isOverTrain;
    private String securityOfficerCode;
    private String securityOfficerName;
    private String securityIdCard;
    private String securityType;

    public String getSecurityOfficerCode() {
        return securityOfficerCode;
    }

    public void setSecurityOfficerCode(String securityOfficerCode) {
        this.securityOfficerCode = securityOfficerCode;
    }

    public String getSecurityOfficerName() {
        return securityOfficerName;
    }

    public void setSecurityOfficerName(String securityOfficerName) {
        this.securityOfficerName = securityOfficerName;
    }

    public String getSecurityIdCard() {
        return securityIdCard;
    }

    public void setSecurityIdCard(String securityIdCard) {
        this.securityIdCard = securityIdCard;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }


    public String getIsOverTrain() {
        return isOverTrain;
    }

    public void setIsOverTrain(String isOverTrain) {
        this.isOverTrain = isOverTrain;
    }

    /**
     * Prints securityType as the raw stored code, because this class has no method that formats
     * the type into a label.
     */
    @Override
    public String toString() {
        return "SecurityModel{" +
                "isOverTrain='" + isOverTrain + '\'' +
                ", securityOfficerCode='" + securityOfficerCode + '\'' +
                ", securityOfficerName='" + securityOfficerName + '\'' +
                ", securityIdCard='" + securityIdCard + '\'' +
                ", securityType='" + securityType + '\'' +
                '}';
    }
}
