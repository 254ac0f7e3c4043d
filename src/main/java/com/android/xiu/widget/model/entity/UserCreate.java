/*
 * Holds one video entry together with a mobile number, with every video field copied flat onto
 * this object instead of keeping a Video reference. It can be built in two ways. The no-argument
 * constructor leaves all fields at their defaults (null Strings, zero ints) for the setters to
 * fill. The second constructor copies each value from a Video at once. Getters and setters only
 * read and write the fields and do no checks.
 */
package com.android.xiu.widget.model.entity;

public class UserCreate {
    private String mobile;
    private int videoId;
    private String videoCode;
    private String localUrl;
    private String videoName;
    private String videoAuthor;
    private int videoType;
    private String videoCover;
    private String videoCoverGif;
    private int videoShowType;
    private int videoSource;
    private String videoUrl;
    /**
     * Set only by the Video-based constructor, from video.getVideoOverlayUrl().
     */
    private String videoOverlayUrl;
    private String m3u8Url;

    /**
     * All eight Strings start null and all four ints start 0 until a setter is called.
     */
    public UserCreate() {}

    public String getLocalUrl() {
        return localUrl;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getMobile() {
        return mobile;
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

    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Takes a snapshot: later changes to the Video are not seen here. The video must be non-null,
     * or the first read, video.getId(), throws NullPointerException before any video field is set
     * (mobile is already assigned by then).
     */
    public UserCreate(String mobile, Video video) {
        this.mobile = mobile;
        this.videoId = video.getId();
        this.videoCode = video.getVideoCode();
        this.localUrl = video.getLocalUrl();
        // The names differ between the two types, so map carefully: getName becomes videoName,
        // getCreator becomes videoAuthor, getShowType becomes videoShowType and getSource becomes
        // videoSource.
        this.videoName = video.getName();
        this.videoAuthor = video.getCreator();
        this.videoType = video.getVideoType();
        this.videoCover = video.getCover();
        this.videoCoverGif = video.getCoverGif();
        this.videoShowType = video.getShowType();
        this.videoSource = video.getSource();
        this.videoUrl = video.getVideoUrl();
        this.videoOverlayUrl = video.getVideoOverlayUrl();
        this.m3u8Url = video.getM3u8Url();
    }
}
