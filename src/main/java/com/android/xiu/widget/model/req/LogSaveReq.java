/*
 * Collects the fields of one tracking event (ids, positions, flags, names, a keyword and a failure
 * reason) through plain getters and setters; several fields have only a setter, and no setter
 * checks its input. Three methods turn the current state into string keys, each from a different
 * subset of fields: getKey, getSearchKey and getSetKey. Callers must set those fields before
 * asking for a key. toString prints every field plus the inherited like_column_ids value.
 * transfrom copies a subset of another instance into a new BellLogReq.
 */
package com.android.xiu.widget.model.req;

import android.text.TextUtils;

import app.util2.Logger;

/**
 * It is responsible for recording the request data of tracking point reporting
 *
 */

public class LogSaveReq extends BaseReq {
    private String action;
    private String ev_path;
    /**
     * Explicitly 0. getKey appends the video id only when it is above 0, so an unset id is left
     * out of that key.
     */
    private int video_id = 0;
    private int guide_id;
    private int diversion_id;
    private int push_id;
    private int related_id;
    private int type;
    private int pcolumns_id;
    private int columns_id;

    private int second_columns_id;
    private int position;
    /**
     * Its getter uses the get prefix (getSecond_day_user), not the is prefix used for hot and
     * install_helper.
     */
    private boolean second_day_user;
    private boolean seven_day_user;

    private int duration;
    private int repeat_count;
    private int fp_count;

    private String video_name;
    private String creator;
    private String category;
    /**
     * Boxed, so it stays null until setOperate_time is called; getOperate_time then returns null
     * and toString prints "null".
     */
    private Long operate_time;

    private boolean guide_video;
    private int set_type;
    private boolean has_result;

    private boolean hot;
    private int hot_position;
    private String keyword;
    private int keyword_id;
    private int search_from;
    /**
     * Changes only through setInstall_helper. Unlike FeedbackReq, nothing in this class reads the
     * helper state on its own.
     */
    private boolean install_helper;
    private int source;
    /**
     * getKey and getSetKey read a null or empty failure_reason as the text "success".
     */
    private String failure_reason;
    private String unOpen_permission;
    private boolean first_download;
    private boolean first_set;
    /**
     * getSetKey places this int between the video id and the result text.
     */
    private int set_status;

    private int compilation_id;
    private int rank_id;
    private String topic;
    private String music;

    private int order_from;
    private int publish_status;
    private int production_type;
    private boolean publish;
    private int enter_id;

    private int amuse_id;
    private int amuse_location;
    /**
     * Two accessor pairs, getUrlType/setUrlType and getUrl_type/setUrl_type, read and write this
     * same field.
     */
    private String url_type;
    private int theme_id;
    private int hot_columns_id;
    private int biz_type;
    public int getAmuse_id() {
        return amuse_id;
    }

    public void setAmuse_id(int amuse_id) {
        this.amuse_id = amuse_id;
    }

    public int getAmuse_location() {
        return amuse_location;
    }

    public void setAmuse_location(int amuse_location) {
        this.amuse_location = amuse_location;
    }

