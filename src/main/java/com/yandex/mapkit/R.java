package com.yandex.mapkit;

public final class R {

    public static final class attr {
        private attr() {}
        public static final int font = 2130968857;
        public static final int fontProviderAuthority = 2130968859;
        public static final int fontProviderCerts = 2130968860;
        public static final int fontProviderFetchStrategy = 2130968861;
        public static final int fontProviderFetchTimeout = 2130968862;
        public static final int fontProviderPackage = 2130968863;
        public static final int fontProviderQuery = 2130968864;
        public static final int fontStyle = 2130968865;
        public static final int fontWeight = 2130968867;
        public static final int movable = 2130969029;
        public static final int noninteractive = 2130969048;
        public static final int renderDebug = 2130969147;
        public static final int vulkanEnabled = 2130969368;
    }

    public static final class bool {
        private bool() {}
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}
        public static final int notification_action_color_filter = 2131099894;
        public static final int notification_icon_bg_color = 2131099895;
        public static final int ripple_material_light = 2131099982;
        public static final int secondary_text_default_material_light = 2131100055;
    }

    public static final class dimen {
        private dimen() {}
        public static final int compat_button_inset_horizontal_material = 2131165306;
        public static final int compat_button_inset_vertical_material = 2131165307;
        public static final int compat_button_padding_horizontal_material = 2131165308;
        public static final int compat_button_padding_vertical_material = 2131165309;
        public static final int compat_control_corner_material = 2131165310;
        public static final int notification_action_icon_size = 2131165456;
        public static final int notification_action_text_size = 2131165457;
        public static final int notification_big_circle_margin = 2131165458;
        public static final int notification_content_margin_start = 2131165459;
        public static final int notification_large_icon_height = 2131165460;
        public static final int notification_large_icon_width = 2131165461;
        public static final int notification_main_column_padding_top = 2131165462;
        public static final int notification_media_narrow_margin = 2131165463;
        public static final int notification_right_icon_size = 2131165464;
        public static final int notification_right_side_padding_top = 2131165465;
        public static final int notification_small_icon_background_padding = 2131165466;
        public static final int notification_small_icon_size_as_large = 2131165467;
        public static final int notification_subtext_size = 2131165468;
        public static final int notification_top_pad = 2131165469;
        public static final int notification_top_pad_large_text = 2131165470;
    }

    public static final class drawable {
        private drawable() {}
        public static final int notification_action_background = 2131231153;
        public static final int notification_bg = 2131231154;
        public static final int notification_bg_low = 2131231155;
        public static final int notification_bg_low_normal = 2131231156;
        public static final int notification_bg_low_pressed = 2131231157;
        public static final int notification_bg_normal = 2131231158;
        public static final int notification_bg_normal_pressed = 2131231159;
        public static final int notification_icon_background = 2131231160;
        public static final int notification_template_icon_bg = 2131231161;
        public static final int notification_template_icon_low_bg = 2131231162;
        public static final int notification_tile_bg = 2131231163;
        public static final int notify_panel_notification_icon_bg = 2131231164;
        public static final int yandex_logo_en = 2131231531;
        public static final int yandex_logo_en_white = 2131231532;
        public static final int yandex_logo_ru = 2131231533;
        public static final int yandex_logo_ru_white = 2131231534;
    }

    public static final class id {
        private id() {}
        public static final int action_container = 2131361817;
        public static final int action_divider = 2131361819;
        public static final int action_image = 2131361820;
        public static final int action_text = 2131361828;
        public static final int actions = 2131361829;
        public static final int async = 2131361865;
        public static final int blocking = 2131361890;
        public static final int chronometer = 2131361963;
        public static final int forever = 2131362121;
        public static final int icon = 2131362177;
        public static final int icon_group = 2131362181;
        public static final int info = 2131362197;
        public static final int italic = 2131362210;
        public static final int line1 = 2131362234;
        public static final int line3 = 2131362235;
        public static final int normal = 2131362293;
        public static final int notification_background = 2131362296;
        public static final int notification_main_column = 2131362297;
        public static final int notification_main_column_container = 2131362298;
        public static final int right_icon = 2131362420;
        public static final int right_side = 2131362421;
        public static final int tag_transition_group = 2131362594;
        public static final int text = 2131362605;
        public static final int text2 = 2131362606;
        public static final int time = 2131362646;
        public static final int title = 2131362658;
    }

    public static final class integer {
        private integer() {}
        public static final int status_bar_notification_info_maxnum = 2131427362;
    }

    public static final class layout {
        private layout() {}
        public static final int notification_action = 2131558550;
        public static final int notification_action_tombstone = 2131558551;
        public static final int notification_template_custom_big = 2131558558;
        public static final int notification_template_icon_group = 2131558559;
        public static final int notification_template_part_chronometer = 2131558563;
        public static final int notification_template_part_time = 2131558564;
    }

    public static final class string {
        private string() {}
        public static final int status_bar_notification_info_overflow = 2131821582;
    }

    public static final class style {
        private style() {}
        public static final int TextAppearance_Compat_Notification = 2131886704;
        public static final int TextAppearance_Compat_Notification_Info = 2131886705;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886707;
        public static final int TextAppearance_Compat_Notification_Time = 2131886710;
        public static final int TextAppearance_Compat_Notification_Title = 2131886712;
        public static final int Widget_Compat_NotificationActionContainer = 2131886910;
        public static final int Widget_Compat_NotificationActionText = 2131886911;
    }

    public static final class styleable {
        public static final int[] FontFamily = { 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968857, 2130968865, 2130968866, 2130968867, 2130969356 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] PlatformView = { 2130969029, 2130969048, 2130969147, 2130969368 };
        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;

        private styleable() {}
    }
}
