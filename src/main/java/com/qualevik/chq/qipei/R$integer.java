package com.qualevik.chq.qipei;

/** 数字索引类
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur=0x7f0b0001;
    public static final int abc_config_activityShortDur=0x7f0b0002;
    /**
     * Listed third by name, but it holds entry 0, the lowest id here. The ten values run from
     * 0x7f0b0000 to 0x7f0b0009.
     */
    public static final int abc_max_action_buttons=0x7f0b0000;
    public static final int cancel_button_image_alpha=0x7f0b0003;
    public static final int default_circle_indicator_orientation=0x7f0b0004;
    public static final int default_title_indicator_footer_indicator_style=0x7f0b0005;
    public static final int default_title_indicator_line_position=0x7f0b0006;
    public static final int default_underline_indicator_fade_delay=0x7f0b0007;
    public static final int default_underline_indicator_fade_length=0x7f0b0008;
    public static final int status_bar_notification_info_maxnum=0x7f0b0009;
}
