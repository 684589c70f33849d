/*
 * Static settings for share plugin 12, tagged weibo, holding its app key.
 */
package com.lanvelor.fnsdk.share.weibo;

public class FNShareConfig {

    /** 插件配置 */
    public static String fn_pluginId = "12";
    public static String fn_pluginTag = "weibo";
    public static String weiboAppKey = "YOUR_WEIBO_APP_KEY";
}
