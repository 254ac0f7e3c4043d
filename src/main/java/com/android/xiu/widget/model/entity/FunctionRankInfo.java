/*
 * Holds one ranking entry for a function: id, name, type code and preview image URLs, with plain
 * accessors.
 */
package com.android.xiu.widget.model.entity;

import java.util.List;

/**
 * Description:功能排行榜实体
 */
public class FunctionRankInfo {

    private int id;
    private String name;//功能名称
    /**
     * Null until set; the getter returns the list itself, so changes made by the caller show up
     * here.
     */
    private List<String> previewImgList;//预览图列表url
    private int functionType;  //功能类型

    public int getFunctionType() {
        return functionType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPreviewImgList() {
        return previewImgList;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewImgList(List<String> previewImgList) {
        this.previewImgList = previewImgList;
    }

    /**
     * The printed label is WelsaRaInfo, not this class's name.
     */
    @Override
    public String toString() {
        return "WelsaRaInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", previewImgList=" + previewImgList +
                ", functionType=" + functionType +
                '}';
    }
}
