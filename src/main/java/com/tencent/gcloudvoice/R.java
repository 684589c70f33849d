package com.tencent.gcloudvoice;

/**
 * 自动生成的R类
 */
public final class R{
    /** 属性 */
    public static final class attr{
    }

    public static final class id{
        public static final int action_settings = 0x7f0b006f;
        public static final int app_logo = 0x7f0b0026;
        public static final int app_logo_province = 0x7f0b0027;
        public static final int app_name = 0x7f0b0028;
        public static final int app_name_title = 0x7f0b0025;
        public static final int app_need_size = 0x7f0b002b;
        public static final int app_progress = 0x7f0b002c;
        public static final int app_size = 0x7f0b002a;
        public static final int app_version = 0x7f0b0029;
        public static final int click_down = 0x7f0b0038;
        public static final int click_down_img = 0x7f0b0039;
        public static final int click_upload = 0x7f0b002d;
        public static final int close = 0x7f0b0054;
        public static final int down_click_linearLayout = 0x7f0b0033;
        public static final int downlaod_progress_horizontal = 0x7f0b0068;
        public static final int download_app_name = 0x7f0b0066;
        public static final int download_app_version = 0x7f0b0067;
        public static final int download_layout = 0x7f0b0062;
        public static final int getui_big_bigtext_defaultView = 0x7f0b0023;
        public static final int getui_big_bigview_defaultView = 0x7f0b0022;
        public static final int getui_big_defaultView = 0x7f0b001a;
        public static final int getui_big_default_Content = 0x7f0b0019;
        public static final int getui_big_imageView_headsup = 0x7f0b0017;
        public static final int getui_big_imageView_headsup2 = 0x7f0b0012;
        public static final int getui_big_notification = 0x7f0b001e;
        public static final int getui_big_notification_content = 0x7f0b0021;
        public static final int getui_big_notification_date = 0x7f0b001c;
        public static final int getui_big_notification_icon = 0x7f0b001b;
        public static final int getui_big_notification_icon2 = 0x7f0b001d;
        public static final int getui_big_notification_title = 0x7f0b001f;
        public static final int getui_big_notification_title_center = 0x7f0b0020;
        public static final int getui_big_text_headsup = 0x7f0b0018;
        public static final int getui_bigview_banner = 0x7f0b000f;
        public static final int getui_bigview_expanded = 0x7f0b000e;
        public static final int getui_headsup_banner = 0x7f0b0011;
        public static final int getui_icon_headsup = 0x7f0b0013;
        public static final int getui_message_headsup = 0x7f0b0016;
        public static final int getui_notification__style2_title = 0x7f0b0008;
        public static final int getui_notification_bg = 0x7f0b0000;
        public static final int getui_notification_date = 0x7f0b0002;
        public static final int getui_notification_download_content = 0x7f0b000c;
        public static final int getui_notification_download_progressbar = 0x7f0b000d;
        public static final int getui_notification_headsup = 0x7f0b0010;
        public static final int getui_notification_icon = 0x7f0b0001;
        public static final int getui_notification_icon2 = 0x7f0b0003;
        public static final int getui_notification_style1 = 0x7f0b0004;
        public static final int getui_notification_style1_content = 0x7f0b0006;
        public static final int getui_notification_style1_title = 0x7f0b0005;
        public static final int getui_notification_style2 = 0x7f0b0007;
        public static final int getui_notification_style3 = 0x7f0b0009;
        public static final int getui_notification_style3_content = 0x7f0b000a;
        public static final int getui_notification_style4 = 0x7f0b000b;
        public static final int getui_time_headsup = 0x7f0b0015;
        public static final int getui_title_headsup = 0x7f0b0014;
        public static final int m_background = 0x7f0b0024;
        public static final int manage_app = 0x7f0b0035;
        public static final int maybe = 0x7f0b003a;
        public static final int maybe_list = 0x7f0b003b;
        public static final int next_time = 0x7f0b0037;
        public static final int notification_background = 0x7f0b0055;
        public static final int notification_diffsize = 0x7f0b005f;
        public static final int notification_fullsize = 0x7f0b005e;
        public static final int notification_icon = 0x7f0b0057;
        public static final int notification_layout = 0x7f0b0056;
        public static final int notification_name = 0x7f0b005b;
        public static final int notification_right = 0x7f0b0058;
        public static final int notification_right_left = 0x7f0b0059;
        public static final int notification_right_top_left = 0x7f0b005a;
        public static final int notification_right_under_left = 0x7f0b005d;
        public static final int notification_update_icon = 0x7f0b0060;
        public static final int notification_update_text = 0x7f0b0061;
        public static final int notification_version = 0x7f0b005c;
        public static final int other_operation = 0x7f0b0034;
        public static final int rec_install1 = 0x7f0b003e;
        public static final int rec_install2 = 0x7f0b0044;
        public static final int rec_install3 = 0x7f0b004a;
        public static final int rec_install4 = 0x7f0b0050;
        public static final int recommend1 = 0x7f0b0041;
        public static final int recommend2 = 0x7f0b0047;
        public static final int recommend3 = 0x7f0b004d;
        public static final int recommend4 = 0x7f0b0053;
        public static final int recommend_lin1 = 0x7f0b003c;
        public static final int recommend_lin2 = 0x7f0b0042;
        public static final int recommend_lin3 = 0x7f0b0048;
        public static final int recommend_lin4 = 0x7f0b004e;
        public static final int recommend_logo1 = 0x7f0b003d;
        public static final int recommend_logo2 = 0x7f0b0043;
        public static final int recommend_logo3 = 0x7f0b0049;
        public static final int recommend_logo4 = 0x7f0b004f;
        public static final int recommend_pro1 = 0x7f0b003f;
        public static final int recommend_pro2 = 0x7f0b0045;
        public static final int recommend_pro3 = 0x7f0b004b;
        public static final int recommend_pro4 = 0x7f0b0051;
        public static final int setup_app_name = 0x7f0b006a;
        public static final int setup_app_version = 0x7f0b006b;
        public static final int setup_icon = 0x7f0b006d;
        public static final int setup_layout = 0x7f0b0069;
        public static final int setup_message = 0x7f0b006c;
        public static final int setup_text = 0x7f0b006e;
        public static final int status = 0x7f0b0063;
        public static final int status1 = 0x7f0b0040;
        public static final int status2 = 0x7f0b0046;
        public static final int status3 = 0x7f0b004c;
        public static final int status4 = 0x7f0b0052;
        public static final int status_img = 0x7f0b0064;
        public static final int status_txt = 0x7f0b0065;
        public static final int update = 0x7f0b002f;
        public static final int update_msg = 0x7f0b0030;
        public static final int update_msg1 = 0x7f0b0031;
        public static final int update_msg2 = 0x7f0b0032;
        public static final int upload_status = 0x7f0b002e;
        public static final int wifi_download = 0x7f0b0036;
    }

