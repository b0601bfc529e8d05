package com.qualevik.chq.qipei;

/** 配置类布局索引
 */
public final class R$layout {
    /**
     * Every layout id here has type byte 0x04. The 171 fields take indices 0x0000 to 0x00aa once
     * each, and here the numbers do follow the name order. Like every value in these classes, each
     * is a compile-time constant, so a changed number reaches a caller only after that caller is
     * recompiled. Passing a number that is not in the packaged resource table to an inflate or
     * setContentView call makes the lookup throw Resources.NotFoundException.
     */
    public static final int abc_action_bar_title_item=0x7f040000;
    public static final int abc_action_bar_up_container=0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
    public static final int abc_action_menu_item_layout=0x7f040003;
    public static final int abc_action_menu_layout=0x7f040004;
    public static final int abc_action_mode_bar=0x7f040005;
    public static final int abc_action_mode_close_item_material=0x7f040006;
    public static final int abc_activity_chooser_view=0x7f040007;
    public static final int abc_activity_chooser_view_list_item=0x7f040008;
    public static final int abc_alert_dialog_material=0x7f040009;
    public static final int abc_dialog_title_material=0x7f04000a;
    public static final int abc_expanded_menu_layout=0x7f04000b;
    public static final int abc_list_menu_item_checkbox=0x7f04000c;
    public static final int abc_list_menu_item_icon=0x7f04000d;
    public static final int abc_list_menu_item_layout=0x7f04000e;
    public static final int abc_list_menu_item_radio=0x7f04000f;
    public static final int abc_popup_menu_item_layout=0x7f040010;
    public static final int abc_screen_content_include=0x7f040011;
    public static final int abc_screen_simple=0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
    public static final int abc_screen_toolbar=0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
    public static final int abc_search_view=0x7f040016;
    public static final int abc_select_dialog_material=0x7f040017;
    public static final int abc_simple_dropdown_hint=0x7f040018;
    /**
     * Index 0x19 = 25 comes right after the 25 abc_ layouts, which fill 0x00 to 0x18.
     */
    public static final int activity_about=0x7f040019;
    public static final int activity_add_contact=0x7f04001a;
    public static final int activity_add_product=0x7f04001b;
    public static final int activity_album=0x7f04001c;
    public static final int activity_alert_dialog=0x7f04001d;
    public static final int activity_black_list=0x7f04001e;
    public static final int activity_chat=0x7f04001f;
    public static final int activity_chat_main=0x7f040020;
    public static final int activity_circle_friend=0x7f040021;
    public static final int activity_city=0x7f040022;
    public static final int activity_classify=0x7f040023;
    public static final int activity_company_detail=0x7f040024;
    public static final int activity_company_pic=0x7f040025;
    public static final int activity_company_product=0x7f040026;
    public static final int activity_detail_product=0x7f040027;
    public static final int activity_discover=0x7f040028;
    public static final int activity_edit=0x7f040029;
    public static final int activity_forget_pwd=0x7f04002a;
    public static final int activity_group_blacklist=0x7f04002b;
    public static final int activity_group_details=0x7f04002c;
    public static final int activity_group_pick_contacts=0x7f04002d;
    public static final int activity_group_simple_details=0x7f04002e;
    public static final int activity_gua_gua_le=0x7f04002f;
    public static final int activity_location_map=0x7f040030;
    public static final int activity_login=0x7f040031;
    public static final int activity_main=0x7f040032;
    public static final int activity_me=0x7f040033;
    public static final int activity_msg_photo_preview=0x7f040034;
    public static final int activity_msg_pic_show=0x7f040035;
    public static final int activity_my_company=0x7f040036;
    public static final int activity_my_money=0x7f040037;
    public static final int activity_new_friends_msg=0x7f040038;
    public static final int activity_new_group=0x7f040039;
    public static final int activity_pay=0x7f04003a;
    public static final int activity_pay_result=0x7f04003b;
    public static final int activity_pick_contact_no_checkbox=0x7f04003c;
    public static final int activity_pick_photo=0x7f04003d;
    public static final int activity_public_groups=0x7f04003e;
    public static final int activity_publish_message=0x7f04003f;
    public static final int activity_recorder_video=0x7f040040;
    public static final int activity_records_call=0x7f040041;
    public static final int activity_records_trade=0x7f040042;
    public static final int activity_regist=0x7f040043;
    public static final int activity_search=0x7f040044;
    public static final int activity_search_result=0x7f040045;
    public static final int activity_setting=0x7f040046;
    public static final int activity_show_big_image=0x7f040047;
    public static final int activity_show_file=0x7f040048;
    public static final int activity_showvideo=0x7f040049;
    public static final int activity_start=0x7f04004a;
    public static final int activity_study=0x7f04004b;
    public static final int activity_video_call=0x7f04004c;
    public static final int activity_voice_call=0x7f04004d;
    public static final int chat_neterror_item=0x7f04004e;
    public static final int choose_griditem=0x7f04004f;
    public static final int commom_back_btn=0x7f040050;
    public static final int context_menu_for_image=0x7f040051;
    public static final int context_menu_for_location=0x7f040052;
    public static final int context_menu_for_text=0x7f040053;
    public static final int context_menu_for_video=0x7f040054;
    public static final int context_menu_for_voice=0x7f040055;
    public static final int dialog_add_product=0x7f040056;
    public static final int dialog_del=0x7f040057;
    public static final int dialog_loading=0x7f040058;
    public static final int dialog_loading_count=0x7f040059;
    public static final int dialog_select_photo=0x7f04005a;
    public static final int expression_gridview=0x7f04005b;
    public static final int fragment_contact_list=0x7f04005c;
    public static final int fragment_conversation_history=0x7f04005d;
    public static final int fragment_groups=0x7f04005e;
    public static final int fragment_main_classify=0x7f04005f;
    public static final int fragment_main_friend=0x7f040060;
    public static final int fragment_main_jing_pin=0x7f040061;
    /**
     * The name with the digit suffix takes the next index, 0x62, one above fragment_main_jing_pin
     * at 0x61.
     */
    public static final int fragment_main_jing_pin2=0x7f040062;
    public static final int fragment_main_original=0x7f040063;
    public static final int fragment_main_pai_hang=0x7f040064;
    public static final int grid=0x7f040065;
    public static final int head_view=0x7f040066;
    public static final int image_grid_fragment=0x7f040067;
    public static final int item_popupwindows=0x7f040068;
    public static final int item_published_grida=0x7f040069;
    public static final int layout_call_record_item=0x7f04006a;
    public static final int layout_city_item=0x7f04006b;
    public static final int layout_classify_item=0x7f04006c;
    public static final int layout_comment_item=0x7f04006d;
    public static final int layout_company_item=0x7f04006e;
    public static final int layout_company_pic_item=0x7f04006f;
    public static final int layout_folder=0x7f040070;
    public static final int layout_imageview=0x7f040071;
    public static final int layout_jinpin_imageview=0x7f040072;
    public static final int layout_main_pop=0x7f040073;
    public static final int layout_msg_list_gridview_item=0x7f040074;
    public static final int layout_msg_list_item=0x7f040075;
    public static final int layout_phone_item=0x7f040076;
    public static final int layout_product_item=0x7f040077;
    public static final int layout_red_envelope_item=0x7f040078;
    public static final int layout_search_history_item=0x7f040079;
    public static final int layout_trade_record_item=0x7f04007a;
    public static final int layout_viewpager_image=0x7f04007b;
    public static final int logout_actionsheet=0x7f04007c;
    public static final int notification_media_action=0x7f04007d;
    public static final int notification_media_cancel_action=0x7f04007e;
    public static final int notification_template_big_media=0x7f04007f;
    public static final int notification_template_big_media_narrow=0x7f040080;
    public static final int notification_template_lines=0x7f040081;
    public static final int notification_template_media=0x7f040082;
    public static final int notification_template_part_chronometer=0x7f040083;
    public static final int notification_template_part_time=0x7f040084;
    public static final int notification_view=0x7f040085;
    public static final int pay_result=0x7f040086;
    public static final int pull_to_refresh_header_horizontal=0x7f040087;
    public static final int pull_to_refresh_header_vertical=0x7f040088;
    public static final int row_add_group=0x7f040089;
    public static final int row_chat_history=0x7f04008a;
    public static final int row_contact=0x7f04008b;
    public static final int row_contact_with_checkbox=0x7f04008c;
    public static final int row_expression=0x7f04008d;
    public static final int row_group=0x7f04008e;
    public static final int row_invite_msg=0x7f04008f;
    /**
     * The received rows take 0x90 to 0x97, and the sent rows take 0x98 to 0x9f. Each sent layout
     * is therefore 8 above its received counterpart, for example file at 0x90 and 0x98. That
     * offset holds only while both groups have eight names, so never compute one id from the
     * other.
     */
    public static final int row_received_file=0x7f040090;
    public static final int row_received_location=0x7f040091;
    public static final int row_received_message=0x7f040092;
    public static final int row_received_picture=0x7f040093;
    public static final int row_received_video=0x7f040094;
    public static final int row_received_video_call=0x7f040095;
    public static final int row_received_voice=0x7f040096;
    public static final int row_received_voice_call=0x7f040097;
    public static final int row_sent_file=0x7f040098;
    public static final int row_sent_location=0x7f040099;
    public static final int row_sent_message=0x7f04009a;
    public static final int row_sent_picture=0x7f04009b;
    public static final int row_sent_video=0x7f04009c;
    public static final int row_sent_video_call=0x7f04009d;
    public static final int row_sent_voice=0x7f04009e;
    public static final int row_sent_voice_call=0x7f04009f;
    public static final int search_bar=0x7f0400a0;
    public static final int search_bar_with_padding=0x7f0400a1;
    public static final int select_dialog_item_material=0x7f0400a2;
    public static final int select_dialog_multichoice_material=0x7f0400a3;
    public static final int select_dialog_singlechoice_material=0x7f0400a4;
    public static final int support_simple_spinner_dropdown_item=0x7f0400a5;
    public static final int tb_munion_aditem=0x7f0400a6;
    public static final int tb_munion_adview=0x7f0400a7;
    public static final int titlebar=0x7f0400a8;
    public static final int umeng_common_download_notification=0x7f0400a9;
    /**
     * Holds 0xaa = 170, the highest layout index.
     */
    public static final int umeng_update_dialog=0x7f0400aa;
}
