// Stand-in for the platform SDK (sign-in, billing, update, the game's servers, camera and
// location), which is not served. Each call is recorded with its arguments and its listener, so
// the game's side (a test) answers it as the platform would. isSurportFunc is true only for the
// names a test has added. Pay alone answers by itself: unpaid, unless a test's own call set how
// the next payment ends.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SsjjFNSDK {

	private static final SsjjFNSDK instance = new SsjjFNSDK();

	/** Every call, oldest first: its name (an invoke's API name), then its arguments. */
	public final List<Object[]> calls = new ArrayList<Object[]>();

	/** The functions the platform supports: none until a test adds them. */
	public final Set<String> supported = new HashSet<String>();

	private String nextPayment = null;

	public static SsjjFNSDK getInstance() {
		return instance;
	}

	void record(Object... call) {
		calls.add(call);
	}

	/** The newest recorded call of that name, or null. */
	public Object[] last(String name) {
		for (int i = calls.size() - 1; i >= 0; i--) {
			if (calls.get(i)[0].equals(name)) {
				return calls.get(i);
			}
		}
		return null;
	}

	/** Only a test calls this: "paid" or "cancel" ends the next payment so. */
	public void setNextPayment(String outcome) {
		nextPayment = outcome;
	}

	public void init(Activity activity, SsjjFNInitListener listener) {
		record("init", activity, listener);
	}

	public void setUserListener(SsjjFNUserListener listener) {
		record("setUserListener", listener);
	}

	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
		record("checkAndUpdateVersion", activity, listener);
	}

	public boolean isSurportFunc(String func) {
		return supported.contains(func);
	}

	public void login(Activity activity) {
		record("login", activity);
	}

	public void logout(Activity activity) {
		record("logout", activity);
	}

	public void switchUser(Activity activity) {
		record("switchUser", activity);
	}

	public void showUserCenter(Activity activity) {
		record("showUserCenter", activity);
	}

	public void showBBS(Activity activity) {
		record("showBBS", activity);
	}

	public void showGameCenter(Activity activity) {
		record("showGameCenter", activity);
	}

	public void showFloatBar(Activity activity) {
		record("showFloatBar", activity);
	}

	public void hideFloatBar(Activity activity) {
		record("hideFloatBar", activity);
	}

	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
		record("showPlatformExitDialog", listener);
	}

	public void exit(SsjjFNExitListener listener) {
		record("exit", listener);
	}

	public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener listener) {
		record("pay", activity, product, listener);
		String outcome = nextPayment;
		nextPayment = null;
		if ("paid".equals(outcome)) {
			listener.onSucceed();
		} else if ("cancel".equals(outcome)) {
			listener.onCancel();
		} else {
			listener.onFailed("未支付");
		}
	}

	public void setOauthData(Activity activity, String oauthJson) {
		record("setOauthData", activity, oauthJson);
	}

	public void invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
		record(func, activity, params, listener);
	}

	public void logLoginFinish(String uid) {
		record("logLoginFinish", uid);
	}

	public void logSelectServer(String roleLevel, String userName, String serverId) {
		record("logSelectServer", roleLevel, userName, serverId);
	}

	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		record("logCreateRole", roleId, roleName, serverId, serverName);
	}

	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		record("logEnterGame", roleId, roleName, roleLevel, serverId, serverName);
	}

	public void logRoleLevel(String roleLevel, String serverId) {
		record("logRoleLevel", roleLevel, serverId);
	}

	public void onNewIntent(Intent intent) {
		record("onNewIntent", intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		record("onActivityResult", requestCode, resultCode, data);
	}

	public void onStart() {
		record("onStart");
	}

	public void onResume() {
		record("onResume");
	}

	public void onPause() {
		record("onPause");
	}

	public void onStop() {
		record("onStop");
	}

	public void onRestart() {
		record("onRestart");
	}

	public void onDestroy() {
		record("onDestroy");
	}
}
