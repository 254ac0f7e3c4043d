package com.dranolin.widget;

import androidx.annotation.IdRes;

public final class R$id {
  /**
   * Values follow the platform's resource id layout: the high byte is the package, the next byte
   * is the type, and the low 16 bits are the entry index. All entries here share 0x7f08 and differ
   * only in the index, which starts at 0x09fa (2554).
   */
  @IdRes
  public static final int tv_listitem_desc = 0x7f0809fa;

  @IdRes
  public static final int tv_listitem_tag = 0x7f0809fb;

  @IdRes
  public static final int tv_listitem_title = 0x7f0809fc;

  @IdRes
  public static final int tv_location = 0x7f0809fd;

  @IdRes
  public static final int tv_lockScreen = 0x7f0809fe;

  /**
   * The index is one 16-bit counter, not separate byte fields. tv_login at 0x7f0809ff is followed
   * by tv_logout at 0x7f080a00, carrying into the next byte.
   */
  @IdRes
  public static final int tv_login = 0x7f0809ff;

  /**
   * Ids are never 0, so a lookup that returns null means no view in the searched hierarchy carries
   * this id. It does not mean the constant is unset.
   */
  @IdRes
  public static final int tv_logout = 0x7f080a00;

  @IdRes
  public static final int tv_make_same = 0x7f080a01;

  @IdRes
  public static final int tv_male = 0x7f080a02;

  @IdRes
  public static final int tv_message = 0x7f080a03;

  @IdRes
  public static final int tv_mobile = 0x7f080a04;

  @IdRes
  public static final int tv_model = 0x7f080a05;

  @IdRes
  public static final int tv_modify_image = 0x7f080a06;

  @IdRes
  public static final int tv_modify_text = 0x7f080a07;

  @IdRes
  public static final int tv_more = 0x7f080a08;

  @IdRes
  public static final int tv_morning = 0x7f080a09;

  @IdRes
  public static final int tv_mould_img_count = 0x7f080a0a;

  @IdRes
  public static final int tv_mould_make = 0x7f080a0b;

  @IdRes
  public static final int tv_mould_name = 0x7f080a0c;

  @IdRes
  public static final int tv_music = 0x7f080a0d;

  @IdRes
  public static final int tv_music_name = 0x7f080a0e;

  @IdRes
  public static final int tv_music_name_alarm = 0x7f080a0f;

  @IdRes
  public static final int tv_music_name_incoming = 0x7f080a10;

  @IdRes
  public static final int tv_music_name_note = 0x7f080a11;

  @IdRes
  public static final int tv_name = 0x7f080a12;

  @IdRes
  public static final int tv_name_default = 0x7f080a13;

  @IdRes
  public static final int tv_name_fish = 0x7f080a14;

  @IdRes
  public static final int tv_name_tiger = 0x7f080a15;

  @IdRes
  public static final int tv_next = 0x7f080a16;

  @IdRes
  public static final int tv_next_step = 0x7f080a17;

  @IdRes
  public static final int tv_nick_name = 0x7f080a18;

  @IdRes
  public static final int tv_night = 0x7f080a19;

  @IdRes
  public static final int tv_nor_hotspot = 0x7f080a1a;

  @IdRes
  public static final int tv_not_set = 0x7f080a1b;

  @IdRes
  public static final int tv_note = 0x7f080a1c;

  @IdRes
  public static final int tv_number = 0x7f080a1d;

  @IdRes
  public static final int tv_one_day = 0x7f080a1e;

  @IdRes
  public static final int tv_one_hour = 0x7f080a1f;

  @IdRes
  public static final int tv_onekey_add_qq = 0x7f080a20;

  @IdRes
  public static final int tv_onekey_add_qq_tip = 0x7f080a21;

  @IdRes
  public static final int tv_open_permission = 0x7f080a22;

  @IdRes
  public static final int tv_open_vip = 0x7f080a23;

  @IdRes
  public static final int tv_opt_tips = 0x7f080a24;

  @IdRes
  public static final int tv_opt_title = 0x7f080a25;

  @IdRes
  public static final int tv_order = 0x7f080a26;

  @IdRes
  public static final int tv_order_right = 0x7f080a27;

  @IdRes
  public static final int tv_original_price = 0x7f080a28;

  @IdRes
  public static final int tv_permission = 0x7f080a29;

  @IdRes
  public static final int tv_permission_content = 0x7f080a2a;

  @IdRes
  public static final int tv_permission_description = 0x7f080a2b;

  @IdRes
  public static final int tv_permission_not = 0x7f080a2c;

  @IdRes
  public static final int tv_permission_title = 0x7f080a2d;

  @IdRes
  public static final int tv_permission_yes = 0x7f080a2e;

