/*
 * Holds one theme: id, name, cover image URL, a hot value, a list of Video items and a count of
 * remaining videos. It is Serializable, so the video list and its elements are written too, and
 * toString prints every field including the whole list.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;
import java.util.List;

public class HotThemeInfo implements Serializable {

    /**
     * id : 1
     * name : 超甜
     * hot : 24
     * videoList : []
     * remainVideoCount : 0
     */
    private int id;
    private String name;
    private String coverImgUrl;
    /**
     * A String here, although the sample shows a number; callers must parse it to compare or sort.
     */
    private String hot;
    private List<Video> videoList;
    /**
     * Kept apart from videoList; nothing here ties it to the list size.
     */
    private int remainVideoCount;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRemainVideoCount() {
        return remainVideoCount;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainVideoCount(int remainVideoCount) {
        this.remainVideoCount = remainVideoCount;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    @Override
    public String toString() {
        return "HotThemeInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", hot='" + hot + '\'' +
                ", videoList=" + videoList +
                ", remainVideoCount=" + remainVideoCount +
                '}';
    }
}
