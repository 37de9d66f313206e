/*
 * Holds a clue in list form: its id, type, name, value, time span, creator and processed flag,
 * plus lists of case names and object names. Each name sits in its own small wrapper object,
 * CaseName or ObjName, declared inside this class. The accessors store and return the fields and
 * lists as given.
 */
package com.dralatec.model;

import java.util.List;

public class TrueIdentityModel extends CommonResult<TrueIdentityModel> {
    /**
     * The clue id exists only in this form; TrueIdentityDetailModel has no such field.
     */
    private String clueId;
    private String clueType;
    private String clueName;
    /**
     * Both name lists stay null until set, so callers must check them before iterating.
     */
    private List<CaseName> caseName;
    private String clueVal;
    private List<ObjName> objName;
    private String startTime;
    private String endTime;
    private String createTime;
    private String creatorName;
    private String isProcessed;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setClueVal(String clueVal) {
        this.clueVal = clueVal;
    }

    public String getClueVal() {
        return clueVal;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setObjName(List<ObjName> objName) {
        this.objName = objName;
    }

    public List<ObjName> getObjName() {
        return objName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public String getClueName() {
        return clueName;
    }

    public void setIsProcessed(String isProcessed) {
        this.isProcessed = isProcessed;
    }

    public String getIsProcessed() {
        return isProcessed;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public String getClueType() {
        return clueType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getClueId() {
        return clueId;
    }

    public void setCaseName(List<CaseName> caseName) {
        this.caseName = caseName;
    }

    public List<CaseName> getCaseName() {
        return caseName;
    }

    /**
     * CaseName is a non-static inner class, so each instance is tied to an enclosing
     * TrueIdentityModel. Code outside this class must create one as model.new CaseName(). It wraps
     * a single case name string.
     */
    public class CaseName extends CommonResult<CaseName> {
        private String caseName;

        public void setCaseName(String caseName) {
            this.caseName = caseName;
        }

        public String getCaseName() {
            return caseName;
        }
    }

    /**
     * ObjName is built like CaseName: as a non-static inner class it needs an enclosing
     * TrueIdentityModel instance. It wraps a single object name.
     */
    public class ObjName extends CommonResult<ObjName> {
        private String objName;

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public String getObjName() {
            return objName;
        }
    }

}
