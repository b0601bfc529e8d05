package com.qualevik.chq.qipei;

/** 配置类菜单文件索引
 */
public final class R$menu {
    /**
     * Menu ids have type byte 0x0e. The five entries use indices 0 to 4.
     */
    public static final int context_contact_list=0x7f0e0000;
    public static final int delete_contact=0x7f0e0001;
    public static final int delete_message=0x7f0e0002;
    public static final int menu_chat_main=0x7f0e0003;
    public static final int remove_from_blacklist=0x7f0e0004;
}
