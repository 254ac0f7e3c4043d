/*
 * Holds one pay-flow log record: an event path, a charge product id, two user flags, resource and
 * column context, search data and ad data. Every constructor reads the second-day and seventh-day
 * flags from the DeviceInfo singleton, so the flags reflect device state when the object is built,
 * not when it is sent. copy(ChargeLogReq) pulls context from a charge log into this object and
 * rewrites its event path. copy(int) clones that context into a fresh request tagged with a charge
 * product id. toString renders every field on one line.
 */
package com.android.xiu.widget.model.req;

import app.util2.DeviceInfo;

/**
 * <>支付日志请求<>
 * <p>
 */
public class PayFlowLogReq extends BaseReq {

    /**
     * 日志名称
     */
    private String ev_path;
    /**
     * 计费产品ID
     */
    private int charge_product_id;
    /**
     * 是否第二天用户
     */
    private boolean second_day_user;
    /**
     * 是否第七天用户
     */
    private boolean seven_day_user;
    /**
     * 资源ID
     */
    private int resource_id;
    /**
     * 资源类型
     */
    private int resource_type;
    /**
     * 资源名称
     */
    private String resource_name;
    /**
     * 资源作者
     */
    private String resource_author;
    /**
     * 资源类别ID
     */
    private int resource_category_id;
    /**
     * 资源类别
     */
    private String resource_category;
    /**
     * 频道ID
     */
    private int pcolumns_id;
    /**
     * 频道名称
     */
    private String pcolumns_name;
    /**
     * 栏目ID
     */
    private int columns_id;
    /**
     * 栏目名称
     */
    private String columns_name;
    /**
     * 关键词
     */
    private String keyword;
    /**
     * 关键词id
     */
    private int keyword_id;
    /**
     * 搜索来源
     */
    private int search_from;
    /**
     * 二级栏目id
     */
    private int second_columns_id;
    /**
     * 专辑id
     */
    private int compilation_id;
    /**
     * 榜单id
     */
    private int rank_id;
    /**
     * 装扮的id
     */
    private int amuse_id;
    /**
     * 装扮回传位置
     */
    private int amuse_location;
    /**
     * 个性化模块的第几个位置，子模块
     */
    private int sub_module;
    /**
     * 回传专题id
     */
    private int theme_id;
    /**
     * 验证方式
     */
    private int verify_type;
    /**
     * 推广计划id
     */
    private int enter_id;
    /**
     * 广告id全称
     */
    private String adid;
    /**
     * ecpm广告收益
     */
    private String ecpm;
    /**
     * 广告点击次数
     */
    private int click_count;
    /**
     * 热门栏目id
     */
    private int hot_columns_id;

    /**
     * Minimal constructor that sets only the event path. The int fields start at 0, the other
     * String fields at null, and the two user flags come from DeviceInfo.
     */
    public PayFlowLogReq(String ev_path) {
        this.ev_path = ev_path;
        // Both flags are read once here from the DeviceInfo singleton, so a later change in
        // DeviceInfo's answer does not reach an object that is already built.
        this.second_day_user = DeviceInfo.getInstance().checkSecondDay();
        this.seven_day_user = DeviceInfo.getInstance().checkSevenDay();
    }

    /**
     * Ad-click variant: it records the ad id and the click count with the path, leaves ecpm null
     * and computes the two user flags the same way as the other constructors.
     */
    public PayFlowLogReq(String ev_path, String adid, int click_count) {
        this.ev_path = ev_path;
        this.adid = adid;
        this.click_count = click_count;
        this.second_day_user = DeviceInfo.getInstance().checkSecondDay();
        this.seven_day_user = DeviceInfo.getInstance().checkSevenDay();
    }

