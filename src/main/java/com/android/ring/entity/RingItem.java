package com.android.ring.entity;

import com.android.xiu.widget.model.entity.Video;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.galmevio.client.domain.entity.IRingInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A ring of the ring lists. A list may also hold feed ads in its place (tt_feed_ad, gdt_feed_ad);
 * those are never serialized.
 */
public class RingItem implements IRingInfo {
    private String id;
    private String name;
    private String author;
    private String author_avatar;
    private String play_url;
    private String duration;
    private String singer_cover;
    private String hot_count;
    private String columns_id;
    private String index;
    private int type;
    private int ring_type;
    private Video video_info;
    private boolean selected;
    private boolean collected;
    private transient boolean opened;
    private transient boolean downloading;
    private transient TTFeedAd tt_feed_ad;
    private transient NativeUnifiedADData gdt_feed_ad;

    public RingItem() {
    }

    public RingItem(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public RingItem(String id, String play_url, String name, String author) {
        this(id, name, author);
        this.play_url = play_url;
    }

    /** A feed ad standing at list index {@code index}. */
    public RingItem(String index, TTFeedAd tt_feed_ad) {
        this.index = index;
        this.tt_feed_ad = tt_feed_ad;
    }

    /** A feed ad standing at list index {@code index}. */
    public RingItem(String index, NativeUnifiedADData gdt_feed_ad) {
        this.index = index;
        this.gdt_feed_ad = gdt_feed_ad;
    }

    public RingItem(String id, String play_url, String name, String author, String duration, String hot_count,
                    String index, boolean selected, int type) {
        this(id, play_url, name, author);
        this.duration = duration;
        this.hot_count = hot_count;
        this.index = index;
        this.selected = selected;
        this.type = type;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getAuthor_avatar() { return author_avatar; }
    public void setAuthor_avatar(String author_avatar) { this.author_avatar = author_avatar; }
    public String getPlay_url() { return play_url; }
    public void setPlay_url(String play_url) { this.play_url = play_url; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getSinger_cover() { return singer_cover; }
    public void setSinger_cover(String singer_cover) { this.singer_cover = singer_cover; }
    public String getHot_count() { return hot_count; }
    public void setHot_count(String hot_count) { this.hot_count = hot_count; }
    public String getColumns_id() { return columns_id; }
    public void setColumns_id(String columns_id) { this.columns_id = columns_id; }
    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getRingType() { return ring_type; }
    public void setRing_type(int ring_type) { this.ring_type = ring_type; }
    public Video getVideoInfo() { return video_info; }
    public void setVideo_info(Video video_info) { this.video_info = video_info; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isCollected() { return collected; }
    public void setCollected(boolean collected) { this.collected = collected; }
    public void setOpened(boolean opened) { this.opened = opened; }
    public void setDownloading(boolean downloading) { this.downloading = downloading; }
    public TTFeedAd getTt_feed_ad() { return tt_feed_ad; }
    public void setTt_feed_ad(TTFeedAd tt_feed_ad) { this.tt_feed_ad = tt_feed_ad; }
    public NativeUnifiedADData getGdt_feed_ad() { return gdt_feed_ad; }
    public void setGdt_feed_ad(NativeUnifiedADData gdt_feed_ad) { this.gdt_feed_ad = gdt_feed_ad; }

    /** A video ring carries the video it was made from. */
    public boolean isVideo() {
        return video_info != null;
    }

    /** The index as a list position: one further down when the list has a header row. */
    public String getIndex(boolean hasHeader) {
        return hasHeader ? String.valueOf(Integer.parseInt(index) + 1) : index;
    }

    @Override
    public String getRingName() { return name; }

    @Override
    public String getRingUrl() { return play_url; }

    @Override
    public String getRingAuthor() { return author; }

    @Override
    public String getVideoId() {
        return video_info == null ? null : String.valueOf(video_info.getId());
    }
}
