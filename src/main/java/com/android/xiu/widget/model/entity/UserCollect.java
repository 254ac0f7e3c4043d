/*
 * Records one collected video, tagged with the mobile field, as a copy of selected Video data plus
 * a time value. It can be built empty and filled through setters, or built from a Video in one
 * step by the two-argument constructor. That constructor copies only ints, a long and Strings, so
 * later changes to the Video do not reach the record.
 */
package com.android.xiu.widget.model.entity;

/**
 * 用户收藏记录
 */

public class UserCollect {

    /**
     * videoId is an int and videoCode is a String; both are separate identifiers taken from the
     * Video.
     */
    private int videoId; //  videoId
    private String videoCode; //videoCode
    private String videoName; // 视频名称
    private String videoAuthor; // 视频作者
    private int videoSource; // 视频来源
    private String videoCover; // 视频封面
    private String videoUrl; // 视频连接
    private String videoCoverGif; // 视频封面Gif
    private String videoOverlayUrl; // 视频透明通道地址
    private String m3u8Url; // M3U8地址
    /**
     * Copied from the Video's time value; this class fixes no unit for it.
     */
    private long time;
    private int videoShowType; // 视频展示类型
    private String localUrl; // 本地地址
    private String mobile; // 手机号码标识

    /**
     * Leaves every field null or 0, for callers that fill the record through setters.
     */
    public UserCollect() {
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getMobile() {
        return mobile;
    }

    public long getTime() {
        return time;
    }

    public String getVideoAuthor() {
        return videoAuthor;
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

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getVideoShowType() {
        return videoShowType;
    }

    public int getVideoSource() {
        return videoSource;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVideoAuthor(String videoAuthor) {
        this.videoAuthor = videoAuthor;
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

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoShowType(int videoShowType) {
        this.videoShowType = videoShowType;
    }

    public void setVideoSource(int videoSource) {
        this.videoSource = videoSource;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Copies thirteen values from video, renaming several along the way: getName goes to
     * videoName, getCreator to videoAuthor, getCover to videoCover, getShowType to videoShowType
     * and getSource to videoSource. A null video throws NullPointerException at getId after mobile
     * is assigned, so no record is created.
     */
    public UserCollect(String mobile, Video video) {
        this.mobile = mobile;
        this.videoId = video.getId();
        this.videoCode = video.getVideoCode();
        this.videoName = video.getName();
        this.videoAuthor = video.getCreator();

        this.videoCover = video.getCover();
        this.videoCoverGif = video.getCoverGif();
        this.videoShowType = video.getShowType();
        this.videoSource = video.getSource();
        this.videoUrl = video.getVideoUrl();
        this.videoOverlayUrl = video.getVideoOverlayUrl();
        this.m3u8Url = video.getM3u8Url();
        this.time = video.getTime();
        this.localUrl = video.getLocalUrl();
    }
}
