/*
 * Holds one production record as a plain data object with twenty-five private fields. Each field
 * has a getter and a setter that read or write it directly, with no checks or conversion. Nothing
 * is computed or validated, so whatever a caller or deserializer sets comes back unchanged,
 * including null strings and 0 numbers. Because it implements Serializable, an instance can be
 * written out as a whole object.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * 职责：作品信息
 */
public class ProductionInfo implements Serializable {
    /**
     * Kept as a raw int code that this class gives no meaning to; an instance never given a value
     * reads 0.
     */
    private int checkResult;//审核状态
    private String localUrl;//本地地址
    private String mediaId;//媒体id
    private int permission;//可见权限
    /**
     * Stored as a String rather than a number, so callers get the text exactly as set and must
     * parse it before doing any arithmetic; likeCount below works the same way.
     */
    private String playCount;//播放量
    private int productionType;//作品类型
    private String shareUrl;//分享链接
    private String unqualifyReason;//审核不通过原因
    private String videoAacUrl;//音频下载地址
    private String videoAuthor;//作品作者名称
    private String videoCategory;//视频分类名称
    private int videoCategoryId;//视频分类id
    private String videoCode;//视频code
    private String videoCover;//视频封面
    private String videoCoverGif;//视频封面动图
    private String videoCoverWebp;//视频封面webp
    /**
     * A plain int with no unit fixed by this class; an unset instance reports 0.
     */
    private int videoDuration;//视频时长
    /**
     * videoId is an int while videoCode and mediaId are Strings; the class does not link these
     * identifiers, so each one must be set separately.
     */
    private int videoId;//作品id
    private String videoM3u8Url;//视频m3U8地址
    private String videoName;//视频名称
    private String videoOverlayUrl;//视频透明通道地址
    private int videoShowType;//视频展示类型
    private int videoType;//视频种类
    private String videoUrl;//视频下载地址
    private String likeCount;//点赞量

    public int getCheckResult() {
        return checkResult;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPermission() {
        return permission;
    }

    public String getPlayCount() {
        return playCount;
    }

    /**
     * The accessor uses the underscore name production_type although the field is productionType,
     * so code that finds the value by accessor name must use production_type.
     */
    public int getProduction_type() {
        return productionType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getUnqualifyReason() {
        return unqualifyReason;
    }

    public String getVideoAacUrl() {
        return videoAacUrl;
    }

    public String getVideoAuthor() {
        return videoAuthor;
    }

    public String getVideoCategory() {
        return videoCategory;
    }

    public int getVideoCategoryId() {
        return videoCategoryId;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoCoverGif() {
        return videoCoverGif;
    }

    public String getVideoCoverWebp() {
        return videoCoverWebp;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoM3u8Url() {
        return videoM3u8Url;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoOverlayUrl() {
        return videoOverlayUrl;
    }

    public int getVideoShowType() {
        return videoShowType;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Setters assign with no validation, so a negative, zero or null value is stored exactly as
     * given.
     */
    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    /**
     * Takes productionType and writes the same field that getProduction_type returns, so the pair
     * stays symmetric despite the name difference.
     */
    public void setProduction_type(int productionType) {
        this.productionType = productionType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUnqualifyReason(String unqualifyReason) {
        this.unqualifyReason = unqualifyReason;
    }

    public void setVideoAacUrl(String videoAacUrl) {
        this.videoAacUrl = videoAacUrl;
    }

    public void setVideoAuthor(String videoAuthor) {
        this.videoAuthor = videoAuthor;
    }

    public void setVideoCategory(String videoCategory) {
        this.videoCategory = videoCategory;
    }

    public void setVideoCategoryId(int videoCategoryId) {
        this.videoCategoryId = videoCategoryId;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoCoverGif(String videoCoverGif) {
        this.videoCoverGif = videoCoverGif;
    }

    public void setVideoCoverWebp(String videoCoverWebp) {
        this.videoCoverWebp = videoCoverWebp;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoM3u8Url(String videoM3u8Url) {
        this.videoM3u8Url = videoM3u8Url;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoOverlayUrl(String videoOverlayUrl) {
        this.videoOverlayUrl = videoOverlayUrl;
    }

    public void setVideoShowType(int videoShowType) {
        this.videoShowType = videoShowType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
