/*
 * Holds a template's id, name, image count and four URLs. It can be built empty or copied from a
 * Video, each field taking the matching mould getter of that Video; later changes to the Video do
 * not reach this object.
 */
package com.android.xiu.widget.model.entity;

/**
 * Description:模板信息
 */
public class MouldInfo {
    /**
     * id : 2
     * imgCount : 1
     * name : 模板名称
     */
    private String coverUrl;
    private int id;
    private String imageUrl;
    private int imgCount;
    private String name;
    private String sourceUrl;
    private String videoUrl;

    /**
     * Leaves every field at 0 or null.
     */
    public MouldInfo() {
        super();
    }

    /**
     * currentVideo must not be null, or the first getter call throws NullPointerException.
     */
    public MouldInfo(Video currentVideo) {
        this.id = currentVideo.getMouldId();
        this.name = currentVideo.getMouldName();
        this.imgCount = currentVideo.getMouldImgCount();
        this.imageUrl = currentVideo.getMouldImageUrl();
        this.coverUrl = currentVideo.getMouldCoverUrl();
        this.videoUrl = currentVideo.getMouldVideoUrl();
        this.sourceUrl =  currentVideo.getMouldSourceUrl();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImgCount() {
        return imgCount;
    }

    public String getName() {
        return name;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
