package com.qualevik.chq.qipei;

/** 资源索引类
 */
public final class R$drawable {
    /**
     * Each value packs three fields as 0xPPTTEEEE: 0x7f in the top byte, the type byte 0x02 shared
     * by every drawable here, and a 16-bit entry index in the low half. This one is entry 0. The
     * 223 fields use every index from 0x0000 to 0x00de exactly once, with no gap. If two names had
     * the same number, both would load the same image. A number missing from the packaged resource
     * table makes Resources lookups throw Resources.NotFoundException. Every field is a static
     * final int with a constant initializer, so javac copies the number into each class that reads
     * it. That is also why these fields can serve as switch case labels. It also means a changed
     * value here does not reach callers that are already compiled until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public static final int abc_btn_borderless_material=0x7f020001;
    public static final int abc_btn_check_material=0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
    public static final int abc_btn_default_mtrl_shape=0x7f020005;
    public static final int abc_btn_radio_material=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
    public static final int abc_cab_background_internal_bg=0x7f02000d;
    public static final int abc_cab_background_top_material=0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
    public static final int abc_dialog_material_background_dark=0x7f020010;
    public static final int abc_dialog_material_background_light=0x7f020011;
    public static final int abc_edit_text_material=0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
    public static final int abc_item_background_holo_dark=0x7f02001f;
    public static final int abc_item_background_holo_light=0x7f020020;
    public static final int abc_list_divider_mtrl_alpha=0x7f020021;
    public static final int abc_list_focused_holo=0x7f020022;
    public static final int abc_list_longpressed_holo=0x7f020023;
    public static final int abc_list_pressed_holo_dark=0x7f020024;
    public static final int abc_list_pressed_holo_light=0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
    public static final int abc_list_selector_disabled_holo_light=0x7f020029;
    public static final int abc_list_selector_holo_dark=0x7f02002a;
    public static final int abc_list_selector_holo_light=0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
    public static final int abc_popup_background_mtrl_mult=0x7f02002d;
    public static final int abc_ratingbar_full_material=0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
    public static final int abc_spinner_textfield_background_material=0x7f020030;
    public static final int abc_switch_thumb_material=0x7f020031;
    public static final int abc_switch_track_mtrl_alpha=0x7f020032;
    public static final int abc_tab_indicator_material=0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
    public static final int abc_textfield_search_material=0x7f02003a;
    /**
     * Entry 0x003b = 59 follows the abc_ block, which fills indices 0x00 to 0x3a, 59 entries in
     * all.
     */
    public static final int app_panel_video_icon=0x7f02003b;
    public static final int app_pref_bg=0x7f02003c;
    public static final int appitem_del_btn=0x7f02003d;
    /**
     * This breaks the numeric order. Its index 0xdb = 219 sits between 0x3d and 0x3e. Fields are
     * listed by name, not by number. Never derive an id from its neighbour's id, and never choose
     * a new one by adding one to the line above.
     */
    public static final int bg_white=0x7f0200db;
    /**
     * Resumes the run at 0x3e, straight after appitem_del_btn at 0x3d.
     */
    public static final int bt_nobgd=0x7f02003e;
    public static final int btn_blue_normal_shape=0x7f02003f;
    public static final int btn_blue_pressed_shape=0x7f020040;
    public static final int btn_blue_selector=0x7f020041;
    public static final int btn_bottom_selector=0x7f020042;
    public static final int btn_call_bg=0x7f020043;
    public static final int btn_call_record_call_selector=0x7f020044;
    public static final int btn_cancel_bj=0x7f020045;
    public static final int btn_cancel_normal_shape=0x7f020046;
    public static final int btn_cancel_pressed_shape=0x7f020047;
    public static final int btn_cancle_bg=0x7f020048;
    public static final int btn_confrim_bg=0x7f020049;
    public static final int btn_gray_normal_shape=0x7f02004a;
    public static final int btn_gray_pressed_shape=0x7f02004b;
    public static final int btn_gray_selector=0x7f02004c;
    public static final int btn_green_normal_shape=0x7f02004d;
    public static final int btn_green_pressed_shape=0x7f02004e;
    public static final int btn_green_selector=0x7f02004f;
    public static final int btn_im_bg=0x7f020050;
    public static final int btn_logout_normal_shape=0x7f020051;
    public static final int btn_logout_pressed_shape=0x7f020052;
    public static final int btn_share_qq_selector=0x7f020053;
    public static final int btn_share_qzone_selector=0x7f020054;
    public static final int btn_share_wx_circle_selector=0x7f020055;
    public static final int btn_share_wx_selector=0x7f020056;
    public static final int btn_shop_bg=0x7f020057;
    public static final int btn_style_alert_dialog_background=0x7f020058;
    public static final int btn_style_alert_dialog_special=0x7f020059;
    public static final int button_bg=0x7f02005a;
    public static final int button_myprofile_selector=0x7f02005b;
    public static final int button_normal_shape=0x7f02005c;
    public static final int button_register_bg=0x7f02005d;
    public static final int button_selector_shape=0x7f02005e;
    public static final int camera_switch_normal=0x7f02005f;
    public static final int camera_switch_pressed=0x7f020060;
    public static final int camera_switch_selector=0x7f020061;
    public static final int chat_common_tab_bg=0x7f020062;
    public static final int chat_error_item_bg=0x7f020063;
    public static final int chat_file_selector=0x7f020064;
    public static final int chat_image_selector=0x7f020065;
    public static final int chat_location_selector=0x7f020066;
    public static final int chat_main_bottom_item_bg=0x7f020067;
    public static final int chat_press_speak_btn=0x7f020068;
    public static final int chat_send_btn_selector=0x7f020069;
    public static final int chat_takepic_selector=0x7f02006a;
    public static final int chat_video_call_selector=0x7f02006b;
    public static final int chat_video_mask_to=0x7f02006c;
    public static final int chat_video_selector=0x7f02006d;
    public static final int chat_voice_call_selector=0x7f02006e;
    public static final int chatfrom_bg=0x7f02006f;
    public static final int chatfrom_bg_focused=0x7f020070;
    public static final int chatfrom_bg_normal=0x7f020071;
    public static final int chatting_setmode_keyboard_btn=0x7f020072;
    public static final int chatting_setmode_voice_btn=0x7f020073;
    public static final int chatto_bg=0x7f020074;
    public static final int chatto_bg_focused=0x7f020075;
    public static final int chatto_bg_normal=0x7f020076;
    public static final int checkbox_bg_gray_selector=0x7f020077;
    public static final int checkbox_bg_selector=0x7f020078;
    public static final int company_info_edittext_bg=0x7f020079;
    public static final int context_menu_item_bg=0x7f02007a;
    public static final int dialog_del_bg=0x7f02007b;
    public static final int dialog_del_btn_bg=0x7f02007c;
    public static final int headview_bg=0x7f02007d;
    public static final int headview_bg_p=0x7f02007e;
    public static final int headview_bg_selector=0x7f02007f;
    public static final int ic_collapse_holo_light=0x7f020080;
    public static final int ic_collapse_large_holo_light=0x7f020081;
    public static final int ic_collapse_small_holo_light=0x7f020082;
    public static final int ic_expand_holo_light=0x7f020083;
    public static final int ic_expand_large_holo_light=0x7f020084;
    public static final int ic_expand_small_holo_light=0x7f020085;
    public static final int indicator_bg_bottom=0x7f020086;
    public static final int indicator_bg_top=0x7f020087;
    public static final int input_bar_bg_active=0x7f020088;
    public static final int input_bar_bg_normal=0x7f020089;
    /**
     * Also out of sequence: index 0xdc = 220, among names whose indices are in the 0x80s.
     */
    public static final int list_item_pressed=0x7f0200dc;
    public static final int location_msg=0x7f02008a;
    public static final int login_bg_edit_tex=0x7f02008b;
    public static final int login_checkbox_bg=0x7f02008c;
    public static final int main_pop_bg=0x7f02008d;
    public static final int main_title_menu_bg=0x7f02008e;
    public static final int mini_avatar_shadow=0x7f02008f;
    public static final int mm_listitem=0x7f020090;
    public static final int mm_listitem_disable=0x7f020091;
    public static final int mm_listitem_grey=0x7f020092;
    public static final int mm_listitem_grey_normal=0x7f020093;
    public static final int mm_listitem_pressed=0x7f020094;
    public static final int mm_listitem_simple=0x7f020095;
    public static final int mm_title_act_btn=0x7f020096;
    public static final int mm_title_act_btn_normal=0x7f020097;
    public static final int mm_title_act_btn_pressed=0x7f020098;
    public static final int msg_state_failed_resend=0x7f020099;
    public static final int new_msg_shape=0x7f02009a;
    /**
     * Also out of sequence: index 0xdd = 221.
     */
    public static final int notification_template_icon_bg=0x7f0200dd;
    public static final int photogrid_list_selector=0x7f02009b;
    public static final int plugin_camera_albumbackground=0x7f02009c;
    public static final int plugin_camera_del_state=0x7f02009d;
    public static final int plugin_camera_ok_btn_state=0x7f02009e;
    public static final int plugin_camera_pic_choose_selector=0x7f02009f;
    public static final int plugin_camera_title_btn_preview=0x7f0200a0;
    public static final int product_info_edittext_bg=0x7f0200a1;
    public static final int progress_drawable=0x7f0200a2;
    public static final int recording_hint_bg=0x7f0200a3;
    public static final int recording_text_hint_bg=0x7f0200a4;
    public static final int regist_hidden_display_bg=0x7f0200a5;
    public static final int roominfo_add_btn=0x7f0200a6;
    public static final int seabar_input=0x7f0200a7;
    public static final int search_bg=0x7f0200a8;
    public static final int search_clear=0x7f0200a9;
    public static final int setting_item_bg=0x7f0200aa;
    public static final int show_head_toast_bg=0x7f0200ab;
    public static final int sidebar_background_pressed=0x7f0200ac;
    public static final int slidetab_bg_press=0x7f0200ad;
    public static final int smiley_add_btn=0x7f0200ae;
    public static final int smiley_minus_btn=0x7f0200af;
    public static final int tab_chat_bg=0x7f0200b0;
    public static final int tab_contact_list_bg=0x7f0200b1;
    public static final int tb_munion_icon=0x7f0200b2;
    public static final int tb_munion_item_selector=0x7f0200b3;
    public static final int text_green_normal_shape=0x7f0200b4;
    public static final int text_green_pressed_shape=0x7f0200b5;
    public static final int text_while=0x7f0200b6;
    public static final int timestampe_bg=0x7f0200b7;
    public static final int type_select_btn=0x7f0200b8;
    public static final int umeng_common_gradient_green=0x7f0200b9;
    public static final int umeng_common_gradient_orange=0x7f0200ba;
    public static final int umeng_common_gradient_red=0x7f0200bb;
    public static final int umeng_fb_action_replay=0x7f0200bc;
    public static final int umeng_fb_arrow_right=0x7f0200bd;
    public static final int umeng_socialize_qq_off=0x7f0200be;
    public static final int umeng_socialize_qq_on=0x7f0200bf;
    public static final int umeng_socialize_qzone_off=0x7f0200c0;
    public static final int umeng_socialize_qzone_on=0x7f0200c1;
    public static final int umeng_socialize_wechat=0x7f0200c2;
    public static final int umeng_socialize_wechat_gray=0x7f0200c3;
    public static final int umeng_socialize_wxcircle=0x7f0200c4;
    public static final int umeng_socialize_wxcircle_gray=0x7f0200c5;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0200c6;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0200c7;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0200c8;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0200c9;
    public static final int umeng_update_button_check_selector=0x7f0200ca;
    public static final int umeng_update_button_close_bg_selector=0x7f0200cb;
    public static final int umeng_update_button_ok_bg_focused=0x7f0200cc;
    public static final int umeng_update_button_ok_bg_normal=0x7f0200cd;
    public static final int umeng_update_button_ok_bg_selector=0x7f0200ce;
    public static final int umeng_update_button_ok_bg_tap=0x7f0200cf;
    public static final int umeng_update_dialog_bg=0x7f0200d0;
    public static final int umeng_update_title_bg=0x7f0200d1;
    public static final int unread_count_bg=0x7f0200d2;
    public static final int voice_call_hangup_bg=0x7f0200d3;
    public static final int vpi__tab_indicator=0x7f0200d4;
    public static final int vpi__tab_selected_focused_holo=0x7f0200d5;
    public static final int vpi__tab_selected_holo=0x7f0200d6;
    public static final int vpi__tab_selected_pressed_holo=0x7f0200d7;
    public static final int vpi__tab_unselected_focused_holo=0x7f0200d8;
    public static final int vpi__tab_unselected_holo=0x7f0200d9;
    /**
     * At 0xda this is the last of the run that follows name order. Indices 0xdb to 0xde belong to
     * the four out-of-order names, so the next unused index is 0xdf.
     */
    public static final int vpi__tab_unselected_pressed_holo=0x7f0200da;
    /**
     * Holds 0xde = 222, the largest index, which gives the 223 entries from 0 to 222.
     */
    public static final int white_gray_divider=0x7f0200de;
}
