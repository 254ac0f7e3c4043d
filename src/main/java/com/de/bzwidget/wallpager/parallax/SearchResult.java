/*
 * Data record holding text, image paths and a folder name, download and visibility state, three
 * layer mask modes and move factors, and blend and shader settings. It can pass between Android
 * components as a Parcelable, through writeToParcel and the Parcel constructor reached via
 * CREATOR, and can be stored with Java serialization. Java serialization covers every
 * non-transient field, while the Parcel carries 27 of the 33. isHeader, isMyWallpaper, isProIntro,
 * needsReward, isPro and imgSrcThumbBanner come back at their defaults after unparcelling. is4D is
 * the only derived value.
 */
package com.de.bzwidget.wallpager.parallax;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class  SearchResult implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID lets stored objects keep reading back after compatible field
     * changes; changing this value makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1947499761055244140L;
    /**
     * Parcelable requires this static CREATOR field. createFromParcel goes through the Parcel
     * constructor, so reading follows the same order as writeToParcel.
     */
    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel source) {
            return new SearchResult(source);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };
    private String title;
    private String description;
    private String timeAgo;
    private String imgSrc1;
    private String imgSrc2;
    private String imgSrc3;
    private String imgSrcThumb;
    private String folderName;
    private boolean isPreloaded;
    private int thumbDrawableId;
    private int rank;
    private boolean isDownloaded;
    private boolean isDownloading;
    /**
     * isNew and isHidden are int flags, not booleans, and travel in the Parcel as ints; isPro is
     * also an int but is not parcelled.
     */
    private int isNew;
    private int blendMode;
    private int blendMode2;
    private int isHidden;
    private int specialFx;
    /**
     * isHeader, isMyWallpaper and isProIntro are public and can be written directly; none of the
     * three goes into the Parcel.
     */
    public boolean isHeader;
    /**
     * downloads has no setter; the Parcel constructor assigns it, and the other constructors leave
     * it at 0.
     */
    private int downloads;
    private int mask1Mode;
    private int mask2Mode;
    private int mask3Mode;
    private float layer1MoveFactor;
    private float layer2MoveFactor;
    private float layer3MoveFactor;
    private String imgSrcThumbBanner;
    private int maxLayers;
    private boolean needsReward;
    public boolean isMyWallpaper;
    public boolean isProIntro;
    private int isPro;
    private int newShader;


    /**
     * True when the three mask modes sum above 0. Modes 0, 2, 0 give 2 and true, and all zeros
     * give false. Because the modes are plain ints, 1, -1, 0 cancel to 0 and give false.
     */
    public boolean is4D() {
        int mask = getMask1Mode() + getMask2Mode()+ getMask3Mode();
        return mask > 0;
    }


    /**
     * Every field keeps its Java default of null, 0, 0.0f or false; Java deserialization of this
     * class does not call this constructor.
     */
    public SearchResult() {
    }

    /**
     * Accessor pair for the public isMyWallpaper field, which the Parcel does not carry.
     */
    public boolean isMyWallpaper() {
        return isMyWallpaper;
    }

    public void setMyWallpaper(boolean myWallpaper) {
        this.isMyWallpaper = myWallpaper;
    }

    /**
     * needsReward survives Java serialization but is dropped by the Parcel, so it reads false
     * after unparcelling.
     */
    public boolean isNeedsReward() {
        return needsReward;
    }

    public void setNeedsReward(boolean needsReward) {
        this.needsReward = needsReward;
    }

    public int getMaxLayers() {
        return maxLayers;
    }

    public void setMaxLayers(int maxLayers) {
        this.maxLayers = maxLayers;
    }

    /**
     * Like needsReward, imgSrcThumbBanner is not in the Parcel and comes back null after
     * unparcelling.
     */
    public String getImgSrcThumbBanner() {
        return imgSrcThumbBanner;
    }

    public void setImgSrcThumbBanner(String imgSrcThumbBanner) {
        this.imgSrcThumbBanner = imgSrcThumbBanner;
    }

    public float getLayer1MoveFactor() {
        return layer1MoveFactor;
    }

    public void setLayer1MoveFactor(float layer1MoveFactor) {
        this.layer1MoveFactor = layer1MoveFactor;
    }

    public float getLayer2MoveFactor() {
        return layer2MoveFactor;
    }

    public void setLayer2MoveFactor(float layer2MoveFactor) {
        this.layer2MoveFactor = layer2MoveFactor;
    }

    public float getLayer3MoveFactor() {
        return layer3MoveFactor;
    }

    public void setLayer3MoveFactor(float layer3MoveFactor) {
        this.layer3MoveFactor = layer3MoveFactor;
    }

    public int getMask1Mode() {
        return mask1Mode;
    }

    public void setMask1Mode(int mask1Mode) {
        this.mask1Mode = mask1Mode;
    }

    public int getMask2Mode() {
        return mask2Mode;
    }

    public void setMask2Mode(int mask2Mode) {
        this.mask2Mode = mask2Mode;
    }

    public int getMask3Mode() {
        return mask3Mode;
    }

    public void setMask3Mode(int mask3Mode) {
        this.mask3Mode = mask3Mode;
    }

    public int getSpecialFx() {
        return specialFx;
    }

    public void setSpecialFx(int specialFx) {
        this.specialFx = specialFx;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public int getBlendMode() {
        return blendMode;
    }

    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
    }

    /**
     * Leaves timeAgo, folderName and every image path null; the two blend-mode assignments only
     * restate their default of 0.
     */
    public SearchResult(String title, String description, int thumbDrawableId, boolean isPreloaded, boolean isDownloaded, int rank) {
        this.title = title;
        this.description = description;
        this.isPreloaded = isPreloaded;
        this.thumbDrawableId = thumbDrawableId;
        this.isDownloaded = isDownloaded;
        this.rank = rank;
        this.blendMode = 0;
        this.blendMode2 = 0;
    }

    /**
     * newShader is the last field written to and read from the Parcel.
     */
    public int getNewShader() {
        return newShader;
    }

    public void setNewShader(int shader) {
        this.newShader = shader;
    }

    /**
     * isPreloaded is forced to false here, while the download flags, mask modes, move factors and
     * maxLayers stay at their defaults.
     */
    public SearchResult(String title, String description, String timeAgo, String imgSrc1, String imgSrc2,
                        String imgSrc3, String imgSrcThumb, String folderName, int rank, int isNew, int blendMode, int blendMode2) {
        this.title = title;
        this.description = description;
        this.timeAgo = timeAgo;
        this.imgSrc1 = imgSrc1;
        this.imgSrc2 = imgSrc2;
        this.imgSrc3 = imgSrc3;
        this.imgSrcThumb = imgSrcThumb;
        this.folderName = folderName;
        this.rank = rank;
        this.isNew = isNew;
        this.isPreloaded = false;
        this.blendMode = blendMode;
        this.blendMode2 = blendMode2;

    }


    public int getIsNew() {
        return this.isNew;
    }


    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }


    public boolean isDownloaded() {
        return isDownloaded;
    }


    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }


    public boolean isDownloading() {
        return isDownloading;
    }


    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }


    public void setDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }


    public String getImgSrc3() {
        return this.imgSrc3;
    }

    public void setImgSrc3(String imgSrc3) {
        this.imgSrc3 = imgSrc3;
    }

    public String getImgSrcThumb() {
        return this.imgSrcThumb;
    }

    public void setImgSrcThumb(String imgSrcThumb) {
        this.imgSrcThumb = imgSrcThumb;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }


    public boolean isPreloaded() {
        return this.isPreloaded;
    }


    public void setIsPreloaded(boolean isPreloaded) {
        this.isPreloaded = isPreloaded;
    }


    public int getThumbDrawableId() {
        return this.thumbDrawableId;
    }


    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
    }


    public String getTitle() {
        return this.title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getDescription() {
        return this.description;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public String getTimeAgo() {
        return this.timeAgo;
    }


    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }


    public String getImgSrc1() {
        return this.imgSrc1;
    }


    public void setImgSrc1(String imgSrc1) {
        this.imgSrc1 = imgSrc1;
    }


    public String getImgSrc2() {
        return this.imgSrc2;
    }


    public void setImgSrc2(String imgSrc2) {
        this.imgSrc2 = imgSrc2;
    }


    /**
     * Returning 0 declares that the Parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Write order is the wire format. The Parcel constructor reads fields back by position, with
     * no names or tags, so a field added, removed or moved here must change at the same spot
     * there. Otherwise every later field is read from the wrong bytes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.timeAgo);
        dest.writeString(this.imgSrc1);
        dest.writeString(this.imgSrc2);
        dest.writeString(this.imgSrc3);
        dest.writeString(this.imgSrcThumb);
        dest.writeString(this.folderName);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isPreloaded ? (byte) 1 : 0);
        dest.writeInt(this.thumbDrawableId);
        dest.writeInt(this.rank);
        dest.writeByte(this.isDownloaded ? (byte) 1 : 0);
        dest.writeByte(this.isDownloading ? (byte) 1 : 0);
        dest.writeInt(this.isNew);
        dest.writeInt(this.blendMode);
        dest.writeInt(this.blendMode2);
        dest.writeInt(this.isHidden);
        dest.writeInt(this.specialFx);
        dest.writeInt(this.downloads);
        dest.writeInt(this.mask1Mode);
        dest.writeInt(this.mask2Mode);
        dest.writeInt(this.mask3Mode);
        dest.writeFloat(this.layer1MoveFactor);
        dest.writeFloat(this.layer2MoveFactor);
        dest.writeFloat(this.layer3MoveFactor);
        dest.writeInt(this.maxLayers);
        dest.writeInt(this.newShader);
    }

    /**
     * Reads in exactly writeToParcel's order. Fields it never reads keep their defaults, so an
     * entry with isPro 1 and needsReward true comes back with 0 and false.
     */
    protected SearchResult(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.timeAgo = in.readString();
        this.imgSrc1 = in.readString();
        this.imgSrc2 = in.readString();
        this.imgSrc3 = in.readString();
        this.imgSrcThumb = in.readString();
        this.folderName = in.readString();
        this.isPreloaded = in.readByte() != 0;
        this.thumbDrawableId = in.readInt();
        this.rank = in.readInt();
        this.isDownloaded = in.readByte() != 0;
        this.isDownloading = in.readByte() != 0;
        this.isNew = in.readInt();
        this.blendMode = in.readInt();
        this.blendMode2 = in.readInt();
        this.isHidden = in.readInt();
        this.specialFx = in.readInt();
        this.downloads = in.readInt();
        this.mask1Mode = in.readInt();
        this.mask2Mode = in.readInt();
        this.mask3Mode = in.readInt();
        this.layer1MoveFactor = in.readFloat();
        this.layer2MoveFactor = in.readFloat();
        this.layer3MoveFactor = in.readFloat();
        this.maxLayers = in.readInt();
        this.newShader = in.readInt();
    }

    public int getDownloads() {
        return downloads;
    }

    public int getBlendMode2() {
        return blendMode2;
    }

    public void setBlendMode2(int blendMode2) {
        this.blendMode2 = blendMode2;
    }

    public int getIsPro() {
        return isPro;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    @Override
    public String toString() {
        // Lists all 33 fields in alphabetical order rather than Parcel order; strings are
        // single-quoted, so a null string prints as 'null'.
        return "SearchResult{" +
                "blendMode=" + blendMode +
                ", blendMode2=" + blendMode2 +
                ", description='" + description + '\'' +
                ", downloads=" + downloads +
                ", folderName='" + folderName + '\'' +
                ", imgSrc1='" + imgSrc1 + '\'' +
                ", imgSrc2='" + imgSrc2 + '\'' +
                ", imgSrc3='" + imgSrc3 + '\'' +
                ", imgSrcThumb='" + imgSrcThumb + '\'' +
                ", imgSrcThumbBanner='" + imgSrcThumbBanner + '\'' +
                ", isDownloaded=" + isDownloaded +
                ", isDownloading=" + isDownloading +
                ", isHeader=" + isHeader +
                ", isHidden=" + isHidden +
                ", isMyWallpaper=" + isMyWallpaper +
                ", isNew=" + isNew +
                ", isPreloaded=" + isPreloaded +
                ", isPro=" + isPro +
                ", isProIntro=" + isProIntro +
                ", layer1MoveFactor=" + layer1MoveFactor +
                ", layer2MoveFactor=" + layer2MoveFactor +
                ", layer3MoveFactor=" + layer3MoveFactor +
                ", mask1Mode=" + mask1Mode +
                ", mask2Mode=" + mask2Mode +
                ", mask3Mode=" + mask3Mode +
                ", maxLayers=" + maxLayers +
                ", needsReward=" + needsReward +
                ", newShader=" + newShader +
                ", rank=" + rank +
                ", specialFx=" + specialFx +
                ", thumbDrawableId=" + thumbDrawableId +
                ", timeAgo='" + timeAgo + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
