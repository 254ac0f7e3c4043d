/*
 * Pairs a JumpInfo with a list of Video results; nothing here sets a default, so either one may be
 * null.
 */
package com.android.xiu.widget.model.entity;

import java.util.List;

/**
 * 搜索结果实体
 */
public class SearchResultInfo {
    private JumpInfo jumpInfo; // 跳转信息
    private List<Video> videoList; // 视频列表

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
