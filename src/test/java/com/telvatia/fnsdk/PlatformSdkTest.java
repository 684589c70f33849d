package com.telvatia.fnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.tencent.android.tpush.XGPushManager;
import com.telvatia.fnjm.SpecialApi4399;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The platform SDK's jobs, answered as the platform would. */
public class PlatformSdkTest extends GameTestBase {

	private void assertHeard(String action, String res) throws Exception {
		assertEquals(action, heard().getString("Action"));
		assertEquals(res, heard().getString("res"));
	}

	private void initSucceeds() {
		this.<SsjjFNInitListener>listener("init").onSucceed();
	}

	private void click(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void updateOutcomesReachTheGame() throws Exception {
		initSucceeds();
		SsjjFNUpdateListener update = listener("checkAndUpdateVersion");
		update.onNotSDCard();
		assertHeard("ACT_UPDATE_FAILD", "-3");
		update.onNotNewVersion();
		assertHeard("ACT_UPDATE_SUCC", "0");
		update.onNetWorkError();
		assertHeard("ACT_UPDATE_FAILD", "-2");
		update.onForceUpdateLoading();
		assertHeard("ACT_UPDATE_SUCC", "2");
		update.onException("io");
		assertHeard("ACT_UPDATE_FAILD", "-1");
		update.onCancelNormalUpdate();
		assertHeard("ACT_UPDATE_SUCC", "1");
		update.onCheckVersionFailure();
		assertHeard("ACT_UPDATE_FAILD", "-1");
		int heardSoFar = UnityPlayer.messages.size();
		update.onNormalUpdateLoading();
		assertEquals(heardSoFar, UnityPlayer.messages.size());
		update.onCancelForceUpdate();
		assertHeard("ACT_UPDATE_CANCEL", "-1");
		call("exit");
	}

	@Test
	public void accountEventsReachTheGame() throws Exception {
		activity.login();
		idle();
		assertSame(activity, call("login")[1]);
		initSucceeds();
		SsjjFNUserListener user = listener("setUserListener");
		SsjjFNUser signedIn = new SsjjFNUser();
		signedIn.name = "hero";
		signedIn.uid = "10086";
		signedIn.ext = "{\"vip\":3}";
		user.onLoginSucceed(signedIn);
		assertEquals("ACT_LOGIN_SUCC", heard().getString("Action"));
		assertEquals("hero", heard().getString("username"));
		assertEquals("10086", heard().getString("suid"));
		assertEquals(3, heard().getJSONObject("ext").getInt("vip"));
		user.onLoginFailed("wrong password");
		assertHeard("ACT_LOGIN_FAILD", "-1");
		assertEquals("wrong password", heard().getString("msg"));
		user.onLoginCancel();
		assertHeard("ACT_LOGIN_FAILD", "-1");
		user.onSwitchUser(signedIn);
		assertEquals("ACT_LOGIN_SWITCH", heard().getString("Action"));
		user.onLogout();
		assertHeard("ACT_LOGIN_LOGOUT", "0");
		user.onLogoutException("expired");
		assertHeard("ACT_LOGIN_FAILD", "-1");
	}

	@Test
	public void switchingFallsBackToLogout() {
		activity.switchUser();
		activity.logout();
		idle();
		assertNull("nothing is supported", sdk.last("switchUser"));
		assertNull(sdk.last("logout"));
		sdk.supported.add(SsjjFNTag.FUNC_logout);
		activity.switchUser();
		idle();
		call("logout");
		assertNull(sdk.last("switchUser"));
		sdk.supported.add(SsjjFNTag.FUNC_switchUser);
		activity.switchUser();
		idle();
		call("switchUser");
	}

	@Test
	public void pagesOpenOnlyWhereSupportedAndTheListSaysWhich() throws Exception {
		String[] pages = { "showUserCenter", "showBBS", "showGameCenter", "showFloatBar", "hideFloatBar" };
		for (String page : pages) {
			activity.getClass().getMethod(page).invoke(activity);
		}
		idle();
		for (String page : pages) {
			assertNull(page, sdk.last(page));
		}
		sdk.supported.add(SsjjFNTag.FUNC_showBBS);
		sdk.supported.add(SsjjFNTag.FUNC_switchUser);
		for (String page : pages) {
			activity.getClass().getMethod(page).invoke(activity);
		}
		idle();
		call("showBBS");
		assertNull(sdk.last("showUserCenter"));

		activity.initSupportFuncCallBackUnity();
		idle();
		String s = "\u0001";
		assertEquals("hideFloatBar" + s + "false" + s + "logout" + s + "false" + s + "showBBS" + s + "true" + s + "showFloatBar" + s
				+ "false" + s + "showGameCenter" + s + "false" + s + "showPlatformExitDialog" + s + "false" + s + "showUserCenter" + s
				+ "false" + s + "switchUser" + s + "true", heard().getString("msg"));
		assertEquals("ACT_CHECK_SUPPORT", heard().getString("Action"));
	}

	@Test
	public void platformExitDialogExitsOrCancels() throws Exception {
		sdk.supported.add(SsjjFNTag.FUNC_showPlatformExitDialog);
		activity.showExitDialog();
		idle();
		SsjjFNExitDialogListener dialog = listener("showPlatformExitDialog");
		dialog.onCancel();
		assertHeard("ACT_EXIT_GAME_CANCEL", "1");
		assertNull(sdk.last("exit"));
		dialog.onExit();
		idle();
		assertHeard("ACT_EXIT_GAME_OK", "0");
		this.<SsjjFNExitListener>listener("exit").onCompleted();
		assertHeard("ACT_FINISH_GAME", "0");
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void localExitDialogWhereThePlatformHasNone() throws Exception {
		activity.showExitDialog();
		idle();
		assertNull(sdk.last("showPlatformExitDialog"));
		assertEquals("确定退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertHeard("ACT_EXIT_GAME_CANCEL", "1");
		assertNull(sdk.last("exit"));
		activity.showExitDialog();
		idle();
		click(DialogInterface.BUTTON_POSITIVE);
		assertHeard("ACT_EXIT_GAME_OK", "0");
		call("exit");
	}

	@Test
	public void messageDialogsHaveOneOrTwoButtons() throws Exception {
		final boolean[] ran = { false };
		activity.ShowDialogMessage("网络断开", () -> ran[0] = true, "重试", "");
		idle();
		AlertDialog one = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(one.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ran[0]);
		assertHeard("ACT_EXIT_GAME_CANCEL", "1");

		activity.ShowDialogMessage("退出游戏？", null, "继续", "退出");
		idle();
		assertEquals("退出", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertHeard("ACT_EXIT_GAME_OK", "0");
		call("exit");
	}

	@Test
	public void restartAsksTheSdkToExit() {
		activity.releaseSDKAndExitApp();
		idle();
		call("exit");
	}

	private static final String ORDER = "{\"uid\":\"u1\",\"productName\":\"60 gems\",\"productDesc\":\"a bag\",\"price\":\"6\","
			+ "\"productCount\":\"1\",\"rate\":10,\"productId\":\"gem60\",\"coinName\":\"gem\",\"callbackInfo\":\"cb\","
			+ "\"serverId\":\"s1\",\"roleName\":\"hero\",\"roleId\":\"r1\",\"level\":\"12\"}";

	@Test
	public void payEndsUnpaidUnlessThePlatformSaysOtherwise() throws Exception {
		activity.pay("o1", ORDER);
		idle();
		SsjjFNProduct product = (SsjjFNProduct) call("pay")[2];
		assertEquals("u1 60 gems a bag 6 1 10 gem60 gem cb s1 hero r1 12",
				String.join(" ", product.uid, product.productName, product.productDesc, product.price, product.productCount,
						String.valueOf(product.rate), product.productId, product.coinName, product.callbackInfo, product.serverId,
						product.roleName, product.roleId, product.level));
		assertEquals("o1", heard().getString("session"));
		assertEquals("on_pay_failed", heard().getString("action"));
		assertEquals("未支付", heard().getString("msg"));
		assertEquals("支付失败:未支付", ShadowToast.getTextOfLatestToast());

		sdk.setNextPayment("paid");
		activity.pay("o2", ORDER);
		idle();
		assertEquals("o2", heard().getString("session"));
		assertEquals("on_pay_success", heard().getString("action"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		sdk.setNextPayment("cancel");
		activity.pay("o3", ORDER);
		idle();
		assertEquals("on_pay_cancel", heard().getString("action"));

		sdk.calls.clear();
		int heardSoFar = UnityPlayer.messages.size();
		activity.pay("o4", ORDER.replace("\"price\":\"6\",", ""));
		idle();
		assertNull(sdk.last("pay"));
		assertEquals(heardSoFar, UnityPlayer.messages.size());
	}

	@Test
	public void lifecycleReachesTheSdkAndPush() {
		controller.pause().stop().restart().resume();
		Intent intent = new Intent("open");
		controller.newIntent(intent);
		shadowOf(activity).callOnActivityResult(3, -1, intent);
		controller.pause().stop().destroy();
		StringBuilder order = new StringBuilder();
		for (Object[] call : sdk.calls) {
			order.append(call[0]).append(' ');
		}
		assertTrue(order.toString(), order.toString().contains("onPause onStop onRestart onStart onResume"));
		assertSame(intent, call("onNewIntent")[1]);
		assertEquals(3, call("onActivityResult")[1]);
		assertTrue(order.toString().endsWith("onPause onStop onDestroy FNShare.release "));
		StringBuilder push = new StringBuilder();
		for (Object[] call : XGPushManager.calls) {
			push.append(call[0]).append(' ');
		}
		assertEquals("resume and pause reach push", "onActivityStarted onActivityStoped onActivityStarted onActivityStoped ",
				push.toString());
	}

	@Test
	public void gameLogsReachTheSdk() throws Exception {
		activity.logLoginFinish("u1");
		activity.logSelectServer("9", "hero", "s1");
		activity.logCreateRole("r1", "hero", "s1", "one");
		activity.logEnterGame("r1", "hero", "9", "s1", "one");
		activity.logRoleLevel("10", "s1");
		String gift = "{\"uid\":\"u1\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"9\",\"serverId\":\"s1\","
				+ "\"serverName\":\"one\",\"giftCode\":\"GIFT7\"}";
		activity.logGiftCode(gift);
		idle();
		assertEquals("u1", call("logLoginFinish")[1]);
		assertEquals("9 hero s1", String.join(" ", (String) call("logSelectServer")[1], (String) call("logSelectServer")[2],
				(String) call("logSelectServer")[3]));
		assertEquals("one", call("logCreateRole")[4]);
		assertEquals("9", call("logEnterGame")[3]);
		assertEquals("10", call("logRoleLevel")[1]);
		assertEquals("GIFT7", ((SsjjFNParams) call("logGiftCodeActive")[2]).get("giftCode"));
		SsjjFNListener giftListener = listener("logGiftCodeActive");
		giftListener.onCallback(0, "", null);
		assertEquals("on_log_gift_code", heard().getString("Action"));
		assertTrue(heard().getBoolean("is_ok"));
		giftListener.onCallback(2, "used", null);
		assertFalse(heard().getBoolean("is_ok"));
		assertEquals("used", heard().getString("msg"));

		sdk.calls.clear();
		activity.logGiftCode(gift.replace("\"giftCode\":\"GIFT7\"", "\"code\":\"GIFT7\""));
		idle();
		assertNull(sdk.last("logGiftCodeActive"));
	}

	@Test
	public void platformInfoComesFromTheChannelConfig() throws Exception {
		activity.getPlatform();
		assertEquals("ACT_PLATFORM_INFO", heard().getString("Action"));
		assertEquals("132", heard().getString("platformId"));
		assertEquals("bdydyx", heard().getString("platformTag"));
		JSONObject info = new JSONObject(activity.GetFNInfo());
		assertEquals("132", info.getString("fn_pid"));
		assertEquals("bdydyx", info.getString("raw_fn_ptag"));
	}

	@Test
	public void specialCallsReachTheSdkUnderTheirNames() {
		activity.OnCallSpecialOCS();
		assertEquals("2003", ((SsjjFNParams) call("4399AssiSupportFunc")[2]).get("4399_api_assi_funcs"));
		activity.SenselessAccountSetFunc();
		assertNull(call("4399SenselessAccountSetFunc")[2]);
		activity.SetOauthData("{\"token\":\"t\"}");
		assertEquals("{\"token\":\"t\"}", call("setOauthData")[2]);

		SsjjFNListener none = (code, msg, data) -> { };
		SpecialApi4399.uploadPicture(activity, "/sdcard/a.png", true, none);
		SsjjFNParams upload = (SsjjFNParams) call("4399UploadPictureFunc")[2];
		assertEquals("/sdcard/a.png true", upload.get("4399_param_upload_picture") + " " + upload.get("4399_param_upload_is_shrink"));
		SpecialApi4399.share(activity, new SpecialApi4399.ShareItem("t", "d", "https://l", "/i.png"), "wechat_friend", none);
		SsjjFNParams share = (SsjjFNParams) call("4399Share")[2];
		assertEquals("https://l", share.get("4399_param_share_item_link"));
		assertEquals("wechat_friend", share.get("4399_param_share_type"));
		SpecialApi4399.share(activity, null, "wechat_time_line", none);
		assertNull(((SsjjFNParams) call("4399Share")[2]).get("4399_param_share_item_title"));
		SpecialApi4399.loginByQRCode(activity, "https://qr", none);
		assertEquals("https://qr", ((SsjjFNParams) call("4399LoginByQRCodeFunc")[2]).get("4399_param_qrc_url"));
		SpecialApi4399.confirmQRCodeLogin(activity, none);
		assertSame(none, listener("4399ConfirmQRCodeLoginFunc"));
		SpecialApi4399.getAssiSupportFuncs(activity, none);
		call(SpecialApi4399.API_4399CheckAssiSupportFunc);

		assertEquals("客服", SpecialApi4399.AssiFunc.getNameById(SpecialApi4399.AssiFunc.SHOW_OCS));
		assertEquals("隐藏", SpecialApi4399.AssiFunc.getNameById(4001));
		assertEquals("新东西?", SpecialApi4399.AssiFunc.getNameById(9999));
	}
}
