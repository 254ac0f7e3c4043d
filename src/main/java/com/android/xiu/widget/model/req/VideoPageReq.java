/*
 * Paged video query request with many optional filters. Page and page size go to BaseQueryReq, and
 * each constructor fills one group of filters. The groups are: a column; a category with topic and
 * music; a keyword with its id and from-type; a compilation with a video id; or a type with a
 * first-request flag. Fields a constructor skips stay 0, false or null, and setters can add
 * further filters afterwards.
 */
package com.android.xiu.widget.model.req;

public class VideoPageReq extends BaseQueryReq {
    private int fromType;
    private int videoType;//类型
    private int compilationId;//视频合集id

    private int columnsId;   //分类ID
    /**
     * type and firstReq are filled together by the (page, pageSize, type, firstReq) constructor.
     */
    private int type;
    private boolean firstReq;


    private int videoId;//视频Id

    /**
     * keyword_id and keyword are filled together with fromType by the five-argument constructor.
     */
    private int keyword_id;
    private String keyword;

    private String category;
    private String topic;//主题id
    private String music;//音乐URL

    public VideoPageReq() {
    }

    public String getCategory() {
        return category;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public int getCompilationId() {
        return compilationId;
    }

    public int getFromType() {
        return fromType;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getKeyword_id() {
        return keyword_id;
    }

    public String getMusic() {
        return music;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideoType() {
        return videoType;
    }

    public boolean isFirstReq() {
        return firstReq;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setCompilationId(int compilationId) {
        this.compilationId = compilationId;
    }

    public void setFirstReq(boolean firstReq) {
        this.firstReq = firstReq;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeyword_id(int keyword_id) {
        this.keyword_id = keyword_id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Every Integer-taking constructor unboxes page and pageSize, so a null in either throws
     * NullPointerException.
     */
    public VideoPageReq(Integer page, Integer pageSize) {
        super(page.intValue(), pageSize.intValue());
    }

    public VideoPageReq(Integer page, Integer pageSize, int columnsId) {
        super(page.intValue(), pageSize.intValue());
        this.columnsId = columnsId;
    }

    /**
     * Category, topic and music are stored as given; a null argument leaves that filter at its
     * default.
     */
    public VideoPageReq(Integer page, Integer pageSize, String category, String topic, String music) {
        super(page.intValue(), pageSize.intValue());
        this.category = category;
        this.topic = topic;
        this.music = music;
    }
    public VideoPageReq(Integer page, Integer pageSize, String category) {
        super(page.intValue(), pageSize.intValue());
        this.category = category;
    }
    /**
     * Keyword form: only keyword_id, keyword and fromType are stored, and the other filters keep
     * their defaults.
     */
    public VideoPageReq(Integer page, Integer pageSize,int keyword_id,String keyword,int fromType) {
        super(page.intValue(), pageSize.intValue());
        this.keyword_id=keyword_id;
        this.keyword=keyword;
        this.fromType=fromType;
    }
    /**
     * Overloads are told apart by type. (page, pageSize, int, int) selects this compilation form,
     * (page, pageSize, int, boolean) selects the type form, and (page, pageSize, int) selects the
     * column form.
     */
    public VideoPageReq(Integer page, Integer pageSize,int compilationId,int videoId) {
        super(page.intValue(), pageSize.intValue());
        this.compilationId = compilationId;
        this.videoId = videoId;
    }
    public VideoPageReq(Integer page, Integer pageSize,int type,boolean firstReq) {
        super(page.intValue(), pageSize.intValue());
        this.type = type;
        this.firstReq = firstReq;
    }
}
