/*
 * Holds app-wide configuration values: ad switches and ad-unit IDs, tab and page toggles, resource
 * domains, pricing thresholds and package-check settings. It has no logic of its own. Each getter
 * returns its field as stored and each setter overwrites it, so a value changes only when a caller
 * sets it or writes a public field directly. Field initializers supply the defaults that hold
 * until then, and toString renders most, but not all, fields for logging.
 */
package com.android.xiu.widget.model.entity;

import com.galmevio.client.domain.entity.AdCpmConfig;

import java.util.List;

/**
 * Accessors do not always share their field's name: getAdv_price_map, getRingColumnsId and the
 * ad-ID getters are renamed or camelCase, so search by accessor name when tracing a value.
 */
public class AppConfig {
    /**
     * This field and the next two are public and have no accessors, so other code reads and writes
     * them directly; they stay null until assigned.
     */
    public String tt_adview_advertis;   //TT-adview 聚合广告或者只展示TT广告
    public String inner_advertis;
    public String union_advertis;
    //同时也是广告显示的开关
    public boolean show_advertis = true;
    /**
     * Public and without accessors. It is null until assigned, so iterating it unchecked throws
     * NullPointerException.
     */
    public List<AdvertisConfigInfo> advertis_configs; //广告展示配置
    /**
     * Starts true, so isShow_h5_tab reports the tab as shown even while tab_h5_url is still null.
     */
    private boolean show_h5_tab = true; //是否展示H5页 一般推广使用
    private String tab_h5_url; //如果展示h5页 则配置h5页面地址

    private String tab_img_url; //页面小图标
    private String tab_name; //tab名称
    /**
     * Read and written only through getTab_txt and setTab_txt, and not included in toString
     * output.
     */
    private String tab_txt;
    private String uid; //代理管理用户id
    private boolean show_incoming_remind; //是否展示来电提醒

    /**
     * tt_adv_id, android_adview_id, union_adv_id and ks_adv_id have getters (getTTAppId,
     * getGDTAppId, getUnionAdId, getKSAppId) but no setters, so no method of this class changes
     * them.
     */
    private String tt_adv_id; //tt广告id
    private String android_adview_id; //adview key
    private String union_adv_id; //联运广告id
    private String ks_adv_id; //快手广告id
    private String baidu_adv_id;

    /**
     * Public, yet also exposed through isVerified and setVerified; both paths touch the same
     * primitive, which defaults to false.
     */
    public boolean verified;

    /**
     * Null until setVersion is called; getVersion hands back this same object, so changes made
     * through it are visible here.
     */
    private VersionInfo version;
    private boolean show_vip;
    private boolean show_comment_guide; //是否展示底部评论
    private boolean show_guide_open;//是否展示引导开通VIP
    private boolean show_advertis_free;//是否展示免广告中台
    private boolean show_adv_order; //广告展示规则 （先插屏广告  后联运广告）
    private boolean show_urge_clear_adv; //是否展示前置插屏广告
    /**
     * This and the next two domain strings are stored exactly as given, with no format or
     * trailing-slash handling in this class.
     */
    private String invalid_res_domain; //时效性域名链接
    private String valid_res_domain;
    private String ya_file_domain;
    private boolean show_activation = true;
    /**
     * The default 7 applies until setRingColumnsId is called; the accessors are camelCase even
     * though the field is snake_case.
     */
    private int ring_columns_id = 7;
    /**
     * Public and without accessors: the order string is kept raw, so any splitting or ranking
     * happens in code that reads it. serial_adv_position below is likewise a raw string.
     */
    public String adv_priority; //tt gdt bd ks order
    public String serial_adv_position; //cpd2,5,9
    /**
     * A boxed Boolean, unlike the other flags, so it has a third state: null until set. Unboxing a
     * null result of getShowClearAdvertis into a boolean throws NullPointerException, so test for
     * null first.
     */
    private Boolean show_clear_advertis; //前置广告  true是插屏广告 false是banner广告
    private boolean show_ring_module = true;

    /**
     * getFaq_tabs returns the raw string unsplit. For "a,b" the caller receives one String and has
     * to split it into two tabs itself.
     */
    private String faq_tabs; //tab为标签   由逗号分隔 非精选vip权益 钻石特权 小组件pro特权 活跃用户优惠
    private String only_vip_ability; //内部使用vip模块效果 非vip会员展示不显示 faq_tabs模块会过滤这个模块

    /**
     * The flags from here down are primitive booleans, so an explicit false and a never-set value
     * look the same; only show_clear_advertis can tell the two apart.
     */
    private boolean enable_tt_video = false; //是否可以获取头条视频广告
    private boolean enable_tt_novel = false; //是否可以获取头条小说广告
    private boolean hide_order_page = false; //true隐藏我的订单页
    private boolean show_interest_page = false; //true显示强制兴趣选择页 app使用
    private boolean show_info_edit_enter = false; //true展示个人资料编辑入口 壁纸使用