  /**
   * tv_permissiton_desc, tv_permition and tv_permition_desc are distinct ids from the
   * tv_permission_* entries. A view declared under one name is not found through the other.
   */
  @IdRes
  public static final int tv_permissiton_desc = 0x7f080a2f;

  @IdRes
  public static final int tv_permition = 0x7f080a30;

  @IdRes
  public static final int tv_permition_desc = 0x7f080a31;

  @IdRes
  public static final int tv_personal_info_list = 0x7f080a32;

  @IdRes
  public static final int tv_personalized = 0x7f080a33;

  @IdRes
  public static final int tv_phone = 0x7f080a34;

  @IdRes
  public static final int tv_phone_alarm = 0x7f080a35;

  @IdRes
  public static final int tv_phone_hint = 0x7f080a36;

  @IdRes
  public static final int tv_phone_note = 0x7f080a37;

  @IdRes
  public static final int tv_picture_name = 0x7f080a38;

  @IdRes
  public static final int tv_picture_title = 0x7f080a39;

  @IdRes
  public static final int tv_po_one = 0x7f080a3a;

  @IdRes
  public static final int tv_po_three = 0x7f080a3b;

  @IdRes
  public static final int tv_po_two = 0x7f080a3c;

  @IdRes
  public static final int tv_polyphonic = 0x7f080a3d;

  @IdRes
  public static final int tv_polyphonic_alarm = 0x7f080a3e;

  @IdRes
  public static final int tv_polyphonic_incoming = 0x7f080a3f;

  @IdRes
  public static final int tv_polyphonic_note = 0x7f080a40;

  @IdRes
  public static final int tv_polyphonic_note_collect = 0x7f080a41;

  @IdRes
  public static final int tv_polyphonic_note_creation = 0x7f080a42;

  @IdRes
  public static final int tv_position = 0x7f080a43;

  @IdRes
  public static final int tv_preview_name = 0x7f080a44;

  @IdRes
  public static final int tv_preview_phone = 0x7f080a45;

  @IdRes
  public static final int tv_price = 0x7f080a46;

  @IdRes
  public static final int tv_privacy = 0x7f080a47;

  @IdRes
  public static final int tv_privacy_policy = 0x7f080a48;

  @IdRes
  public static final int tv_produce = 0x7f080a49;

  @IdRes
  public static final int tv_progress = 0x7f080a4a;

  @IdRes
  public static final int tv_progress_title = 0x7f080a4b;

  @IdRes
  public static final int tv_prompt = 0x7f080a4c;

  @IdRes
  public static final int tv_publicity = 0x7f080a4d;

  @IdRes
  public static final int tv_publish = 0x7f080a4e;

  @IdRes
  public static final int tv_publish_now = 0x7f080a4f;

  @IdRes
  public static final int tv_qq = 0x7f080a50;

  @IdRes
  public static final int tv_qq_contact = 0x7f080a51;

  @IdRes
  public static final int tv_qq_progress_title = 0x7f080a52;

  @IdRes
  public static final int tv_qq_skin_progress = 0x7f080a53;

  @IdRes
  public static final int tv_qq_zone = 0x7f080a54;

  @IdRes
  public static final int tv_quick_answer = 0x7f080a55;

  @IdRes
  public static final int tv_rank_more = 0x7f080a56;

  @IdRes
  public static final int tv_rank_name = 0x7f080a57;

  /**
   * Entries are ordered by a byte-wise comparison of their names, so uppercase sorts before
   * lowercase. tv_reSelect ('S', 0x53) comes before tv_read_agree ('a', 0x61). Its index 0x0a58 is
   * one below tv_read_agree's 0x0a59.
   */
  @IdRes
  public static final int tv_reSelect = 0x7f080a58;

  @IdRes
  public static final int tv_read_agree = 0x7f080a59;

  @IdRes
  public static final int tv_read_contacts = 0x7f080a5a;

  @IdRes
  public static final int tv_refresh_keyword = 0x7f080a5b;

  @IdRes
  public static final int tv_refresh_word = 0x7f080a5c;

  @IdRes
  public static final int tv_relative_topic = 0x7f080a5d;

  @IdRes
  public static final int tv_repair_progress = 0x7f080a5e;

  @IdRes
  public static final int tv_repair_tip = 0x7f080a5f;

  @IdRes
  public static final int tv_retry = 0x7f080a60;

  @IdRes
  public static final int tv_right = 0x7f080a61;

  @IdRes
  public static final int tv_right_four = 0x7f080a62;

  @IdRes
  public static final int tv_right_one = 0x7f080a63;

  @IdRes
  public static final int tv_right_three = 0x7f080a64;

  @IdRes
  public static final int tv_right_title = 0x7f080a65;

