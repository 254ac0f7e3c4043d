/*
 * Room entity for table "appwidget_info", whose key myId is generated on insert while id and
 * widgetId are ordinary columns. Its columns match those of AppWidgetIdInfo, which is keyed by
 * widgetId instead. Room reads rows through the empty constructor and the setters, because the
 * full constructor is marked @Ignore.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "appwidget_info")
public class AppWidgetInfo {
    /**
     * With an int key and autoGenerate, a myId of 0 on insert lets SQLite assign the next row id.
     * Any nonzero value is used as the key as given.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int myId;
    private int id;
    /**
     * Not declared unique here, so several rows may share one widgetId or one id.
     */
    private int widgetId;
    private int type;
    private String name;
    private String previewUrl;
    private String resUrl;
    private int showType;
    private String previewUrlGif;
    private String configInfo;
    private String extraInfo1;
    private String extraInfo2;

    public AppWidgetInfo() {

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

    public int getId() {
        return id;
    }

    public int getMyId() {
        return myId;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getPreviewUrlGif() {
        return previewUrlGif;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public int getWidgetId() {
        return widgetId;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPreviewUrlGif(String previewUrlGif) {
        this.previewUrlGif = previewUrlGif;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // Prints only the first nine columns. configInfo, extraInfo1 and extraInfo2 do not appear
        // in the output, so read them through their getters when inspecting a row.
        return "AppWidgetInfo{" +
                "myId=" + myId +
                ", id=" + id +
                ", widgetId=" + widgetId +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", showType=" + showType +
                ", previewUrlGif='" + previewUrlGif + '\'' +
                '}';
    }

    /**
     * Arguments run myId, id, widgetId, which differs from AppWidgetIdInfo's constructor that
     * starts with widgetId. All three are ints, so a wrong order still compiles.
     */
    @Ignore
    public AppWidgetInfo(int myId, int id, int widgetId, int type, String name, String previewUrl, String resUrl, int showType, String previewUrlGif, String configInfo, String extraInfo1, String extraInfo2) {
        this.myId = myId;
        this.id = id;
        this.widgetId = widgetId;
        this.type = type;
        this.name = name;
        this.previewUrl = previewUrl;
        this.resUrl = resUrl;
        this.showType = showType;
        this.previewUrlGif = previewUrlGif;
        this.configInfo = configInfo;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
    }
}
