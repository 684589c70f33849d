package com.telvatia.fnsdk;

public final class R {

    public static final class array {
        public static final int language_entries = 2131230720;
        public static final int language_values = 2131230721;
        public static final int punc_entries = 2131230722;
        public static final int punc_values = 2131230723;
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
    }

    public static final class id {
        public static final int action_settings = 2131427439;
        public static final int app_logo = 2131427366;
        public static final int app_logo_province = 2131427367;
        public static final int app_name = 2131427368;
        public static final int app_name_title = 2131427365;
        public static final int app_need_size = 2131427371;
        public static final int app_progress = 2131427372;
        public static final int app_size = 2131427370;
        public static final int app_version = 2131427369;
        public static final int click_down = 2131427384;
        public static final int click_down_img = 2131427385;
        public static final int click_upload = 2131427373;
        public static final int close = 2131427412;
        public static final int down_click_linearLayout = 2131427379;
        public static final int downlaod_progress_horizontal = 2131427432;
        public static final int download_app_name = 2131427430;
        public static final int download_app_version = 2131427431;
        public static final int download_layout = 2131427426;
        public static final int getui_big_bigtext_defaultView = 2131427363;
        public static final int getui_big_bigview_defaultView = 2131427362;
        public static final int getui_big_defaultView = 2131427354;
        public static final int getui_big_default_Content = 2131427353;
        public static final int getui_big_imageView_headsup = 2131427351;
        public static final int getui_big_imageView_headsup2 = 2131427346;
        public static final int getui_big_notification = 2131427358;
        public static final int getui_big_notification_content = 2131427361;
        public static final int getui_big_notification_date = 2131427356;
        public static final int getui_big_notification_icon = 2131427355;
        public static final int getui_big_notification_icon2 = 2131427357;
        public static final int getui_big_notification_title = 2131427359;
        public static final int getui_big_notification_title_center = 2131427360;
        public static final int getui_big_text_headsup = 2131427352;
        public static final int getui_bigview_banner = 2131427343;
        public static final int getui_bigview_expanded = 2131427342;
        public static final int getui_headsup_banner = 2131427345;
        public static final int getui_icon_headsup = 2131427347;
        public static final int getui_message_headsup = 2131427350;
        public static final int getui_notification__style2_title = 2131427336;
        public static final int getui_notification_bg = 2131427328;
        public static final int getui_notification_date = 2131427330;
        public static final int getui_notification_download_content = 2131427340;
        public static final int getui_notification_download_progressbar = 2131427341;
        public static final int getui_notification_headsup = 2131427344;
        public static final int getui_notification_icon = 2131427329;
        public static final int getui_notification_icon2 = 2131427331;
        public static final int getui_notification_style1 = 2131427332;
        public static final int getui_notification_style1_content = 2131427334;
        public static final int getui_notification_style1_title = 2131427333;
        public static final int getui_notification_style2 = 2131427335;
        public static final int getui_notification_style3 = 2131427337;
        public static final int getui_notification_style3_content = 2131427338;
        public static final int getui_notification_style4 = 2131427339;
        public static final int getui_time_headsup = 2131427349;
        public static final int getui_title_headsup = 2131427348;
        public static final int m_background = 2131427364;
        public static final int manage_app = 2131427381;
        public static final int maybe = 2131427386;
        public static final int maybe_list = 2131427387;
        public static final int next_time = 2131427383;
        public static final int notification_background = 2131427413;
        public static final int notification_diffsize = 2131427423;
        public static final int notification_fullsize = 2131427422;
        public static final int notification_icon = 2131427415;
        public static final int notification_layout = 2131427414;
        public static final int notification_name = 2131427419;
        public static final int notification_right = 2131427416;
        public static final int notification_right_left = 2131427417;
        public static final int notification_right_top_left = 2131427418;
        public static final int notification_right_under_left = 2131427421;
        public static final int notification_update_icon = 2131427424;
        public static final int notification_update_text = 2131427425;
        public static final int notification_version = 2131427420;
        public static final int other_operation = 2131427380;
        public static final int rec_install1 = 2131427390;
        public static final int rec_install2 = 2131427396;
        public static final int rec_install3 = 2131427402;
        public static final int rec_install4 = 2131427408;
        public static final int recommend1 = 2131427393;
        public static final int recommend2 = 2131427399;
        public static final int recommend3 = 2131427405;
        public static final int recommend4 = 2131427411;
        public static final int recommend_lin1 = 2131427388;
        public static final int recommend_lin2 = 2131427394;
        public static final int recommend_lin3 = 2131427400;
        public static final int recommend_lin4 = 2131427406;
        public static final int recommend_logo1 = 2131427389;
        public static final int recommend_logo2 = 2131427395;
        public static final int recommend_logo3 = 2131427401;
        public static final int recommend_logo4 = 2131427407;
        public static final int recommend_pro1 = 2131427391;
        public static final int recommend_pro2 = 2131427397;
        public static final int recommend_pro3 = 2131427403;
        public static final int recommend_pro4 = 2131427409;
        public static final int setup_app_name = 2131427434;
        public static final int setup_app_version = 2131427435;
        public static final int setup_icon = 2131427437;
        public static final int setup_layout = 2131427433;
        public static final int setup_message = 2131427436;
        public static final int setup_text = 2131427438;
        public static final int status = 2131427427;
        public static final int status1 = 2131427392;
        public static final int status2 = 2131427398;
        public static final int status3 = 2131427404;
        public static final int status4 = 2131427410;
        public static final int status_img = 2131427428;
        public static final int status_txt = 2131427429;
        public static final int update = 2131427375;
        public static final int update_msg = 2131427376;
        public static final int update_msg1 = 2131427377;
        public static final int update_msg2 = 2131427378;
        public static final int upload_status = 2131427374;
        public static final int wifi_download = 2131427382;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int getui_notification = 2130903041;
        public static final int increment_popup_dialog = 2130903042;
        public static final int notification_inc = 2130903043;
        public static final int themes = 2130903044;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class raw {
        public static final int sd_start = 2131034112;
    }

    public static final class string {
        public static final int action_settings = 2131165185;
        public static final int app_id = 2131165187;
        public static final int app_name = 2131165184;
        public static final int convert_mp3_fail = 2131165204;
        public static final int convert_mp3_succ = 2131165203;
        public static final int download_voice_fail = 2131165208;
        public static final int download_voice_succ = 2131165207;
        public static final int errcode_cancel = 2131165200;
        public static final int errcode_deny = 2131165201;
        public static final int errcode_success = 2131165199;
        public static final int errcode_unknown = 2131165202;
        public static final int hello_world = 2131165186;
        public static final int on_pay_cancel = 2131165211;
        public static final int on_pay_failed = 2131165210;
        public static final int on_pay_succ = 2131165209;
        public static final int pref_key_iat_show = 2131165196;
        public static final int pref_title_iat_show = 2131165197;
        public static final int soft_update_cancel = 2131165198;
        public static final int text_begin = 2131165188;
        public static final int text_conver_succ = 2131165190;
        public static final int text_download_success = 2131165195;
        public static final int text_end = 2131165189;
        public static final int text_upload_contacts = 2131165191;
        public static final int text_upload_success = 2131165193;
        public static final int text_upload_userwords = 2131165192;
        public static final int text_userword_empty = 2131165194;
        public static final int upload_voice_fail = 2131165206;
        public static final int upload_voice_succ = 2131165205;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class xml {
        public static final int iat_setting = 2130968576;
    }
}
