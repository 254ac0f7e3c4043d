/*
 * Holds one collected item: its own id, the related videoId, a cover image, a share link and a
 * like count.
 */
package com.android.xiu.widget.model.entity;

public class CollectInfo {
    private int videoId;
    private int id;
    /**
     * The like count is a String, so any number in it must be parsed before arithmetic.
     */
    private String likeCount;
    private String cover;
    private String shareUrl;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
