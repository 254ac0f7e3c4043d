package com.dranolin.widget;

/**
 * Holds the integer IDs of the mipmap resources packed with the app, one public static final int
 * per resource name. Each value has to equal the ID the resource table gives that name. If the two
 * disagree, a lookup such as getDrawable returns a different image or throws
 * Resources.NotFoundException. One ID covers every density variant of a name, and the framework
 * picks the variant at runtime, so adding a density folder for an existing name adds no field
 * here.
 */
public final class R$mipmap {

    /**
     * The private constructor and the final class keep this a holder of constants only: it has no
     * state, and nothing is meant to create or extend it.
     */
    private R$mipmap() { }

    /**
     * IDs follow the 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry index.
     * Here 2131558400 is 0x7F0D0000, which gives package 0x7F, type 0x0D and entry 0. Every field
     * in this class shares the 0x7F0D prefix and differs only in the low 16 bits. Because the top
     * byte is 0x7F, the sign bit stays clear, so every value is positive and none is 0, which the
     * framework treats as no resource.
     */
    public static final int ad_close = 2131558400;

    /**
     * Entries are numbered consecutively in name order, so each field is the previous one plus 1:
     * alpha is 2131558401, entry 1. Inserting or removing a name shifts the ID of every name
     * sorted after it. These are compile-time constants that javac copies into the classes that
     * use them, so any class built against older values has to be rebuilt together with this one.
     */
    public static final int alpha = 2131558401;

    public static final int avatar_default = 2131558402;

    public static final int beizi_icon_arrow_fold = 2131558403;

    public static final int beizi_icon_arrow_unfold = 2131558404;

    public static final int beizi_icon_close = 2131558405;

    public static final int beizi_icon_download = 2131558406;

    public static final int beizi_icon_video_replay = 2131558407;

    public static final int beizi_interaction_icon_arrow_down = 2131558408;

    public static final int beizi_interaction_icon_arrow_left = 2131558409;

    public static final int beizi_interaction_icon_arrow_right = 2131558410;

    public static final int beizi_interaction_icon_arrow_up = 2131558411;

    public static final int beizi_interaction_icon_close = 2131558412;

    public static final int beizi_interaction_icon_euler_angle = 2131558413;

    public static final int beizi_interaction_icon_shake = 2131558414;

    public static final int bg_ad_top_fra = 2131558415;

    public static final int bg_bottom_tab = 2131558416;

    public static final int bg_contact = 2131558417;

    public static final int bg_creator_info = 2131558418;

    public static final int bg_force_contract = 2131558419;

    public static final int bg_funny_gradual = 2131558420;

    public static final int bg_hot_seach = 2131558421;

    public static final int bg_hot_search = 2131558422;

    public static final int bg_hotspot = 2131558423;

    public static final int bg_input_skin_setting = 2131558424;

    public static final int bg_lockscreen_preview = 2131558425;

    public static final int bg_mine_function = 2131558426;

    public static final int bg_mould_item = 2131558427;

    public static final int bg_mould_list = 2131558428;

    public static final int bg_nick_name_preview = 2131558429;

    public static final int bg_open_vip = 2131558430;

    public static final int bg_open_vip_info = 2131558431;

    public static final int bg_open_vip_info_selected = 2131558432;

    public static final int bg_open_vip_main = 2131558433;

    public static final int bg_open_vip_success = 2131558434;

    public static final int bg_order_cover = 2131558435;

    public static final int bg_phone_preview = 2131558436;

    public static final int bg_qq_skin_setting = 2131558437;

    public static final int bg_rank_top = 2131558438;

    public static final int bg_re_gradual = 2131558439;

    public static final int bg_re_gradual_new = 2131558440;

    public static final int bg_record_audio = 2131558441;

    public static final int bg_record_camera = 2131558442;

    public static final int bg_search_tab = 2131558443;

    public static final int bg_set = 2131558444;

    public static final int bg_skin_suceess = 2131558445;

    public static final int bg_tab = 2131558446;

    public static final int bg_talk = 2131558447;

    public static final int bg_telecom_vip = 2131558448;

