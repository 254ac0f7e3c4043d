/*
 * Represents one album: a name, a thumbnail path, a list of YYMediaItem entries and flags for
 * video, "current choice" and "total". Callers build an album with a constructor and then append
 * items through addPhotoItem. count, getPhotoItem and getPhotoList all read the same list, and
 * getPhotoList hands out the live list. The size field is separate and is not derived from that
 * list.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 *@描述 ：相册实体类
 */
public class YYPhotoAlbum implements Serializable {

    private static final long serialVersionUID = -2740760771931498264L;
    private String name;                 //相册名称
    private String imageFilePath;                //相册缩略图
    /**
     * Starts as an empty ArrayList, so addPhotoItem and count work on a new album with no extra
     * setup.
     */
    private List<YYMediaItem> photoList = new ArrayList<YYMediaItem>();    //一个文件夹下面的照片实体类
    private boolean isVideo;
    /**
     * Set only through setSize. Adding items does not change it, so it can differ from count().
     */
    private long size;
    private boolean isCurrentChoice;
    private boolean isTotal;


    public YYPhotoAlbum() {
    }

    /**
     * The second argument is stored as imageFilePath, and isVideo is set to false.
     */
    public YYPhotoAlbum(String name, String bitmap) {
        this(name, bitmap, false);
    }

    //构造函数
    public YYPhotoAlbum(String name, String _imageFilePath, boolean _isVideo) {
        super();
        this.name = name;
        this.imageFilePath = _imageFilePath;
        this.isVideo = _isVideo;
    }

    public void addPhotoItem(YYMediaItem aPhotoItem) {
        photoList.add(aPhotoItem);
    }

    public int count() {
        return photoList.size();
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Reads straight from the list, so a position outside 0..count()-1 throws
     * IndexOutOfBoundsException.
     */
    public YYMediaItem getPhotoItem(int position) {
        return photoList.get(position);
    }

    /**
     * Returns the live list, so adding or removing through it changes this album's count() and
     * toString output.
     */
    public List<YYMediaItem> getPhotoList() {
        return photoList;
    }

    public long getSize() {
        return size;
    }

    public boolean isCurrentChoice() {
        return isCurrentChoice;
    }

    public boolean isTotal() {
        return isTotal;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setCurrentChoice(boolean currentChoice) {
        isCurrentChoice = currentChoice;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the list by reference. Passing null makes count, addPhotoItem and toString throw
     * NullPointerException.
     */
    public void setPhotoList(List<YYMediaItem> photoList) {
        this.photoList = photoList;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotal(boolean total) {
        isTotal = total;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    @Override
    public String toString() {
        // Includes every item through YYMediaItem.toString. For example, an album "Camera" with
        // one item gives "PhotoAibum [name=Camera, count=1, bitmap=..., photoList=[PhotoItem
        // [photoID=5, select=false]]]".
        return "PhotoAibum [name=" + name + ", count=" + photoList.size() + ", bitmap=" + imageFilePath + ", photoList="
                + photoList + "]";
    }
}