  @IdRes
  public static final int tv_right_two = 0x7f080a66;

  @IdRes
  public static final int tv_ring_count = 0x7f080a67;

  @IdRes
  public static final int tv_ringtone = 0x7f080a68;

  @IdRes
  public static final int tv_save = 0x7f080a69;

  @IdRes
  public static final int tv_save_content = 0x7f080a6a;

  @IdRes
  public static final int tv_save_draft = 0x7f080a6b;

  @IdRes
  public static final int tv_save_power_title = 0x7f080a6c;

  @IdRes
  public static final int tv_save_widget = 0x7f080a6d;

  @IdRes
  public static final int tv_search = 0x7f080a6e;

  @IdRes
  public static final int tv_search_hint_name = 0x7f080a6f;

  @IdRes
  public static final int tv_search_import_info = 0x7f080a70;

  @IdRes
  public static final int tv_search_wallpaper = 0x7f080a71;

  @IdRes
  public static final int tv_search_wechat = 0x7f080a72;

  @IdRes
  public static final int tv_second_collect_name = 0x7f080a73;

  @IdRes
  public static final int tv_select_diy = 0x7f080a74;

  @IdRes
  public static final int tv_select_image = 0x7f080a75;

  @IdRes
  public static final int tv_select_image_tip = 0x7f080a76;

  @IdRes
  public static final int tv_select_import = 0x7f080a77;

  @IdRes
  public static final int tv_select_or_set = 0x7f080a78;

  @IdRes
  public static final int tv_select_photo_one = 0x7f080a79;

  @IdRes
  public static final int tv_select_time = 0x7f080a7a;

  @IdRes
  public static final int tv_select_tip = 0x7f080a7b;

  @IdRes
  public static final int tv_select_tip_text = 0x7f080a7c;

  @IdRes
  public static final int tv_select_video_tip = 0x7f080a7d;

  @IdRes
  public static final int tv_selected_time = 0x7f080a7e;

  @IdRes
  public static final int tv_set = 0x7f080a7f;

  @IdRes
  public static final int tv_set_auto = 0x7f080a80;

  @IdRes
  public static final int tv_set_course = 0x7f080a81;

  @IdRes
  public static final int tv_set_crbt = 0x7f080a82;

  @IdRes
  public static final int tv_set_dynamic_wallpaper = 0x7f080a83;

  /**
   * tv_set_ic_show and the next field tv_set_icshow are separate ids, 0x7f080a84 and 0x7f080a85.
   * Code and layouts must use the same spelling.
   */
  @IdRes
  public static final int tv_set_ic_show = 0x7f080a84;

  @IdRes
  public static final int tv_set_icshow = 0x7f080a85;

  @IdRes
  public static final int tv_set_ignore = 0x7f080a86;

  @IdRes
  public static final int tv_set_left = 0x7f080a87;

  @IdRes
  public static final int tv_set_lockScreen = 0x7f080a88;

  @IdRes
  public static final int tv_set_mute = 0x7f080a89;

  @IdRes
  public static final int tv_set_polyphonic = 0x7f080a8a;

  @IdRes
  public static final int tv_set_right = 0x7f080a8b;

  @IdRes
  public static final int tv_set_ring = 0x7f080a8c;

  @IdRes
  public static final int tv_set_tinkle = 0x7f080a8d;

  @IdRes
  public static final int tv_set_video = 0x7f080a8e;

  @IdRes
  public static final int tv_set_voice = 0x7f080a8f;

  @IdRes
  public static final int tv_set_wallpaper = 0x7f080a90;

  /**
   * tv_setting and tv_settings are separate ids one apart. Swapping them compiles but targets a
   * different view, or none.
   */
  @IdRes
  public static final int tv_setting = 0x7f080a91;

  @IdRes
  public static final int tv_settings = 0x7f080a92;

  @IdRes
  public static final int tv_sex = 0x7f080a93;

  @IdRes
  public static final int tv_sex_title = 0x7f080a94;

  @IdRes
  public static final int tv_share = 0x7f080a95;

  @IdRes
  public static final int tv_share_title = 0x7f080a96;

  @IdRes
  public static final int tv_sign = 0x7f080a97;

  @IdRes
  public static final int tv_singer_name = 0x7f080a98;

  @IdRes
  public static final int tv_skin_progress = 0x7f080a99;

  @IdRes
  public static final int tv_skin_title = 0x7f080a9a;

  @IdRes
  public static final int tv_skip = 0x7f080a9b;

  @IdRes
  public static final int tv_slide_down_title = 0x7f080a9c;

  @IdRes
  public static final int tv_special_name = 0x7f080a9d;

  @IdRes
  public static final int tv_state = 0x7f080a9e;

