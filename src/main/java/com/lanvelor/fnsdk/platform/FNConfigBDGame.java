package com.lanvelor.fnsdk.platform;

/**
 * Channel settings are kept in public, non-final static fields, so a change at run time is seen by
 * every later reader.
 */
public class FNConfigBDGame {

    // 基本的参数配置
    public static String fn_gameId = "YOUR_GAME_ID"; // 游戏游戏ID
    public static String fn_platformId = "132"; //平台ID
    public static String fn_platformTag = "bdydyx"; //平台标识

    // 渠道对应的游戏参数
    public static String appId = "YOUR_APP_ID"; // 游戏AppId - 百度游戏
    public static String appKey = "YOUR_APP_KEY"; // 游戏AppKey - 百度游戏

    // 数据采集相关
    public static boolean isConfigDK = false;
    public static String dkAppId = ""; // 数据采集AppId
    public static String dkAppKey = ""; // 数据采集AppKey

    // 其它参数
    public static boolean isLandScape = true; // true 横屏
    public static boolean isDebug = false; // false为正式环境
}