    public static final int bg_trasparent = 2131558449;

    public static final int bg_user_right = 2131558450;

    public static final int bg_user_right_ex = 2131558451;

    public static final int bg_v_top = 2131558452;

    public static final int bg_video_show_preview = 2131558453;

    public static final int bg_webpay_cancel = 2131558454;

    public static final int bg_webpay_cancel_content = 2131558455;

    public static final int bg_webpay_cancel_info = 2131558456;

    public static final int bg_webpay_cancel_title = 2131558457;

    public static final int bg_webpay_detail_top = 2131558458;

    public static final int bg_webpay_meal_normal = 2131558459;

    public static final int bg_webpay_meal_selected = 2131558460;

    public static final int bg_webpay_multi_comment = 2131558461;

    public static final int bg_webpay_multi_top = 2131558462;

    public static final int bg_webpay_multi_top2 = 2131558463;

    public static final int bg_webpay_multi_user = 2131558464;

    public static final int bg_webpay_rec = 2131558465;

    public static final int bg_webpay_rec2 = 2131558466;

    public static final int bg_webpay_rec_b = 2131558467;

    public static final int bg_webpay_rec_d = 2131558468;

    public static final int bg_webpay_rec_info_d = 2131558469;

    public static final int bg_webpay_rec_topc = 2131558470;

    public static final int bg_webpay_top = 2131558471;

    public static final int bg_wechat_skin_setting = 2131558472;

    public static final int btn_webpay_rec = 2131558473;

    public static final int btn_webpay_rec_b = 2131558474;

    public static final int ic_network_erro = 2131558475;

    public static final int icon_about_us = 2131558476;

    public static final int icon_account = 2131558477;

    public static final int icon_ad_close = 2131558478;

    public static final int icon_ad_video = 2131558479;

    public static final int icon_ad_video_fra = 2131558480;

    public static final int icon_add = 2131558481;

    public static final int icon_add_auto_wallpaper = 2131558482;

    public static final int icon_add_icon = 2131558483;

    public static final int icon_add_video = 2131558484;

    public static final int icon_add_video_hint = 2131558485;

    public static final int icon_add_widget = 2131558486;

    public static final int icon_age_select = 2131558487;

    public static final int icon_ai_close = 2131558488;

    public static final int icon_ai_draw = 2131558489;

    public static final int icon_ai_fengge = 2131558490;

    public static final int icon_ai_keyword = 2131558491;

    public static final int icon_ai_one_more = 2131558492;

    public static final int icon_ai_refresh = 2131558493;

    public static final int icon_ai_save = 2131558494;

    public static final int icon_ai_wait = 2131558495;

    public static final int icon_arrow_ex = 2131558496;

    public static final int icon_auto_arrow = 2131558497;

    public static final int icon_auto_highlight_bg = 2131558498;

    public static final int icon_auto_import_hot = 2131558499;

    public static final int icon_auto_import_hot_small = 2131558500;

    public static final int icon_auto_import_like = 2131558501;

    public static final int icon_auto_import_like_small = 2131558502;

    public static final int icon_auto_import_native = 2131558503;

    public static final int icon_auto_import_native_small = 2131558504;

    public static final int icon_back = 2131558505;

    public static final int icon_back_white = 2131558506;

    public static final int icon_back_white_bg = 2131558507;

    public static final int icon_bg_wallpaper_auto = 2131558508;

    public static final int icon_btn_set_video = 2131558509;

    public static final int icon_category_normal = 2131558510;

    public static final int icon_category_select = 2131558511;

    public static final int icon_category_select_tag = 2131558512;

    public static final int icon_change_dialer = 2131558513;

    public static final int icon_charge_select = 2131558514;

    public static final int icon_charge_video = 2131558515;

    public static final int icon_charge_video_vip = 2131558516;

    public static final int icon_check_normal = 2131558517;

    public static final int icon_check_selected = 2131558518;

    public static final int icon_choose_music = 2131558519;

    public static final int icon_close = 2131558520;

    public static final int icon_close_ad = 2131558521;

