/*
 * Describes one local image or video picked from device storage: its id, path, whether it is a
 * video, its duration and resolution, and a selection flag that the UI can toggle. Items are
 * Serializable with a fixed version id and are grouped by YYPhotoAlbum.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * 照片实体类
 */
public class YYMediaItem implements Serializable {

    /**
     * Fixed so that already-serialized items keep deserializing after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 8682674788506891598L;
    private int photoId;          //图片id
    private String mediaPath;   //图片路径
    private boolean select;
    private String mimeType; //图片类型
    private boolean isVideo;         //是否视频
    /**
     * A long set only through the constructor or setDurition. Its unit is set by whoever supplies
     * the value.
     */
    private long durition;
    private String resolution;

    /**
     * Used for still images: duration 0, resolution "" and isVideo false are passed to the full
     * constructor.
     */
    public YYMediaItem(int photoId, long size, String mediaPath) {
        this(photoId, size, mediaPath, 0, "", false);
    }

    //构造函数
    public YYMediaItem(int photoId, long size, String mediaPath, long durition, String resolution, boolean _isVideo) {
        super();
        this.photoId = photoId;
        this.mediaPath = mediaPath;
        // Every new item starts unselected, whichever constructor is used.
        this.select = false;        //默认为没有选中
        this.isVideo = _isVideo;
        this.durition = durition;
        this.resolution = resolution;
    }

    public long getDurition() {
        return durition;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDurition(long durition) {
        this.durition = durition;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    @Override
    public String toString() {
        // Prints only the id and the selection flag, e.g. "PhotoItem [photoID=5, select=false]".
        // The path and the video fields do not appear.
        return "PhotoItem [photoID=" + photoId + ", select=" + select + "]";
    }
}
