/*
 * Room entity for table "appwidget_configinfo", holding one config string and three extra strings
 * next to two integer ids, bindId and widgetId. Room builds rows through the empty constructor and
 * the setters, because the full constructor is marked @Ignore. Callers may use either constructor.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "appwidget_configinfo")
public class AppWidgetConfigInfo {
    /**
     * With an int key and autoGenerate, an id of 0 on insert lets SQLite assign the next row id.
     * New rows should leave id at 0 and read the assigned value back after the insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Plain columns with no unique index or foreign key declared here, so several rows may carry
     * the same bindId or the same widgetId.
     */
    private int bindId;
    private int widgetId;
    /**
     * Free-form text whose format is set by whatever writes it; a null here is stored as SQL NULL.
     */
    private String configInfo;
    private String extraInfo1;
    private String extraInfo2;
    private String extraInfo3;

    public AppWidgetConfigInfo() {
        super();
    }

    public int getBindId() {
        return bindId;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public String getExtraInfo1() {
        return extraInfo1;
    }

    public String getExtraInfo2() {
        return extraInfo2;
    }

    public String getExtraInfo3() {
        return extraInfo3;
    }

    public int getId() {
        return id;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setExtraInfo3(String extraInfo3) {
        this.extraInfo3 = extraInfo3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        return "AppWidgetConfigInfo{" +
                "id=" + id +
                ", bindId=" + bindId +
                ", widgetId=" + widgetId +
                ", configInfo='" + configInfo + '\'' +
                ", extraInfo1='" + extraInfo1 + '\'' +
                ", extraInfo2='" + extraInfo2 + '\'' +
                ", extraInfo3='" + extraInfo3 + '\'' +
                '}';
    }

    /**
     * Hidden from Room so that Room does not have to choose between two constructors. Passing a
     * nonzero id inserts with that exact key instead of a generated one.
     */
    @Ignore
    public AppWidgetConfigInfo(int id, int bindId, int widgetId, String configInfo, String extraInfo1, String extraInfo2, String extraInfo3) {
        this.id = id;
        this.bindId = bindId;
        this.widgetId = widgetId;
        this.configInfo = configInfo;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
        this.extraInfo3 = extraInfo3;
    }
}
