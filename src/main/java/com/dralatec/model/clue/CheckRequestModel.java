/*
 * Request body for one inspection record of a place, turned into JSON by toJson. It holds the
 * requesting user and platform ids, the place's name, code, address, legal person and contact,
 * answers to ten numbered problem items, a free-text detail, two officer names, the bar master and
 * the check date. Problems 3 and 5 are lists of CheckNetizenModel and CheckDeviceModel entries,
 * while every other item is a string. All values are stored exactly as passed, with no checks.
 */
package com.dralatec.model.clue;

import com.dralatec.util.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes both lists, so it throws NotSerializableException
 * at runtime if a list or its CheckNetizenModel or CheckDeviceModel elements are not serializable.
 */
public class CheckRequestModel implements Serializable {

    private String userid;
    private String platformid;
    private String placecode;
    private String checkNo;
    private String checkUnit;
    private String placeName;
    private String legalPerson;
    private String contactType;
    private String problem1;
    private String problem2;
    /**
     * Null until set. setProblem3 keeps the caller's list reference, so later changes to that list
     * show up in this request and in its JSON.
     */
    private List<CheckNetizenModel> problem3;
    private String problem4;
    /**
     * Same rules as problem3: null until set, and the caller's list is kept by reference.
     */
    private List<CheckDeviceModel> problem5;
    private String problem6;
    private String problem7;
    private String problem8;
    private String problem9;
    private String problem10;
    private String problemDetail;
    private String policeName1;
    private String policeName2;
    private String barMaster;
    /**
     * The date is a plain string; this class enforces no format, so whatever text the caller sets
     * is sent.
     */
    private String checkDate;
    private String placeAdd;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCheckUnit() {
        return checkUnit;
    }

    public void setCheckUnit(String checkUnit) {
        this.checkUnit = checkUnit;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getProblem1() {
        return problem1;
    }

    public void setProblem1(String problem1) {
        this.problem1 = problem1;
    }

    public String getProblem2() {
        return problem2;
    }

    public void setProblem2(String problem2) {
        this.problem2 = problem2;
    }

    public List<CheckNetizenModel> getProblem3() {
        return problem3;
    }

    public void setProblem3(List<CheckNetizenModel> problem3) {
        this.problem3 = problem3;
    }

    public String getProblem4() {
        return problem4;
    }

    public void setProblem4(String problem4) {
        this.problem4 = problem4;
    }

    public List<CheckDeviceModel> getProblem5() {
        return problem5;
    }

    public void setProblem5(List<CheckDeviceModel> problem5) {
        this.problem5 = problem5;
    }

    public String getProblem6() {
        return problem6;
    }

    public void setProblem6(String problem6) {
        this.problem6 = problem6;
    }

    public String getProblem7() {
        return problem7;
    }

    public void setProblem7(String problem7) {
        this.problem7 = problem7;
    }

    public String getProblem8() {
        return problem8;
    }

    public void setProblem8(String problem8) {
        this.problem8 = problem8;
    }

    public String getProblem9() {
        return problem9;
    }

    public void setProblem9(String problem9) {
        this.problem9 = problem9;
    }

    public String getProblem10() {
        return problem10;
    }

    public void setProblem10(String problem10) {
        this.problem10 = problem10;
    }

    public String getProblemDetail() {
        return problemDetail;
    }

    public void setProblemDetail(String problemDetail) {
        this.problemDetail = problemDetail;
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

    public String getBarMaster() {
        return barMaster;
    }

    public void setBarMaster(String barMaster) {
        this.barMaster = barMaster;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getPlaceAdd() {
        return placeAdd;
    }

    public void setPlaceAdd(String placeAdd) {
        this.placeAdd = placeAdd;
    }

    /**
     * Passes the whole object to Utils.entityToJsonString, so both lists go through that helper as
     * well. Key naming and null handling are decided there.
     */
    public String toJson() {
        return Utils.entityToJsonString(this);
    }
}
