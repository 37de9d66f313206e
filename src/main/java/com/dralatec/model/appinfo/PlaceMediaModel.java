/*
 * Record of one media file tied to a place, mapped to the photoMedia table through the finaldb
 * Table annotation. The setters for placeID, mediaName, mediaUrl and edaID pass their input
 * through parseObject2String, so once set, these fields hold an empty string rather than null or
 * blanks. The other setters store values as given.
 */
package com.dralatec.model.appinfo;

import com.yiyunlite.finaldb.Table;

@Table(name = "photoMedia")
public class PlaceMediaModel {
    private int id; //id

    private String mediaID; //媒介编号

    private String placeID; //场所编号

    private String mediaName;   //媒介名称

    private String mediaUrl;    //媒介存储地址

    private int isSysnCloud;    //是否同步到云平台

    private long mediaSize; //媒介文件大小

    private String edaID;   //车机档案编号

    private int playTime;   //播放时长

    private String createTime;  //创建时间

    private int type;   //类型

    private String createTimeYearMonth; //创建时间查询（年-月）

    private String mediaBase64; //照片base64


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMediaID() {
        return mediaID;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = parseObject2String(placeID);
    }

    public String getMediaName() {
        return mediaName;
    }

    /**
     * The argument is normalised and stored in mediaName; null or blank input becomes "".
     */
    public void setMediaName(String audioName) {
        mediaName = parseObject2String(audioName);
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = parseObject2String(mediaUrl);
    }

    public int getIsSysnCloud() {
        return isSysnCloud;
    }

    public void setIsSysnCloud(int isSysnCloud) {
        this.isSysnCloud = isSysnCloud;
    }

    public long getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(long mediaSize) {
        this.mediaSize = mediaSize;
    }

    public String getEdaID() {
        return edaID;
    }

    public void setEdaID(String edaID) {
        this.edaID = parseObject2String(edaID);
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes the same createTime field as setCreateTime, so either setter name fills it.
     */
    public void setCreatTime(String creatTime) {
        createTime = creatTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTimeYearMonth() {
        return createTimeYearMonth;
    }

    public void setCreateTimeYearMonth(String createTimeYearMonth) {
        this.createTimeYearMonth = createTimeYearMonth;
    }

    public String getMediaBase64() {
        return mediaBase64;
    }

    public void setMediaBase64(String mediaBase64) {
        this.mediaBase64 = mediaBase64;
    }

    /**
     * Gives "" when obj is null or its text trims to length zero, e.g. "   " becomes "". Any other
     * value is returned as obj.toString() without trimming, so " a " stays " a ".
     */
    private String parseObject2String(Object obj) {
        return obj == null || obj.toString().trim().length() == 0 ? "" : obj.toString();
    }
}