    public static final int icon_close_ad_dialog = 2131558522;

    public static final int icon_close_black = 2131558523;

    public static final int icon_close_blank = 2131558524;

    public static final int icon_close_gray = 2131558525;

    public static final int icon_close_more = 2131558526;

    public static final int icon_close_mould = 2131558527;

    public static final int icon_close_photo = 2131558528;

    public static final int icon_close_skin_success = 2131558529;

    public static final int icon_close_small = 2131558530;

    public static final int icon_close_transparent = 2131558531;

    public static final int icon_close_wake = 2131558532;

    public static final int icon_close_wallpaper = 2131558533;

    public static final int icon_close_white = 2131558534;

    public static final int icon_collection = 2131558535;

    public static final int icon_collects = 2131558536;

    public static final int icon_complete = 2131558537;

    public static final int icon_create_download = 2131558538;

    public static final int icon_customer_bg = 2131558539;

    public static final int icon_customer_feedback = 2131558540;

    public static final int icon_customer_mobile = 2131558541;

    public static final int icon_customer_qq = 2131558542;

    public static final int icon_customer_wechat = 2131558543;

    public static final int icon_default_answer = 2131558544;

    public static final int icon_default_image = 2131558545;

    public static final int icon_default_refuse = 2131558546;

    public static final int icon_del_prod = 2131558547;

    public static final int icon_detail_arrow = 2131558548;

    public static final int icon_dialog_check_permision = 2131558549;

    public static final int icon_dialog_diy_select = 2131558550;

    public static final int icon_dialog_import_select = 2131558551;

    public static final int icon_dialog_last_step = 2131558552;

    public static final int icon_dialog_permission = 2131558553;

    public static final int icon_dis_1 = 2131558554;

    public static final int icon_dis_2 = 2131558555;

    public static final int icon_diy_close = 2131558556;

    public static final int icon_diy_guide = 2131558557;

    public static final int icon_diy_import = 2131558558;

    public static final int icon_diy_import_more = 2131558559;

    public static final int icon_diy_normal = 2131558560;

    public static final int icon_diy_select = 2131558561;

    public static final int icon_diy_upload = 2131558562;

    public static final int icon_diy_upload_more = 2131558563;

    public static final int icon_diy_wallpaper = 2131558564;

    public static final int icon_diy_wallpaper_bg = 2131558565;

    public static final int icon_do_not_have_topic = 2131558566;

    public static final int icon_douyin = 2131558567;

    public static final int icon_down = 2131558568;

    public static final int icon_download = 2131558569;

    public static final int icon_download_new = 2131558570;

    public static final int icon_download_save = 2131558571;

    public static final int icon_download_save_vip = 2131558572;

    public static final int icon_download_vip = 2131558573;

    public static final int icon_dynamic_wallpaper_normal = 2131558574;

    public static final int icon_dynamic_wallpaper_select = 2131558575;

    public static final int icon_dynamic_wp_select = 2131558576;

    public static final int icon_empty = 2131558577;

    public static final int icon_empty_new = 2131558578;

    public static final int icon_enter = 2131558579;

    public static final int icon_female = 2131558580;

    public static final int icon_female_select = 2131558581;

    public static final int icon_female_small = 2131558582;

    public static final int icon_fire = 2131558583;

    public static final int icon_fire_yellow = 2131558584;

    public static final int icon_fish_answer = 2131558585;

    public static final int icon_fish_refuse = 2131558586;

    public static final int icon_force_contract = 2131558587;

    public static final int icon_found_arrow = 2131558588;

    public static final int icon_found_normal = 2131558589;

    public static final int icon_found_select = 2131558590;

    public static final int icon_found_title_bg = 2131558591;

    public static final int icon_function_rank_1 = 2131558592;

    public static final int icon_function_rank_2 = 2131558593;

    public static final int icon_function_rank_3 = 2131558594;

    public static final int icon_funny_bg = 2131558595;

    public static final int icon_funny_day = 2131558596;

    public static final int icon_funny_list_chat = 2131558597;

    public static final int icon_funny_list_day = 2131558598;

