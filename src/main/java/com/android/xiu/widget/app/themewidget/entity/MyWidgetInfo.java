/*
 * Room entity for table "my_widget_info", holding four padding values, a corner radius, a
 * transparency, an auto-play interval, up to three titles, a type, a sub-type and a creation time.
 * It is the parent row of MyWidgetImage rows, linked by widgetId. The two are read together as
 * MyWidgetBean, and WidgetBean.convertFrom copies both into WidgetInfo and WidgetImage objects
 * under a new id. The only constructor stamps createTime from the system clock.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "my_widget_info")
public class MyWidgetInfo {
    /**
     * Generated key: inserting with 0 lets SQLite assign a new id. MyWidgetImage rows must then
     * carry that value in their widgetId to be found by the relation.
     */
    @PrimaryKey(autoGenerate = true)
    private int widgetId;
    /**
     * These float values are stored as given. No unit or range is enforced here, so negative
     * values are kept.
     */
    private float topPadding;
    private float bottomPadding;
    private float leftPadding;
    private float rightPadding;
    private float widgetRadius;
    private float widgetTransparency;
    /**
     * Stored as given; no unit or lower bound is checked in this class.
     */
    private int autoPlayInterval;
    private String title;
    private String subTitle;
    private String thirdTitle;//表示第三个标题
    /**
     * Plain ints with no range check. WidgetBean.convertFrom copies both unchanged.
     */
    private int widgetType;
    private int subWidgetType;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis() when the object is
     * constructed.
     */
    private long createTime;

    /**
     * createTime is not a parameter. When Room loads a row through this constructor, it sets
     * createTime through setCreateTime afterwards, so the stored time replaces the clock value
     * taken here.
     */
    public MyWidgetInfo(int widgetId, float topPadding, float bottomPadding, float leftPadding, float rightPadding, float widgetRadius, float widgetTransparency, int autoPlayInterval, String title, String subTitle, String thirdTitle, int widgetType, int subWidgetType) {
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
        // Every new instance, whether built by code or by Room, first gets the current time; only
        // a later setCreateTime changes it.
        this.createTime = System.currentTimeMillis();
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
}
