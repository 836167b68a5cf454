package ru.yandex.searchlib.common;

public final class R {
    public static final class string {
        public static final int android_market_not_found = 2131820633;
        public static final int install_dialog_checkbox = 2131820910;
        public static final int install_dialog_description = 2131820911;
        public static final int install_dialog_install = 2131820912;
        public static final int install_dialog_web = 2131820913;
        public static final int launcher_name = 2131820947;
        public static final int omnibox_find_button_text = 2131820993;
        public static final int searchlib_about_app_title = 2131821419;
        public static final int searchlib_about_version_summary = 2131821420;
        public static final int searchlib_about_version_title = 2131821421;
        public static final int searchlib_adv_suggest_url = 2131821422;
        public static final int searchlib_btn_go_settings = 2131821423;
        public static final int searchlib_btn_update = 2131821424;
        public static final int searchlib_build_date = 2131821425;
        public static final int searchlib_build_date_format = 2131821426;
        public static final int searchlib_build_number = 2131821427;
        public static final int searchlib_examples_url = 2131821428;
        public static final int searchlib_homepage_url;
        public static final int searchlib_informer_rates_eur_default_url;
        public static final int searchlib_informer_rates_usd_default_url;
        public static final int searchlib_informer_traffic_default_url;
        public static final int searchlib_informer_weather_default_url;
        public static final int searchlib_launch_activity_task_affinity = 2131821435;
        public static final int searchlib_main_screen_hint_update = 2131821436;
        public static final int searchlib_news_url = 2131821437;
        public static final int searchlib_notification_channel_description;
        public static final int searchlib_notification_channel_name;
        public static final int searchlib_permission_rationale_button_ok = 2131821442;
        public static final int searchlib_promo_download_button = 2131821443;
        public static final int searchlib_promo_searchapp_text_description = 2131821444;
        public static final int searchlib_promo_searchapp_text_head = 2131821445;
        public static final int searchlib_query_hint_example = 2131821446;
        public static final int searchlib_rates_currency_mask;
        public static final int searchlib_record_audio_rationale_with_settings;
        public static final int searchlib_search_url;
        public static final int searchlib_search_url_lbs;
        public static final int searchlib_server_url;
        public static final int searchlib_settings_btn_save = 2131821458;
        public static final int searchlib_settings_category_notification_bar = 2131821459;
        public static final int searchlib_settings_category_search = 2131821460;
        public static final int searchlib_settings_enable_trends = 2131821461;
        public static final int searchlib_settings_general_group_title = 2131821462;
        public static final int searchlib_settings_label = 2131821463;
        public static final int searchlib_settings_notification = 2131821464;
        public static final int searchlib_settings_rates = 2131821465;
        public static final int searchlib_settings_save_search_history_title = 2131821466;
        public static final int searchlib_settings_secure_lockscreen_notification_title = 2131821467;
        public static final int searchlib_settings_traffic = 2131821468;
        public static final int searchlib_settings_weather = 2131821469;
        public static final int searchlib_speech_navigation_select_app;
        public static final int searchlib_splashscreen_bar_preview_rates_first_currency;
        public static final int searchlib_splashscreen_bar_preview_rates_first_format;
        public static final int searchlib_splashscreen_bar_preview_rates_first_trend;
        public static final int searchlib_splashscreen_bar_preview_rates_first_value;
        public static final int searchlib_splashscreen_bar_preview_rates_second_currency;
        public static final int searchlib_splashscreen_bar_preview_rates_second_format;
        public static final int searchlib_splashscreen_bar_preview_rates_second_trend;
        public static final int searchlib_splashscreen_bar_preview_rates_second_value;
        public static final int searchlib_splashscreen_bar_preview_traffic_color;
        public static final int searchlib_splashscreen_bar_preview_traffic_description;
        public static final int searchlib_splashscreen_bar_preview_weather_description;
        public static final int searchlib_suggest_menu_delete_from_history = 2131821512;
        public static final int searchlib_trends_url = 2131821513;
        public static final int searchlib_version_name = 2131821515;
        public static final int searchlib_version_number = 2131821516;
        public static final int searchlib_weather_formatter_celsius_sign = 2131821518;
        public static final int searchlib_weather_formatter_degree_sign = 2131821519;
        public static final int searchlib_weather_formatter_negative_format = 2131821520;
        public static final int searchlib_weather_formatter_positive_format = 2131821521;
        public static final int searchlib_weather_formatter_zero_format = 2131821522;
        public static final int searchlib_weather_temperature_mask;
        public static final int searchlib_weather_temperature_zero;
        public static final int searchlib_widget_install_result_already_installed = 2131821525;
        public static final int searchlib_widget_install_result_failed = 2131821526;
        public static final int searchlib_widget_install_result_successful = 2131821527;
        public static final int searchlib_widget_install_result_unavailable = 2131821528;
        public static final int service_all = 2131821533;
        public static final int service_dicts = 2131821534;
        public static final int service_mail = 2131821535;
        public static final int service_main = 2131821536;
        public static final int service_maps = 2131821537;
        public static final int service_market = 2131821538;
        public static final int service_news = 2131821539;
        public static final int service_pictures = 2131821540;
        public static final int service_translate = 2131821541;
        public static final int service_transport = 2131821542;
        public static final int service_video = 2131821543;
        public static final int service_weather = 2131821544;
        public static final int source_ApplicationsSearchProvider = 2131821578;
        public static final int source_ContactsSearchProvider = 2131821579;
        public static final int source_SmsSearchProvider = 2131821580;
        public static final int source_SuggestionsSearchProvider = 2131821581;
        public static final int status_bar_notification_info_overflow = 2131821582;
        public static final int voice_search_dialog_cancel_button = 2131821783;
        public static final int voice_search_dialog_hint = 2131821784;
        public static final int voice_search_dialog_network = 2131821785;
        public static final int voice_search_dialog_title = 2131821786;
        public static final int voice_search_dialog_unrecognized = 2131821787;
        public static final int voice_search_dialog_wait = 2131821788;
        public static final int voice_search_dialog_wait_before = 2131821789;

