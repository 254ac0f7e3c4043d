/*
 * Room entity for table "appwidgetid_info", keyed by widgetId rather than by a generated number,
 * so each widgetId holds at most one row. It has the same set of columns as AppWidgetInfo: myId,
 * id, type, name, preview and resource URLs, showType, a GIF preview URL, a config string and two
 * extra strings. Room reads rows through the empty constructor and the setters, since the full
 * constructor is marked @Ignore.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "appwidgetid_info")
public class AppWidgetIdInfo {
    @NonNull
    @PrimaryKey
    private int widgetId;
    /**
     * Stored as an ordinary column. Nothing declared in this class ties it to a key in another
     * table.
     */
    private int myId;
    private int id;
    private int type;
    private String name;
    private String previewUrl;
    private String resUrl;
    /**
     * Int columns hold 0 when never set, so 0 is what comes back for an unset type or showType.
     */
    private int showType;
    private String previewUrlGif;
    private String configInfo;
    private String extraInfo1;
    private String extraInfo2;

    public AppWidgetIdInfo() {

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

    /**
     * Arguments start with widgetId, then myId, then id. AppWidgetInfo's constructor starts with
     * myId, then id, then widgetId, so moving a call between the two classes without reordering
     * compiles but swaps the ids.
     */
    @Ignore
    public AppWidgetIdInfo(int widgetId, int myId, int id, int type, String name, String previewUrl, String resUrl, int showType, String previewUrlGif, String configInfo, String extraInfo1, String extraInfo2) {
        this.widgetId = widgetId;
        this.myId = myId;
        this.id = id;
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

    @Override
    public String toString() {
        // Lists every column, so a logged instance shows the full row.
        return "AppWidgetIdInfo{" +
                "widgetId=" + widgetId +
                ", myId=" + myId +
                ", id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", showType=" + showType +
                ", previewUrlGif='" + previewUrlGif + '\'' +
                ", configInfo='" + configInfo + '\'' +
                ", extraInfo1='" + extraInfo1 + '\'' +
                ", extraInfo2='" + extraInfo2 + '\'' +
                '}';
    }
}
