package com.lanvelor.fnsdk.test.tool.voice;

/** 自动生成的R类 */
public final class R {
    /** 属性 */
    public static final class attr { }

    /** 控件id */
    public static final class id {
        /** 输入框 */
        public static final int fn_edt_input = 0x7f0b02e3;
        /** 选择按钮 */
        public static final int fn_btn_select = 0x7f0b02e4;
        /** 上传按钮 */
        public static final int fn_btn_upload = 0x7f0b02e5;
        public static final int fn_btn_download = 0x7f0b02e6;
        public static final int fn_btn_tomp3 = 0x7f0b02e7;
        public static final int fn_btn_tomp3_adv = 0x7f0b02e8;
        /** 显示消息内容的控件 */
        public static final int fn_tv_msg = 0x7f0b02c3;
    }

    /** 布局 */
    public static final class layout {
        /** 主窗口布局*/
        public static final int fnsdk_demo_activity_main = 0x7f030000;
    }

    public static final class drawable {
        /** 工程自带Icon图标*/
        public static final int fnsdk_demo_app_icon = 0x7f0201e4;
    }
}