  @IdRes
  public static final int tv_step_loading = 0x7f080a9f;

  @IdRes
  public static final int tv_sub_label_name = 0x7f080aa0;

  @IdRes
  public static final int tv_sub_style_name = 0x7f080aa1;

  @IdRes
  public static final int tv_sub_title = 0x7f080aa2;

  /**
   * tv_subtitile and tv_subtitle are two ids, 0x7f080aa3 and 0x7f080aa4. Each matches only views
   * declared under that exact name.
   */
  @IdRes
  public static final int tv_subtitile = 0x7f080aa3;

  @IdRes
  public static final int tv_subtitle = 0x7f080aa4;

  @IdRes
  public static final int tv_success = 0x7f080aa5;

  @IdRes
  public static final int tv_sure = 0x7f080aa6;

  @IdRes
  public static final int tv_switch_auto = 0x7f080aa7;

  @IdRes
  public static final int tv_tab_layout = 0x7f080aa8;

  @IdRes
  public static final int tv_target_date = 0x7f080aa9;

  @IdRes
  public static final int tv_teen_mode = 0x7f080aaa;

  @IdRes
  public static final int tv_ten_minutes = 0x7f080aab;

  @IdRes
  public static final int tv_tengxun = 0x7f080aac;

  @IdRes
  public static final int tv_text = 0x7f080aad;

  /**
   * The tv_text_ names with six-letter suffixes run contiguously from 0x7f080aae to 0x7f080b08,
   * which is 91 entries. They have the same form and rules as every other id here.
   */
  @IdRes
  public static final int tv_text_aabtcj = 0x7f080aae;

  @IdRes
  public static final int tv_text_abbogr = 0x7f080aaf;

  @IdRes
  public static final int tv_text_abmnfs = 0x7f080ab0;

  @IdRes
  public static final int tv_text_acibpx = 0x7f080ab1;

  @IdRes
  public static final int tv_text_aczidn = 0x7f080ab2;

  @IdRes
  public static final int tv_text_aktyrk = 0x7f080ab3;

  @IdRes
  public static final int tv_text_akzzzp = 0x7f080ab4;

  @IdRes
  public static final int tv_text_audggi = 0x7f080ab5;

  @IdRes
  public static final int tv_text_bkltiu = 0x7f080ab6;

  @IdRes
  public static final int tv_text_blmmau = 0x7f080ab7;

  @IdRes
  public static final int tv_text_byetdv = 0x7f080ab8;

  @IdRes
  public static final int tv_text_cjvuyy = 0x7f080ab9;

  @IdRes
  public static final int tv_text_dgxyfu = 0x7f080aba;

  @IdRes
  public static final int tv_text_dnpuwd = 0x7f080abb;

  @IdRes
  public static final int tv_text_drhccb = 0x7f080abc;

  @IdRes
  public static final int tv_text_dzxmpd = 0x7f080abd;

  @IdRes
  public static final int tv_text_edwynj = 0x7f080abe;

  @IdRes
  public static final int tv_text_enohvz = 0x7f080abf;

  @IdRes
  public static final int tv_text_eoqoxo = 0x7f080ac0;

  @IdRes
  public static final int tv_text_eqdhkf = 0x7f080ac1;

  @IdRes
  public static final int tv_text_eytoas = 0x7f080ac2;

  @IdRes
  public static final int tv_text_gjjxmz = 0x7f080ac3;

  @IdRes
  public static final int tv_text_gklhpk = 0x7f080ac4;

  @IdRes
  public static final int tv_text_glsgsm = 0x7f080ac5;

  @IdRes
  public static final int tv_text_hrlazm = 0x7f080ac6;

  @IdRes
  public static final int tv_text_hyvfou = 0x7f080ac7;

  @IdRes
  public static final int tv_text_ifmcku = 0x7f080ac8;

  @IdRes
  public static final int tv_text_injuwl = 0x7f080ac9;

  @IdRes
  public static final int tv_text_izqguf = 0x7f080aca;

  @IdRes
  public static final int tv_text_jcwbls = 0x7f080acb;

  @IdRes
  public static final int tv_text_jdznuc = 0x7f080acc;

  @IdRes
  public static final int tv_text_jggcfp = 0x7f080acd;

  @IdRes
  public static final int tv_text_jtqboc = 0x7f080ace;

  @IdRes
  public static final int tv_text_jtukcy = 0x7f080acf;

  @IdRes
  public static final int tv_text_kgqjpr = 0x7f080ad0;

  @IdRes
  public static final int tv_text_kgufwk = 0x7f080ad1;

  @IdRes
  public static final int tv_text_khglas = 0x7f080ad2;

  @IdRes
  public static final int tv_text_ksrxwu = 0x7f080ad3;

