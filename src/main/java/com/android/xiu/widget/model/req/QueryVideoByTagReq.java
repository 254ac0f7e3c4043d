/*
 * Paged video query filtered by category, music and topic strings plus a videoId, on top of the
 * BaseQueryReq paging fields. The full constructor sets all four. The no-argument constructor
 * leaves the strings null and videoId at 0, and the setters fill them one at a time.
 */
package com.android.xiu.widget.model.req;

/**
 * <>视频分页查询参数<>
 *
 */
public class QueryVideoByTagReq extends BaseQueryReq {

    /**
     * 分类
     */
    private String category;
    /**
     * 音乐
     */
    private String music;

    /**
     * 主题
     */
    private String topic;

    /**
     * 视频id
     */
    private int videoId;

    public QueryVideoByTagReq() {
    }

    public String getCategory() {
        return category;
    }

    public String getMusic() {
        return music;
    }

    public String getTopic() {
        return topic;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * The strings are stored as given, so a null passed here stays null in the request.
     */
    public QueryVideoByTagReq(Integer pageIndex, Integer pageSize, String category, String music, String topic, int videoId) {
        super(pageIndex, pageSize);
        this.category = category;
        this.music = music;
        this.topic = topic;
        this.videoId = videoId;
    }
}