    private boolean show_personalized; //在线推荐开关
    private boolean show_new_user_guide = false; //默认不展示新手引导页
    private boolean use_wp_helper = false; //是否使用简单集合
    /**
     * Defaults to true, as do enable_music_search and enable_check_pkg below, so these stay on
     * unless a setter passes false.
     */
    private boolean use_miui_icshow = true; //是否使用miui热启方式
    /**
     * getFavorite_column_key_word returns the whole string unsplit; splitting is left to callers.
     */
    private String favorite_column_key_word; //精选热搜标签 多个“，”隔开
    private boolean enable_fe_wake; //是否使用前台拉活
    private boolean enable_default_dialer = false; //是否引导设置默认拨号应用
    private boolean enable_music_search = true; //是否手动设置音乐搜索开关 false关闭搜索入口
    private boolean enable_list_cate_rec_pop = false; //分类积分弹窗
    private boolean enable_video_cate_rec_pop = false; //视频分类积分弹窗
    private boolean enable_new_user_vip_guide_pop = false; //新用户vip引导弹窗
    /**
     * Although this is a List, its accessors are named getAdv_price_map and setAdv_price_map. Both
     * hand over the list reference itself, so edits made on either side are shared.
     */
    private List<AdCpmConfig> adv_price_list ; //ecpm广告价格 tt gdt ks
    /**
     * The float default 80 is used until setStart_ecpm overrides it; this class never compares it
     * with adv_price_list entries.
     */
    private float start_ecpm = 80; //tt ecpm起升数

    private boolean enable_check_pkg = true; //是否开启参考包名检查
    /**
     * A raw package-name string, returned unparsed by getChecking_pkgs. This class does not tie it
     * to enable_check_pkg, so callers combine the two themselves.
     */
    private String checking_pkgs; //参考包名


    /**
     * Returns adv_price_list itself, not a copy and not a map; the result is null if the list was
     * never set.
     */
    public List<AdCpmConfig> getAdv_price_map() {
        return adv_price_list;
    }

    public String getChecking_pkgs() {
        return checking_pkgs;
    }

    public String getFaq_tabs() {
        return faq_tabs;
    }

    public String getFavorite_column_key_word() {
        return favorite_column_key_word;
    }

    public String getGDTAppId() {
        return android_adview_id;
    }

    public String getInvalid_res_domain() {
        return invalid_res_domain;
    }

    public String getKSAppId() {
        return ks_adv_id;
    }

    public String getOnly_vip_ability() {
        return only_vip_ability;
    }

    /**
     * Returns ring_columns_id, which is 7 unless setRingColumnsId changed it.
     */
    public int getRingColumnsId() {
        return ring_columns_id;
    }

    /**
     * May return null; see show_clear_advertis.
     */
    public Boolean getShowClearAdvertis() {
        return show_clear_advertis;
    }

    public float getStart_ecpm() {
        return start_ecpm;
    }

    public String getTTAppId() {
        return tt_adv_id;
    }

    public String getTab_h5_url() {
        return tab_h5_url;
    }

