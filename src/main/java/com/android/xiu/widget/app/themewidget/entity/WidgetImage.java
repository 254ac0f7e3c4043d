package com.android.xiu.widget.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "widget_image")
public class WidgetImage {
    /**
     * With autoGenerate, inserting a row whose imageId is 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int imageId;

    private int widgetId;

    private String imageUrl;

    private long createTime;

    private int sort;

    public WidgetImage() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSort() {
        return sort;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Ignore
    public WidgetImage(int imageId, int widgetId, String imageUrl, long createTime, int sort) {
        this.imageId = imageId;
        this.widgetId = widgetId;
        this.imageUrl = imageUrl;
        this.createTime = createTime;
        this.sort = sort;
    }
}