    public static final int icon_funny_list_gravity = 2131558599;

    public static final int icon_funny_list_lock = 2131558600;

    public static final int icon_funny_list_nickname = 2131558601;

    public static final int icon_funny_list_phone = 2131558602;

    public static final int icon_funny_list_text_lockscreen = 2131558603;

    public static final int icon_funny_newest = 2131558604;

    public static final int icon_funny_newest_bg = 2131558605;

    public static final int icon_funny_recommend = 2131558606;

    public static final int icon_funny_recommend_bg = 2131558607;

    public static final int icon_gesture_lock_error_tip = 2131558608;

    public static final int icon_gesture_lock_tip = 2131558609;

    public static final int icon_gray_arrow = 2131558610;

    public static final int icon_high_bg = 2131558611;

    public static final int icon_home_ai_style_draw = 2131558612;

    public static final int icon_home_avatar = 2131558613;

    public static final int icon_home_category = 2131558614;

    public static final int icon_home_create = 2131558615;

    public static final int icon_home_gravity = 2131558616;

    public static final int icon_home_interaction = 2131558617;

    public static final int icon_home_special_normal = 2131558618;

    public static final int icon_home_special_select = 2131558619;

    public static final int icon_home_special_title = 2131558620;

    public static final int icon_hot_blue = 2131558621;

    public static final int icon_hot_ldx_bg = 2131558622;

    public static final int icon_hot_mould_entry = 2131558623;

    public static final int icon_hot_red = 2131558624;

    public static final int icon_hot_search_top1 = 2131558625;

    public static final int icon_hot_search_top2 = 2131558626;

    public static final int icon_hot_search_top3 = 2131558627;

    public static final int icon_hot_skin_bg = 2131558628;

    public static final int icon_hot_wallpaper_bg = 2131558629;

    public static final int icon_hot_yellow = 2131558630;

    public static final int icon_hotspot = 2131558631;

    public static final int icon_ic_show = 2131558632;

    public static final int icon_ic_show_middle = 2131558633;

    public static final int icon_ic_show_middle_vip = 2131558634;

    public static final int icon_ic_show_vip = 2131558635;

    public static final int icon_import_video = 2131558636;

    public static final int icon_incall_miss = 2131558637;

    public static final int icon_incall_out = 2131558638;

    public static final int icon_input_method = 2131558639;

    public static final int icon_input_method_detail = 2131558640;

    public static final int icon_interaction_course_1 = 2131558641;

    public static final int icon_interaction_course_2 = 2131558642;

    public static final int icon_interaction_download = 2131558643;

    public static final int icon_interaction_lockscreen = 2131558644;

    /**
     * A name that is a prefix of another sorts first, so icon_interaction_set (2131558645) comes
     * directly before icon_interaction_set_course_1 (2131558646).
     */
    public static final int icon_interaction_set = 2131558645;

    public static final int icon_interaction_set_course_1 = 2131558646;

    public static final int icon_interaction_set_course_2 = 2131558647;

    public static final int icon_kuaishou = 2131558648;

    public static final int icon_light1 = 2131558649;

    public static final int icon_light2 = 2131558650;

    public static final int icon_list_arrow = 2131558651;

    public static final int icon_lock_screen = 2131558652;

    public static final int icon_lock_screen_vip = 2131558653;

    public static final int icon_lockscreen_small = 2131558654;

    public static final int icon_logo_ks = 2131558655;

    public static final int icon_logo_tt = 2131558656;

    public static final int icon_logo_tt_new = 2131558657;

    public static final int icon_make_template = 2131558658;

    public static final int icon_male = 2131558659;

    public static final int icon_male_select = 2131558660;

    public static final int icon_male_small = 2131558661;

    public static final int icon_meal_corner = 2131558662;

    public static final int icon_message = 2131558663;

    public static final int icon_mine_auto = 2131558664;

    public static final int icon_mine_diy = 2131558665;

    public static final int icon_mine_function_more = 2131558666;

    public static final int icon_mine_normal = 2131558667;

    public static final int icon_mine_qr = 2131558668;

