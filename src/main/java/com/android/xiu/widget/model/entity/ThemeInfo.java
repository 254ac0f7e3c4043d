/*
 * Describes one theme: an id, a name, a type code, a cover address, static and live preview
 * addresses for the lock and desk screens, a resource address and an optional TTFeedAd. Accessors
 * read and write the fields directly, and toString gives a readable summary of part of the data.
 */
package com.android.xiu.widget.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;

public class ThemeInfo implements Serializable {
    private int id;
    private String name;
    private String coverUrl; // 封面资源
    private String lockPreviewUrl;// 锁屏预览
    private String deskPreviewUrl;// 桌面预览
    private String resUrl; // 资源链接
    /**
     * An int type code with no meaning defined here; toString leaves it out.
     */
    private int type; // 主题类型
    private String liveLockPreviewUrl; // 动态锁屏预览
    private String liveDeskPreviewUrl; // 动态桌面预览
    /**
     * Stays null until setTtFeedAd is called, and toString does not include it.
     */
    private TTFeedAd ttFeedAd; // 穿山甲广告

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDeskPreviewUrl() {
        return deskPreviewUrl;
    }

    public int getId() {
        return id;
    }

    public String getLiveDeskPreviewUrl() {
        return liveDeskPreviewUrl;
    }

    public String getLiveLockPreviewUrl() {
        return liveLockPreviewUrl;
    }

    public String getLockPreviewUrl() {
        return lockPreviewUrl;
    }

    public String getName() {
        return name;
    }

    public String getResUrl() {
        return resUrl;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDeskPreviewUrl(String deskPreviewUrl) {
        this.deskPreviewUrl = deskPreviewUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveDeskPreviewUrl(String liveDeskPreviewUrl) {
        this.liveDeskPreviewUrl = liveDeskPreviewUrl;
    }

    public void setLiveLockPreviewUrl(String liveLockPreviewUrl) {
        this.liveLockPreviewUrl = liveLockPreviewUrl;
    }

    public void setLockPreviewUrl(String lockPreviewUrl) {
        this.lockPreviewUrl = lockPreviewUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds the text from only six fields: id, name, coverUrl, lockPreviewUrl, deskPreviewUrl and
     * resUrl; type, the two live preview addresses and the ad are left out. Null strings print as
     * null inside the quotes, so id 3 with name Dark and nothing else set gives ThemeInfo{id=3,
     * name='Dark', coverUrl='null', lockPreviewUrl='null', deskPreviewUrl='null', resUrl='null'}.
     */
    @Override
    public String toString() {
        return "ThemeInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", lockPreviewUrl='" + lockPreviewUrl + '\'' +
                ", deskPreviewUrl='" + deskPreviewUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                '}';
    }
}