    public String getTab_img_url() {
        return tab_img_url;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getTab_txt() {
        return tab_txt;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Reads union_adv_id, which is separate from the public union_advertis field; nothing here
     * keeps the two in step.
     */
    public String getUnionAdId() {
        return union_adv_id;
    }

    public String getValid_res_domain() {
        return valid_res_domain;
    }

    public VersionInfo getVersion() {
        return version;
    }

    public String getYa_file_domain() {
        return ya_file_domain;
    }

    /**
     * True unless setEnable_check_pkg(false) was called, since the field starts true.
     */
    public boolean isEnable_check_pkg() {
        return enable_check_pkg;
    }

    public boolean isEnable_default_dialer() {
        return enable_default_dialer;
    }

    public boolean isEnable_fe_wake() {
        return enable_fe_wake;
    }

    public boolean isEnable_list_cate_rec_pop() {
        return enable_list_cate_rec_pop;
    }

    public boolean isEnable_music_search() {
        return enable_music_search;
    }

    public boolean isEnable_new_user_vip_guide_pop() {
        return enable_new_user_vip_guide_pop;
    }

    public boolean isEnable_tt_novel() {
        return enable_tt_novel;
    }

    public boolean isEnable_tt_video() {
        return enable_tt_video;
    }

    public boolean isEnable_video_cate_rec_pop() {
        return enable_video_cate_rec_pop;
    }

    public boolean isHide_order_page() {
        return hide_order_page;
    }

    public boolean isShowCommentGuide() {
        return show_comment_guide;
    }

    public boolean isShow_adv_order() {
        return show_adv_order;
    }

    /**
     * Reads the public show_advertis field, which defaults to true. A direct write to that field
     * and a call to setShow_advertis have the same effect on this result.
     */
    public boolean isShow_advertis() {
        return show_advertis;
    }

    public boolean isShow_advertis_free() {
        return show_advertis_free;
    }

    public boolean isShow_guide_open() {
        return show_guide_open;
    }

    public boolean isShow_h5_tab() {
        return show_h5_tab;
    }

    public boolean isShow_incoming_remind() {
        return show_incoming_remind;
    }

    public boolean isShow_info_edit_enter() {
        return show_info_edit_enter;
    }

    public boolean isShow_interest_page() {
        return show_interest_page;
    }

    public boolean isShow_new_user_guide() {
        return show_new_user_guide;
    }

    public boolean isShow_personalized() {
        return show_personalized;
    }

    public boolean isShow_urge_clear_adv() {
        return show_urge_clear_adv;
    }

    public boolean isShow_vip() {
        return show_vip;
    }

    public boolean isUse_miui_icshow() {
        return use_miui_icshow;
    }

    public boolean isUse_wp_helper() {
        return use_wp_helper;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getAdv_price_map; passing null clears it.
     */
    public void setAdv_price_map(List<AdCpmConfig> adv_price_list) {
        this.adv_price_list = adv_price_list;
    }

    public void setChecking_pkgs(String checking_pkgs) {
        this.checking_pkgs = checking_pkgs;
    }

    public void setEnable_check_pkg(boolean enable_check_pkg) {
        this.enable_check_pkg = enable_check_pkg;
    }

    public void setEnable_default_dialer(boolean enable_default_dialer) {
        this.enable_default_dialer = enable_default_dialer;
    }

    public void setEnable_fe_wake(boolean enable_fe_wake) {
        this.enable_fe_wake = enable_fe_wake;
    }

    public void setEnable_list_cate_rec_pop(boolean enable_list_cate_rec_pop) {
        this.enable_list_cate_rec_pop = enable_list_cate_rec_pop;
    }

    public void setEnable_music_search(boolean enable_music_search) {
        this.enable_music_search = enable_music_search;
    }

    public void setEnable_new_user_vip_guide_pop(boolean enable_new_user_vip_guide_pop) {
        this.enable_new_user_vip_guide_pop = enable_new_user_vip_guide_pop;
    }

    public void setEnable_tt_novel(boolean enable_tt_novel) {
        this.enable_tt_novel = enable_tt_novel;
    }

    public void setEnable_tt_video(boolean enable_tt_video) {
        this.enable_tt_video = enable_tt_video;
    }

    public void setEnable_video_cate_rec_pop(boolean enable_video_cate_rec_pop) {
        this.enable_video_cate_rec_pop = enable_video_cate_rec_pop;
    }

    public void setFaq_tabs(String faq_tabs) {
        this.faq_tabs = faq_tabs;
    }

    public void setFavorite_column_key_word(String favorite_column_key_word) {
        this.favorite_column_key_word = favorite_column_key_word;
    }

    public void setHide_order_page(boolean hide_order_page) {
        this.hide_order_page = hide_order_page;
    }

    public void setInvalid_res_domain(String invalid_res_domain) {
        this.invalid_res_domain = invalid_res_domain;
    }

    public void setOnly_vip_ability(String only_vip_ability) {
        this.only_vip_ability = only_vip_ability;
    }

    /**
     * Overwrites the default 7; any int is accepted without a range check.
     */
    public void setRingColumnsId(int ring_columns_id) {
        this.ring_columns_id = ring_columns_id;
    }

    /**
     * Accepts null, which puts show_clear_advertis back into its unset state.
     */
    public void setShowClearAdvertis(Boolean show_clear_advertis) {
        this.show_clear_advertis = show_clear_advertis;
    }

    public void setShow_adv_order(boolean show_adv_order) {
        this.show_adv_order = show_adv_order;
    }

    public void setShow_advertis(boolean show_advertis) {
        this.show_advertis = show_advertis;
    }

    public void setShow_advertis_free(boolean show_advertis_free) {
        this.show_advertis_free = show_advertis_free;
    }

    public void setShow_guide_open(boolean show_guide_open) {
        this.show_guide_open = show_guide_open;
    }

    public void setShow_h5_tab(boolean show_h5_tab) {
        this.show_h5_tab = show_h5_tab;
    }

    public void setShow_info_edit_enter(boolean show_info_edit_enter) {
        this.show_info_edit_enter = show_info_edit_enter;
    }

    public void setShow_interest_page(boolean show_interest_page) {
        this.show_interest_page = show_interest_page;
    }

    public void setShow_new_user_guide(boolean show_new_user_guide) {
        this.show_new_user_guide = show_new_user_guide;
    }

    public void setShow_personalized(boolean show_personalized) {
        this.show_personalized = show_personalized;
    }

    public void setShow_urge_clear_adv(boolean show_urge_clear_adv) {
        this.show_urge_clear_adv = show_urge_clear_adv;
    }

    public void setShow_vip(boolean show_vip) {
        this.show_vip = show_vip;
    }

    /**
     * Any float is accepted, including zero or negative values; no bound is enforced.
     */
    public void setStart_ecpm(float start_ecpm) {
        this.start_ecpm = start_ecpm;
    }

    public void setTab_h5_url(String tab_h5_url) {
        this.tab_h5_url = tab_h5_url;
    }

    public void setTab_img_url(String tab_img_url) {
        this.tab_img_url = tab_img_url;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTab_txt(String tab_txt) {
        this.tab_txt = tab_txt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUse_miui_icshow(boolean use_miui_icshow) {
        this.use_miui_icshow = use_miui_icshow;
    }

    public void setUse_wp_helper(boolean use_wp_helper) {
        this.use_wp_helper = use_wp_helper;
    }

    public void setValid_res_domain(String valid_res_domain) {
        this.valid_res_domain = valid_res_domain;
    }

    /**
     * Writes the same public field that callers may also assign directly.
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }

    public void setYa_file_domain(String ya_file_domain) {
        this.ya_file_domain = ya_file_domain;
    }

    @Override
    public String toString() {
        // Builds the string by concatenation, so null fields print as "null" and lists print
        // through their own toString. Fields such as inner_advertis, union_advertis, tab_txt,
        // baidu_adv_id, only_vip_ability, show_interest_page, show_info_edit_enter,
        // show_new_user_guide, favorite_column_key_word and enable_new_user_vip_guide_pop are left
        // out, so a logged value is not a full dump.
        return "AppConfig{"
                +", show_advertis="
                + show_advertis
                + ", tt_adview_advertis='"
                + tt_adview_advertis
                + '\''
                +", advertis_configs="
                + advertis_configs
                +
                ", show_h5_tab="
                + show_h5_tab
                + ", tab_h5_url='"
                + tab_h5_url
                + '\''
                + ", tab_img_url='"
                + tab_img_url
                + '\''
                + ", tab_name='"
                + tab_name
                + '\''
                + ", uid='"
                + uid
                + '\''
                + ", show_incoming_remind="
                + show_incoming_remind
                + ", tt_adv_id='"
                + tt_adv_id
                + '\''
                + ", android_adview_id='"
                + android_adview_id
                + '\''
                + ", union_adv_id='"
                + union_adv_id
                + '\''
                + ", ks_adv_id='"
                + ks_adv_id
                + '\''
                + ", verified="
                + verified
                + ", version="
                + version
                + ", show_vip="
                + show_vip
                + ", show_comment_guide="
                + show_comment_guide
                + ", show_guide_open="
                + show_guide_open
                + ", show_advertis_free="
                + show_advertis_free
                + ", show_adv_order="
                +
                show_adv_order
                + ", show_urge_clear_adv="
                + show_urge_clear_adv
                + ", invalid_res_domain='"
                + invalid_res_domain
                + '\''
                + ", valid_res_domain='"
                + valid_res_domain
                + '\''
                + ", ya_file_domain='"
                + ya_file_domain
                + '\''
                + ", show_activation="
                + show_activation
                + ", ring_columns_id="
                +
                ring_columns_id
                + ", adv_priority='"
                + adv_priority
                + '\''
                + ", serial_adv_position='"
                +
                serial_adv_position
                + '\''
                + ", show_clear_advertis="
                + show_clear_advertis
                + ", show_ring_module="
                +
                show_ring_module
                + ", faq_tabs='"
                + faq_tabs
                + '\''
                + ", enable_tt_video="
                + enable_tt_video
                + ", enable_tt_novel="
                + enable_tt_novel
                + ", hide_order_page="
                + hide_order_page
                + ", show_personalized="
                + show_personalized
                + ", use_wp_helper="
                + use_wp_helper
                + ", use_miui_icshow="
                + use_miui_icshow
                + ", enable_fe_wake="
                + enable_fe_wake
                + ", enable_default_dialer="
                + enable_default_dialer
                + ", enable_music_search="
                + enable_music_search
                + ", enable_list_cate_rec_pop="
                + enable_list_cate_rec_pop
                + ", enable_video_cate_rec_pop="
                + enable_video_cate_rec_pop
                + ", adv_price_list="
                + adv_price_list
                + ", start_ecpm="
                + start_ecpm
                + ", enable_check_pkg="
                + enable_check_pkg
                + ", checking_pkgs="
                + checking_pkgs
                + '}';
    }
}