    public static final int icon_mine_select = 2131558669;

    public static final int icon_mine_vip = 2131558670;

    public static final int icon_more = 2131558671;

    public static final int icon_more_blue = 2131558672;

    public static final int icon_more_gray = 2131558673;

    public static final int icon_more_red = 2131558674;

    public static final int icon_more_settings = 2131558675;

    public static final int icon_more_yellow = 2131558676;

    public static final int icon_mould_entry = 2131558677;

    public static final int icon_net_erro_tip = 2131558678;

    public static final int icon_new_function = 2131558679;

    public static final int icon_new_hot = 2131558680;

    public static final int icon_nor_hotspot = 2131558681;

    public static final int icon_normal_100 = 2131558682;

    public static final int icon_normal_user = 2131558683;

    public static final int icon_normal_user_gray = 2131558684;

    public static final int icon_normal_user_small = 2131558685;

    public static final int icon_nua_logined = 2131558686;

    public static final int icon_open_error = 2131558687;

    public static final int icon_open_vip = 2131558688;

    public static final int icon_open_vip_top = 2131558689;

    public static final int icon_other_setting = 2131558690;

    public static final int icon_p20 = 2131558691;

    /**
     * Sorting compares character codes, not whole words, so digits come before the underscore ('0'
     * is 0x30, '_' is 0x5F). That is why icon_p2030 and icon_p2030_select come before
     * icon_p20_select. icon_p3040 then follows icon_p20_select because '3' sorts after '2'.
     */
    public static final int icon_p2030 = 2131558692;

    public static final int icon_p2030_select = 2131558693;

    public static final int icon_p20_select = 2131558694;

    public static final int icon_p3040 = 2131558695;

    public static final int icon_p3040_select = 2131558696;

    public static final int icon_p40 = 2131558697;

    public static final int icon_p40_select = 2131558698;

    public static final int icon_pause = 2131558699;

    public static final int icon_permision_accessbility_success = 2131558700;

    public static final int icon_permision_bg_pop_normal = 2131558701;

    public static final int icon_permision_boot_normal = 2131558702;

    public static final int icon_permision_lock_normal = 2131558703;

    public static final int icon_permision_notify_normal = 2131558704;

    public static final int icon_permision_phone_normal = 2131558705;

    public static final int icon_permision_ring_normal = 2131558706;

    public static final int icon_permission_notify_bg = 2131558707;

    public static final int icon_permission_usage_normal = 2131558708;

    public static final int icon_personal_select = 2131558709;

    public static final int icon_personal_tips = 2131558710;

    public static final int icon_phone = 2131558711;

    public static final int icon_phone_gray = 2131558712;

    public static final int icon_play_overlay = 2131558713;

    public static final int icon_preview_guide = 2131558714;

    public static final int icon_processing = 2131558715;

    public static final int icon_qq = 2131558716;

    public static final int icon_qq_advice = 2131558717;

    public static final int icon_qq_zone = 2131558718;

    public static final int icon_rank_other = 2131558719;

    public static final int icon_rank_top_3 = 2131558720;

    public static final int icon_return_top = 2131558721;

    public static final int icon_ring_normal = 2131558722;

    public static final int icon_ring_select = 2131558723;

    public static final int icon_ringtone = 2131558724;

    public static final int icon_save_draft = 2131558725;

    public static final int icon_search_ai_style_bg = 2131558726;

    public static final int icon_search_empty = 2131558727;

    public static final int icon_search_word_hot = 2131558728;

    public static final int icon_search_word_new = 2131558729;

    public static final int icon_search_word_popu = 2131558730;

    public static final int icon_select_complete = 2131558731;

    public static final int icon_select_photo = 2131558732;

    public static final int icon_select_picture = 2131558733;

    public static final int icon_select_text = 2131558734;

    public static final int icon_select_tip = 2131558735;

    public static final int icon_selected = 2131558736;

    public static final int icon_set_auto_wallpaper = 2131558737;

    public static final int icon_set_ringtone = 2131558738;

    public static final int icon_set_wallpaper = 2131558739;

