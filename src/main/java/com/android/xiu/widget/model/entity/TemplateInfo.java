/*
 * Describes one editing template as a mutable Serializable data object. It holds ids and type
 * codes, cover and preview image addresses, descriptive text, an optional uploaded Video, its
 * layer list, a pagFileUrl, a style code, two VIP flags and a TTFeedAd. Every accessor reads or
 * writes its field directly, so values stay null, 0 or false until set.
 */
package com.android.xiu.widget.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

/**
 * 职责：编辑模板对象
 */
public class TemplateInfo implements Serializable {

    /**
     * bizType and type are two separate int codes, and this class interprets neither.
     */
    private int bizType;
    private String coverImgUrl;
    private int id;
    private String imgDesc;//模板的描述
    private String infoText; // 简介介绍
    private int type;
    private String name;
    private String liveCoverImgUrl;//动态框封面预览图
    /**
     * Holds a Video object rather than an address; it is null unless setDiyVideo is called.
     */
    private Video diyVideo; // 上传视频
    /**
     * A list of TemplateLayerInfo kept by reference, so changes a caller makes to the list after
     * setLayerList are seen through getLayerList.
     */
    private List<TemplateLayerInfo> layerList;
    private String pagFileUrl;
    private String styleCode;
    /**
     * vipExclusive and showVipExclusive are separate flags that the class never ties together, so
     * one can be true while the other is false.
     */
    private boolean vipExclusive;
    private boolean showVipExclusive;

    /**
     * An ad object from the openadsdk library; it stays null on any instance where setTtFeedAd was
     * never called.
     */
    private TTFeedAd ttFeedAd; // 穿山甲广告

    public int getBizType() {
        return bizType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public Video getDiyVideo() {
        return diyVideo;
    }

    public int getId() {
        return id;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public String getInfoText() {
        return infoText;
    }

    public List<TemplateLayerInfo> getLayerList() {
        return layerList;
    }

    public String getLiveCoverImgUrl() {
        return liveCoverImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPagFileUrl() {
        return pagFileUrl;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    public boolean isShowVipExclusive() {
        return showVipExclusive;
    }

    public boolean isVipExclusive() {
        return vipExclusive;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setDiyVideo(Video diyVideo) {
        this.diyVideo = diyVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setLayerList(List<TemplateLayerInfo> layerList) {
        this.layerList = layerList;
    }

    public void setLiveCoverImgUrl(String liveCoverImgUrl) {
        this.liveCoverImgUrl = liveCoverImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPagFileUrl(String pagFileUrl) {
        this.pagFileUrl = pagFileUrl;
    }

    public void setShowVipExclusive(boolean showVipExclusive) {
        this.showVipExclusive = showVipExclusive;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipExclusive(boolean vipExclusive) {
        this.vipExclusive = vipExclusive;
    }
}
