package com.lanvelor.fnsdk.tool.voice;

/** 工具类插件相关的配置 */
public class FNToolConfig {
	/** 插件的id */
	public static String fn_pluginId = "20";
	/** 插件的tag */
	public static String fn_pluginTag = "voice";
	
	/** 
	 * 认证秘钥
	 */
	public static String oauthKey = "YOUR_OAUTH_KEY";
	/** 
	 * 游戏的标记
	 */
	public static String gameTag = "YOUR_GAME_TAG";
}
