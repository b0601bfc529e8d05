package com.qualevik.chq.qipei;

/**
 * Holds one int ID per string resource. Every field is a public static final int set from a
 * literal, so each is a compile-time constant that javac copies into any class reading it. If a
 * value here changes, already-compiled callers keep the old number until they are rebuilt as well.
 * That can make them show a different string or fail the lookup. Because the fields are constant
 * expressions, callers may use them as switch case labels. Dropping final from any of them would
 * turn those uses into compile errors.
 */
public final class R$string {
    /**
     * Each value reads as 0xPPTTEEEE: the top byte is the package (0x7f), the next byte is the
     * resource type (0x07, shared by every field here), and the low 16 bits are the entry index.
     * For example, 0x7f07000d is package 0x7f, type 0x07, entry 13. The fields are declared in
     * ASCII order, capitals before lowercase, but the IDs do not follow that order throughout.
     * Thirteen abc_ fields further down hold entries 0x0000 to 0x000c, so this run starts at
     * 0x000d. It then rises by one per line to Whether_to_send at 0x0074 (13 + 103 = 116). Never
     * infer an ID from the line above or below it.
     */
    public static final int Add_a_button_was_clicked=0x7f07000d;
    public static final int Add_group_members_fail=0x7f07000e;
    public static final int Agree_with_failure=0x7f07000f;
    public static final int Agreed_to_your_group_chat_application=0x7f070010;
    /**
     * This differs from application_and_notify (0x7f07008e) only in case. Java names are
     * case-sensitive, so these are two separate IDs, and using one in place of the other changes
     * which string is loaded.
     */
    public static final int Application_and_notify=0x7f070011;
    public static final int Apply_to_the_group_of=0x7f070012;
    public static final int Are_agree_with=0x7f070013;
    public static final int Are_connected_to_each_other=0x7f070014;
    public static final int Are_logged_out=0x7f070015;
    public static final int Are_moving_to_blacklist=0x7f070016;
    public static final int Are_removed=0x7f070017;
    public static final int Cant_chat_with_yourself=0x7f070018;
    public static final int Change_the_group_name=0x7f070019;
    public static final int Connection_failure=0x7f07001a;
    public static final int Delete_failed=0x7f07001b;
    public static final int Delete_the_contact=0x7f07001c;
    public static final int Did_not_download=0x7f07001d;
    public static final int Dissolve_group_chat_tofail=0x7f07001e;
    /**
     * Download_the_pictures and Download_the_pictures_new are separate entries with their own IDs
     * (0x001f and 0x0020), and each resolves independently. One cannot stand in for the other.
     */
    public static final int Download_the_pictures=0x7f07001f;
    public static final int Download_the_pictures_new=0x7f070020;
    public static final int Empty_the_chat_record=0x7f070021;
    public static final int Exit_the_group_chat=0x7f070022;
    public static final int Exit_the_group_chat_failure=0x7f070023;
    public static final int Failed_to_create_groups=0x7f070024;
    public static final int Failed_to_download_file=0x7f070025;
    public static final int Failed_to_get_group_chat_information=0x7f070026;
    public static final int Failed_to_join_the_group_chat=0x7f070027;
    public static final int File_does_not_exist=0x7f070028;
    /**
     * Group_chat (0x7f070029) and group_chat (0x7f0700f6) differ only in the case of the first
     * letter. They are distinct constants pointing at distinct entries.
     */
    public static final int Group_chat=0x7f070029;
    public static final int Group_chat_information=0x7f07002a;
    public static final int Group_chat_profile=0x7f07002b;
    public static final int Group_name_cannot_be_empty=0x7f07002c;
    public static final int Group_of_Lord=0x7f07002d;
    public static final int Hands_free=0x7f07002e;
    public static final int Has_agreed_to=0x7f07002f;
    public static final int Has_agreed_to_your_friend_request=0x7f070030;
    public static final int Has_been_cancelled=0x7f070031;
    public static final int Has_refused_to=0x7f070032;
    public static final int Have_downloaded=0x7f070033;
    public static final int In_the_call=0x7f070034;
    public static final int Into_the_blacklist=0x7f070035;
    public static final int Introduction=0x7f070036;
    public static final int Invite_you_to_join_a_group_chat=0x7f070037;
    public static final int Is_download_voice_click_later=0x7f070038;
    public static final int Is_moved_into_blacklist=0x7f070039;
    public static final int Is_not_yet_connected_to_the_server=0x7f07003a;
    /**
     * Is_sending_a_request (0x7f07003b) has a lowercase twin, is_sending_a_request (0x7f070105).
     * Check which one a caller means before changing either.
     */
    public static final int Is_sending_a_request=0x7f07003b;
    public static final int Is_to_create_a_group_chat=0x7f07003c;
    public static final int Is_unblock=0x7f07003d;
    public static final int Join_the_group_chat=0x7f07003e;
    public static final int Less_than_chat_server_connection=0x7f07003f;
    public static final int Logoff_notification=0x7f070040;
    public static final int Modify_the_group_name_successful=0x7f070041;
    public static final int Move_into_blacklist_failure=0x7f070042;
    public static final int Move_into_blacklist_success=0x7f070043;
    public static final int Move_into_the_blacklist_new=0x7f070044;
    public static final int Open_group_chat=0x7f070045;
    public static final int Open_group_members_invited=0x7f070046;
    public static final int Open_the_equipment_failure=0x7f070047;
    public static final int Please_enter_a_username=0x7f070048;
    public static final int Recording_without_permission=0x7f070049;
    public static final int Refused=0x7f07004a;
    public static final int Remove_the_notification=0x7f07004b;
    public static final int Removed_from_the_failure=0x7f07004c;
    public static final int Request_to_add_you_as_a_friend=0x7f07004d;
    public static final int Request_to_join=0x7f07004e;
    public static final int Select_the_contact=0x7f07004f;
    public static final int Send_the_following_pictures=0x7f070050;
    public static final int Send_voice_need_sdcard_support=0x7f070051;
    public static final int Shielding_of_the_message=0x7f070052;
    public static final int The_delete_button_is_clicked=0x7f070053;
    public static final int The_dissolution_of_chatting=0x7f070054;
    public static final int The_file_is_not_greater_than_10_m=0x7f070055;
    public static final int The_new_group_chat=0x7f070056;
    public static final int The_other_is_hang_up=0x7f070057;
    public static final int The_other_is_not_online=0x7f070058;
    /**
     * The_other_is_on_the_phone and The_other_is_on_the_phone_please are two entries, 0x0059 and
     * 0x005a. The same holds for the _new variant of The_other_party_did_not_answer (0x005b and
     * 0x005c). Similar names here never mean a shared ID.
     */
    public static final int The_other_is_on_the_phone=0x7f070059;
    public static final int The_other_is_on_the_phone_please=0x7f07005a;
    public static final int The_other_party_did_not_answer=0x7f07005b;
    public static final int The_other_party_did_not_answer_new=0x7f07005c;
    public static final int The_other_party_has_refused_to=0x7f07005d;
    /**
     * The_other_party_is_not_online (0x005e) and The_other_is_not_online (0x0058) are unrelated
     * IDs, despite the near-identical wording of their names.
     */
    public static final int The_other_party_is_not_online=0x7f07005e;
    public static final int The_other_party_refused_to_accept=0x7f07005f;
    public static final int The_recording_time_is_too_short=0x7f070060;
    public static final int The_video_to_start=0x7f070061;
    public static final int To_join_the_chat=0x7f070062;
    /**
     * The fourteen UM-prefixed fields sort between To_join_the_chat and Video_footage because 'T'
     * < 'U' < 'V'. They hold the unbroken run 0x0063 through 0x0070.
     */
    public static final int UMAppUpdate=0x7f070063;
    public static final int UMBreak_Network=0x7f070064;
    public static final int UMDialog_InstallAPK=0x7f070065;
    public static final int UMGprsCondition=0x7f070066;
    public static final int UMIgnore=0x7f070067;
    public static final int UMNewVersion=0x7f070068;
    public static final int UMNotNow=0x7f070069;
    public static final int UMTargetSize=0x7f07006a;
    public static final int UMToast_IsUpdating=0x7f07006b;
    public static final int UMUpdateCheck=0x7f07006c;
    public static final int UMUpdateContent=0x7f07006d;
    public static final int UMUpdateNow=0x7f07006e;
    public static final int UMUpdateSize=0x7f07006f;
    public static final int UMUpdateTitle=0x7f070070;
    public static final int Video_footage=0x7f070071;
    public static final int Whether_the_public=0x7f070072;
    public static final int Whether_to_empty_all_chats=0x7f070073;
    public static final int Whether_to_send=0x7f070074;
    /**
     * This is the lowest ID in the class, entry 0x0000. It and the other twelve abc_ fields
     * numbered 0x0000 to 0x000c sit out of sequence with their neighbours. The remaining abc_
     * fields carry on from 0x0075, where Whether_to_send stopped.
     */
    public static final int abc_action_bar_home_description=0x7f070000;
    /**
     * This picks up the count directly after Whether_to_send (0x0074), not after
     * abc_action_bar_home_description (0x0000) on the line above.
     */
    public static final int abc_action_bar_home_description_format=0x7f070075;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f070076;
    public static final int abc_action_bar_up_description=0x7f070001;
    public static final int abc_action_menu_overflow_description=0x7f070002;
    public static final int abc_action_mode_done=0x7f070003;
    public static final int abc_activity_chooser_view_see_all=0x7f070004;
    public static final int abc_activitychooserview_choose_application=0x7f070005;
    /**
     * This is 0x0077 even though the fields around it are 0x0006 and 0x0007. The two numbering
     * runs interleave through the abc_ block.
     */
    public static final int abc_search_hint=0x7f070077;
    public static final int abc_searchview_description_clear=0x7f070006;
    public static final int abc_searchview_description_query=0x7f070007;
    public static final int abc_searchview_description_search=0x7f070008;
    public static final int abc_searchview_description_submit=0x7f070009;
    public static final int abc_searchview_description_voice=0x7f07000a;
    public static final int abc_shareactionprovider_share_with=0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application=0x7f07000c;
    public static final int abc_toolbar_collapse_description=0x7f070078;
    /**
     * From here to the last field, every ID is one more than the line above: about_desc is 0x0079
     * (121) and yuan is 0x0235 (565), which gives 445 fields with 445 consecutive entries.
     */
    public static final int about_desc=0x7f070079;
    public static final int action_settings=0x7f07007a;
    public static final int activity_add_product=0x7f07007b;
    public static final int activity_detail_product=0x7f07007c;
    public static final int add_a_friend_default=0x7f07007d;
    public static final int add_a_friend_msg=0x7f07007e;
    public static final int add_company_pic_full=0x7f07007f;
    public static final int add_company_product=0x7f070080;
    public static final int add_company_product_full=0x7f070081;
    public static final int add_company_product_name=0x7f070082;
    public static final int add_company_product_name_hint=0x7f070083;
    public static final int add_company_product_pic=0x7f070084;
    public static final int add_contect_hint=0x7f070085;
    public static final int add_friend=0x7f070086;
    public static final int address_book=0x7f070087;
    public static final int agree=0x7f070088;
    public static final int all=0x7f070089;
    public static final int answer=0x7f07008a;
    public static final int app_desc=0x7f07008b;
    public static final int app_name=0x7f07008c;
    public static final int app_tip=0x7f07008d;
    /**
     * This is the lowercase counterpart of Application_and_notify (0x7f070011) and a different
     * resource ID.
     */
    public static final int application_and_notify=0x7f07008e;
    public static final int are_empty_group_of_news=0x7f07008f;
    public static final int attach_file=0x7f070090;
    public static final int attach_location=0x7f070091;
    public static final int attach_picture=0x7f070092;
    public static final int attach_smile=0x7f070093;
    public static final int attach_take_pic=0x7f070094;
    public static final int attach_video_call=0x7f070095;
    public static final int attach_voice_call=0x7f070096;
    public static final int back=0x7f070097;
    public static final int be_removing=0x7f070098;
    public static final int being_added=0x7f070099;
    public static final int black_item=0x7f07009a;
    public static final int blacklist=0x7f07009b;
    public static final int book_black=0x7f07009c;
    public static final int button_add=0x7f07009d;
    public static final int button_cancel=0x7f07009e;
    public static final int button_logout=0x7f07009f;
    public static final int button_pushtotalk=0x7f0700a0;
    public static final int button_save=0x7f0700a1;
    public static final int button_search=0x7f0700a2;
    public static final int button_send=0x7f0700a3;
    public static final int call_duration=0x7f0700a4;
    public static final int call_phone=0x7f0700a5;
    public static final int camera=0x7f0700a6;
    public static final int cancel=0x7f0700a7;
    public static final int cant_find_pictures=0x7f0700a8;
    public static final int change_the_group_name_failed_please=0x7f0700a9;
    public static final int chat_online=0x7f0700aa;
    public static final int chat_video=0x7f0700ab;
    public static final int chatset=0x7f0700ac;
    public static final int chatting_is_dissolution=0x7f0700ad;
    public static final int classify_select_title=0x7f0700ae;
    public static final int classify_title=0x7f0700af;
    public static final int company_address=0x7f0700b0;
    public static final int company_called_count=0x7f0700b1;
    public static final int company_card_pic=0x7f0700b2;
    public static final int company_deal_count=0x7f0700b3;
    public static final int company_honor_pic=0x7f0700b4;
    public static final int company_idea=0x7f0700b5;
    public static final int company_main_business=0x7f0700b6;
    public static final int company_name=0x7f0700b7;
    public static final int company_paiming=0x7f0700b8;
    public static final int company_phones=0x7f0700b9;
    public static final int company_product=0x7f0700ba;
    public static final int company_pv=0x7f0700bb;
    public static final int company_ren=0x7f0700bc;
    public static final int company_seven=0x7f0700bd;
    public static final int company_toast_address_null=0x7f0700be;
    public static final int company_toast_idea_null=0x7f0700bf;
    public static final int company_toast_mainbusiness_null=0x7f0700c0;
    public static final int company_toast_name_null=0x7f0700c1;
    public static final int company_toast_phone_null=0x7f0700c2;
    public static final int company_wuliu=0x7f0700c3;
    public static final int company_zheng=0x7f0700c4;
    public static final int confirm_forward_to=0x7f0700c5;
    public static final int confirm_resend=0x7f0700c6;
    public static final int confirm_the_members=0x7f0700c7;
    public static final int connect_conflict=0x7f0700c8;
    public static final int connect_failuer_toast=0x7f0700c9;
    public static final int content_null=0x7f0700ca;
    public static final int copy_message=0x7f0700cb;
    public static final int delete=0x7f0700cc;
    public static final int delete_conversation=0x7f0700cd;
    public static final int delete_conversation_messages=0x7f0700ce;
    public static final int delete_data=0x7f0700cf;
    public static final int delete_message=0x7f0700d0;
    public static final int delete_video=0x7f0700d1;
    public static final int delete_voice=0x7f0700d2;
    public static final int deleting=0x7f0700d3;
    public static final int did_not_answer=0x7f0700d4;
    public static final int discover_ggl=0x7f0700d5;
    public static final int dissolution_group_hint=0x7f0700d6;
    public static final int downwaiting=0x7f0700d7;
    public static final int em_user_remove=0x7f0700d8;
    public static final int exit_group=0x7f0700d9;
    public static final int exit_group_hint=0x7f0700da;
    public static final int failed_to_move_into=0x7f0700db;
    public static final int file=0x7f0700dc;
    public static final int forget_new_pwd=0x7f0700dd;
    public static final int forward=0x7f0700de;
    public static final int fragment_friend_null=0x7f0700df;
    public static final int friend_alrady_zan=0x7f0700e0;
    public static final int friend_circle_have_new_comment=0x7f0700e1;
    public static final int friend_circle_have_new_msg=0x7f0700e2;
    public static final int get_failed_please_check=0x7f0700e3;
    public static final int getting_data=0x7f0700e4;
    public static final int ggl_again=0x7f0700e5;
    public static final int ggl_choices=0x7f0700e6;
    public static final int ggl_dialog_msg=0x7f0700e7;
    public static final int ggl_dialog_msg_0=0x7f0700e8;
    public static final int ggl_dialog_title=0x7f0700e9;
    public static final int ggl_first=0x7f0700ea;
    public static final int ggl_forth=0x7f0700eb;
    public static final int ggl_gice_up=0x7f0700ec;
    public static final int ggl_note=0x7f0700ed;
    public static final int ggl_role=0x7f0700ee;
    public static final int ggl_role1=0x7f0700ef;
    public static final int ggl_role2=0x7f0700f0;
    public static final int ggl_role3=0x7f0700f1;
    public static final int ggl_second=0x7f0700f2;
    public static final int ggl_third=0x7f0700f3;
    public static final int ggl_tomorrow=0x7f0700f4;
    public static final int gorup_not_found=0x7f0700f5;
    /**
     * This is the lowercase counterpart of Group_chat (0x7f070029). Both exist, and they are not
     * interchangeable.
     */
    public static final int group_chat=0x7f0700f6;
    public static final int group_is_blocked=0x7f0700f7;
    public static final int group_name=0x7f0700f8;
    public static final int group_of_shielding=0x7f0700f9;
    public static final int guarantee_transaction=0x7f0700fa;
    public static final int hang_up=0x7f0700fb;
    public static final int have_connected_with=0x7f0700fc;
    public static final int have_you_removed=0x7f0700fd;
    public static final int hello_world=0x7f0700fe;
    public static final int input_success_user=0x7f0700ff;
    public static final int is_down_please_wait=0x7f070100;
    public static final int is_login_now_wait=0x7f070101;
    public static final int is_modify_the_group_name=0x7f070102;
    public static final int is_quit_the_group_chat=0x7f070103;
    public static final int is_regist_now_wait=0x7f070104;
    /**
     * This is the lowercase counterpart of Is_sending_a_request (0x7f07003b). It sorts here, not
     * next to that field, because capitals come first in ASCII order.
     */
    public static final int is_sending_a_request=0x7f070105;
    public static final int jian=0x7f070106;
    public static final int location_message=0x7f070107;
    public static final int location_prefix=0x7f070108;
    public static final int location_recv=0x7f070109;
    public static final int login=0x7f07010a;
    public static final int login_forget_passwd=0x7f07010b;
    public static final int login_have_not_user=0x7f07010c;
    public static final int login_login_error_by_username_or_paw=0x7f07010d;
    public static final int login_login_error_try_again=0x7f07010e;
    public static final int login_passwd_hint=0x7f07010f;
    public static final int login_remind_passwd=0x7f070110;
    public static final int login_uer_or_passwd_error=0x7f070111;
    public static final int login_user_name_hint=0x7f070112;
    public static final int login_user_or_passwd_not_null=0x7f070113;
    public static final int logout=0x7f070114;
    public static final int logout_hint=0x7f070115;
    public static final int main_app_center=0x7f070116;
    public static final int main_city=0x7f070117;
    public static final int main_classify=0x7f070118;
    public static final int main_discover=0x7f070119;
    public static final int main_friend=0x7f07011a;
    public static final int main_get_company=0x7f07011b;
    public static final int main_group=0x7f07011c;
    public static final int main_jingpin=0x7f07011d;
    public static final int main_kefu=0x7f07011e;
    public static final int main_me=0x7f07011f;
    public static final int main_original=0x7f070120;
    public static final int main_page=0x7f070121;
    public static final int main_paihang=0x7f070122;
    public static final int main_search_hint=0x7f070123;
    public static final int main_select_phone=0x7f070124;
    public static final int main_taojian=0x7f070125;
    public static final int me=0x7f070126;
    public static final int me_all_count=0x7f070127;
    public static final int me_blance=0x7f070128;
    public static final int me_call_record=0x7f070129;
    public static final int me_change_nickname=0x7f07012a;
    public static final int me_change_nickname_hint=0x7f07012b;
    public static final int me_change_nickname_null=0x7f07012c;
    public static final int me_change_nickname_success=0x7f07012d;
    public static final int me_changing_nickname=0x7f07012e;
    public static final int me_company_info=0x7f07012f;
    public static final int me_msg=0x7f070130;
    public static final int me_myfriends=0x7f070131;
    public static final int me_paiming=0x7f070132;
    public static final int me_publish=0x7f070133;
    public static final int me_setting=0x7f070134;
    public static final int me_share=0x7f070135;
    public static final int me_today_pv=0x7f070136;
    public static final int me_today_replay=0x7f070137;
    public static final int me_trade_record=0x7f070138;
    public static final int me_type_success=0x7f070139;
    public static final int me_uploading=0x7f07013a;
    public static final int me_user_name=0x7f07013b;
    public static final int me_user_type=0x7f07013c;
    public static final int ming=0x7f07013d;
    public static final int money_count=0x7f07013e;
    public static final int money_from=0x7f07013f;
    public static final int money_get_time=0x7f070140;
    public static final int money_null=0x7f070141;
    public static final int money_type_1=0x7f070142;
    public static final int money_type_2=0x7f070143;
    public static final int money_type_3=0x7f070144;
    public static final int move_up_to_cancel=0x7f070145;
    public static final int msg_confrim_del=0x7f070146;
    public static final int msg_pic_show=0x7f070147;
    public static final int msg_reply=0x7f070148;
    public static final int msg_text_null=0x7f070149;
    public static final int mute=0x7f07014a;
    public static final int network_unavailable=0x7f07014b;
    public static final int newchat=0x7f07014c;
    public static final int newnotify=0x7f07014d;
    public static final int next=0x7f07014e;
    public static final int nickname=0x7f07014f;
    public static final int no_account=0x7f070150;
    public static final int no_data=0x7f070151;
    public static final int no_more_data=0x7f070152;
    public static final int no_photo=0x7f070153;
    public static final int not_add_myself=0x7f070154;
    public static final int not_connect_to_server=0x7f070155;
    public static final int not_delete_myself=0x7f070156;
    public static final int not_download=0x7f070157;
    public static final int notice=0x7f070158;
    public static final int notify=0x7f070159;
    public static final int now_refresh_list=0x7f07015a;
    public static final int ok=0x7f07015b;
    public static final int passwd=0x7f07015c;
    public static final int passwd_not_null=0x7f07015d;
    public static final int pay_cancel=0x7f07015e;
    public static final int pay_confrim=0x7f07015f;
    public static final int pay_detail=0x7f070160;
    public static final int pay_doing=0x7f070161;
    public static final int pay_fail=0x7f070162;
    public static final int pay_freight_toast_null=0x7f070163;
    public static final int pay_from=0x7f070164;
    public static final int pay_je=0x7f070165;
    public static final int pay_msg=0x7f070166;
    public static final int pay_real=0x7f070167;
    public static final int pay_receiver_address=0x7f070168;
    public static final int pay_receiver_name=0x7f070169;
    public static final int pay_receiver_phone=0x7f07016a;
    public static final int pay_repay=0x7f07016b;
    public static final int pay_result_callback_msg=0x7f07016c;
    public static final int pay_status=0x7f07016d;
    public static final int pay_success=0x7f07016e;
    public static final int pay_to=0x7f07016f;
    public static final int pay_toast_10=0x7f070170;
    public static final int pay_toast_50=0x7f070171;
    public static final int pay_toast_address=0x7f070172;
    public static final int pay_toast_msg_null=0x7f070173;
    public static final int pay_toast_name=0x7f070174;
    public static final int pay_toast_null=0x7f070175;
    public static final int pay_toast_phone=0x7f070176;
    public static final int pay_toast_success=0x7f070177;
    public static final int pay_toast_ye=0x7f070178;
    public static final int pay_toast_yhq=0x7f070179;
    public static final int pay_tuikuan=0x7f07017a;
    public static final int pay_type=0x7f07017b;
    public static final int pay_type_wx=0x7f07017c;
    public static final int pay_ye=0x7f07017d;
    public static final int pay_yhq=0x7f07017e;
    public static final int pay_yhq_desc=0x7f07017f;
    public static final int people=0x7f070180;
    public static final int photo=0x7f070181;
    public static final int pic_show_download_done=0x7f070182;
    public static final int pick_album=0x7f070183;
    public static final int pick_camera_back=0x7f070184;
    public static final int pick_camera_cancel=0x7f070185;
    public static final int pick_finish=0x7f070186;
    public static final int pick_invalidSD=0x7f070187;
    public static final int pick_no_photo=0x7f070188;
    public static final int pick_only_choose_num=0x7f070189;
    public static final int pick_photo=0x7f07018a;
    public static final int pick_pics=0x7f07018b;
    public static final int pick_preview=0x7f07018c;
    public static final int pick_unfinished=0x7f07018d;
    public static final int picture=0x7f07018e;
    public static final int please_login=0x7f07018f;
    public static final int please_login_msg=0x7f070190;
    public static final int product_buy_count=0x7f070191;
    public static final int product_buy_freight=0x7f070192;
    public static final int product_buy_freight_notify=0x7f070193;
    public static final int product_buy_freight_toast=0x7f070194;
    public static final int product_buy_limit_full=0x7f070195;
    public static final int product_buy_limit_full2=0x7f070196;
    public static final int product_buy_now=0x7f070197;
    public static final int product_buy_stock=0x7f070198;
    public static final int product_create_time=0x7f070199;
    public static final int product_description=0x7f07019a;
    public static final int product_discount_end=0x7f07019b;
    public static final int product_discount_time_end=0x7f07019c;
    public static final int product_discount_time_start=0x7f07019d;
    public static final int product_name=0x7f07019e;
    public static final int product_pic=0x7f07019f;
    public static final int product_price=0x7f0701a0;
    public static final int product_price_flag=0x7f0701a1;
    public static final int product_shop=0x7f0701a2;
    public static final int product_stock=0x7f0701a3;
    public static final int product_toast_buy_count=0x7f0701a4;
    public static final int product_toast_buy_saler=0x7f0701a5;
    public static final int product_toast_buy_self=0x7f0701a6;
    public static final int product_toast_des=0x7f0701a7;
    public static final int product_toast_name=0x7f0701a8;
    public static final int product_toast_pic=0x7f0701a9;
    public static final int product_toast_price=0x7f0701aa;
    public static final int product_toast_stock=0x7f0701ab;
    public static final int prompt=0x7f0701ac;
    public static final int publish_msg_hint=0x7f0701ad;
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f0701ae;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0701af;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f0701b0;
    public static final int pull_to_refresh_pull_label=0x7f0701b1;
    public static final int pull_to_refresh_refreshing_label=0x7f0701b2;
    public static final int pull_to_refresh_release_label=0x7f0701b3;
    public static final int receive_the_passthrough=0x7f0701b4;
    public static final int recoding_fail=0x7f0701b5;
    public static final int recording_video=0x7f0701b6;
    public static final int regist=0x7f0701b7;
    public static final int regist_account=0x7f0701b8;
    public static final int regist_active_phone=0x7f0701b9;
    public static final int regist_area=0x7f0701ba;
    public static final int regist_area_hint=0x7f0701bb;
    public static final int regist_display=0x7f0701bc;
    public static final int regist_get_verify_code=0x7f0701bd;
    public static final int regist_haier_agree=0x7f0701be;
    public static final int regist_hide=0x7f0701bf;
    public static final int regist_name=0x7f0701c0;
    public static final int regist_name_hint=0x7f0701c1;
    public static final int regist_no_agree=0x7f0701c2;
    public static final int regist_passwd=0x7f0701c3;
    public static final int regist_passwd_hint=0x7f0701c4;
    public static final int regist_phone=0x7f0701c5;
    public static final int regist_phone_hint=0x7f0701c6;
    public static final int regist_phone_num=0x7f0701c7;
    public static final int regist_pwd_notice=0x7f0701c8;
    public static final int regist_pwd_notice_hint=0x7f0701c9;
    public static final int regist_read_and_agree=0x7f0701ca;
    public static final int regist_reget_verify_code=0x7f0701cb;
    public static final int regist_regist_info=0x7f0701cc;
    public static final int regist_title_choose_type=0x7f0701cd;
    public static final int regist_toast_choose_area=0x7f0701ce;
    public static final int regist_toast_choose_city=0x7f0701cf;
    public static final int regist_toast_choose_province=0x7f0701d0;
    public static final int regist_type=0x7f0701d1;
    public static final int regist_type_customer=0x7f0701d2;
    public static final int regist_type_shop=0x7f0701d3;
    public static final int regist_verify_code=0x7f0701d4;
    public static final int regist_verifycode_error=0x7f0701d5;
    public static final int regist_verifycode_null=0x7f0701d6;
    public static final int release_to_cancel=0x7f0701d7;
    public static final int remove_group_of=0x7f0701d8;
    public static final int request_add_buddy_failure=0x7f0701d9;
    public static final int reselect=0x7f0701da;
    public static final int resend=0x7f0701db;
    public static final int reset_pwd=0x7f0701dc;
    public static final int save=0x7f0701dd;
    public static final int sd_card_does_not_exist=0x7f0701de;
    public static final int search=0x7f0701df;
    public static final int search_header=0x7f0701e0;
    public static final int search_new=0x7f0701e1;
    public static final int search_toast_null=0x7f0701e2;
    public static final int searching=0x7f0701e3;
    public static final int select=0x7f0701e4;
    public static final int select_contacts=0x7f0701e5;
    public static final int send_fail=0x7f0701e6;
    public static final int send_failure_please=0x7f0701e7;
    public static final int send_successful=0x7f0701e8;
    public static final int send_the_request_is=0x7f0701e9;
    public static final int session=0x7f0701ea;
    public static final int set=0x7f0701eb;
    public static final int setting_about=0x7f0701ec;
    public static final int setting_passwd=0x7f0701ed;
    public static final int setting_resetpwd=0x7f0701ee;
    public static final int setting_version=0x7f0701ef;
    public static final int setting_version_check=0x7f0701f0;
    public static final int setting_version_name=0x7f0701f1;
    public static final int shake=0x7f0701f2;
    public static final int share_errcode_cancel=0x7f0701f3;
    public static final int share_errcode_deny=0x7f0701f4;
    public static final int share_errcode_success=0x7f0701f5;
    public static final int share_errcode_unknown=0x7f0701f6;
    public static final int status_bar_notification_info_overflow=0x7f0701f7;
    public static final int str_no_network=0x7f0701f8;
    public static final int str_set_network=0x7f0701f9;
    public static final int sure_to_empty_this=0x7f0701fa;
    public static final int tb_munion_tip_download_prefix=0x7f0701fb;
    public static final int temporary_does_not=0x7f0701fc;
    public static final int text_ack_msg=0x7f0701fd;
    public static final int text_del=0x7f0701fe;
    public static final int text_delivered_msg=0x7f0701ff;
    public static final int the_current_group=0x7f070200;
    public static final int the_current_network=0x7f070201;
    public static final int this_user_is_already_your_friend=0x7f070202;
    public static final int this_user_is_in_your_blacklist=0x7f070203;
    public static final int title_activity_chat_main=0x7f070204;
    public static final int title_activity_classify=0x7f070205;
    public static final int title_activity_company=0x7f070206;
    public static final int title_activity_company_detail=0x7f070207;
    public static final int title_activity_discover=0x7f070208;
    public static final int title_activity_forget_pwd=0x7f070209;
    public static final int title_activity_gua_gua_le=0x7f07020a;
    public static final int title_activity_location_map=0x7f07020b;
    public static final int title_activity_my_money=0x7f07020c;
    public static final int title_activity_pay=0x7f07020d;
    public static final int title_activity_pic=0x7f07020e;
    public static final int title_activity_pick_pics=0x7f07020f;
    public static final int title_activity_publish_msg=0x7f070210;
    public static final int title_activity_search=0x7f070211;
    public static final int title_activity_search_result=0x7f070212;
    public static final int title_activity_setting=0x7f070213;
    public static final int title_activity_show_company_pic=0x7f070214;
    public static final int title_activity_start=0x7f070215;
    public static final int title_honor_pic=0x7f070216;
    public static final int title_product_pic=0x7f070217;
    public static final int toast_nickname=0x7f070218;
    public static final int umeng_common_action_cancel=0x7f070219;
    public static final int umeng_common_action_continue=0x7f07021a;
    public static final int umeng_common_action_info_exist=0x7f07021b;
    public static final int umeng_common_action_pause=0x7f07021c;
    public static final int umeng_common_download_failed=0x7f07021d;
    public static final int umeng_common_download_finish=0x7f07021e;
    public static final int umeng_common_download_notification_prefix=0x7f07021f;
    public static final int umeng_common_icon=0x7f070220;
    public static final int umeng_common_info_interrupt=0x7f070221;
    public static final int umeng_common_network_break_alert=0x7f070222;
    public static final int umeng_common_patch_finish=0x7f070223;
    public static final int umeng_common_pause_notification_prefix=0x7f070224;
    public static final int umeng_common_silent_download_finish=0x7f070225;
    public static final int umeng_common_start_download_notification=0x7f070226;
    public static final int umeng_common_start_patch_notification=0x7f070227;
    public static final int unable_to_connect=0x7f070228;
    public static final int unable_to_get_loaction=0x7f070229;
    public static final int undo=0x7f07022a;
    public static final int unlocated=0x7f07022b;
    public static final int update_data=0x7f07022c;
    public static final int uploading=0x7f07022d;
    public static final int user_name=0x7f07022e;
    public static final int video=0x7f07022f;
    public static final int voice=0x7f070230;
    public static final int voice_call=0x7f070231;
    public static final int waitting=0x7f070232;
    public static final int yangshengqi=0x7f070233;
    public static final int you_are_group=0x7f070234;
    /**
     * This is the highest entry, 0x0235 = 565. Counting from 0x0000, that gives 566 IDs for the
     * 566 fields in the class, each entry index used exactly once with no gaps. A hand-added field
     * that reuses any index in this range would make two names load the same string.
     */
    public static final int yuan=0x7f070235;
}
