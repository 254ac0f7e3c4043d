/*
 * Room entity for table "my_widget_image": one image URL attached to a widget, with a creation
 * time and a position value used for ordering.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "my_widget_image")
public class MyWidgetImage {
    /**
     * Generated key, so new rows pass 0 to let SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int imageId;
    private int widgetId;
    private String imageUrl;
    private long createTime;
    /**
     * Ordering key for MyWidgetBean.getWidgetImageList, where lower values come first;
     * WidgetBean.convertFrom copies it unchanged.
     */
    private int sort;

    /**
     * This is the only constructor, so Room builds rows through it.
     */
    public MyWidgetImage(int imageId, int widgetId, String imageUrl, long createTime, int sort) {
        this.imageId = imageId;
        this.widgetId = widgetId;
        this.imageUrl = imageUrl;
        this.createTime = createTime;
        this.sort = sort;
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
}