        static {
            searchlib_homepage_url = 2131821429;
            searchlib_informer_rates_eur_default_url = 2131821430;
            searchlib_informer_rates_usd_default_url = 2131821431;
            searchlib_informer_traffic_default_url = 2131821432;
            searchlib_informer_weather_default_url = 2131821433;
            searchlib_notification_channel_description = 2131821440;
            searchlib_notification_channel_name = 2131821441;
            searchlib_rates_currency_mask = 2131821447;
            searchlib_record_audio_rationale_with_settings = 2131821449;
            searchlib_search_url = 2131821455;
            searchlib_search_url_lbs = 2131821456;
            searchlib_server_url = 2131821457;
            searchlib_speech_navigation_select_app = 2131821470;
            searchlib_splashscreen_bar_preview_rates_first_currency = 2131821475;
            searchlib_splashscreen_bar_preview_rates_first_format = 2131821476;
            searchlib_splashscreen_bar_preview_rates_first_trend = 2131821477;
            searchlib_splashscreen_bar_preview_rates_first_value = 2131821478;
            searchlib_splashscreen_bar_preview_rates_second_currency = 2131821479;
            searchlib_splashscreen_bar_preview_rates_second_format = 2131821480;
            searchlib_splashscreen_bar_preview_rates_second_trend = 2131821481;
            searchlib_splashscreen_bar_preview_rates_second_value = 2131821482;
            searchlib_splashscreen_bar_preview_traffic_color = 2131821483;
            searchlib_splashscreen_bar_preview_traffic_description = 2131821484;
            searchlib_splashscreen_bar_preview_weather_description = 2131821485;
            searchlib_weather_temperature_mask = 2131821523;
            searchlib_weather_temperature_zero = 2131821524;
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558550;
        public static final int notification_action_tombstone = 2131558551;
        public static final int notification_template_custom_big = 2131558558;
        public static final int notification_template_icon_group = 2131558559;
        public static final int notification_template_part_chronometer = 2131558563;
        public static final int notification_template_part_time = 2131558564;
        public static final int searchlib_yandex_bar;
        public static final int searchlib_yandex_bar_additional_line = 2131558705;
        public static final int searchlib_yandex_bar_additional_line_settings = 2131558706;
        public static final int searchlib_yandex_bar_content = 2131558707;
        public static final int searchlib_yandex_bar_content_settings = 2131558708;
        public static final int searchlib_yandex_bar_informer_rates = 2131558709;
        public static final int searchlib_yandex_bar_informer_traffic = 2131558710;
        public static final int searchlib_yandex_bar_informer_weather = 2131558711;
        public static final int searchlib_yandex_bar_informers_content = 2131558712;
        public static final int searchlib_yandex_bar_informers_left_align_content = 2131558713;
        public static final int searchlib_yandex_bar_logo = 2131558714;
        public static final int searchlib_yandex_bar_search_line = 2131558717;
        public static final int searchlib_yandex_bar_settings;
        public static final int searchlib_yandex_text = 2131558720;

        static {
            searchlib_yandex_bar = 2131558704;
            searchlib_yandex_bar_settings = 2131558718;
        }
    }

