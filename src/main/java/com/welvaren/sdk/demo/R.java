package com.welvaren.sdk.demo;

/** 自动生成的R类 */
public final class R {
    /** 属性 */
    public static final class attr { }
    /** 字符串 */
    public static final class string {
        /** 应用名称 */
        public static final int fnsdk_demo_app_name = 0x7f07001c;
    }
    /** 布局 */
    public static final class layout {
        /** 测试代金券支付布局 */
        public static final int fnsdk_demo_test_djpay = 0x7f0300c8;
    }
    /** 控件id */
    public static final class id {
        /** 使用新的更新框 */
        public static final int checkbox_use_newupdate = 0x7f0b0299;
        /** 游戏中心 */
        public static final int fn_btn_game_center = 0x7f0b0290;
        /** 论坛 */
        public static final int fn_btn_bbs = 0x7f0b0291;
        /** 显示悬浮 */
        public static final int fn_btn_show_float = 0x7f0b0292;
        /** 隐藏悬浮 */
        public static final int fn_btn_hide_float = 0x7f0b0293;
        /** 日志测试 */
        public static final int fn_btn_log_test = 0x7F0b0296;
        /** 登录 */
        public static final int fn_btn_login = 0x7f0b028b;
        /** 支付 */
        public static final int fn_btn_pay = 0x7F0b028c;
        /** 账号切换 */
        public static final int fn_btn_switch = 0x7F0b0295;
        /** 退出 */
        public static final int fn_btn_logout = 0x7F0b0294;
        /** 关闭 */
        public static final int fn_btn_exit = 0x7F0b0297;
        /** 检测更新 */
        public static final int fn_btn_update = 0x7F0b0298;
        /** 用户中心 */
        public static final int fn_btn_user_center = 0x7F0b028f;
        /** 360-分享 */
        public static final int fn_btn_360_share = 0x7F0b029f;
        /** 360-实名注册 */
        public static final int fn_btn_360_realname = 0x7F0b029d;
        /** 360-防沉迷系统 */
        public static final int fn_btn_360_antiaddiction = 0x7F0b029e;
        /** 测试代金券支付 */
        public static final int fn_btn_test_djpay = 0x7F0b029b;
        /** 分享 */
        public static final int fn_btn_share = 0x7F0b029a;
        /** 底部消息 */
        public static final int fn_tv_msg_bottom = 0x7F0b029c;
        /** UC-显示VIP */
        public static final int fn_btn_uc_show_vip = 0x7F0b02a0;
        /** 腾讯-微信登录 */
        public static final int fn_btn_tengxun_wxlogin = 0x7F0b02a1;
        /** 应用宝-分享 */
        public static final int fn_btn_yyb_share = 0x7F0b02a2;
        /** 应用宝-分享带图片 */
        public static final int fn_btn_yyb_share_with_photo = 0x7F0b02a3;
        /** 应用宝-查询已登录用户信息 */
        public static final int btn_yyb_query_myInfo = 0x7F0b02a7;
        /** 应用宝-显示游戏公告 */
        public static final int btn_yyb_show_notice = 0x7F0b02a4;
        /** 应用宝-官方QQ登陆 */
        public static final int btn_yyb_login_with_qq = 0x7F0b02a5;
        /** 应用宝-官方微信登陆 */
        public static final int btn_yyb_login_with_weixin = 0x7F0b02a6;
        /** 应用宝-免密登陆 */
        public static final int btn_yyb_free_pwd_login = 0x7F0b02a8;
        /** 古凡-修改帐号 */
        public static final int fn_btn_gfan_modifyUser = 0x7F0b02a9;
        /** 古凡-切换为访客帐号登陆*/
        public static final int fn_btn_gfan_loginGuest = 0x7F0b02aa;
        /** 陌陌-个人信息 */
        public static final int fn_btn_momo_userInfo_personal = 0x7F0b02ac;
        /** 陌陌-别人信息 */
        public static final int fn_btn_momo_userInfo_other = 0x7F0b02ad;
        /** 陌陌-发送分享 */
        public static final int fn_btn_momo_share = 0x7F0b02ae;
        /** 陌陌-发送动态分享 */
        public static final int fn_btn_momo_feedshare = 0x7F0b02af;
        /** 陌陌-发送好友分享 */
        public static final int fn_btn_momo_friendshare = 0x7F0b02b0;
        /** 陌陌-显示陌陌logo */
        public static final int fn_btn_momo_show_user_center_logo = 0x7F0b02b1;
        /** 陌陌-隐藏陌陌logo */
        public static final int fn_btn_momo_hide_user_center_logo = 0x7F0b02b2;
        /** 陌陌-显示陌陌用户中心 */
        public static final int fn_btn_momo_show_user_center = 0x7F0b02b3;
        /** 陌陌-动态ui */
        public static final int fn_btn_momo_feed = 0x7F0b02b4;
        /** 百度-附近的人 */
        public static final int fn_btn_changwan_nearbyUser = 0x7F0b02b5;
        /** 百度-查询实名制*/
        public static final int fn_btn_bdgame_queryLoginUserAuthenticateState = 0x7F0b02b6;
        /** 陌陌-好友列表*/
        public static final int fn_btn_momo_friend_list = 0x7F0b02ab;
        /** 分享文本 */
        public static final int fn_btn_share_text = 0x7F0b02d8;
        /** 分享链接 */
        public static final int fn_btn_share_link = 0x7F0b02d9;
        /** 分享网络图片 */
        public static final int fn_btn_share_image_url = 0x7F0b02da;
        /** 分享本地图片 */
        public static final int fn_btn_share_image_path = 0x7F0b02db;
        /** 登录微信*/
        public static final int fn_btn_login_wechat = 0x7F0b02dd;
        /** 登出微信*/
        public static final int fn_btn_logout_wechat = 0x7F0b02de;
        /** 登录微博*/
        public static final int fn_btn_login_weibo = 0x7F0b02e1;
        /** 登出微博*/
        public static final int fn_btn_logout_weibo = 0x7F0b02e2;
        /** 登录腾讯*/
        public static final int fn_btn_login_tencent = 0x7F0b02df;
        /** 登出腾讯*/
        public static final int fn_btn_logout_tencent = 0x7F0b02e0;
        /** 分享文本和图片 */
        public static final int fn_btn_share_image_path_with_text = 0x7F0b02dc;
        /** 显示消息 */
        public static final int fn_tv_msg = 0x7f0b02c3;
        /** 使用代金券 */
        public static final int fn_btn_djpay = 0x7f0b02c6;
        /** 设置轮询监听 */
        public static final int fn_btn_djsetlistener = 0x7f0b02c4;
        /** 使用代金券价格 */
        public static final int fn_et_pay_price = 0x7f0b02c7;
        /** 代金券配置 */
        public static final int fn_btn_djconfig = 0x7f0b02c5;
        /** 开启轮询查询 */
        public static final int fn_btn_djcheckloop = 0x7f0b02c9;
        /** 手动查询代金券 */
        public static final int fn_btn_djcheck = 0x7f0b02c8;
        /** 查询代金券的间隔时间 */
        public static final int fn_et_check_time = 0x7f0b02ca;
        /** 代金券状态 */
        public static final int fn_et_status = 0x7f0b02cd;
        /** 代金券订单 */
        public static final int fn_et_order = 0x7f0b02ce;
        /** 使用代金券：获取订单 */
        public static final int fn_btn_djgetorder = 0x7f0b02cc;
        /** 使用代金券：确认使用代金券 */
        public static final int fn_btn_djconfirm = 0x7f0b02cb;
        /** 订单选择 */
        public static final int fn_sp_order_selector = 0x7f0b02cf;

