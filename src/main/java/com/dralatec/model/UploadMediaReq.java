/*
 * Request body for uploading media for one place: platform and user ids, place code and name,
 * inspection unit, legal person, a contact field and the list of UploadMedia items. It only stores
 * values. Each UploadMedia also carries its own placeCode, and nothing here keeps those in line
 * with this placecode.
 */
package com.dralatec.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the mediaList elements, so each element must be
 * serializable at runtime, or writeObject throws NotSerializableException.
 */
public class UploadMediaReq implements Serializable {

    private String platformid;
    private String userid;
    /**
     * Null until set. The list is stored by reference, so later changes to it show up in the
     * request.
     */
    private List<UploadMedia> mediaList;
    /*检验单位*/
    private String checkUnit;
    /**
     * 场所的编号
     */
    private String placecode;
    /**
     * 场所名字
     */
    private String placeName;
    /**
     * 单位法人
     */
    private String legalPerson;
    /**
     * 联系电话
     */
    private String contactType;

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

    public String getPlacecode() {
        return placecode;
    }

    public void setPlacecode(String placecode) {
        this.placecode = placecode;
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

    public List<UploadMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<UploadMedia> mediaList) {
        this.mediaList = mediaList;
    }
}