    public static final class integer {
        public static final int searchlib_job_scheduler_preferred_version;
        public static final int searchlib_splashscreen_bar_preview_traffic_value;
        public static final int searchlib_splashscreen_bar_preview_weather_temperature;
        public static final int status_bar_notification_info_maxnum = 2131427362;

        static {
            searchlib_job_scheduler_preferred_version = 2131427351;
            searchlib_splashscreen_bar_preview_traffic_value = 2131427356;
            searchlib_splashscreen_bar_preview_weather_temperature = 2131427357;
        }
    }

    public static final class id {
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
        public static final int logo;
        public static final int normal = 2131362293;
        public static final int notification_background = 2131362296;
        public static final int notification_main_column = 2131362297;
        public static final int notification_main_column_container = 2131362298;
        public static final int prefs_button;
        public static final int right_icon = 2131362420;
        public static final int right_side = 2131362421;
        public static final int searchlib_yandex_bar_informer_rates_first_container = 2131362487;
        public static final int searchlib_yandex_bar_informer_rates_second_container = 2131362488;
        public static final int searchlib_yandex_bar_informer_traffic_container = 2131362489;
        public static final int searchlib_yandex_bar_informer_weather_container = 2131362490;
        public static final int text = 2131362605;
        public static final int text2 = 2131362606;
        public static final int time = 2131362646;
        public static final int title = 2131362658;
        public static final int yandex_bar_additional;
        public static final int yandex_bar_rates_additional_divider;
        public static final int yandex_bar_rates_divider;
        public static final int yandex_bar_rates_first_currency;
        public static final int yandex_bar_rates_first_trend;
        public static final int yandex_bar_rates_first_value;
        public static final int yandex_bar_rates_second_currency;
        public static final int yandex_bar_rates_second_trend;
        public static final int yandex_bar_rates_second_value;
        public static final int yandex_bar_root_view = 2131362759;
        public static final int yandex_bar_search_btn;
        public static final int yandex_bar_traffic_description;
        public static final int yandex_bar_traffic_right_divider;
        public static final int yandex_bar_traffic_semaphore;
        public static final int yandex_bar_traffic_value;
        public static final int yandex_bar_trend_query;
        public static final int yandex_bar_voice_btn;
        public static final int yandex_bar_weather_description;
        public static final int yandex_bar_weather_icon;
        public static final int yandex_bar_weather_right_divider;
        public static final int yandex_bar_weather_temperature;
        public static final int yandex_bar_weather_value;
        public static final int yandex_text;