    public static final int icon_skin_restore_course_1 = 2131558740;

    public static final int icon_skin_restore_course_2 = 2131558741;

    public static final int icon_skin_restore_course_3 = 2131558742;

    public static final int icon_skin_set_tips = 2131558743;

    public static final int icon_special_normal = 2131558744;

    public static final int icon_special_select = 2131558745;

    public static final int icon_static_wallpaper_normal = 2131558746;

    public static final int icon_static_wallpaper_select = 2131558747;

    public static final int icon_style_preview_before = 2131558748;

    public static final int icon_success_close = 2131558749;

    public static final int icon_sunshine = 2131558750;

    public static final int icon_switch_high = 2131558751;

    public static final int icon_switch_low = 2131558752;

    public static final int icon_tab_more = 2131558753;

    public static final int icon_tab_up = 2131558754;

    public static final int icon_telecom_vip = 2131558755;

    public static final int icon_text_lock_screen = 2131558756;

    public static final int icon_theme_normal = 2131558757;

    public static final int icon_theme_select = 2131558758;

    public static final int icon_tiger_answer = 2131558759;

    public static final int icon_tiger_refuse = 2131558760;

    public static final int icon_topic = 2131558761;

    public static final int icon_ua_logined = 2131558762;

    public static final int icon_ua_normal = 2131558763;

    public static final int icon_unselect = 2131558764;

    public static final int icon_update_version = 2131558765;

    public static final int icon_ur_btn = 2131558766;

    public static final int icon_ur_free = 2131558767;

    public static final int icon_ur_noad = 2131558768;

    public static final int icon_ur_top_vip = 2131558769;

    public static final int icon_ur_vip = 2131558770;

    public static final int icon_v_close = 2131558771;

    public static final int icon_video_default = 2131558772;

    public static final int icon_video_loading = 2131558773;

    public static final int icon_video_more = 2131558774;

    public static final int icon_video_small = 2131558775;

    public static final int icon_vip_100 = 2131558776;

    public static final int icon_vip_diamond = 2131558777;

    public static final int icon_vip_logo = 2131558778;

    public static final int icon_vip_more = 2131558779;

    public static final int icon_vip_user = 2131558780;

    public static final int icon_vip_user_small = 2131558781;

    public static final int icon_vtop_success = 2131558782;

    public static final int icon_wallpaper = 2131558783;

    public static final int icon_wallpaper_auto_time = 2131558784;

    public static final int icon_wallpaper_day = 2131558785;

    public static final int icon_wallpaper_evening = 2131558786;

    public static final int icon_wallpaper_like = 2131558787;

    public static final int icon_wallpaper_morning = 2131558788;

    public static final int icon_wallpaper_mute = 2131558789;

    public static final int icon_wallpaper_night = 2131558790;

    public static final int icon_wallpaper_play_random = 2131558791;

    public static final int icon_wallpaper_play_repeat = 2131558792;

    public static final int icon_wallpaper_small = 2131558793;

    public static final int icon_wallpaper_voice = 2131558794;

    public static final int icon_warning = 2131558795;

    public static final int icon_watch_video = 2131558796;

    public static final int icon_we_chat_select = 2131558797;

    public static final int icon_we_chat_skin = 2131558798;

    public static final int icon_we_chat_skin_vip = 2131558799;

    public static final int icon_webpay_1 = 2131558800;

    public static final int icon_webpay_2 = 2131558801;

    public static final int icon_webpay_3 = 2131558802;

    public static final int icon_webpay_4 = 2131558803;

    public static final int icon_webpay_alipay = 2131558804;

    public static final int icon_webpay_back = 2131558805;

    public static final int icon_webpay_banner_title_1 = 2131558806;

    public static final int icon_webpay_banner_title_2 = 2131558807;

    public static final int icon_webpay_banner_title_3 = 2131558808;

    public static final int icon_webpay_banner_title_4 = 2131558809;

    public static final int icon_webpay_cancel_arrow = 2131558810;

    public static final int icon_webpay_checked = 2131558811;

    public static final int icon_webpay_coupon = 2131558812;