    /**
     * @param ev_path 日志名称
     * @param ecpm    ecpm广告收益
     */
    public PayFlowLogReq(String ev_path, String ecpm) {
        // ecpm is stored as the given String without any parsing, so whatever format the caller
        // passes is logged as is. adid stays null and click_count stays 0.
        this.ev_path = ev_path;
        this.ecpm = ecpm;
        this.second_day_user = DeviceInfo.getInstance().checkSecondDay();
        this.seven_day_user = DeviceInfo.getInstance().checkSevenDay();
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getEv_path() {
        return ev_path;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getSecond_day_user() {
        return second_day_user;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setSecond_day_user(Boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getSeven_day_user() {
        return seven_day_user;
    }

    /**
     * Unboxes like setSecond_day_user, so a null argument throws NullPointerException.
     */
    public void setSeven_day_user(Boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getResource_author() {
        return resource_author;
    }

    public void setResource_author(String resource_author) {
        this.resource_author = resource_author;
    }

    public int getResource_category_id() {
        return resource_category_id;
    }

    public void setResource_category_id(int resource_category_id) {
        this.resource_category_id = resource_category_id;
    }

    public String getResource_category() {
        return resource_category;
    }

    public void setResource_category(String resource_category) {
        this.resource_category = resource_category;
    }

    public int getPcolumns_id() {
        return pcolumns_id;
    }

    public void setPcolumns_id(int pcolumns_id) {
        this.pcolumns_id = pcolumns_id;
    }

    public String getPcolumns_name() {
        return pcolumns_name;
    }

    public void setPcolumns_name(String pcolumns_name) {
        this.pcolumns_name = pcolumns_name;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public String getColumns_name() {
        return columns_name;
    }

    public void setColumns_name(String columns_name) {
        this.columns_name = columns_name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getKeyword_id() {
        return keyword_id;
    }

    public void setKeyword_id(int keyword_id) {
        this.keyword_id = keyword_id;
    }

    public int getSearch_from() {
        return search_from;
    }

    public void setSearch_from(int search_from) {
        this.search_from = search_from;
    }

    public int getSecond_columns_id() {
        return second_columns_id;
    }

    public void setSecond_columns_id(int second_columns_id) {
        this.second_columns_id = second_columns_id;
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

    public int getEnter_id() {
        return enter_id;
    }

    public void setEnter_id(int enter_id) {
        this.enter_id = enter_id;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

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

    public int getSub_module() {
        return sub_module;
    }

    public void setSub_module(int sub_module) {
        this.sub_module = sub_module;
    }

    public int getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(int theme_id) {
        this.theme_id = theme_id;
    }

    /**
     * The accessor name uses HotColumns_id while the field is hot_columns_id. Anything that
     * matches names should take note.
     */
    public int getHotColumns_id() {
        return hot_columns_id;
    }

    public void setHotColumns_id(int hot_columns_id) {
        this.hot_columns_id = hot_columns_id;
    }

    /**
     * Copies resource, column, search, enter and placement context from a charge log by reading
     * its fields directly. charge_product_id, verify_type, adid, ecpm, click_count and the two
     * user flags keep their current values here. The path goes through two plain-text
     * replacements, so "ev.charge.we_chat.pay" becomes "ev.webpay.wechat.pay". A path that holds
     * neither substring is copied unchanged. A null res or a null res.ev_path throws
     * NullPointerException.
     */
    public void copy(ChargeLogReq res) {
        this.ev_path = res.ev_path.replace("ev.charge", "ev.webpay").replace("we_chat", "wechat");
        this.resource_id = res.resource_id;
        this.resource_type = res.resource_type;
        this.resource_name = res.resource_name;
        this.resource_author = res.resource_author;
        this.resource_category_id = res.resource_category_id;
        this.resource_category = res.resource_category;
        this.pcolumns_id = res.pcolumns_id;
        this.pcolumns_name = res.pcolumns_name;
        this.columns_id = res.columns_id;
        this.columns_name = res.columns_name;
        this.keyword = res.keyword;
        this.keyword_id = res.keyword_id;
        this.search_from = res.search_from;
        this.enter_id = res.enter_id;
        this.second_columns_id = res.second_columns_id;
        this.compilation_id = res.compilation_id;
        this.rank_id = res.rank_id;
        this.amuse_id = res.amuse_id;
        this.amuse_location = res.amuse_location;
        this.sub_module = res.sub_module;
        this.theme_id = res.theme_id;
        this.hot_columns_id = res.hot_columns_id;
    }

    /**
     * Builds a new request for the given charge product that shares this object's resource,
     * column, search and placement context. The new object comes from the one-argument constructor
     * with an empty path, so its ev_path is "". Its second-day and seventh-day flags are read from
     * DeviceInfo again rather than copied. verify_type, adid, ecpm and click_count keep their
     * defaults. String fields are shared by reference, which is harmless because Strings are
     * immutable.
     */
    public PayFlowLogReq copy(int charge_product_id) {
        PayFlowLogReq res = new PayFlowLogReq("");
        res.charge_product_id = charge_product_id;

        res.resource_id = this.resource_id;
        res.resource_type = this.resource_type;
        res.resource_name = this.resource_name;
        res.resource_author = this.resource_author;
        res.resource_category_id = this.resource_category_id;
        res.resource_category = this.resource_category;
        res.pcolumns_id = this.pcolumns_id;
        res.pcolumns_name = this.pcolumns_name;
        res.columns_id = this.columns_id;
        res.columns_name = this.columns_name;
        res.keyword = this.keyword;
        res.keyword_id = this.keyword_id;
        res.search_from = this.search_from;
        res.enter_id = this.enter_id;
        res.second_columns_id = this.second_columns_id;
        res.compilation_id = this.compilation_id;
        res.rank_id = this.rank_id;
        res.amuse_id = this.amuse_id;
        res.amuse_location = this.amuse_location;
        res.sub_module = this.sub_module;
        res.theme_id = this.theme_id;
        res.hot_columns_id = this.hot_columns_id;

        return res;
    }

    @Override
    public String toString() {
        // replaceAll treats "\r\n" as a regex that matches only a carriage return followed by a
        // line feed. So "a\r\nb" becomes "ab", while a lone \n stays. A null resource_name or
        // resource_author prints as empty, but the other null Strings print as "null". keyword_id
        // through rank_id are wrapped in quotes even though they are ints, and click_count is
        // printed under the label adClickCount.
        return "PayFlowLogReq{" +
                "ev_path='" + ev_path + '\'' +
                ", charge_product_id=" + charge_product_id +
                ", second_day_user=" + second_day_user +
                ", seven_day_user=" + seven_day_user +
                ", resource_id=" + resource_id +
                ", resource_type=" + resource_type +
                ", resource_name='" + (resource_name != null ? resource_name.replaceAll("\r\n", "") : "") + '\'' +
                ", resource_author='" + (resource_author != null ? resource_author.replaceAll("\r\n", "") : "") + '\'' +
                ", resource_category_id=" + resource_category_id +
                ", resource_category='" + resource_category + '\'' +
                ", pcolumns_id=" + pcolumns_id +
                ", pcolumns_name='" + pcolumns_name + '\'' +
                ", columns_id=" + columns_id +
                ", columns_name='" + columns_name + '\'' +
                ", keyword='" + keyword + '\'' +
                ", keyword_id='" + keyword_id + '\'' +
                ", search_from='" + search_from + '\'' +
                ", second_columns_id='" + second_columns_id + '\'' +
                ", compilation_id='" + compilation_id + '\'' +
                ", rank_id='" + rank_id + '\'' +
                ", verify_type=" + verify_type +
                ", enter_id=" + enter_id +
                ", adid=" + adid +
                ", adClickCount=" + click_count +
                ", amuse_id=" + amuse_id +
                ", amuse_location=" + amuse_location +
                ", sub_module=" + sub_module +
                ", theme_id=" + theme_id +
                ", hot_columns_id=" + hot_columns_id +
                '}';
    }

}