  @IdRes
  public static final int tv_text_kwjqps = 0x7f080ad4;

  @IdRes
  public static final int tv_text_lockScreen = 0x7f080ad5;

  @IdRes
  public static final int tv_text_mfywls = 0x7f080ad6;

  @IdRes
  public static final int tv_text_mizqzl = 0x7f080ad7;

  @IdRes
  public static final int tv_text_mkqirm = 0x7f080ad8;

  @IdRes
  public static final int tv_text_mnkfga = 0x7f080ad9;

  @IdRes
  public static final int tv_text_mwppat = 0x7f080ada;

  @IdRes
  public static final int tv_text_mxpmgl = 0x7f080adb;

  @IdRes
  public static final int tv_text_nighem = 0x7f080adc;

  @IdRes
  public static final int tv_text_npazdw = 0x7f080add;

  @IdRes
  public static final int tv_text_nyfdny = 0x7f080ade;

  @IdRes
  public static final int tv_text_ointgr = 0x7f080adf;

  @IdRes
  public static final int tv_text_ojrrti = 0x7f080ae0;

  @IdRes
  public static final int tv_text_onryys = 0x7f080ae1;

  @IdRes
  public static final int tv_text_opujif = 0x7f080ae2;

  @IdRes
  public static final int tv_text_opyrqq = 0x7f080ae3;

  @IdRes
  public static final int tv_text_oyviem = 0x7f080ae4;

  @IdRes
  public static final int tv_text_pjpjtp = 0x7f080ae5;

  @IdRes
  public static final int tv_text_plcmsz = 0x7f080ae6;

  @IdRes
  public static final int tv_text_qfzkoy = 0x7f080ae7;

  @IdRes
  public static final int tv_text_qhonnp = 0x7f080ae8;

  @IdRes
  public static final int tv_text_qqdfqn = 0x7f080ae9;

  @IdRes
  public static final int tv_text_qurrfq = 0x7f080aea;

  @IdRes
  public static final int tv_text_rndciu = 0x7f080aeb;

  @IdRes
  public static final int tv_text_rodjln = 0x7f080aec;

  @IdRes
  public static final int tv_text_rskxuw = 0x7f080aed;

  @IdRes
  public static final int tv_text_rtdgss = 0x7f080aee;

  @IdRes
  public static final int tv_text_svsklp = 0x7f080aef;

  @IdRes
  public static final int tv_text_tdkgub = 0x7f080af0;

  @IdRes
  public static final int tv_text_tfpwvi = 0x7f080af1;

  @IdRes
  public static final int tv_text_tyrfgo = 0x7f080af2;

  @IdRes
  public static final int tv_text_uemvtj = 0x7f080af3;

  @IdRes
  public static final int tv_text_vczcri = 0x7f080af4;

  @IdRes
  public static final int tv_text_vdbmcj = 0x7f080af5;

  @IdRes
  public static final int tv_text_vhblug = 0x7f080af6;

  @IdRes
  public static final int tv_text_vhdszd = 0x7f080af7;

  @IdRes
  public static final int tv_text_vjdcjf = 0x7f080af8;

  @IdRes
  public static final int tv_text_vkjvdn = 0x7f080af9;

  @IdRes
  public static final int tv_text_wrzpsc = 0x7f080afa;

  @IdRes
  public static final int tv_text_wvhuqv = 0x7f080afb;

  @IdRes
  public static final int tv_text_wvihnc = 0x7f080afc;

  @IdRes
  public static final int tv_text_wyusco = 0x7f080afd;

  @IdRes
  public static final int tv_text_xcrkup = 0x7f080afe;

  @IdRes
  public static final int tv_text_xqcfkl = 0x7f080aff;

  @IdRes
  public static final int tv_text_yowjlq = 0x7f080b00;

  @IdRes
  public static final int tv_text_ypcjct = 0x7f080b01;

  @IdRes
  public static final int tv_text_ypyqok = 0x7f080b02;

  @IdRes
  public static final int tv_text_zeufij = 0x7f080b03;

  @IdRes
  public static final int tv_text_zheddd = 0x7f080b04;

  @IdRes
  public static final int tv_text_zlqmxn = 0x7f080b05;

  @IdRes
  public static final int tv_text_zrnpty = 0x7f080b06;

  @IdRes
  public static final int tv_text_zwvzkt = 0x7f080b07;

  @IdRes
  public static final int tv_text_zxkcpb = 0x7f080b08;

  @IdRes
  public static final int tv_third_collect_name = 0x7f080b09;

  @IdRes
  public static final int tv_third_info_list = 0x7f080b0a;

  @IdRes
  public static final int tv_tiger = 0x7f080b0b;