    public static final int icon_webpay_dis_b = 2131558813;

    public static final int icon_webpay_dis_n = 2131558814;

    public static final int icon_webpay_dis_s = 2131558815;

    public static final int icon_webpay_icshow = 2131558816;

    public static final int icon_webpay_multi_right = 2131558817;

    public static final int icon_webpay_no_ad = 2131558818;

    public static final int icon_webpay_num = 2131558819;

    /**
     * The same rule applies here: icon_webpay_rec1 to icon_webpay_rec4 take 2131558820 to
     * 2131558823, ahead of icon_webpay_rec_badge at 2131558824, because '1' to '4' sort before
     * '_'.
     */
    public static final int icon_webpay_rec1 = 2131558820;

    public static final int icon_webpay_rec2 = 2131558821;

    public static final int icon_webpay_rec3 = 2131558822;

    public static final int icon_webpay_rec4 = 2131558823;

    public static final int icon_webpay_rec_badge = 2131558824;

    public static final int icon_webpay_rec_close = 2131558825;

    public static final int icon_webpay_rec_close_d = 2131558826;

    public static final int icon_webpay_rec_fee = 2131558827;

    public static final int icon_webpay_rec_info = 2131558828;

    public static final int icon_webpay_rec_info_b = 2131558829;

    public static final int icon_webpay_rec_right = 2131558830;

    public static final int icon_webpay_rec_timer = 2131558831;

    public static final int icon_webpay_rec_title = 2131558832;

    public static final int icon_webpay_rec_title_b = 2131558833;

    public static final int icon_webpay_selected = 2131558834;

    public static final int icon_webpay_selected_eb01ff = 2131558835;

    public static final int icon_webpay_uncheck = 2131558836;

    public static final int icon_webpay_unselect = 2131558837;

    public static final int icon_webpay_unselect_eb01ff = 2131558838;

    public static final int icon_webpay_video = 2131558839;

    public static final int icon_webpay_wallpaper = 2131558840;

    public static final int icon_webpay_wechat = 2131558841;

    public static final int icon_wechat = 2131558842;

    public static final int icon_wechat_friend = 2131558843;

    public static final int icon_wechat_pay_guide = 2131558844;

    public static final int icon_wechat_pay_guide_close = 2131558845;

    public static final int icon_wechat_video = 2131558846;

    public static final int icon_widget_more = 2131558847;

    public static final int icon_widget_photo_delete = 2131558848;

    public static final int item_bg_auto_check = 2131558849;

    public static final int item_bg_incall_show_check = 2131558850;

    public static final int item_bg_wall_paper_check = 2131558851;

    public static final int item_default = 2131558852;

    public static final int item_fish = 2131558853;

    public static final int item_skin_local_photo = 2131558854;

    public static final int item_skin_local_video = 2131558855;

    public static final int item_tiger = 2131558856;

    public static final int live_loading = 2131558857;

    public static final int live_loading_cancel = 2131558858;

    public static final int permission_popover_pic_number = 2131558859;

    public static final int permission_popover_pic_storage = 2131558860;

    public static final int rxffmpeg_player_gotofull = 2131558861;

    public static final int rxffmpeg_player_gotonormal = 2131558862;

    public static final int rxffmpeg_player_mute = 2131558863;

    public static final int rxffmpeg_player_pause = 2131558864;

    public static final int rxffmpeg_player_play = 2131558865;

    public static final int rxffmpeg_player_start = 2131558866;

    public static final int rxffmpeg_player_unmute = 2131558867;

    public static final int shadow_fullscreen_top = 2131558868;

    public static final int tab_top_bg = 2131558869;

    public static final int theme_widget_bg = 2131558870;

    public static final int theme_widget_short_bg = 2131558871;

    public static final int wp_check_progress0 = 2131558872;

    /**
     * This is the last entry: 2131558873 is 0x7F0D01D9, entry index 473, so this type holds 474
     * entries. The 16-bit entry field allows up to 65536 entries per type, so new names fit
     * without changing the package or type bytes.
     */
    public static final int wp_check_progress100 = 2131558873;
}
