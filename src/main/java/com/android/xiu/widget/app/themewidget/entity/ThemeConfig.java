/*
 * Holds three int values, suitCount, bgCount and bizType, with getters and setters. No constructor
 * is declared, so each starts at 0 until set.
 */
package com.android.xiu.widget.app.themewidget.entity;

public class ThemeConfig {
    private int suitCount;
    private int bgCount;
    private int bizType;

    public int getBgCount() {
        return bgCount;
    }

    public int getBizType() {
        return bizType;
    }

    public int getSuitCount() {
        return suitCount;
    }

    public void setBgCount(int bgCount) {
        this.bgCount = bgCount;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setSuitCount(int suitCount) {
        this.suitCount = suitCount;
    }
}
