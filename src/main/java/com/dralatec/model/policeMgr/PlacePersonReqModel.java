/*
 * Gathers the filter and paging parameters for a person query as strings and turns them into JSON
 * through Utils when toJson is called. toString gives a readable dump of the same eight fields.
 * Every field stays null until its setter runs, and nothing here validates or defaults a value.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.util.Utils;

public class PlacePersonReqModel {

    private String userid;
    private String platformid;
    private String saftyManType;
    private String trainYear;
    private String keyword;
    private String placecode;
    /**
     * Paging values are kept as text; nothing checks that they are numeric or positive before they
     * are serialized.
     */
    private String pageIndex;
    private String pageSize;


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

    public String getSaftyManType() {
        return saftyManType;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Unset fields print as null inside the quotes, so name='null' means the field was never
        // set, not that it holds the text "null".
        return "PlacePersonReqModel{" +
                "userid='" + userid + '\'' +
                ", platformid='" + platformid + '\'' +
                ", saftyManType='" + saftyManType + '\'' +
                ", trainYear='" + trainYear + '\'' +
                ", keyword='" + keyword + '\'' +
                ", placecode='" + placecode + '\'' +
                ", pageIndex='" + pageIndex + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }

    /**
     * Serialization is delegated entirely to Utils.entityToJsonString, so the JSON keys, the order
     * of fields and the handling of nulls follow that helper, not this class.
     */
    public String toJson() {
        return Utils.entityToJsonString(this);
    }

}