        static {
            logo = 2131362250;
            prefs_button = 2131362361;
            yandex_bar_additional = 2131362750;
            yandex_bar_rates_additional_divider = 2131362751;
            yandex_bar_rates_divider = 2131362752;
            yandex_bar_rates_first_currency = 2131362753;
            yandex_bar_rates_first_trend = 2131362754;
            yandex_bar_rates_first_value = 2131362755;
            yandex_bar_rates_second_currency = 2131362756;
            yandex_bar_rates_second_trend = 2131362757;
            yandex_bar_rates_second_value = 2131362758;
            yandex_bar_search_btn = 2131362760;
            yandex_bar_traffic_description = 2131362761;
            yandex_bar_traffic_right_divider = 2131362762;
            yandex_bar_traffic_semaphore = 2131362763;
            yandex_bar_traffic_value = 2131362764;
            yandex_bar_trend_query = 2131362765;
            yandex_bar_voice_btn = 2131362766;
            yandex_bar_weather_description = 2131362767;
            yandex_bar_weather_icon = 2131362768;
            yandex_bar_weather_right_divider = 2131362769;
            yandex_bar_weather_temperature = 2131362770;
            yandex_bar_weather_value = 2131362772;
            yandex_text = 2131362771;
        }
    }

    public static final class drawable {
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
        public static final int searchlib_bar_informer_traffic_green;
        public static final int searchlib_bar_informer_traffic_grey;
        public static final int searchlib_bar_informer_traffic_red;
        public static final int searchlib_bar_informer_traffic_yellow;
        public static final int searchlib_bar_mic;
        public static final int searchlib_bar_mic_alice = 2131231317;
        public static final int searchlib_bar_prefs_dots = 2131231318;
        public static final int searchlib_bar_rates_trend_down;
        public static final int searchlib_bar_rates_trend_up;
        public static final int searchlib_bar_y_letter = 2131231321;
        public static final int searchlib_bar_y_letter_en = 2131231322;
        public static final int searchlib_bar_y_letter_ru = 2131231323;
        public static final int searchlib_ic_currency_byr = 2131231329;
        public static final int searchlib_ic_currency_eur = 2131231330;
        public static final int searchlib_ic_currency_gbp = 2131231331;
        public static final int searchlib_ic_currency_kzt = 2131231332;
        public static final int searchlib_ic_currency_rur = 2131231333;
        public static final int searchlib_ic_currency_uah = 2131231334;
        public static final int searchlib_ic_currency_usd = 2131231335;
        public static final int searchlib_ic_trend_down = 2131231337;
        public static final int searchlib_ic_trend_up = 2131231339;
        public static final int searchlib_informer_weather_invalid;
        public static final int searchlib_notification_icon;
        public static final int searchlib_splashscreen_bar_preview_weather_icon;
        public static final int searchlib_splashscreen_weather_icon = 2131231363;
        public static final int searchlib_traffic_gray = 2131231365;
        public static final int searchlib_traffic_green = 2131231366;
        public static final int searchlib_traffic_red = 2131231367;
        public static final int searchlib_traffic_yellow = 2131231368;
        public static final int searchlib_weather_logo = 2131231371;
        public static final int searchlib_yandex_bar_arrow = 2131231375;
        public static final int searchlib_yandex_bar_input = 2131231376;

        static {
            searchlib_bar_informer_traffic_green = 2131231312;
            searchlib_bar_informer_traffic_grey = 2131231313;
            searchlib_bar_informer_traffic_red = 2131231314;
            searchlib_bar_informer_traffic_yellow = 2131231315;
            searchlib_bar_mic = 2131231316;
            searchlib_bar_rates_trend_down = 2131231319;
            searchlib_bar_rates_trend_up = 2131231320;
            searchlib_informer_weather_invalid = 2131231336;
            searchlib_notification_icon = 2131231338;
            searchlib_splashscreen_bar_preview_weather_icon = 2131231352;
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099894;
        public static final int notification_icon_bg_color = 2131099895;
        public static final int ripple_material_light = 2131099982;
        public static final int searchlib_bar_background = 2131099985;
        public static final int searchlib_bar_search_btn_text = 2131099986;
        public static final int searchlib_bar_text;
        public static final int searchlib_bar_trend_query_text = 2131099988;
        public static final int secondary_text_default_material_light = 2131100055;

        static {
            searchlib_bar_text = 2131099987;
        }
    }
}
