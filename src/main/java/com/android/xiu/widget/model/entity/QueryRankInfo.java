/*
 * Describes one ranking list: an int id, a name, a detail cover image address and the Video
 * entries it contains, all set and read through direct accessors.
 */
package com.android.xiu.widget.model.entity;

import java.util.List;

/**
 * 查询榜单实体类
 */


public class QueryRankInfo {

    private int rankId;
    private String rankName;//榜单名称
    private String rankDetailImgUrl;//详情封面

    /**
     * Stored by reference exactly as passed; it stays null until setVideoList is called, so
     * iterating it before that throws NullPointerException.
     */
    private List<Video> videoList; // 榜单视频列表


    public String getRankDetailImgUrl() {
        return rankDetailImgUrl;
    }

    public int getRankId() {
        return rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setRankDetailImgUrl(String rankDetailImgUrl) {
        this.rankDetailImgUrl = rankDetailImgUrl;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
