/*
 * Exercises the location, camera, gallery, crop and push bridges. Each test checks what the
 * activity hands to the SDK or XGPushManager, then answers through the recorded listener or
 * XGPushReceiver and reads the reply the game hears. Every request gets both a success and a
 * failure answer; failures give is_ok false or, for location, only a toast. Push replies are
 * matched to request sessions by tag, and click results are reported when the activity resumes.
 */
package com.telvatia.fnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.telvatia.xgpush.XGPushReceiver;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Location, photos and push. */
public class LocationPhotoPushTest extends GameTestBase {

	@Test
	public void locationIsReportedWhenFound() throws Exception {
		activity.reqLocation();
		// Location is requested with an interval of 15000, sent as a string in the params at index
		// 2.
		assertEquals("15000", ((SsjjFNParams) call("tenloc_registerLocationListener")[2]).get("interval"));
		SsjjFNListener location = listener("tenloc_registerLocationListener");
		location.onCallback(0, "", params("province", "广东省", "city", "深圳市"));
		assertEquals("ACT_GET_LOCATION_COMPLETE", heard().getString("Action"));
		assertTrue(heard().getBoolean("is_ok"));
		assertEquals("深圳市", heard().getString("city"));
		// The count is kept so the failure answer can be shown to add no message.
		int heardSoFar = UnityPlayer.messages.size();
		location.onCallback(1, "denied", null);
		idle();
		assertEquals("only a tip on failure", heardSoFar, UnityPlayer.messages.size());
		assertEquals("获取位置失败", ShadowToast.getTextOfLatestToast());
		activity.unRegisterLocation();
		call("tenloc_unregisterLocationListener");
	}

	@Test
	public void photosAreTakenPickedAndClipped() throws Exception {
		// The session arrives JSON-quoted, and the reply carries it as p1 without the quotes.
		activity.takePhoto("\"p1\"");
		String output = ((SsjjFNParams) call("pickImageFromCamera")[2]).get("outputPath");
		// The output path is the camera folder plus a name of 8 digits, an underscore, 6 digits
		// and ".jpg".
		assertTrue(output, output.matches(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				+ "/Camera/\\d{8}_\\d{6}\\.jpg"));
		this.<SsjjFNListener>listener("pickImageFromCamera").onCallback(0, "", params("outputPath", output));
		assertEquals("ACT_TAKE_PHOTO_COMPLETE", heard().getString("Action"));
		assertEquals("p1", heard().getString("session"));
		assertEquals(output, heard().getString("path"));
		this.<SsjjFNListener>listener("pickImageFromCamera").onCallback(1, "", null);
		assertFalse(heard().getBoolean("is_ok"));

		activity.pickLocalPhoto("p2");
		this.<SsjjFNListener>listener("pickImageFromLocal").onCallback(0, "", params("outputPath", "/sdcard/a.jpg"));
		assertEquals("ACT_PICK_LOCAL_PHOTO_COMPLETE", heard().getString("Action"));
		assertEquals("p2", heard().getString("session"));
		assertEquals("/sdcard/a.jpg", heard().getString("path"));
		this.<SsjjFNListener>listener("pickImageFromLocal").onCallback(1, "", null);
		assertFalse(heard().getBoolean("is_ok"));

		// Crop passes both paths and the aspect ratio 1:2 through unchanged; the session "3" reads
		// back as 3.
		activity.clipImage("3", "/sdcard/a.jpg", "/sdcard/b.jpg", 1, 2, 200, 400);
		SsjjFNParams clip = (SsjjFNParams) call("pickImageFromCrop")[2];
		assertEquals("/sdcard/a.jpg /sdcard/b.jpg 1 2",
				clip.get("inputPath") + " " + clip.get("outputPath") + " " + clip.get("aspectW") + " " + clip.get("aspectH"));
		this.<SsjjFNListener>listener("pickImageFromCrop").onCallback(0, "", params("outputPath", "/sdcard/b.jpg"));
		assertEquals("ACT_CLIP_LOCAL_PHOTO_COMPLETE", heard().getString("Action"));
		assertEquals(3, heard().getInt("session"));
		this.<SsjjFNListener>listener("pickImageFromCrop").onCallback(1, "", null);
		assertFalse(heard().getBoolean("is_ok"));
	}

	/**
	 * Searches from the newest recorded push call backwards, so a repeated name returns its latest
	 * arguments; a missing name fails the test.
	 */
	private static Object[] pushCall(String name) {
		for (int i = XGPushManager.calls.size() - 1; i >= 0; i--) {
			if (XGPushManager.calls.get(i)[0].equals(name)) {
				return XGPushManager.calls.get(i);
			}
		}
		throw new AssertionError(name + " did not reach push");
	}

	@Test
	public void pushRegistersTagsAndReportsClicks() throws Exception {
		// The long access id must reach the push library unchanged, as the value at index 2.
		activity.push_registerPush("u1", 2100000001L, "AKEY");
		assertEquals(2100000001L, pushCall("setAccessId")[2]);
		assertEquals("AKEY", pushCall("setAccessKey")[2]);
		assertEquals("u1", pushCall("registerPush")[2]);
		XGPushReceiver receiver = new XGPushReceiver();
		receiver.onRegisterResult(activity, 0, new XGPushRegisterResult());
		assertEquals("on_register_return", heard().getString("action"));
		assertTrue(heard().getBoolean("is_ok"));
		activity.push_unregisterPush();
		pushCall("unregisterPush");
		receiver.onUnregisterResult(activity, 5);
		assertEquals("on_unregister_return", heard().getString("action"));
		assertEquals(5, heard().getInt("errorCode"));

		// Two set-tag requests are in flight at once; the replies show vip answering to t1 and
		// guild to t2.
		activity.push_setTag("t1", "vip");
		activity.push_setTag("t2", "guild");
		activity.push_deleteTag("d1", "vip");
		// The latest setTag call carries guild, the second tag sent.
		assertEquals("guild", pushCall("setTag")[2]);
		receiver.onSetTagResult(activity, 0, "vip");
		assertEquals("t1", heard().getString("session"));
		receiver.onSetTagResult(activity, 1, "guild");
		assertEquals("t2", heard().getString("session"));
		assertFalse(heard().getBoolean("is_ok"));
		receiver.onDeleteTagResult(activity, 0, "vip");
		assertEquals("on_push_del_tag_return", heard().getString("action"));
		assertEquals("d1", heard().getString("session"));

		activity.push_setClickBackSession("click-1");
		XGPushManager.clickedResult = new XGPushClickedResult(42L, "活动", "开始了", "FnSdkUnityActivity", "{\"k\":1}");
		// Pausing and resuming lets the activity pick up the clicked result and report it under
		// the stored click session.
		controller.pause().resume();
		idle();
		assertEquals("click-1", heard().getString("session"));
		assertEquals(42L, heard().getLong("msgId"));
		assertEquals("{\"k\":1}", heard().getString("custonContent"));

		// The notification JSON is flattened into the push library's call, whose recorded argument
		// prints as 1, then the title, the content, the date and hour:min.
		activity.push_addLocalNotification("{\"title\":\"体力\",\"content\":\"满了\",\"date\":\"20261216\",\"hour\":\"09\","
				+ "\"min\":\"30\"}");
		assertEquals("1 体力 满了 20261216 09:30", pushCall("addLocalNotification")[2].toString());
	}
}
