package android.support.viewpager;

public final class R {

    private R() {
    }

    public static final class bool {

        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131099734;
        public static final int compat_button_inset_vertical_material = 2131099735;
        public static final int compat_button_padding_horizontal_material = 2131099736;
        public static final int compat_button_padding_vertical_material = 2131099737;
        public static final int compat_control_corner_material = 2131099738;
        public static final int notification_action_icon_size = 2131099860;
        public static final int notification_action_text_size = 2131099861;
        public static final int notification_big_circle_margin = 2131099862;
        public static final int notification_content_margin_start = 2131099863;
        public static final int notification_large_icon_height = 2131099864;
        public static final int notification_large_icon_width = 2131099865;
        public static final int notification_main_column_padding_top = 2131099866;
        public static final int notification_media_narrow_margin = 2131099867;
        public static final int notification_right_icon_size = 2131099868;
        public static final int notification_right_side_padding_top = 2131099869;
        public static final int notification_small_icon_background_padding = 2131099870;
        public static final int notification_small_icon_size_as_large = 2131099871;
        public static final int notification_subtext_size = 2131099872;
        public static final int notification_top_pad = 2131099873;
        public static final int notification_top_pad_large_text = 2131099874;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int notification_action_background = 2131165360;
        public static final int notification_bg = 2131165361;
        public static final int notification_bg_low = 2131165362;
        public static final int notification_bg_low_normal = 2131165363;
        public static final int notification_bg_low_pressed = 2131165364;
        public static final int notification_bg_normal = 2131165365;
        public static final int notification_bg_normal_pressed = 2131165366;
        public static final int notification_icon_background = 2131165367;
        public static final int notification_template_icon_bg = 2131165368;
        public static final int notification_template_icon_low_bg = 2131165369;
        public static final int notification_tile_bg = 2131165370;
        public static final int notify_panel_notification_icon_bg = 2131165371;
    }

    public static final class id {

        private id() {
        }

        public static final int action_container = 2131230742;
        public static final int action_divider = 2131230744;
        public static final int action_image = 2131230745;
        public static final int action_text = 2131230751;
        public static final int actions = 2131230752;
        public static final int async = 2131230767;
        public static final int blocking = 2131230783;
        public static final int chronometer = 2131230813;
        public static final int forever = 2131230880;
        public static final int icon = 2131230893;
        public static final int icon_group = 2131230894;
        public static final int info = 2131230905;
        public static final int italic = 2131230907;
        public static final int line1 = 2131230921;
        public static final int line3 = 2131230922;
        public static final int normal = 2131230961;
        public static final int notification_background = 2131230962;
        public static final int notification_main_column = 2131230963;
        public static final int notification_main_column_container = 2131230964;
        public static final int right_icon = 2131230998;
        public static final int right_side = 2131230999;
        public static final int tag_transition_group = 2131231082;
        public static final int text = 2131231083;
        public static final int text2 = 2131231084;
        public static final int time = 2131231095;
        public static final int title = 2131231097;
    }

    public static final class integer {

        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131296269;
    }

    public static final class layout {

        private layout() {
        }

        public static final int notification_action = 2131427407;
        public static final int notification_action_tombstone = 2131427408;
        public static final int notification_template_custom_big = 2131427415;
        public static final int notification_template_icon_group = 2131427416;
        public static final int notification_template_part_chronometer = 2131427420;
        public static final int notification_template_part_time = 2131427421;
    }

    public static final class string {

        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131689559;
    }

    public static final class style {

        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131755291;
        public static final int TextAppearance_Compat_Notification_Info = 2131755292;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755294;
        public static final int TextAppearance_Compat_Notification_Time = 2131755297;
        public static final int TextAppearance_Compat_Notification_Title = 2131755299;
        public static final int Widget_Compat_NotificationActionContainer = 2131755466;
        public static final int Widget_Compat_NotificationActionText = 2131755467;
    }

    public static final class attr {

        private attr() {
        }

        public static final int font = 2130903312;
        public static final int fontProviderAuthority = 2130903314;
        public static final int fontProviderCerts = 2130903315;
        public static final int fontProviderFetchStrategy = 2130903316;
        public static final int fontProviderFetchTimeout = 2130903317;
        public static final int fontProviderPackage = 2130903318;
        public static final int fontProviderQuery = 2130903319;
        public static final int fontStyle = 2130903320;
        public static final int fontVariationSettings = 2130903321;
        public static final int fontWeight = 2130903322;
        public static final int ttcIndex = 2130903641;
    }

    public static final class color {

        private color() {
        }

        public static final int notification_action_color_filter = 2131034255;
        public static final int notification_icon_bg_color = 2131034256;
        public static final int ripple_material_light = 2131034270;
        public static final int secondary_text_default_material_light = 2131034272;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] FontFamily = { 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903319 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903312, 2130903320, 2130903321, 2130903322, 2130903641 };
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
    }
}
