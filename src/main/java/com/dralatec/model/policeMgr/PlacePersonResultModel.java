/*
 * Holds one person row from a query result and is built from JSON through parseJson, which
 * delegates to Utils. Most accessors pass values through unchanged. getSaftyManType is the
 * exception: it turns the stored code into a display label. toString reads the fields directly and
 * so shows the raw code.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonResult;
import com.dralatec.util.Utils;

public class PlacePersonResultModel extends CommonResult<PlacePersonResultModel> {

    private String name;
    private String contactTel;
    private String placeName;
    private String placecode;
    private String saftyManType;
    private String trainYear;
    private String saftyNo;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
    }

    /**
     * Translates the stored code: "0" gives 安全员, "1" gives 保安员 and "2" gives 法人; any other value,
     * including null, gives "". Because the getter returns the label and not the code, copying it
     * into another instance loses the code. For example, setting "1" here and passing
     * getSaftyManType() to another instance's setter stores 保安员, and that instance then reads back
     * "".
     */
    public String getSaftyManType() {

        if ("0".equals(saftyManType)) {
            return "安全员";
        } else if ("1".equals(saftyManType)) {
            return "保安员";
        } else if ("2".equals(saftyManType)) {
            return "法人";
        }

        return "";
    }

    public void setSaftyManType(String saftyManType) {
        this.saftyManType = saftyManType;
    }

    public String getTrainYear() {
        return trainYear;
    }

    public void setTrainYear(String trainYear) {
        this.trainYear = trainYear;
    }

    public String getSaftyNo() {
        return saftyNo;
    }

    public void setSaftyNo(String saftyNo) {
        this.saftyNo = saftyNo;
    }

    @Override
    public String toString() {
        // Reads the saftyManType field directly, so the log shows the stored code such as "1", not
        // the label that the getter returns.
        return "PlacePersonResultModel{" +
                "name='" + name + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", placeName='" + placeName + '\'' +
                ", placecode='" + placecode + '\'' +
                ", saftyManType='" + saftyManType + '\'' +
                ", trainYear='" + trainYear + '\'' +
                ", saftyNo='" + saftyNo + '\'' +
                '}';
    }

    /**
     * Parsing is left to Utils.jsonStringToEntity; how bad or empty input is handled depends on
     * that helper.
     */
    public static PlacePersonResultModel parseJson(String str) {
        return Utils.jsonStringToEntity(str, PlacePersonResultModel.class);
    }

}