    public int getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }

    /**
     * The ev_path accessors drop the underscore from their names, unlike most fields here.
     */
    public String getEvPath() {
        return ev_path;
    }

    public void setEvPath(String ev_path) {
        this.ev_path = ev_path;
    }

    // Key built from result, video, compilation and keyword
    public String getKey(){
        StringBuilder sb = new StringBuilder();

        try {
            // The first segment is always present: "success" when failure_reason is null or empty,
            // otherwise the reason itself, then an underscore.
            sb.append("" + (TextUtils.isEmpty(failure_reason) ? "success" : failure_reason) + "_");

            // Ids of 0 or below are skipped. For failure_reason null, video_id 12, compilation_id
            // 0 and keyword "cat", the key is "success_12_cat".
            if (video_id> 0) {
                sb.append(video_id + "").append("_");
            }

            if (compilation_id>0) {
                sb.append(compilation_id + "").append("_");
            }

            // The keyword ends the key with no trailing underscore. With no positive ids and no
            // keyword, the key is just "success_".
            if (!TextUtils.isEmpty(keyword)) {
                sb.append(keyword);
            }
        } catch (Exception e) {
            // If a step throws, the error is logged and the text built so far is still returned
            // rather than passed on.
            Logger.info("LogSaveManager","key error");
            e.printStackTrace();
        }

        return sb.toString();
    }

    public String getSearchKey(){
        // Joins video_id, type twice and keyword twice with underscores: video_id 5, type 2 and
        // keyword "a" give "5_2_2_a_a". A null keyword appears as the text "null".
        return video_id + "_"+ type + "_"+ type + "_"+ keyword + "_"+ keyword;
    }

    /**
     * set_type has no getter; only toString reads it.
     */
    public void setSetType(int set_type) {
        this.set_type = set_type;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }


    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    /**
     * guide_id, diversion_id, push_id and related_id are written only through their setters and
     * read only by toString.
     */
    public void setGuideId(int guide_id) {
        this.guide_id = guide_id;
    }

    public void setDiversionId(int diversion_id) {
        this.diversion_id = diversion_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    public void setRelated_id(int related_id) {
        this.related_id = related_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
    public int getRepeat_count() {
        return repeat_count;
    }

    public void setRepeat_count(int repeat_count) {
        this.repeat_count = repeat_count;
    }

    /**
     * fp_count has no getter here; toString is its only reader.
     */
    public void setFpCount(int fp_count) {
        this.fp_count = fp_count;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSet_status() {
        return set_status;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public int getPcolumns_id() {
        return this.pcolumns_id;
    }

    public void setPcolumns_id(int pcolumns_id) {
        this.pcolumns_id = pcolumns_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString(){
        return "LogSaveReq{" +
                "url_type='" + url_type + '\'' +
                ", action='" + action + '\'' +
                ", ev_path='" + ev_path + '\'' +
                ", video_id=" + video_id +
                ", guide_id=" + guide_id +
                ", diversion_id=" + diversion_id +
                ", push_id=" + push_id +
                ", related_id=" + related_id +
                ", type=" + type +
                ", pcolumns_id=" + pcolumns_id +
                ", columns_id=" + columns_id +
                ", second_columns_id=" + second_columns_id+
                ", position=" + position +
                ", second_day_user=" + second_day_user +
                ", seven_day_user=" + seven_day_user +
                ", duration=" + duration +
                ", repeat_count=" + repeat_count +
                ", fp_count=" + fp_count +
                ", video_name='" + video_name + '\'' +
                ", creator='" + creator + '\'' +
                ", category='" + category + '\'' +
                ", operate_time=" + operate_time +
                ", guide_video=" + guide_video +
                ", set_type=" + set_type +
                ", has_result=" + has_result +
                ", hot=" + hot +
                ", hot_position=" + hot_position +
                ", keyword='" + keyword + '\'' +
                ", keyword_id='" + keyword_id + '\'' +
                ", search_from='" + search_from + '\'' +
                ", first_download=" + first_download +
                ", failure_reason='" + failure_reason + '\'' +
                ", unOpen_permission='" + unOpen_permission + '\'' +
                ", first_set=" + first_set +
                ", set_status=" + set_status +
                ", compilation_id=" + compilation_id +
                ", rank_id=" + rank_id +
                ", topic='" + topic + '\'' +
                ", music='" + music + '\'' +
                ", order_from=" + order_from +
                ", publish_status=" + publish_status +
                ", production_type=" + production_type +
                ", publish=" + publish +
                ", install_helper=" + install_helper +
                ", source=" + source +
                ", enter_id=" + enter_id +
                ", like_column_ids=" + getLike_column_ids() +
                ", amuse_id=" + amuse_id +
                ", amuse_location=" + amuse_location +
                ", theme_id=" + theme_id +
                ", hot_columns_id=" + hot_columns_id +
                ", biz_type=" + biz_type +
                '}';
    }

    /**
     * has_result is read only by toString.
     */
    public void setHasResult(boolean has_result) {
        this.has_result = has_result;
    }


    public void setIsGuideVideo(boolean guide_video) {
        this.guide_video = guide_video;
    }

    public void setHotPosition(int hot_position) {
        this.hot_position = hot_position;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeyword_id(int keyword_id) {
        this.keyword_id = keyword_id;
    }

    public int getKeyword_id() {
        return keyword_id;
    }

    public void setSearch_from(int search_from) {
        this.search_from = search_from;
    }

    public int getSearch_from() {
        return this.search_from;
    }

    /**
     * Stores the string as given. An empty string counts the same as null in getKey and getSetKey.
     */
    public void setFailure_reason(String code) {
        this.failure_reason = code;
    }

    public void setUnOpen_permission(String unOpen_permission) {
        this.unOpen_permission = unOpen_permission;
    }

    public String getUnOpen_permission() {
        return unOpen_permission;
    }

    public int getHotPosition() {
        return hot_position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFailure_reason() {
        return failure_reason;
    }

    public boolean getSecond_day_user() {
        return second_day_user;
    }


    public void setSecond_day_user(boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    public void setSeven_day_user(boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    /**
     * The parameter is stored as first_download under a different name.
     */
    public void setFirstDownload(boolean firstUseWallpaper) {
        this.first_download=firstUseWallpaper;
    }

    public void setFirst_set(boolean first_set) {
        this.first_set = first_set;
    }

    public boolean isInstall_helper() {
        return install_helper;
    }

    public void setInstall_helper(boolean install_helper) {
        this.install_helper = install_helper;
    }

    public int getSecond_columns_id() {
        return second_columns_id;
    }

    public void setSecond_columns_id(int second_columns_id) {
        this.second_columns_id = second_columns_id;
    }


    public Long getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(Long operate_time) {
        this.operate_time = operate_time;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    public int getCompilation_id() {
        return compilation_id;
    }

    public void setCompilation_id(int compilation_id) {
        this.compilation_id = compilation_id;
    }

    public int getRank_id() {
        return rank_id;
    }

    public void setRank_id(int rank_id) {
        this.rank_id = rank_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public int getProduction_type() {
        return production_type;
    }

    public void setProduction_type(int production_type) {
        this.production_type = production_type;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public String getSetKey() {
        // This local String shadows the int field set_status, so the return line needs
        // this.set_status to reach the field.
        String set_status = TextUtils.isEmpty(failure_reason) ? "success" : failure_reason;
        // For video_id 7, field set_status 1 and no failure reason, the key is "7_1_success"; a
        // failure reason "x" would give "7_1_x".
        return video_id + "_" + this.set_status + "_" + set_status;
    }

    public void setSet_status(int set_status) {
        this.set_status = set_status;
    }

    public String getUrlType() {
        return this.url_type;
    }


    /**
     * Writes the same field as setUrl_type.
     */
    public void setUrlType(String urltype) {
        this.url_type = urltype;
    }

    public int getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(int theme_id) {
        this.theme_id = theme_id;
    }

    /**
     * Returns the same field as getUrlType.
     */
    public String getUrl_type() { return url_type; }

    public void setUrl_type(String url_type) { this.url_type = url_type; }

    /**
     * order_from has no getter; only toString reads it.
     */
    public void setOrderFrom(int order_from) {
      this .order_from=order_from;
    };

    /**
     * hot_columns_id is not copied by transfrom and appears only in toString and its getter.
     */
    public void setHotColumns_id(int hot_columns_id) {
        this.hot_columns_id =hot_columns_id;

    }

    public int getHotColumns_id() {
        return hot_columns_id;
    }

    public int getEnter_id() {
        return enter_id;
    }

    public void setEnter_id(int enter_id) {
        this.enter_id = enter_id;
    }

    /**
     * Reads only the argument, never this instance, so any LogSaveReq can be passed. It can read
     * log's private fields because both belong to the same class.
     */
    public BellLogReq transfrom(LogSaveReq log){
        BellLogReq result = new BellLogReq();
        result.setEv_path(log.ev_path);
        // The parent column is set to id 0 with an empty name instead of copying pcolumns_id.
        result.setPcolumns_id(0);
        result.setPcolumns_name("");
        result.setColumns_id(log.columns_id);
        result.setSecond_columns_id(log.second_columns_id);
        result.setSet_status(log.set_status);
        // video_id and video_name become the resource id and name. creator and category become the
        // resource author and category.
        result.setResource_id(log.video_id);
        result.setResource_name(log.video_name);
        result.setDuration(log.duration);
        result.setPosition(log.position);
        result.setKeyword(log.keyword);
        // The resource type is the fixed value 2 for every converted record.
        result.setResource_type(2);
        result.setResource_author(log.creator);
        result.setResource_category(log.category);

        // Fields such as action, type, guide_id, failure_reason and compilation_id are not carried
        // over; only the fields set in this method reach the result.
        result.setSecond_day_user(log.second_day_user);
        result.setSeven_day_user(log.seven_day_user);
        return result ;
    }
}
