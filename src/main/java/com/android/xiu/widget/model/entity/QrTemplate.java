package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * A pay-code wallpaper template: an outer image with the inner (code) image placed at xCoord/yCoord in dp.
 */
public class QrTemplate implements Serializable {
    private int id;
    private String name;
    private String coverImgUrl;
    private String outImgUrl;
    private String innerImgUrl;
    private int xCoord;
    private int yCoord;
    private int width;
    private int length;
    private int sideLength;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCoverImgUrl() { return coverImgUrl; }
    public String getOutImgUrl() { return outImgUrl; }
    public String getInnerImgUrl() { return innerImgUrl; }
    public int getxCoord() { return xCoord; }
    public int getyCoord() { return yCoord; }
    public int getWidth() { return width; }
    public int getLength() { return length; }
    public int getSideLength() { return sideLength; }
}