  @IdRes
  public static final int tv_time = 0x7f080b0c;

  @IdRes
  public static final int tv_time_cancel = 0x7f080b0d;

  @IdRes
  public static final int tv_time_ok = 0x7f080b0e;

  @IdRes
  public static final int tv_time_select = 0x7f080b0f;

  @IdRes
  public static final int tv_tip = 0x7f080b10;

  @IdRes
  public static final int tv_tips = 0x7f080b11;

  /**
   * tv_titile and tv_title are distinct ids, 0x7f080b12 and 0x7f080b13. A lookup with one never
   * returns a view declared with the other.
   */
  @IdRes
  public static final int tv_titile = 0x7f080b12;

  @IdRes
  public static final int tv_title = 0x7f080b13;

  @IdRes
  public static final int tv_title_end = 0x7f080b14;

  @IdRes
  public static final int tv_title_hint = 0x7f080b15;

  @IdRes
  public static final int tv_title_start = 0x7f080b16;

  @IdRes
  public static final int tv_today = 0x7f080b17;

  @IdRes
  public static final int tv_today_more = 0x7f080b18;

  @IdRes
  public static final int tv_top = 0x7f080b19;

  @IdRes
  public static final int tv_top_left_sub_title = 0x7f080b1a;

  @IdRes
  public static final int tv_top_left_title = 0x7f080b1b;

  @IdRes
  public static final int tv_top_right_sub_title = 0x7f080b1c;

  @IdRes
  public static final int tv_top_right_title = 0x7f080b1d;

  @IdRes
  public static final int tv_topic_description = 0x7f080b1e;

  @IdRes
  public static final int tv_topic_empty = 0x7f080b1f;

  @IdRes
  public static final int tv_topic_join_sum = 0x7f080b20;

  @IdRes
  public static final int tv_topic_title = 0x7f080b21;

  @IdRes
  public static final int tv_topic_title_top = 0x7f080b22;

  @IdRes
  public static final int tv_total_sum = 0x7f080b23;

  @IdRes
  public static final int tv_unit = 0x7f080b24;

  @IdRes
  public static final int tv_unlock = 0x7f080b25;

  @IdRes
  public static final int tv_unlogin = 0x7f080b26;

  @IdRes
  public static final int tv_update_content = 0x7f080b27;

  @IdRes
  public static final int tv_upload_production = 0x7f080b28;

  @IdRes
  public static final int tv_url = 0x7f080b29;

  @IdRes
  public static final int tv_use = 0x7f080b2a;

  @IdRes
  public static final int tv_use_state_title = 0x7f080b2b;

  @IdRes
  public static final int tv_use_theme = 0x7f080b2c;

  @IdRes
  public static final int tv_user_agreement = 0x7f080b2d;

  @IdRes
  public static final int tv_user_music_name = 0x7f080b2e;

  @IdRes
  public static final int tv_user_name = 0x7f080b2f;

  @IdRes
  public static final int tv_user_nickname = 0x7f080b30;

  @IdRes
  public static final int tv_user_right = 0x7f080b31;

  @IdRes
  public static final int tv_user_right_content = 0x7f080b32;

  @IdRes
  public static final int tv_user_video_topic_title = 0x7f080b33;

  @IdRes
  public static final int tv_user_vip = 0x7f080b34;

  @IdRes
  public static final int tv_version_detail = 0x7f080b35;

  @IdRes
  public static final int tv_version_statement = 0x7f080b36;

  @IdRes
  public static final int tv_versions = 0x7f080b37;

  @IdRes
  public static final int tv_video_size = 0x7f080b38;

  @IdRes
  public static final int tv_video_title = 0x7f080b39;

  @IdRes
  public static final int tv_video_title1 = 0x7f080b3a;

  @IdRes
  public static final int tv_video_title2 = 0x7f080b3b;

  @IdRes
  public static final int tv_vip_content = 0x7f080b3c;

  @IdRes
  public static final int tv_vip_info = 0x7f080b3d;

  @IdRes
  public static final int tv_vip_open = 0x7f080b3e;

  @IdRes
  public static final int tv_vip_right = 0x7f080b3f;

  @IdRes
  public static final int tv_vip_sub_title = 0x7f080b40;

  @IdRes
  public static final int tv_vip_title = 0x7f080b41;

  @IdRes
  public static final int tv_vrbt_name = 0x7f080b42;

  @IdRes
  public static final int tv_vtop_info = 0x7f080b43;

  @IdRes
  public static final int tv_vtop_title = 0x7f080b44;

  @IdRes
  public static final int tv_wallpaper_auto = 0x7f080b45;

  @IdRes
  public static final int tv_watch_ad = 0x7f080b46;

  @IdRes
  public static final int tv_watch_course = 0x7f080b47;

