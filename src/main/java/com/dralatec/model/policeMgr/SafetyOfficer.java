/*
 * Plain holder for one officer's code, name, ID card and type. It adds a method that turns the
 * type code into a display label, while getSecurityType still returns the raw code.
 */
package com.dralatec.model.policeMgr;

public class SafetyOfficer {

    private String securityOfficerCode;
    private String securityOfficerName;
    private String securityIdCard;
    private String securityType;//安全员类型 0安全员 1保安员

    /**
     * Leaves every field null until a setter runs.
     */
    public SafetyOfficer() {
    }

    public SafetyOfficer(String securityOfficerCode, String securityOfficerName, String securityIdCard, String securityType) {
        this.securityOfficerCode = securityOfficerCode;
        this.securityOfficerName = securityOfficerName;
        this.securityIdCard = securityIdCard;
        this.securityType = securityType;
    }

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

    /**
     * "0" gives 安全员 and "1" gives 保安员. Any other code, including null, gives "".
     */
    public String getFormatSecurityType() {

        String tp = "";

        if ("0".equals(securityType)) {
            tp = "安全员";
        } else if ("1".equals(securityType)) {
            tp = "保安员";
        }

        return tp;
    }

}
