/*
 * Drives the activity's share entry points with JSON role data and checks what reaches the FNShare
 * module and what comes back to the game. Each share kind is sent once with a share_to target,
 * which records an FNShare.share call, and once without one, which records FNShare.shareWithDialog
 * with the support list. The tests then fire the listeners kept in those recorded calls and check
 * that each reply carries the right session. The share server calls record their params and
 * listener, and the tests answer them with code 0 for success and other codes for failure.
 */
package com.telvatia.fnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.lanvelor.fnsdk.core.share.FNShareDialogListener;
import com.lanvelor.fnsdk.core.share.FNShareItem;
import com.lanvelor.fnsdk.core.share.FNShareListener;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

/** Sharing and the share server calls. */
public class ShareTest extends GameTestBase {

	/**
	 * ROLE is a list of JSON members with no braces, so tests can append extra keys and wrap the
	 * result in braces themselves.
	 */
	private static final String ROLE = "\"uid\":\"u1\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"9\",\"serverId\":\"s1\","
			+ "\"serverName\":\"one\"";
	/**
	 * SHARER adds shareScene and action; the last check in eachKindGoesToOneTargetOrThePicker uses
	 * ROLE alone and expects nothing to be sent.
	 */
	private static final String SHARER = ROLE + ",\"shareScene\":\"battle\",\"action\":\"win\"";

	@Test
	public void shareModuleStartsListsAndStops() throws Exception {
		activity.initShare();
		assertSame(activity, call("FNShare.init")[1]);
		// The list holds a duplicate "wechat", an empty string and a null, yet the JSON has
		// exactly two keys, so blank entries are dropped and duplicates collapse into one key.
		FNShare.getInstance().supportList.addAll(Arrays.asList("wechat", "", null, "weibo", "wechat"));
		JSONObject list = new JSONObject(activity.getShareSupportList());
		assertEquals(2, list.length());
		assertTrue(list.getBoolean("wechat") && list.getBoolean("weibo"));
		activity.releaseShare();
		assertSame(activity, call("FNShare.release")[1]);
	}

	@Test
	public void eachKindGoesToOneTargetOrThePicker() throws Exception {
		FNShare.getInstance().supportList.addAll(Arrays.asList("wechat", "qq"));
		String[][] kinds = { { "shareLink", "\"title\":\"t\",\"desc\":\"d\",\"link\":\"https://l\",\"thumbPath\":\"/th.png\"", "https://l" },
				{ "shareImage", "\"imagePath\":\"/i.png\"", "/i.png" }, { "shareText", "\"text\":\"hi\"", "hi" },
				{ "shareImageWithText", "\"text\":\"hi\",\"imagePath\":\"/i.png\"", "/i.png hi" } };
		for (String[] kind : kinds) {
			// Every kind is invoked by reflection with the same (session, json) signature; session
			// "one" carries share_to "qq" and goes to FNShare.share, while "picker" has no target
			// and goes to the dialog.
			FnSdkUnityActivity.class.getMethod(kind[0], String.class, String.class).invoke(activity, "one",
					"{" + SHARER + "," + kind[1] + ",\"share_to\":\"qq\"}");
			FnSdkUnityActivity.class.getMethod(kind[0], String.class, String.class).invoke(activity, "picker",
					"{" + SHARER + "," + kind[1] + "}");
			// Runs the posted work before any recorded call is inspected; call returns the latest
			// record, so each pass checks the pair it just sent.
			idle();
			Object[] one = call("FNShare.share");
			FNShareItem item = (FNShareItem) one[3];
			// Picks the field to compare: the link if set, else imagePath when there is no text,
			// text when there is no image, else both joined, so shareImageWithText gives "/i.png
			// hi".
			String shown = item.link != null ? item.link : item.text == null ? item.imagePath
					: item.imagePath == null ? item.text : item.imagePath + " " + item.text;
			assertEquals(kind[0], kind[2], shown);
			// In a FNShare.share record, index 2 is the target, index 3 the item and index 4 its
			// listener.
			assertEquals("qq", one[2]);
			assertEquals("win", item.action);
			// The picker receives the support list unchanged and in its original order.
			assertEquals(Arrays.asList("wechat", "qq"), call("FNShare.shareWithDialog")[2]);
		}

		((FNShareListener) call("FNShare.share")[4]).onSucceed(null);
		// Success on the direct share's listener answers with that call's session, "one".
		assertEquals("one", heard().getString("session"));
		assertEquals("on_share_succ", heard().getString("action"));
		// A picker record holds the dialog listener at index 4 and the share listener at index 5;
		// both answer with session "picker".
		Object[] picker = call("FNShare.shareWithDialog");
		FNShareDialogListener dialog = (FNShareDialogListener) picker[4];
		dialog.onShowSucc(null);
		assertEquals("on_show_succ", heard().getString("action"));
		dialog.onClickShareTo("wechat", null);
		assertEquals("on_click_share_to", heard().getString("action"));
		assertEquals("wechat", heard().getString("shareTo"));
		dialog.onCancel(null);
		assertEquals("on_show_cancel", heard().getString("action"));
		dialog.onShowFail(null, "no targets");
		assertEquals("no targets", heard().getString("errMsg"));
		((FNShareListener) picker[5]).onFail(null, "denied");
		assertEquals("picker", heard().getString("session"));
		assertEquals("on_share_fail", heard().getString("action"));
		((FNShareListener) picker[5]).onCancel(null);
		assertEquals("on_share_cacel", heard().getString("action"));

		sdk.calls.clear();
		activity.shareText("none", "{" + ROLE + ",\"text\":\"hi\"}");
		idle();
		assertNull("a missing key sends nothing", sdk.last("FNShare.shareWithDialog"));
	}