    /** 样式 */
    public static final class style{
        /**
         * 应用程序基本样式
         */
        public static final int AppBaseTheme = 0x7f090000;
        /**
         * 应用程序样式
         */
        public static final int AppTheme = 0x7f090001;
        /**
         * Unity样式
         */
        public static final int UnityThemeSelector = 0x7f090002;
    }

    /** 字符串 */
    public static final class string{
        /**
         * 设置
         */
        public static final int action_settings = 0x7f070001;
        /**
         * 应用名称
         */
        public static final int app_name = 0x7f070000;
        /**
         * 你好，世界
         */
        public static final int hello_world = 0x7f070002;
        /**
         * 应用程序标识
         */
        public static final int app_id = 0x7f070003;
        /**
         * 开始语音
         */
        public static final int text_begin = 0x7f070004;
        /**
         * 结束语音
         */
        public static final int text_end = 0x7f070005;
        public static final int text_conver_succ = 0x7f070006;
        /**
         * 上传联系人
         */
        public static final int text_upload_contacts = 0x7f070007;
        /**
         * 上传用户词
         */
        public static final int text_upload_userwords = 0x7f070008;
        /**
         * 上传成功
         */
        public static final int text_upload_success = 0x7f070009;
        /**
         * 用户词资源为空
         */
        public static final int text_userword_empty = 0x7f07000a;
        /**
         * 下载成功
         */
        public static final int text_download_success = 0x7f07000b;
        /**
         * 听写显示设置项的键
         */
        public static final int pref_key_iat_show = 0x7f07000c;
        /**
         * 听写显示设置项的标题
         */
        public static final int pref_title_iat_show = 0x7f07000d;
        public static final int soft_update_cancel = 0x7f07000e;
        public static final int errcode_success = 0x7f07000f;
        public static final int errcode_cancel = 0x7f070010;
        public static final int errcode_deny = 0x7f070011;
        public static final int errcode_unknown = 0x7f070012;
        public static final int convert_mp3_succ = 0x7f070013;
        public static final int convert_mp3_fail = 0x7f070014;
        public static final int upload_voice_succ = 0x7f070015;
        public static final int upload_voice_fail = 0x7f070016;
        public static final int download_voice_succ = 0x7f070017;
        public static final int download_voice_fail = 0x7f070018;
        public static final int on_pay_succ = 0x7f070019;
        public static final int on_pay_failed = 0x7f07001a;
        public static final int on_pay_cancel = 0x7f07001b;
    }

    /**
     * 资源
     */
    public static final class drawable{
        public static final int app_banner = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        /**
         * 应用程序图标
         */
        public static final int ic_launcher = 0x7f020002;
    }

    public static final class xml{
        public static final int iat_setting = 0x7f040000;
    }

    public static final class raw{
        public static final int sd_start = 0x7f050000;
    }

    public static final class menu{
        public static final int main = 0x7f0a0000;
    }

    public static final class layout{
        public static final int activity_main = 0x7f030000;
        public static final int getui_notification = 0x7f030001;
        public static final int increment_popup_dialog = 0x7f030002;
        public static final int notification_inc = 0x7f030003;
        public static final int themes = 0x7f030004;
    }

    public static final class dimen{
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
    }

    public static final class array{
        public static final int language_entries = 0x7f080000;
        public static final int language_values = 0x7f080001;
        public static final int punc_entries = 0x7f080002;
        public static final int punc_values = 0x7f080003;
    }
}
