package com.example.mysplash;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int gnt_template_type = 2130903571;
    }
    public static final class color {
        private color() {}
        public static int black = 2131034145;
        public static int gnt_ad_green = 2131034221;
        public static int gnt_black = 2131034222;
        public static int gnt_blue = 2131034223;
        public static int gnt_gray = 2131034224;
        public static int gnt_green = 2131034225;
        public static int gnt_outline = 2131034226;
        public static int gnt_red = 2131034227;
        public static int gnt_test_background_color = 2131034228;
        public static int gnt_test_background_color_2 = 2131034229;
        public static int gnt_white = 2131034230;
        public static int primaryColor = 2131034889;
        public static int primaryDarkColor = 2131034890;
        public static int white = 2131034913;
    }
    public static final class dimen {
        private dimen() {}
        public static int gnt_ad_indicator_bar_height = 2131099797;
        public static int gnt_ad_indicator_bottom_margin = 2131099798;
        public static int gnt_ad_indicator_height = 2131099799;
        public static int gnt_ad_indicator_text_size = 2131099800;
        public static int gnt_ad_indicator_top_margin = 2131099801;
        public static int gnt_ad_indicator_width = 2131099802;
        public static int gnt_default_margin = 2131099803;
        public static int gnt_media_view_weight = 2131099804;
        public static int gnt_medium_cta_button_height = 2131099805;
        public static int gnt_medium_template_bottom_weight = 2131099806;
        public static int gnt_medium_template_top_weight = 2131099807;
        public static int gnt_no_margin = 2131099808;
        public static int gnt_no_size = 2131099809;
        public static int gnt_small_cta_button_height = 2131099810;
        public static int gnt_small_margin = 2131099811;
        public static int gnt_text_row_weight = 2131099812;
        public static int gnt_text_size_large = 2131099813;
        public static int gnt_text_size_small = 2131099814;
    }
    public static final class drawable {
        private drawable() {}
        public static int arrow_back = 2131165307;
        public static int brush = 2131165310;
        public static int download = 2131165343;
        public static int empty = 2131165344;
        public static int favorite = 2131165345;
        public static int favorite_filled = 2131165346;
        public static int gnt_outline_shape = 2131165347;
        public static int gnt_rounded_corners_shape = 2131165348;
        public static int ic_launcher_background = 2131165361;
        public static int ic_launcher_foreground = 2131165362;
        public static int menu = 2131165393;
        public static int rounded_border = 2131165447;
        public static int settings = 2131165448;
    }
    public static final class font {
        private font() {}
        public static int poppins = 2131230720;
    }
    public static final class id {
        private id() {}
        public static int action_app_version = 2131296307;
        public static int action_favorite = 2131296318;
        public static int action_help_and_support = 2131296319;
        public static int action_privacy_policy = 2131296326;
        public static int action_terms_conditions = 2131296327;
        public static int adContainerView = 2131296331;
        public static int ad_notification_view = 2131296332;
        public static int background = 2131296352;
        public static int body = 2131296359;
        public static int button_download = 2131296371;
        public static int button_set_favorite = 2131296372;
        public static int button_set_wallpaper = 2131296373;
        public static int content = 2131296400;
        public static int cta = 2131296408;
        public static int drawer_layout = 2131296442;
        public static int empty = 2131296453;
        public static int favorite_des = 2131296463;
        public static int favorite_text = 2131296464;
        public static int headline = 2131296491;
        public static int icon = 2131296498;
        public static int imageView = 2131296505;
        public static int image_favorite = 2131296506;
        public static int main = 2131296529;
        public static int media_view = 2131296555;
        public static int middle = 2131296557;
        public static int native_ad_view = 2131296590;
        public static int nav_abstract = 2131296591;
        public static int nav_animals = 2131296592;
        public static int nav_artistic = 2131296593;
        public static int nav_cityscapes = 2131296594;
        public static int nav_fantasy = 2131296595;
        public static int nav_minimalist = 2131296596;
        public static int nav_nature = 2131296597;
        public static int nav_space = 2131296598;
        public static int nav_technology = 2131296599;
        public static int nav_view = 2131296600;
        public static int nav_vintage = 2131296601;
        public static int primary = 2131296658;
        public static int progressBar = 2131296659;
        public static int rating_bar = 2131296663;
        public static int recyclerAbstract = 2131296666;
        public static int recyclerAnimals = 2131296667;
        public static int recyclerArtistic = 2131296668;
        public static int recyclerCityScapes = 2131296669;
        public static int recyclerFantasy = 2131296670;
        public static int recyclerMinimalist = 2131296671;
        public static int recyclerNature = 2131296672;
        public static int recyclerSpace = 2131296673;
        public static int recyclerTechnology = 2131296674;
        public static int recyclerVintage = 2131296675;
        public static int recycler_view_favorite = 2131296676;
        public static int recyclerview = 2131296677;
        public static int rlAbstract = 2131296684;
        public static int rlAnimals = 2131296685;
        public static int rlArtistic = 2131296686;
        public static int rlCityScapes = 2131296687;
        public static int rlFantasy = 2131296688;
        public static int rlMinimalist = 2131296689;
        public static int rlNature = 2131296690;
        public static int rlSpace = 2131296691;
        public static int rlTechnology = 2131296692;
        public static int rlVintage = 2131296693;
        public static int row_two = 2131296696;
        public static int save_button = 2131296697;
        public static int secondary = 2131296718;
        public static int setting_switch = 2131296722;
        public static int swipe_refresh_layout = 2131296761;
        public static int templateView1 = 2131296776;
        public static int templateView2 = 2131296777;
        public static int templateView3 = 2131296778;
        public static int textAbstract = 2131296781;
        public static int textAnimals = 2131296782;
        public static int textArtistic = 2131296783;
        public static int textCityscapes = 2131296784;
        public static int textFantasy = 2131296786;
        public static int textMinimalist = 2131296787;
        public static int textNature = 2131296788;
        public static int textSpace = 2131296789;
        public static int textTechnology = 2131296793;
        public static int textVintage = 2131296795;
        public static int toolbar = 2131296810;
        public static int toolbar_layout = 2131296811;
        public static int volume_seekbar = 2131296840;
    }
    public static final class layout {
        private layout() {}
        public static int activity_category_details = 2131492892;
        public static int activity_detail = 2131492893;
        public static int activity_favorite = 2131492894;
        public static int activity_main = 2131492895;
        public static int bottom_sheet_settings = 2131492897;
        public static int gnt_medium_template_view = 2131492916;
        public static int gnt_small_template_view = 2131492917;
        public static int nav_header = 2131492971;
        public static int wallpaper_item = 2131492983;
    }
    public static final class menu {
        private menu() {}
        public static int nav_menu = 2131623936;
        public static int toolbar_menu = 2131623937;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }
    public static final class string {
        private string() {}
        public static int _1_0 = 2131886080;
        public static int add_to_this_favorite = 2131886108;
        public static int admob_app_id = 2131886109;
        public static int admob_banner_ad_unit_id = 2131886110;
        public static int admob_interstitial_ad_unit_id = 2131886111;
        public static int admob_native_ad_unit_id = 2131886112;
        public static int admob_rewarded_ad_unit_id = 2131886113;
        public static int app_name = 2131886115;
        public static int application = 2131886117;
        public static int apply = 2131886118;
        public static int dark_mode = 2131886155;
        public static int favorite = 2131886164;
        public static int find_wallpaper = 2131886166;
        public static int gcm_defaultSenderId = 2131886167;
        public static int general = 2131886168;
        public static int google_api_key = 2131886169;
        public static int google_app_id = 2131886170;
        public static int google_crash_reporting_api_key = 2131886171;
        public static int google_storage_bucket = 2131886172;
        public static int help_and_feedback = 2131886173;
        public static int navigation_drawer_close = 2131886280;
        public static int navigation_drawer_open = 2131886281;
        public static int no_data_found = 2131886282;
        public static int privacy_policy = 2131886298;
        public static int privacy_policy_url = 2131886299;
        public static int project_id = 2131886300;
        public static int retry = 2131886301;
        public static int save = 2131886309;
        public static int settings = 2131886314;
        public static int terms_and_condition = 2131886318;
        public static int terms_page_url = 2131886319;
        public static int there_is_a_problem_with_your_network_or_the_server_in_down_please_try_again_later = 2131886320;
        public static int use_the_favorite_icon_to_save_wallpapers_and_more_as_you_search = 2131886321;
        public static int version = 2131886322;
        public static int whoops = 2131886324;
    }
    public static final class style {
        private style() {}
        public static int Theme_Mysplash = 2131952245;
    }
    public static final class styleable {
        private styleable() {}
        public static int[] TemplateView = { 2130903571 };
        public static int TemplateView_gnt_template_type = 0;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
    }
}
