/*
 * Holds one editable layer: the same data fields as TemplateLayerInfo, plus a selection flag and
 * references to the ImageView and TextView that show it. copyFromInfo builds an instance from a
 * TemplateLayerInfo, and the caller then sets the selection flag and attaches the views. The view
 * fields are transient, so serializing keeps the layer data and selection state but drops the
 * views, which come back null after deserialization.
 */
package com.android.xiu.widget.model.entity;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

/**
 * TemplateLayerInfo的副本，另带选中状态与对应控件
 */
public class TemplateObjectInfo implements Serializable {

    private String imgUrl; //图片地址
    private String text; // 文本
    private int fontSize; // 字体大小
    private String fontColor; // 字体颜色
    /**
     * Position and size are ints; the accessors are named getxCoord and setxCoord, with a
     * lowercase letter after get and set.
     */
    private int xCoord; // x坐标
    private int yCoord; // y坐标
    private int length; // 长
    private int width; // 宽
    private int angle;//旋转角度
    private int layerType; //图层类型
    private int filterType;//滤镜类型
    /**
     * Not copied by copyFromInfo, so a fresh copy always starts unselected.
     */
    private boolean isSelect; //是否选中
    /**
     * Transient, so after deserialization both view fields are null and must be attached again
     * through the setters.
     */
    private transient ImageView imageView; // 对应的图片控件
    private transient TextView textView;

    /**
     * Copies the eleven layer fields one by one from info into a new object, leaving the views
     * null and isSelect false. A null info throws NullPointerException at the first getter call.
     * Only values and immutable String references are copied, so later edits to either object do
     * not affect the other.
     */
    public static TemplateObjectInfo copyFromInfo(TemplateLayerInfo info) {
        TemplateObjectInfo objectInfo = new TemplateObjectInfo();
        objectInfo.setImgUrl(info.getImgUrl());
        objectInfo.setText(info.getText());
        objectInfo.setFontSize(info.getFontSize());
        objectInfo.setFontColor(info.getFontColor());
        objectInfo.setxCoord(info.getxCoord());
        objectInfo.setyCoord(info.getyCoord());
        objectInfo.setLength(info.getLength());
        objectInfo.setWidth(info.getWidth());
        objectInfo.setAngle(info.getAngle());
        objectInfo.setLayerType(info.getLayerType());
        objectInfo.setFilterType(info.getFilterType());
        return objectInfo;
    }

    public int getAngle() {
        return angle;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLayerType() {
        return layerType;
    }

    public int getLength() {
        return length;
    }

    public String getText() {
        return text;
    }

    public TextView getTextView() {
        return textView;
    }

    public int getWidth() {
        return width;
    }

    public int getxCoord() {
        return xCoord;
    }

    public int getyCoord() {
        return yCoord;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Only stores the reference to the on-screen view; this class never reads from or updates the
     * view itself.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setxCoord(int xCoord) {
        this.xCoord = xCoord;
    }

    public void setyCoord(int yCoord) {
        this.yCoord = yCoord;
    }
}
