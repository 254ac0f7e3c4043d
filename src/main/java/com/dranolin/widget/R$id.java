package com.dranolin.widget;

/**
 * Each constant is an Android resource id of the form 0xPPTTEEEE: the package byte 0x7f, the type
 * byte 0x08 shared by every entry in this class, and a 16-bit entry index. The values must match
 * the ids in the packaged resource table. View.findViewById and layout inflation match on the
 * integer, not the name, so a hand-edited value makes a lookup return null or a different view.
 */
public final class R$id {
    /**
     * Worked example: 0x7f08037e splits into package 0x7f, type 0x08 and entry 0x037e, which is
     * 894. The entries here run without gaps from 894 to 0x04e5 = 1253, which is 360 consecutive
     * ids.
     */
    public static final int jad_logo=0x7f08037e;
    public static final int jad_splash_container=0x7f08037f;
    public static final int jad_splash_image=0x7f080380;
    public static final int jad_splash_skip_btn=0x7f080381;
    /**
     * The names are in ascending order and each id is one more than the one before. Because of
     * that pairing, a new name placed among them cannot get a value in this run without
     * renumbering every id that sorts after it.
     */
    public static final int jumpToEnd=0x7f080382;
    public static final int jumpToStart=0x7f080383;
    public static final int keyword=0x7f080384;
    /**
     * Every name from here to the end shares the ksad_ prefix. The order within that group is set
     * by the characters that follow the prefix.
     */
    public static final int ksad_activity_apk_info_area_native=0x7f080385;
    public static final int ksad_ad_btn_sub_title=0x7f080386;
    public static final int ksad_ad_btn_title=0x7f080387;
    public static final int ksad_ad_cover=0x7f080388;
    public static final int ksad_ad_desc=0x7f080389;
    public static final int ksad_ad_desc_layout=0x7f08038a;
    public static final int ksad_ad_developer_text=0x7f08038b;
    public static final int ksad_ad_dislike=0x7f08038c;
    public static final int ksad_ad_dislike_logo=0x7f08038d;
    public static final int ksad_ad_download_container=0x7f08038e;
    public static final int ksad_ad_endcard_appdesc=0x7f08038f;
    public static final int ksad_ad_endcard_appname=0x7f080390;
    public static final int ksad_ad_endcard_appversion=0x7f080391;
    public static final int ksad_ad_endcard_close_root=0x7f080392;
    public static final int ksad_ad_endcard_icon=0x7f080393;
    public static final int ksad_ad_endcard_line=0x7f080394;
    public static final int ksad_ad_endcard_logo=0x7f080395;
    public static final int ksad_ad_endcard_second=0x7f080396;
    public static final int ksad_ad_endcard_title_view=0x7f080397;
    public static final int ksad_ad_h5_container=0x7f080398;
    public static final int ksad_ad_image=0x7f080399;
    public static final int ksad_ad_image_left=0x7f08039a;
    public static final int ksad_ad_image_mid=0x7f08039b;
    public static final int ksad_ad_image_right=0x7f08039c;
    public static final int ksad_ad_info=0x7f08039d;
    public static final int ksad_ad_interstitial_logo=0x7f08039e;
    public static final int ksad_ad_label_play_bar=0x7f08039f;
    public static final int ksad_ad_land_page_native=0x7f0803a0;
    public static final int ksad_ad_light_convert_btn=0x7f0803a1;
    public static final int ksad_ad_normal_container=0x7f0803a2;
    public static final int ksad_ad_normal_convert_btn=0x7f0803a3;
    public static final int ksad_ad_normal_des=0x7f0803a4;
    public static final int ksad_ad_normal_logo=0x7f0803a5;
    public static final int ksad_ad_normal_title=0x7f0803a6;
    public static final int ksad_ad_title=0x7f0803a7;
    public static final int ksad_app_ad_desc=0x7f0803a8;
    public static final int ksad_app_container=0x7f0803a9;
    public static final int ksad_app_desc=0x7f0803aa;
    public static final int ksad_app_download=0x7f0803ab;
    public static final int ksad_app_download_btn=0x7f0803ac;
    public static final int ksad_app_download_count=0x7f0803ad;
    public static final int ksad_app_icon=0x7f0803ae;
    public static final int ksad_app_introduce=0x7f0803af;
    public static final int ksad_app_name=0x7f0803b0;
    public static final int ksad_app_score=0x7f0803b1;
    public static final int ksad_app_title=0x7f0803b2;
    public static final int ksad_author_animator=0x7f0803b3;
    /**
     * ksad_author_animator2 has ksad_author_animator as a prefix and so sorts directly after it.
     * The two are unrelated integers, one apart.
     */
    public static final int ksad_author_animator2=0x7f0803b4;
    public static final int ksad_author_arrow_down=0x7f0803b5;
    public static final int ksad_author_btn_follow=0x7f0803b6;
    public static final int ksad_author_icon=0x7f0803b7;
    public static final int ksad_author_icon_frame=0x7f0803b8;
    public static final int ksad_author_icon_layout=0x7f0803b9;
    public static final int ksad_author_icon_outer=0x7f0803ba;
    public static final int ksad_author_name_txt=0x7f0803bb;
    /**
     * The portrait name and its _landscape twin are separate ids. A view declared with one cannot
     * be found by looking up the other, so each orientation's lookup must use its own constant.
     */
    public static final int ksad_author_name_txt_landscape=0x7f0803bc;
    public static final int ksad_auto_close_btn=0x7f0803bd;
    public static final int ksad_auto_close_text=0x7f0803be;
    public static final int ksad_back_icon=0x7f0803bf;
    public static final int ksad_blur_end_cover=0x7f0803c0;
    public static final int ksad_blur_video_cover=0x7f0803c1;
    public static final int ksad_card_ad_desc=0x7f0803c2;
    public static final int ksad_card_app_close=0x7f0803c3;
    public static final int ksad_card_app_container=0x7f0803c4;
    public static final int ksad_card_app_desc=0x7f0803c5;
    public static final int ksad_card_app_download_btn=0x7f0803c6;
    public static final int ksad_card_app_download_count=0x7f0803c7;
    public static final int ksad_card_app_icon=0x7f0803c8;
    public static final int ksad_card_app_name=0x7f0803c9;
    public static final int ksad_card_app_score=0x7f0803ca;
    public static final int ksad_card_app_score_container=0x7f0803cb;
    public static final int ksad_card_close=0x7f0803cc;
    public static final int ksad_card_h5_container=0x7f0803cd;
    public static final int ksad_card_h5_open_btn=0x7f0803ce;
    public static final int ksad_card_logo=0x7f0803cf;
    public static final int ksad_card_tips_root=0x7f0803d0;
    public static final int ksad_card_tips_title=0x7f0803d1;
    public static final int ksad_card_tips_view=0x7f0803d2;
    public static final int ksad_center=0x7f0803d3;
    public static final int ksad_click_mask=0x7f0803d4;
    public static final int ksad_close_btn=0x7f0803d5;
    public static final int ksad_common_app_action=0x7f0803d6;
    /**
     * ksad_common_app_card_land_stub and ksad_common_app_card_stub are distinct ids. Code that
     * picks between the two layouts must pass the one matching the layout actually inflated.
     */
    public static final int ksad_common_app_card_land_stub=0x7f0803d7;
    public static final int ksad_common_app_card_root=0x7f0803d8;
    public static final int ksad_common_app_card_stub=0x7f0803d9;
    public static final int ksad_common_app_desc=0x7f0803da;
    public static final int ksad_common_app_desc2=0x7f0803db;
    public static final int ksad_common_app_icon=0x7f0803dc;
    public static final int ksad_common_app_install_container=0x7f0803dd;
    public static final int ksad_common_app_logo=0x7f0803de;
    public static final int ksad_common_app_name=0x7f0803df;
    public static final int ksad_common_app_tags=0x7f0803e0;
    public static final int ksad_compliance_left_view=0x7f0803e1;
    public static final int ksad_compliance_right_view=0x7f0803e2;
    public static final int ksad_compliance_splash_endcard=0x7f0803e3;
    public static final int ksad_compliance_view=0x7f0803e4;
    public static final int ksad_container=0x7f0803e5;
    public static final int ksad_continue_btn=0x7f0803e6;
    public static final int ksad_coupon_dialog_bg=0x7f0803e7;
    public static final int ksad_coupon_dialog_btn_action=0x7f0803e8;
    public static final int ksad_coupon_dialog_card=0x7f0803e9;
    public static final int ksad_coupon_dialog_content=0x7f0803ea;
    public static final int ksad_coupon_dialog_desc=0x7f0803eb;
    public static final int ksad_coupon_dialog_title=0x7f0803ec;
    public static final int ksad_data_flow_container=0x7f0803ed;
    public static final int ksad_data_flow_play_btn=0x7f0803ee;
    public static final int ksad_data_flow_play_tip=0x7f0803ef;
    public static final int ksad_detail_call_btn=0x7f0803f0;
    public static final int ksad_detail_close_btn=0x7f0803f1;
    public static final int ksad_detail_reward_deep_task_view=0x7f0803f2;
    public static final int ksad_detail_reward_deep_task_view_playend=0x7f0803f3;
    public static final int ksad_detail_reward_icon=0x7f0803f4;
    public static final int ksad_download_bar=0x7f0803f5;
    public static final int ksad_download_bar_cover=0x7f0803f6;
    public static final int ksad_download_container=0x7f0803f7;
    public static final int ksad_download_control_bg_image=0x7f0803f8;
    public static final int ksad_download_control_btn=0x7f0803f9;
    public static final int ksad_download_control_view=0x7f0803fa;
    public static final int ksad_download_icon=0x7f0803fb;
    public static final int ksad_download_install=0x7f0803fc;
    public static final int ksad_download_name=0x7f0803fd;
    public static final int ksad_download_percent_num=0x7f0803fe;
    public static final int ksad_download_progress=0x7f0803ff;
    public static final int ksad_download_progress_cover=0x7f080400;
    public static final int ksad_download_size=0x7f080401;
    public static final int ksad_download_status=0x7f080402;
    /**
     * This name contains an upper-case V. Resource names are case-sensitive, so layouts and
     * lookups must spell it exactly this way.
     */
    public static final int ksad_download_tips_web_card_webView=0x7f080403;
    public static final int ksad_download_title_view=0x7f080404;
    public static final int ksad_draw_h5_logo=0x7f080405;
    public static final int ksad_draw_tailframe_logo=0x7f080406;
    public static final int ksad_end_close_btn=0x7f080407;
    public static final int ksad_end_left_call_btn=0x7f080408;
    public static final int ksad_end_reward_icon=0x7f080409;
    public static final int ksad_end_reward_icon_layout=0x7f08040a;
    public static final int ksad_end_right_call_btn=0x7f08040b;
    public static final int ksad_exit_intercept_content=0x7f08040c;
    public static final int ksad_exit_intercept_content_layout=0x7f08040d;
    public static final int ksad_exit_intercept_dialog_layout=0x7f08040e;
    public static final int ksad_fans_count=0x7f08040f;
    public static final int ksad_fans_hot_icon=0x7f080410;
    public static final int ksad_feed_ad_label=0x7f080411;
    public static final int ksad_feed_logo=0x7f080412;
    public static final int ksad_feed_shake_bg=0x7f080413;
    public static final int ksad_feed_shake_icon=0x7f080414;
    public static final int ksad_feed_video_container=0x7f080415;
    public static final int ksad_foreground_cover=0x7f080416;
    public static final int ksad_h5_ad_desc=0x7f080417;
    public static final int ksad_h5_container=0x7f080418;
    public static final int ksad_h5_desc=0x7f080419;
    public static final int ksad_h5_open=0x7f08041a;
    public static final int ksad_h5_open_btn=0x7f08041b;
    public static final int ksad_h5_open_cover=0x7f08041c;
    public static final int ksad_hand=0x7f08041d;
    public static final int ksad_hand_slide_hand=0x7f08041e;
    public static final int ksad_hand_slide_tail=0x7f08041f;
    public static final int ksad_image_container=0x7f080420;
    public static final int ksad_info_container=0x7f080421;
    public static final int ksad_inside_circle=0x7f080422;
    public static final int ksad_install_cancel=0x7f080423;
    public static final int ksad_install_tips_close=0x7f080424;
    public static final int ksad_install_tips_content=0x7f080425;
    public static final int ksad_install_tips_icon=0x7f080426;
    public static final int ksad_install_tips_install=0x7f080427;
    public static final int ksad_install_tv=0x7f080428;
    public static final int ksad_interstitial_aggregate_convert=0x7f080429;
    public static final int ksad_interstitial_aggregate_cut=0x7f08042a;
    public static final int ksad_interstitial_aggregate_refresh=0x7f08042b;
    public static final int ksad_interstitial_auto_close=0x7f08042c;
    public static final int ksad_interstitial_close_outer=0x7f08042d;
    public static final int ksad_interstitial_count_down=0x7f08042e;
    public static final int ksad_interstitial_desc=0x7f08042f;
    public static final int ksad_interstitial_download_btn=0x7f080430;
    public static final int ksad_interstitial_full_bg=0x7f080431;
    public static final int ksad_interstitial_intercept_app_icon=0x7f080432;
    public static final int ksad_interstitial_intercept_app_title=0x7f080433;
    public static final int ksad_interstitial_intercept_dialog_btn_continue=0x7f080434;
    public static final int ksad_interstitial_intercept_dialog_btn_deny=0x7f080435;
    public static final int ksad_interstitial_intercept_dialog_desc=0x7f080436;
    public static final int ksad_interstitial_intercept_dialog_detail=0x7f080437;
    public static final int ksad_interstitial_logo=0x7f080438;
    public static final int ksad_interstitial_mute=0x7f080439;
    public static final int ksad_interstitial_name=0x7f08043a;
    public static final int ksad_interstitial_native=0x7f08043b;
    public static final int ksad_interstitial_native_container=0x7f08043c;
    public static final int ksad_interstitial_native_video_container=0x7f08043d;
    public static final int ksad_interstitial_play_end=0x7f08043e;
    public static final int ksad_interstitial_playable_timer=0x7f08043f;
    public static final int ksad_interstitial_playing=0x7f080440;
    public static final int ksad_interstitial_tail_frame=0x7f080441;
    public static final int ksad_interstitial_toast_container=0x7f080442;
    public static final int ksad_interstitial_video_blur=0x7f080443;
    public static final int ksad_js_container=0x7f080444;
    public static final int ksad_js_full_card=0x7f080445;
    public static final int ksad_js_interact=0x7f080446;
    public static final int ksad_js_live_card=0x7f080447;
    public static final int ksad_js_reward_card=0x7f080448;
    public static final int ksad_js_reward_image_card=0x7f080449;
    public static final int ksad_js_task=0x7f08044a;
    public static final int ksad_js_tk_back_dialog=0x7f08044b;
    public static final int ksad_js_topfloor=0x7f08044c;
    public static final int ksad_kwad_titlebar=0x7f08044d;
    public static final int ksad_kwad_titlebar_title=0x7f08044e;
    public static final int ksad_kwad_web_navi_back=0x7f08044f;
    public static final int ksad_kwad_web_navi_close=0x7f080450;
    public static final int ksad_kwad_web_title_bar=0x7f080451;
    public static final int ksad_land_page_logo=0x7f080452;
    public static final int ksad_land_page_root=0x7f080453;
    /**
     * The underscore (0x5F) sorts before lower-case letters. That is why ksad_land_page_logo and
     * ksad_land_page_root come before ksad_landing_page_container even though "landing" is the
     * longer word.
     */
    public static final int ksad_landing_page_container=0x7f080454;
    public static final int ksad_landing_page_root=0x7f080455;
    public static final int ksad_landing_page_webview=0x7f080456;
    public static final int ksad_left_slide=0x7f080457;
    public static final int ksad_live_actionbar_btn=0x7f080458;
    public static final int ksad_live_author_icon=0x7f080459;
    public static final int ksad_live_bg_img=0x7f08045a;
    public static final int ksad_live_container=0x7f08045b;
    public static final int ksad_live_end_bg_mantle=0x7f08045c;
    public static final int ksad_live_end_bottom_action_btn=0x7f08045d;
    /**
     * As with the other _landscape pairs, each landscape constant is one above its portrait
     * partner here. Code must not derive one from the other by adding 1, because that relation
     * holds only while no name sorts between them.
     */
    public static final int ksad_live_end_bottom_action_btn_landscape=0x7f08045e;
    public static final int ksad_live_end_bottom_des_btn=0x7f08045f;
    public static final int ksad_live_end_bottom_des_btn_landscape=0x7f080460;
    public static final int ksad_live_end_bottom_divider=0x7f080461;
    public static final int ksad_live_end_bottom_divider_landscape=0x7f080462;
    public static final int ksad_live_end_bottom_title=0x7f080463;
    public static final int ksad_live_end_bottom_title_landscape=0x7f080464;
    public static final int ksad_live_end_detail_layout=0x7f080465;
    public static final int ksad_live_end_detail_layout_landscape=0x7f080466;
    public static final int ksad_live_end_detail_like_person_count=0x7f080467;
    public static final int ksad_live_end_detail_like_person_count_landscape=0x7f080468;
    public static final int ksad_live_end_detail_watch_person_count=0x7f080469;
    public static final int ksad_live_end_detail_watch_person_count_landscape=0x7f08046a;
    public static final int ksad_live_end_detail_watch_time=0x7f08046b;
    public static final int ksad_live_end_detail_watch_time_landscape=0x7f08046c;
    public static final int ksad_live_end_page_author_icon=0x7f08046d;
    public static final int ksad_live_end_page_author_icon_landscape=0x7f08046e;
    public static final int ksad_live_end_page_bg=0x7f08046f;
    public static final int ksad_live_end_page_bg_landscape=0x7f080470;
    public static final int ksad_live_end_page_close_btn=0x7f080471;
    public static final int ksad_live_end_page_layout_root=0x7f080472;
    public static final int ksad_live_end_page_layout_root_landscape=0x7f080473;
    public static final int ksad_live_end_text=0x7f080474;
    public static final int ksad_live_end_top_divider=0x7f080475;
    public static final int ksad_live_end_top_divider_landscape=0x7f080476;
    public static final int ksad_live_end_txt=0x7f080477;
    public static final int ksad_live_end_txt_landscape=0x7f080478;
    public static final int ksad_live_subscribe_dialog_btn_close=0x7f080479;
    public static final int ksad_live_subscribe_dialog_btn_continue=0x7f08047a;
    public static final int ksad_live_subscribe_dialog_btn_deny=0x7f08047b;
    public static final int ksad_live_subscribe_dialog_content=0x7f08047c;
    public static final int ksad_live_subscribe_dialog_content_txt=0x7f08047d;
    public static final int ksad_live_subscribe_dialog_icon=0x7f08047e;
    public static final int ksad_live_subscribe_dialog_title=0x7f08047f;
    public static final int ksad_live_subscribe_dialog_vide_detail=0x7f080480;
    public static final int ksad_live_subscribe_end_btn_close=0x7f080481;
    public static final int ksad_live_subscribe_end_btn_subscribe=0x7f080482;
    public static final int ksad_live_subscribe_end_icon=0x7f080483;
    public static final int ksad_live_subscribe_end_root=0x7f080484;
    public static final int ksad_live_subscribe_end_start_time=0x7f080485;
    public static final int ksad_live_subscribe_end_subscribe_count=0x7f080486;
    public static final int ksad_live_subscribe_end_title=0x7f080487;
    public static final int ksad_live_video_container=0x7f080488;
    public static final int ksad_logo_container=0x7f080489;
    public static final int ksad_logo_icon=0x7f08048a;
    public static final int ksad_logo_text=0x7f08048b;
    public static final int ksad_manual_tips_view=0x7f08048c;
    public static final int ksad_message_toast_txt=0x7f08048d;
    public static final int ksad_middle_end_card=0x7f08048e;
    public static final int ksad_middle_end_card_webview_container=0x7f08048f;
    public static final int ksad_multi_ad_container=0x7f080490;
    public static final int ksad_multi_ad_indicator=0x7f080491;
    public static final int ksad_native_container_stub=0x7f080492;
    public static final int ksad_no_title_common_content_layout=0x7f080493;
    public static final int ksad_no_title_common_content_text=0x7f080494;
    public static final int ksad_no_title_common_dialog_layout=0x7f080495;
    public static final int ksad_no_title_common_negative_btn=0x7f080496;
    public static final int ksad_no_title_common_positive_btn=0x7f080497;
    public static final int ksad_normal_text=0x7f080498;
    public static final int ksad_origin_live_bottom_layout=0x7f080499;
    public static final int ksad_origin_live_bottom_text=0x7f08049a;
    public static final int ksad_outside_circle=0x7f08049b;
    /**
     * ksad_play_ names come before ksad_playabale_ because "play_" and "playa" differ at the
     * underscore, which sorts first.
     */
    public static final int ksad_play_detail_top_toolbar=0x7f08049c;
    public static final int ksad_play_end_top_toolbar=0x7f08049d;
    public static final int ksad_play_end_web_card_container=0x7f08049e;
    public static final int ksad_play_right_area=0x7f08049f;
    public static final int ksad_play_right_area_bg_img=0x7f0804a0;
    public static final int ksad_play_right_area_container=0x7f0804a1;
    public static final int ksad_play_web_card_webView=0x7f0804a2;
    /**
     * ksad_playabale_*, ksad_playabel_* and ksad_playable_* are three separate name groups. They
     * sort in that order because the seventh letters are a, e and l. A lookup must use the exact
     * name, since a near match is a different id or none at all.
     */
    public static final int ksad_playabale_end_blur_img=0x7f0804a3;
    public static final int ksad_playabale_end_btn_action=0x7f0804a4;
    public static final int ksad_playabale_end_btn_container=0x7f0804a5;
    public static final int ksad_playabale_end_card=0x7f0804a6;
    public static final int ksad_playabale_end_content=0x7f0804a7;
    public static final int ksad_playabale_end_desc=0x7f0804a8;
    public static final int ksad_playabale_end_icon=0x7f0804a9;
    public static final int ksad_playabale_end_title=0x7f0804aa;
    public static final int ksad_playabale_logo=0x7f0804ab;
    public static final int ksad_playabale_middle_divider=0x7f0804ac;
    public static final int ksad_playabale_try=0x7f0804ad;
    public static final int ksad_playabel_pre_tips_icon=0x7f0804ae;
    public static final int ksad_playabel_pre_tips_text=0x7f0804af;
    public static final int ksad_playable_activity_root=0x7f0804b0;
    public static final int ksad_playable_end_stub=0x7f0804b1;
    public static final int ksad_playable_end_tags=0x7f0804b2;
    public static final int ksad_playable_pre_tips_root=0x7f0804b3;
    public static final int ksad_playable_pre_tips_stub=0x7f0804b4;
    public static final int ksad_playable_webview=0x7f0804b5;
    public static final int ksad_playend_native_container=0x7f0804b6;
    public static final int ksad_playend_native_jinniu=0x7f0804b7;
    public static final int ksad_pre_form_card=0x7f0804b8;
    public static final int ksad_preload_left_container=0x7f0804b9;
    public static final int ksad_preload_right_container=0x7f0804ba;
    public static final int ksad_preview_topbar_close=0x7f0804bb;
    public static final int ksad_preview_topbar_progress=0x7f0804bc;
    public static final int ksad_preview_topbar_reward_count=0x7f0804bd;
    public static final int ksad_preview_topbar_reward_gift_icon=0x7f0804be;
    public static final int ksad_preview_topbar_reward_tips=0x7f0804bf;
    public static final int ksad_preview_webview_container=0x7f0804c0;
    public static final int ksad_product_price=0x7f0804c1;
    public static final int ksad_progress_bar=0x7f0804c2;
    public static final int ksad_progress_bg=0x7f0804c3;
    /**
     * The name is used exactly as written. Any layout that declares this id must spell it the same
     * way, or the build assigns a separate id and this constant finds nothing.
     */
    public static final int ksad_push_ad_contaiber=0x7f0804c4;
    public static final int ksad_recycler_container=0x7f0804c5;
    public static final int ksad_recycler_view=0x7f0804c6;
    public static final int ksad_reward_apk_info_card_h5=0x7f0804c7;
    public static final int ksad_reward_apk_info_card_native_container=0x7f0804c8;
    public static final int ksad_reward_apk_info_card_root=0x7f0804c9;
    public static final int ksad_reward_apk_info_desc=0x7f0804ca;
    public static final int ksad_reward_apk_info_desc_2=0x7f0804cb;
    public static final int ksad_reward_apk_info_icon=0x7f0804cc;
    public static final int ksad_reward_apk_info_install_action=0x7f0804cd;
    public static final int ksad_reward_apk_info_install_container=0x7f0804ce;
    public static final int ksad_reward_apk_info_install_start=0x7f0804cf;
    public static final int ksad_reward_apk_info_name=0x7f0804d0;
    public static final int ksad_reward_apk_info_score=0x7f0804d1;
    public static final int ksad_reward_apk_info_stub=0x7f0804d2;
    public static final int ksad_reward_apk_info_tags=0x7f0804d3;
    public static final int ksad_reward_app_download_btn=0x7f0804d4;
    public static final int ksad_reward_btn_for_live_cover=0x7f0804d5;
    public static final int ksad_reward_close_extend_dialog_btn_continue=0x7f0804d6;
    public static final int ksad_reward_close_extend_dialog_btn_deny=0x7f0804d7;
    public static final int ksad_reward_close_extend_dialog_gift=0x7f0804d8;
    public static final int ksad_reward_close_extend_dialog_play_time_tips=0x7f0804d9;
    public static final int ksad_reward_deep_task_count_down=0x7f0804da;
    public static final int ksad_reward_deep_task_count_down_playend=0x7f0804db;
    public static final int ksad_reward_deep_task_sound_switch=0x7f0804dc;
    public static final int ksad_reward_jinniu_btn_buy=0x7f0804dd;
    public static final int ksad_reward_jinniu_card=0x7f0804de;
    public static final int ksad_reward_jinniu_coupon=0x7f0804df;
    public static final int ksad_reward_jinniu_coupon_layout=0x7f0804e0;
    public static final int ksad_reward_jinniu_coupon_prefix=0x7f0804e1;
    public static final int ksad_reward_jinniu_desc=0x7f0804e2;
    public static final int ksad_reward_jinniu_dialog_btn_close=0x7f0804e3;
    public static final int ksad_reward_jinniu_dialog_btn_continue=0x7f0804e4;
    /**
     * This is the highest value in the class. All 360 constants fall within 0x7f08037e to
     * 0x7f0804e5 inclusive, so an integer outside that span is not any of these names.
     */
    public static final int ksad_reward_jinniu_dialog_btn_deny=0x7f0804e5;
}
