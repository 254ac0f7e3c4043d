package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * One layer of a template: an image or a text, placed and sized in dp, as the server sends it.
 */
public class TemplateLayerInfo implements Serializable {
    private String imgUrl;
    private String text;
    private int fontSize;
    private String fontColor;
    private int xCoord;
    private int yCoord;
    private int length;
    private int width;
    private int angle;
    private int layerType;
    private int filterType;

    public String getImgUrl() { return imgUrl; }
    public String getText() { return text; }
    public int getFontSize() { return fontSize; }
    public String getFontColor() { return fontColor; }
    public int getxCoord() { return xCoord; }
    public int getyCoord() { return yCoord; }
    public int getLength() { return length; }
    public int getWidth() { return width; }
    public int getAngle() { return angle; }
    public int getLayerType() { return layerType; }
    public int getFilterType() { return filterType; }
}
