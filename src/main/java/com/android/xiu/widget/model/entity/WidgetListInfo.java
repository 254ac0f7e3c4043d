/*
 * Describes one item in a widget list: ids, type, name, preview and resource URLs, a display type,
 * an optional GIF preview and flags for new and bomb. It can also carry a native feed ad object
 * from one of three ad SDKs. The flag getters return boxed Integers, and each flag has two setter
 * overloads, one taking int and one taking Integer. toString leaves out the three ad objects.
 */
package com.android.xiu.widget.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.Serializable;

public class WidgetListInfo implements Serializable {
    private int id;
    private int type;
    private String name;
    private String previewUrl;
    private String resUrl;
    private int showType;
    /** 动态图 */
    private String previewUrlGif;
    /** 是否新增 */
    private int newest;
    /**
     * Stored as a primitive, so it defaults to 0 and can never hold null, even though getBomb
     * returns Integer.
     */
    private int bomb;
    /**
     * The three ad fields are independent references, and nothing here stops more than one from
     * being set at once.
     */
    private TTFeedAd ttFeedAd;
    private NativeUnifiedADData gdtFeedAD;
    private KsNativeAd ksFeedAd;
    /**
     * The only boxed field. It stays null until setVersion is called, so callers that unbox it
     * must handle null.
     */
    private Integer version;

    /**
     * Autoboxes the int field, so the result is never null. An unset value comes back as 0.
     */
    public Integer getBomb() {
        return bomb;
    }

    public NativeUnifiedADData getGdtFeedAD() {
        return gdtFeedAD;
    }

    public int getId() {
        return id;
    }

    public KsNativeAd getKsFeedAd() {
        return ksFeedAd;
    }

    public String getName() {
        return name;
    }

    /**
     * Like getBomb, this boxes an int and returns 0 when the value was never set.
     */
    public Integer getNewest() {
        return newest;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getPreviewUrlGif() {
        return previewUrlGif;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getShowType() {
        return showType;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    /**
     * May return null. For example, `int v = getVersion();` throws NullPointerException on a fresh
     * object.
     */
    public Integer getVersion() {
        return version;
    }

    public void setBomb(int bomb) {
        this.bomb = bomb;
    }

    public void setGdtFeedAD(NativeUnifiedADData gdtFeedAD) {
        this.gdtFeedAD = gdtFeedAD;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKsFeedAd(KsNativeAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPreviewUrlGif(String previewUrlGif) {
        this.previewUrlGif = previewUrlGif;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Reports the ten data fields and omits ttFeedAd, gdtFeedAD and ksFeedAd.
     */
    @Override
    public String toString() {
        return "WidgetListInfo{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", showType=" + showType +
                ", previewUrlGif='" + previewUrlGif + '\'' +
                ", newest=" + newest +
                ", bomb=" + bomb +
                ", version=" + version +
                '}';
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException. An int argument
     * resolves to setBomb(int) and an Integer argument to this overload.
     */
    public void setBomb(Integer bomb) {
        this.bomb = bomb;
    }

    /**
     * Same unboxing as setBomb(Integer): a null argument throws NullPointerException, since newest
     * is a primitive int.
     */
    public void setNewest(Integer newest) {
        this.newest = newest;
    }
}