  /**
   * Byte-wise ordering places tv_weChat_skin ('C', 0x43) ahead of tv_webpay_rec_oprice ('b',
   * 0x62), even though case-insensitive ordering would put it after.
   */
  @IdRes
  public static final int tv_weChat_skin = 0x7f080b48;

  @IdRes
  public static final int tv_webpay_rec_oprice = 0x7f080b49;

  @IdRes
  public static final int tv_webpay_rec_price = 0x7f080b4a;

  @IdRes
  public static final int tv_webpay_rec_tip = 0x7f080b4b;

  @IdRes
  public static final int tv_webpay_style = 0x7f080b4c;

  @IdRes
  public static final int tv_wechat = 0x7f080b4d;

  @IdRes
  public static final int tv_wechat_contact = 0x7f080b4e;

  @IdRes
  public static final int tv_wechat_description = 0x7f080b4f;

  @IdRes
  public static final int tv_wechat_name = 0x7f080b50;

  @IdRes
  public static final int tv_wechat_pay = 0x7f080b51;

  @IdRes
  public static final int tv_wechat_video = 0x7f080b52;

  @IdRes
  public static final int tv_wechat_zone = 0x7f080b53;

  @IdRes
  public static final int tv_week = 0x7f080b54;

  @IdRes
  public static final int tv_widget_course = 0x7f080b55;

  @IdRes
  public static final int tv_widget_student = 0x7f080b56;

  @IdRes
  public static final int tv_widget_title = 0x7f080b57;

  @IdRes
  public static final int tv_write_contacts = 0x7f080b58;

  @IdRes
  public static final int tv_wx_progress_title = 0x7f080b59;

  @IdRes
  public static final int tv_wx_skin_progress = 0x7f080b5a;

  @IdRes
  public static final int tv_xinl = 0x7f080b5b;

  @IdRes
  public static final int twist_right_first_image = 0x7f080b5c;

  @IdRes
  public static final int tx_select_music = 0x7f080b5d;

  @IdRes
  public static final int txc_video_view = 0x7f080b5e;

  @IdRes
  public static final int ugckit_mixrecord_playerviews = 0x7f080b5f;

  @IdRes
  public static final int umeng_back = 0x7f080b60;

  @IdRes
  public static final int umeng_del = 0x7f080b61;

  @IdRes
  public static final int umeng_image_edge = 0x7f080b62;

  @IdRes
  public static final int umeng_share_btn = 0x7f080b63;

  @IdRes
  public static final int umeng_share_icon = 0x7f080b64;

  @IdRes
  public static final int umeng_socialize_follow = 0x7f080b65;

  @IdRes
  public static final int umeng_socialize_follow_check = 0x7f080b66;

  @IdRes
  public static final int umeng_socialize_share_bottom_area = 0x7f080b67;

  @IdRes
  public static final int umeng_socialize_share_edittext = 0x7f080b68;

  @IdRes
  public static final int umeng_socialize_share_titlebar = 0x7f080b69;

  @IdRes
  public static final int umeng_socialize_share_word_num = 0x7f080b6a;

  @IdRes
  public static final int umeng_socialize_titlebar = 0x7f080b6b;

  @IdRes
  public static final int umeng_title = 0x7f080b6c;

  @IdRes
  public static final int umeng_web_title = 0x7f080b6d;

  @IdRes
  public static final int unchecked = 0x7f080b6e;

  @IdRes
  public static final int underline = 0x7f080b6f;

  @IdRes
  public static final int uniform = 0x7f080b70;

  @IdRes
  public static final int unlabeled = 0x7f080b71;

  @IdRes
  public static final int up = 0x7f080b72;

  @IdRes
  public static final int useLogo = 0x7f080b73;

  @IdRes
  public static final int user_name = 0x7f080b74;

  @IdRes
  public static final int v_empty = 0x7f080b75;

  @IdRes
  public static final int v_hline = 0x7f080b76;

  @IdRes
  public static final int v_left = 0x7f080b77;

  @IdRes
  public static final int v_line = 0x7f080b78;

  @IdRes
  public static final int v_right = 0x7f080b79;

  @IdRes
  public static final int v_status_bar = 0x7f080b7a;

  @IdRes
  public static final int v_wcount = 0x7f080b7b;

  @IdRes
  public static final int version_name = 0x7f080b7c;

  @IdRes
  public static final int vertical = 0x7f080b7d;

  @IdRes
  public static final int vf_picture = 0x7f080b7e;

  @IdRes
  public static final int videoView = 0x7f080b7f;

  @IdRes
  public static final int video_container = 0x7f080b80;

  @IdRes
  public static final int video_cover = 0x7f080b81;

