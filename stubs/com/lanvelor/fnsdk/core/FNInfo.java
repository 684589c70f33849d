// Stand-in for the platform SDK's channel information (not served): it answers from the project's
// channel config, FNConfigBDGame, and with "" for what that config does not hold.
package com.lanvelor.fnsdk.core;

import com.lanvelor.fnsdk.platform.FNConfigBDGame;

public class FNInfo {

	public static String getFNPid() {
		return FNConfigBDGame.fn_platformId;
	}

	public static String getFNPTag() {
		return FNConfigBDGame.fn_platformTag;
	}

	public static String getRawFNPid() {
		return FNConfigBDGame.fn_platformId;
	}

	public static String getRawFNPTag() {
		return FNConfigBDGame.fn_platformTag;
	}

	public static String getSYChannel() {
		return "";
	}

	public static String getFNChannel() {
		return "";
	}
}