	/**
	 * Asserts that the recorded params carried key=value, then returns the listener registered
	 * with that same call so the test can reply through it.
	 */
	private SsjjFNListener answered(String api, String key, String value) {
		assertEquals(value, ((SsjjFNParams) call(api)[2]).get(key));
		return listener(api);
	}

	@Test
	public void shareServerCallsAnswerTheSession() throws Exception {
		// No idle here, so the call is recorded before the method returns.
		activity.loadShareConfig("c1", "{" + ROLE + "}");
		SsjjFNListener config = answered("loadShareConfig", "serverName", "one");
		config.onCallback(0, "", null);
		assertEquals("c1", heard().getString("session"));
		assertTrue(heard().getBoolean("is_ok"));
		// Any nonzero code turns is_ok false.
		config.onCallback(1, "", null);
		assertFalse(heard().getBoolean("is_ok"));

		String standings = "\"action\":\"a\",\"savePath\":\"/s.png\",\"head\":\"h\",\"name\":\"n\",\"kill\":\"3\",\"harm\":\"9\","
				+ "\"battle\":\"b\"";
		activity.createStandingsImage("c2", "{" + standings + ",\"result\":\"win\"}");
		answered("createShareImage", "result", "win");
		// The rank variant replaces the result variant as the latest createShareImage record, so
		// answered checks rank.
		activity.createStandingsImage("c2", "{" + standings + ",\"rank\":\"1\"}");
		SsjjFNListener image = answered("createShareImage", "rank", "1");
		// On success the reply copies savePath from the returned params, not from the request.
		image.onCallback(0, "", params("savePath", "/out.png"));
		assertEquals("/out.png", heard().getString("savePath"));
		image.onCallback(1, "", null);
		assertFalse(heard().getBoolean("is_ok"));

		activity.sharePriceWithOp("c3", "{" + ROLE + ",\"type\":\"2\",\"callbackInfo\":\"cb\"}");
		SsjjFNListener price = answered("opSharePrice", "type", "2");
		price.onCallback(0, "", null);
		assertTrue(heard().getBoolean("is_ok"));
		price.onCallback(1, "limit", null);
		assertEquals("limit", heard().getString("msg"));

		activity.initSharePriceConfig("c4", "{" + ROLE + ",\"callbackInfo\":\"cb\",\"action\":\"a\",\"savePath\":\"/p.png\"}");
		SsjjFNListener priceConfig = answered("getSharePriceConfig", "savePath", "/p.png");
		// The qrcode is a 90x80 PNG, and the reply reports width 90 and height 80 read from that
		// image, along with the url.
		priceConfig.onCallback(0, "", params("url", "https://u", "qrcode", DeviceToolsTest.png(90, 80)));
		assertEquals("c4", heard().getString("session"));
		assertEquals("https://u", heard().getString("url"));
		assertEquals(90, heard().getInt("width"));
		assertEquals(80, heard().getInt("height"));
		priceConfig.onCallback(1, "closed", null);
		assertEquals("closed", heard().getString("msg"));
	}
}