  @IdRes
  public static final int viewFlipper = 0x7f080b82;

  /**
   * viewPager here and viewpager further down are different ids, 0x7f080b83 and 0x7f080b95,
   * because names are case-sensitive.
   */
  @IdRes
  public static final int viewPager = 0x7f080b83;

  @IdRes
  public static final int view_1 = 0x7f080b84;

  @IdRes
  public static final int view_11 = 0x7f080b85;

  @IdRes
  public static final int view_12 = 0x7f080b86;

  @IdRes
  public static final int view_2 = 0x7f080b87;

  @IdRes
  public static final int view_container = 0x7f080b88;

  @IdRes
  public static final int view_cover = 0x7f080b89;

  @IdRes
  public static final int view_guide = 0x7f080b8a;

  @IdRes
  public static final int view_line = 0x7f080b8b;

  @IdRes
  public static final int view_line1 = 0x7f080b8c;

  @IdRes
  public static final int view_offset_helper = 0x7f080b8d;

  @IdRes
  public static final int view_outside = 0x7f080b8e;

  @IdRes
  public static final int view_space = 0x7f080b8f;

  @IdRes
  public static final int view_stub_action_bar = 0x7f080b90;

  @IdRes
  public static final int view_stub_action_bar_landscape = 0x7f080b91;

  /**
   * This entry and the two that follow are ordinary application ids. When an id from this class is
   * passed as the key to View.setTag(int, Object), the platform accepts it because the key comes
   * from the application's resources. A key invented at runtime is rejected.
   */
  @IdRes
  public static final int view_tree_lifecycle_owner = 0x7f080b92;

  @IdRes
  public static final int view_tree_saved_state_registry_owner = 0x7f080b93;

  @IdRes
  public static final int view_tree_view_model_store_owner = 0x7f080b94;

  @IdRes
  public static final int viewpager = 0x7f080b95;

  @IdRes
  public static final int vip_free = 0x7f080b96;

  @IdRes
  public static final int visible = 0x7f080b97;

  /**
   * Like every entry here, this is only an int constant. Whatever is stored under it is kept by
   * the view it is set on, not by this class.
   */
  @IdRes
  public static final int visible_removing_fragment_view_tag = 0x7f080b98;

  @IdRes
  public static final int vp_content = 0x7f080b99;

  @IdRes
  public static final int vp_fragment_work_detail = 0x7f080b9a;

  @IdRes
  public static final int vp_hot_search = 0x7f080b9b;

  @IdRes
  public static final int vp_pager = 0x7f080b9c;

  @IdRes
  public static final int vp_player_list = 0x7f080b9d;

  @IdRes
  public static final int vs_empty = 0x7f080b9e;

  @IdRes
  public static final int vs_mould = 0x7f080b9f;

  @IdRes
  public static final int vs_preview = 0x7f080ba0;

  @IdRes
  public static final int vs_webpay_type = 0x7f080ba1;

  @IdRes
  public static final int vv_diy = 0x7f080ba2;

  @IdRes
  public static final int vv_player = 0x7f080ba3;

  @IdRes
  public static final int vv_video = 0x7f080ba4;

  @IdRes
  public static final int wallpaper_surface_view = 0x7f080ba5;

  /**
   * webView and web_view are separate ids, 0x7f080ba6 and 0x7f080ba7. A view declared with one is
   * invisible to lookups using the other.
   */
  @IdRes
  public static final int webView = 0x7f080ba6;

  @IdRes
  public static final int web_view = 0x7f080ba7;

  @IdRes
  public static final int when_playing = 0x7f080ba8;

  @IdRes
  public static final int withText = 0x7f080ba9;

  @IdRes
  public static final int withinBounds = 0x7f080baa;

  @IdRes
  public static final int wooden_drum_layout = 0x7f080bab;

  @IdRes
  public static final int wooden_drum_two_layout = 0x7f080bac;

  @IdRes
  public static final int wrap = 0x7f080bad;

  @IdRes
  public static final int wrap_content = 0x7f080bae;

  @IdRes
  public static final int wv_sdk = 0x7f080baf;

  @IdRes
  public static final int wv_web = 0x7f080bb0;

  @IdRes
  public static final int year = 0x7f080bb1;

  @IdRes
  public static final int zero_corner_chip = 0x7f080bb2;

  /**
   * This is the last entry, at index 0x0bb3 (2995). Its offset from the first index is 2995 - 2554
   * = 441, which gives 442 constants with no gaps. Removing or renaming a name shifts the indices
   * of everything sorted after it.
   */
  @IdRes
  public static final int zoom = 0x7f080bb3;

  /**
   * The private constructor blocks instantiation, since the class only carries constants.
   */
  private R$id() {
  }
}
