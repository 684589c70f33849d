package com.lanvelor.fnsdk.test.tool.tencentlocation;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class id {
        public static final int fn_btn_test1 = 0x7f0b02e9;
        public static final int fn_btn_test2 = 0x7f0b02ea;
        public static final int fn_tv_msg = 0x7f0b02c3;
    }
    public static final class layout {
        public static final int fnsdk_demo_activity_main = 0x7f020000;
    }
}
