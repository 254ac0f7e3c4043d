package com.android.xiu.widget.model.entity;

import java.util.List;

public class AmuseHomeInfo {
    private List<AmuseInfo> bottomList;
    private AmuseInfo latestAmuse;
    private List<AmuseInfo> middleList;
    private AmuseInfo recommendAmuse;
    private List<AmuseInfo> topList;

    public List<AmuseInfo> getBottomList() {
        return this.bottomList;
    }

    public AmuseInfo getLatestAmuse() {
        return this.latestAmuse;
    }

    public List<AmuseInfo> getMiddleList() {
        return this.middleList;
    }

    public AmuseInfo getRecommendAmuse() {
        return this.recommendAmuse;
    }

    public List<AmuseInfo> getTopList() {
        return this.topList;
    }

    public void setBottomList(List<AmuseInfo> list) {
        this.bottomList = list;
    }

    public void setLatestAmuse(AmuseInfo amuseInfo) {
        this.latestAmuse = amuseInfo;
    }

    public void setMiddleList(List<AmuseInfo> list) {
        this.middleList = list;
    }

    public void setRecommendAmuse(AmuseInfo amuseInfo) {
        this.recommendAmuse = amuseInfo;
    }

    public void setTopList(List<AmuseInfo> list) {
        this.topList = list;
    }
}
