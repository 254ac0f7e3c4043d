/*
 * Room entity for the widget_info table, holding one widget's display settings: four paddings,
 * corner radius, transparency, auto-play interval, three text lines, a type and sub-type, and a
 * creation time. Rows are keyed by a widgetId that the caller supplies. Room reads and writes rows
 * through the no-argument constructor and the setters. App code can fill every setting at once
 * through the @Ignore constructor.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "widget_info")
public class WidgetInfo {

    @NonNull
    @PrimaryKey
    private int widgetId;

    /**
     * The four paddings, radius and transparency are stored as given; this class does no range
     * check.
     */
    private float topPadding;

    private float bottomPadding;

    private float leftPadding;

    private float rightPadding;

    private float widgetRadius;

    private float widgetTransparency;

    /**
     * Stored as a plain int; this class attaches no unit to it.
     */
    private int autoPlayInterval;

    private String title;

    private String subTitle;

    private String thirdTitle;

    /**
     * widgetType and subWidgetType are plain ints with no enum tied to them here, so any value is
     * stored as is.
     */
    private int widgetType;

    private int subWidgetType;

    /**
     * Only the full constructor or setCreateTime sets this. A row built with the no-argument
     * constructor keeps 0 until it is set.
     */
    private long createTime;

    public WidgetInfo() {
    }

    public int getAutoPlayInterval() {
        return autoPlayInterval;
    }

    public float getBottomPadding() {
        return bottomPadding;
    }

    public long getCreateTime() {
        return createTime;
    }

    public float getLeftPadding() {
        return leftPadding;
    }

    public float getRightPadding() {
        return rightPadding;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getSubWidgetType() {
        return subWidgetType;
    }

    public String getThirdTitle() {
        return thirdTitle;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPadding() {
        return topPadding;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public float getWidgetRadius() {
        return widgetRadius;
    }

    public float getWidgetTransparency() {
        return widgetTransparency;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public void setBottomPadding(float bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubWidgetType(int subWidgetType) {
        this.subWidgetType = subWidgetType;
    }

    public void setThirdTitle(String thirdTitle) {
        this.thirdTitle = thirdTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetRadius(float widgetRadius) {
        this.widgetRadius = widgetRadius;
    }

    public void setWidgetTransparency(float widgetTransparency) {
        this.widgetTransparency = widgetTransparency;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

    @Ignore
    public WidgetInfo(int widgetId, float topPadding,
                      float bottomPadding,
                      float leftPadding,
                      float rightPadding,
                      float widgetRadius,
                      float widgetTransparency,
                      int autoPlayInterval,
                      String title,
                      String subTitle,
                      String thirdTitle,
                      int widgetType,
                      int subWidgetType) {
        this.widgetId = widgetId;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.widgetRadius = widgetRadius;
        this.widgetTransparency = widgetTransparency;
        this.autoPlayInterval = autoPlayInterval;
        this.title = title;
        this.subTitle = subTitle;
        this.thirdTitle = thirdTitle;
        this.widgetType = widgetType;
        this.subWidgetType = subWidgetType;
        this.createTime = System.currentTimeMillis();
    }


}
