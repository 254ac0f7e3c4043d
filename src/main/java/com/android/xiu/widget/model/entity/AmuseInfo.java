package com.android.xiu.widget.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A column of the fun page; type says which setting it leads to.
 */
public class AmuseInfo implements Serializable {
    private int id;
    private String name;
    private String descInfo;
    private String iconUrl;
    private int type;
    private List<Video> videoList;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getDescInfo() { return descInfo; }
    public String getIconUrl() { return iconUrl; }
    public int getType() { return type; }
    public List<Video> getVideoList() { return videoList; }
}
