/*
 * Represents one list entry that carries either a named column (id, name, images, child columns)
 * or a feed ad object, depending on which constructor built it. The id-and-name constructor leaves
 * both ad fields null. Each ad constructor sets only its own ad, so id stays 0 and name stays
 * null. childColumns lets entries nest into a tree, and isSelect and parentId are plain state set
 * by callers.
 */
package com.android.xiu.widget.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * Satisfies ItabData through getId, getName and getOtherId; getOtherId always returns 0 here.
 */
public class Category implements ItabData{
    private int id;
    private String name;
    private String imageUrl;
    private String iconUrl;
    private String descInfo;
    private String sBackground;
    private String dBackground;
    /**
     * Null until setChildColumns is called; the nested entries are Category objects too, so they
     * can hold children of their own.
     */
    private List<Category> childColumns;

    private TTFeedAd tt_feed_ad;
    private NativeUnifiedADData gdt_feed_ad;

    /**
     * Selection state local to this instance; setting one entry true does nothing to its siblings.
     */
    private boolean isSelect;

    private int parentId;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public List<Category> getChildColumns() {
        return childColumns;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public NativeUnifiedADData getGdt_feed_ad() {
        return gdt_feed_ad;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getOtherId() {
        return 0;
    }

    public int getParentId() {
        return parentId;
    }

    public TTFeedAd getTt_feed_ad() {
        return tt_feed_ad;
    }

    public String getdBackground() {
        return dBackground;
    }

    public String getsBackground() {
        return sBackground;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildColumns(List<Category> childColumns) {
        this.childColumns = childColumns;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setGdt_feed_ad(NativeUnifiedADData gdt_feed_ad) {
        this.gdt_feed_ad = gdt_feed_ad;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTt_feed_ad(TTFeedAd tt_feed_ad) {
        this.tt_feed_ad = tt_feed_ad;
    }

    public void setdBackground(String dBackground) {
        this.dBackground = dBackground;
    }

    public void setsBackground(String sBackground) {
        this.sBackground = sBackground;
    }

    /**
     * Builds an ad-only entry, so getName returns null and getId returns 0 for it.
     */
    public Category(TTFeedAd feedAd) {
        this.tt_feed_ad = feedAd;
    }

    public Category(NativeUnifiedADData adData) {
        this.gdt_feed_ad = adData;
    }
}