        /** 分享标题控件 */
        public static final int fn_share_edt_title = 0x7f0b02d0;
        /** 分享描述控件 */
        public static final int fn_share_edt_desc = 0x7f0b02d1;
        /** 分享链接控件 */
        public static final int fn_share_edt_link = 0x7F0b02d2;
        /** 分享网络图片链接控件 */
        public static final int fn_share_edt_image_url = 0x7F0b02d3;
        /** 分享本地图片路径控件 */
        public static final int fn_share_edt_image_path = 0x7F0b02d4;
        /** 分享缩略图路径控件 */
        public static final int fn_share_edt_thumb_path = 0x7F0b02d6;
        /** 分享图片选择按钮 */
        public static final int fn_share_btn_image_path = 0x7F0b02d5;
        /** 缩略图路径选择按钮 */
        public static final int fn_share_btn_thumb_path = 0x7F0b02d7;
        /** 播放按钮 */
        public static final int fn_btn_play = 0x7F0b02eb;
        /** 录音按钮 */
        public static final int fn_btn_rec = 0x7F0b02ec;
        /** 支付输入框 */
        public static final int fn_edt_pay = 0x7F0b02ed;
        /** 支付物品id */
        public static final int fn_edt_product_id = 0x7F0b02ee;

    }
    /** 资源 */
    public static final class drawable {
        /** 工程自带Icon图标*/
        public static final int fnsdk_demo_app_icon = 0x7f0201e4;
    }
}
