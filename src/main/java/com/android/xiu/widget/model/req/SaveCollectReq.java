/*
 * Copies a Video into flat fields for a save-collect request. The constructor reads each Video
 * getter once, so later reassignments on the Video do not reach this object. Setters let a caller
 * adjust any copied value before the request is sent.
 */
package com.android.xiu.widget.model.req;

import com.android.xiu.widget.model.entity.Video;

public class SaveCollectReq extends BaseReq {
    private static final long serialVersionUID = 1L;
    private int videoId;
    private String videoName;
    /**
     * Filled from Video.getCreator(), which is why the name differs from the source field.
     */
    private String videoAuthor;
    private String videoCover;
    private String videoCoverGif;
    /**
     * Filled from Video.getShowType().
     */
    private int videoShowType;
    /**
     * Filled from Video.getSource().
     */
    private int videoSource;
    private String videoUrl;
    private String videoOverlayUrl;
    private String m3u8Url;
    private long time;
    private String localUrl;
    private String videoCode;
    /**
     * Filled from Video.getType(), not from any show or source value.
     */
    private int videoType;

    /**
     * A null video throws NullPointerException at the first getter call. Each field takes the
     * matching Video getter, with four renames: creator to videoAuthor, showType to videoShowType,
     * source to videoSource, and type to videoType. For example, a Video whose getType() returns 2
     * gives videoType 2, whatever its show type.
     */
    public SaveCollectReq(Video video) {
        this.videoId = video.getId();
        this.videoCode=video.getVideoCode();
        this.videoName = video.getName();
        this.videoAuthor = video.getCreator();
        this.videoCover = video.getCover();
        this.videoCoverGif = video.getCoverGif();
        this.videoShowType = video.getShowType();
        this.videoSource=video.getSource();
        this.videoUrl = video.getVideoUrl();
        this.videoOverlayUrl=video.getVideoOverlayUrl();
        this.m3u8Url=video.getM3u8Url();
        // The time is copied in whatever unit Video.getTime() returns; nothing here converts it.
        this.time = video.getTime();
        this.localUrl = video.getLocalUrl();
        this.videoType = video.getType();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getM3u8Url() {
        return m3u8Url;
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

    public String getVideoOverlayUrl() {
        return videoOverlayUrl;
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

    /**
     * Setters change only this snapshot. The Video it was built from is left untouched, so a
     * caller must edit the source Video separately if both should match.
     */
    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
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

    public void setVideoOverlayUrl(String videoOverlayUrl) {
        this.videoOverlayUrl = videoOverlayUrl;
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
}
