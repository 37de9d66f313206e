/*
 * Describes one media item tied to a place: its id and name, upload time, size, a download link or
 * Base64 content, play time, type code and uploader. It is the element type of UploadMediaReq's
 * media list. The accessors store and return values unchanged, and the numeric fields are
 * primitives that read 0 until set.
 */
package com.dralatec.model;

/**
 * The content can be carried either as a link in mediaUrl or inline in mediaBase64. This class
 * does not require either one, and it does not check that the two agree.
 */
public class UploadMedia extends CommonResult<UploadMedia> {
    /***
     * 场所的编号
     */
    private String placeCode;

    /***
     * 媒体ID
     */
    private String mediaId;
    /***
     * 媒体名字
     */
    private String mediaName;
    /***
     * 上传到服务器时间
     */
    private long uploadTime;
    /***
     * 媒体大小
     */
    private long mediaSize;
    /***
     * 媒体下载地址
     */
    private String mediaUrl;
    /***
     * 媒体Base64字符
     */
    private String mediaBase64;
    /***
     * 播放时间
     */
    private int playTime;

    /***
     * 媒体类型
     */
    private int mediaType;

    /**
     * 上传者名字
     */
    private String uploadsName;

    /**
     * 上传者id
     */
    private String uploadsId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getUploadsName() {
        return uploadsName;
    }

    public void setUploadsName(String uploadsName) {
        this.uploadsName = uploadsName;
    }

    public String getUploadsId() {
        return uploadsId;
    }

    public void setUploadsId(String uploadsId) {
        this.uploadsId = uploadsId;
    }

    /**
     * The unit of this time is not fixed here; the getter returns whatever long the caller set.
     */
    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public long getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(long mediaSize) {
        this.mediaSize = mediaSize;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getMediaBase64() {
        return mediaBase64;
    }

    public void setMediaBase64(String mediaBase64) {
        this.mediaBase64 = mediaBase64;
    }

    /**
     * Returns the raw type code; this class makes no mapping from the code to a kind of media.
     */
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }
}
