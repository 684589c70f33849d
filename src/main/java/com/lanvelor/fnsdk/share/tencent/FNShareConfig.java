/*
 * Static settings for share plugin 10, tagged tencent, holding its QQ app id and login scope.
 */
package com.lanvelor.fnsdk.share.tencent;

public class FNShareConfig {

    /** 插件配置 */
    public static String fn_pluginId = "10";
    public static String fn_pluginTag = "tencent";
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String qqLoginScope = "get_simple_userinfo";
}
