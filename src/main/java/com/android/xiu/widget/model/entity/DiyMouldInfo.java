/*
 * Describes a DIY template: its id, type, name, preview image, style code, descriptive text and an
 * attached Video, all exposed by plain getters and setters with no validation.
 */
package com.android.xiu.widget.model.entity;

public class DiyMouldInfo {

    /**
     * Null until setDiyVideo is called.
     */
    private Video diyVideo;//diy模板视频
    private int id;//diy模板ID
    private String imgDesc;// diy模板的特征描述
    private String infoText;// diy视频的相关信息   时长_模板样式数目   如3:16_x1121
    private String name;// diy模板名称
    private String previewImgUrl;// diy模板特征图
    private String styleCode;// diy视频的模板样式
    /**
     * No values are defined for type in this class; defaults to 0.
     */
    private int type;

    public Video getDiyVideo() {
        return diyVideo;
    }

    public int getId() {
        return id;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    /**
     * Returned as stored; splitting the duration and style count at the underscore is left to the
     * caller.
     */
    public String getInfoText() {
        return infoText;
    }

    public String getName() {
        return name;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public int getType() {
        return type;
    }

    public void setDiyVideo(Video diyVideo) {
        this.diyVideo = diyVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
