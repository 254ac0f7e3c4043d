/*
 * Holds one in-content advert: ability id, name and type, button text, column id, image URL, a
 * resource id and type, an attached Video and a video URL, all with plain accessors.
 */
package com.android.xiu.widget.model.entity;

/**
 * Description:内容页广告实体
 */
public class InnerAdvertise {
    /**
     * abilityId : 3
     * abilityName : 壁纸
     * abilityType : 4
     * buttonText:立即试听
     * columnsId:21
     * resId:C4CA4238A0B923820DCC509A6F75849B
     * resType:1
     * video :{}
     */
    private int abilityId;
    private String abilityName;
    private int abilityType;
    private String buttonText;
    private int columnsId;
    private String imgUrl;
    /**
     * A String, as in the sample; its format is not checked.
     */
    private String resId;
    private int resType;
    /**
     * The field is videoInfo but its accessors are getVideo and setVideo, and the sample key above
     * is video, so code mapping by field name looks for videoInfo.
     */
    private Video  videoInfo;
    private String videoUrl;//视频url

    public int getAbilityId() {
        return abilityId;
    }

    public String getAbilityName() {
        return abilityName;
    }

    public int getAbilityType() {
        return abilityType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResId() {
        return resId;
    }

    public int getResType() {
        return resType;
    }

    /**
     * Returns the videoInfo field; null until setVideo runs.
     */
    public Video getVideo() {
        return videoInfo;
    }

    /**
     * Independent of videoInfo; the two video sources are not kept in step.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }

    public void setAbilityType(int abilityType) {
        this.abilityType = abilityType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setVideo(Video videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
