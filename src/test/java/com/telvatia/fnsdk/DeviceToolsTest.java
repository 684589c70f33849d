/*
 * Checks the activity's device, storage, emulator, link, clipboard, gallery and QR-code bridges.
 * Each test first sets values on Robolectric shadows, then reads the JSON or side effect the
 * activity produces. Every test starts from a freshly built activity in GameTestBase, so the Build
 * fields, StatFs stats and network info are only what that test set. Replies to the game are read
 * with heard(), and SDK calls with call() and listener().
 */
package com.telvatia.fnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** Device facts, images, QR codes, text and links. */
public class DeviceToolsTest extends GameTestBase {

	/**
	 * Encodes a blank ARGB bitmap of the given size as PNG in wrapped base64, giving decodable
	 * image data whose dimensions the assertions can check.
	 */
	static String png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	@Test
	public void deviceInfoIsWhatTheDeviceSays() throws Exception {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("860000000000001");
		shadowOf(telephony).setSubscriberId("460001234567890");
		shadowOf(telephony).setNetworkOperatorName("中国移动");
		// With the permission off, getDeviceId throws SecurityException, and the activity must
		// still answer, with an empty device_id.
		shadowOf(telephony).setReadPhoneStatePermission(false);
		assertEquals("refused values are empty", "", new JSONObject(activity.GetDeviceInfo()).getString("device_id"));

		shadowOf(telephony).setReadPhoneStatePermission(true);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				true, NetworkInfo.State.CONNECTED);
		// getTypeName reads this field, so setting it is what makes network_type come out as
		// "WIFI".
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		ShadowBuild.setBrand("Xiaomi");
		ShadowBuild.setModel("MI 9");
		ShadowBuild.setVersionRelease("11");
		JSONObject info = new JSONObject(activity.GetDeviceInfo());
		assertEquals("860000000000001", info.getString("device_id"));
		assertEquals("460001234567890", info.getString("imsi"));
		assertEquals("中国移动", info.getString("produce_cmpy"));
		assertEquals("WIFI", info.getString("network_type"));
		assertEquals("0a:1b:2c:3d:4e:5f", info.getString("mac_address"));
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The expected string is built from the same metrics, so the test holds whatever screen
		// size Robolectric emulates.
		assertEquals(metrics.widthPixels + "*" + metrics.heightPixels, info.getString("width_heigth"));
		assertEquals("11", info.getString("os_version"));
		assertEquals("Android", info.getString("os_name"));
		assertEquals("Xiaomi", info.getString("phone_brand"));
		assertEquals("MI 9", info.getString("phone_type"));
	}

	@Test
	public void memoryAndOpenGlAreWhatTheDeviceSays() throws Exception {
		// registerStats takes the path, total, free and available block counts. Internal storage
		// has 1000 blocks, 500 of them available, so internal_memory is 500 * BLOCK_SIZE.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 500);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 300, 200);
		// A removed card fails the mount check, so external_memory is 0 even though stats are
		// registered for its path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(0, new JSONObject(activity.GetMemorySize()).getLong("external_memory"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		JSONObject memory = new JSONObject(activity.GetMemorySize());
		assertEquals(500L * ShadowStatFs.BLOCK_SIZE, memory.getLong("internal_memory"));
		assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, memory.getLong("internal_total_memory"));
		assertEquals(200L * ShadowStatFs.BLOCK_SIZE, memory.getLong("external_memory"));
		assertEquals(2000L * ShadowStatFs.BLOCK_SIZE, memory.getLong("external_total_memory"));

		ConfigurationInfo gl = new ConfigurationInfo();
		// Major 3 sits in the upper 16 bits and minor 2 in the lower: 3 * 65536 + 2 = 196610, the
		// decimal string the activity returns.
		gl.reqGlEsVersion = 0x30002;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
		assertEquals("196610", activity.GetOpenglEsVersion());
	}

	@Test
	public void emulatorsAreToldFromPhones() {
		// Every Build field is given a consistent phone-like value, so changing only the hardware
		// field afterwards is what flips the answer.
		ShadowBuild.setFingerprint("Xiaomi/cepheus/cepheus:11/RKQ1.200826.002/V12.5.1:user/release-keys");
		ShadowBuild.setDevice("cepheus");
		ShadowBuild.setModel("MI 9");
		ShadowBuild.setBrand("Xiaomi");
		ShadowBuild.setProduct("cepheus");
		ShadowBuild.setManufacturer("Xiaomi");
		ShadowBuild.setHardware("qcom");
		assertFalse(activity.isEmulatorFromCheckFiles());
		ShadowBuild.setHardware("goldfish");
		assertTrue(activity.isEmulatorFromCheckFiles());
	}

	@Test
	public void linksOpenInTheBrowserAndTextIsCopied() {
		activity.openUrl("https://example.com/news");
		// getNextStartedActivity takes the intent off Robolectric's record of started activities,
		// which shows that openUrl fired a view intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/news"), intent.getData());

		activity.copyText("邀请码 A1B2");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("邀请码 A1B2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	/** The gallery's provider answers the insert and takes the image into this stream. */
	private ByteArrayOutputStream galleryStream() {
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		// The test relies on the resolver numbering its first insert 1; whatever the code writes
		// to that Uri is captured in this stream.
		shadowOf(activity.getContentResolver()).registerOutputStream(
				Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
		return saved;
	}

	@Test
	public void imagesAreSavedToTheGallery() {
		ByteArrayOutputStream saved = galleryStream();
		activity.saveBase64ToGallery(png(40, 30), "score", "my score");
		// The first recorded insert is the gallery row, carrying the name and description passed
		// in.
		ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals("score", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
		assertEquals("my score", values.getAsString(MediaStore.Images.ImageColumns.DESCRIPTION));
		// Decoding the captured bytes shows that a PNG of the original 40 x 30 size was written.
		Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
		assertEquals(40, image.getWidth());
		assertEquals(30, image.getHeight());

		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera",
				activity.getCameraAbsolutePath());
	}

	@Test
	public void qrCodeGetsTheLogoAndIsSaved() throws Exception {
		ByteArrayOutputStream saved = galleryStream();
		// A scale of 0.2 on a 300-pixel code gives a 60-pixel logo box. Both the reply's base64
		// and the gallery copy must stay 300 pixels.
		activity.addQRCodeIconAndSave("s9", "{\"qrBase64Data\":\"" + png(300, 300) + "\",\"iconBase64Data\":\""
				+ png(50, 40) + "\",\"scale\":0.2,\"fileName\":\"qr\",\"description\":\"invite\"}");
		JSONObject reply = heard();
		assertEquals("s9", reply.getString("session"));
		byte[] composed = Base64.decode(reply.getString("base64data"), Base64.DEFAULT);
		assertEquals(300, BitmapFactory.decodeByteArray(composed, 0, composed.length).getHeight());
		assertEquals("saved to the gallery", 300, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getWidth());
	}

	@Test
	public void logoIsDrawnIntoTheCentreOnlyForScalesUpToOne() {
		Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		Bitmap icon = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
		Bitmap composed = FnSdkQRCode.addQRCodeIcon(qr, icon, 0.2f);
		assertTrue(shadowOf(composed).getDescription(),
				shadowOf(composed).getDescription().contains("Bitmap (50 x 40) at (120,120) with height=60 and width=60"));
		// Scales of 0 and 1.5 hand back the very same qr bitmap, with nothing drawn on it.
		assertSame(qr, FnSdkQRCode.addQRCodeIcon(qr, icon, 0f));
		assertSame(qr, FnSdkQRCode.addQRCodeIcon(qr, icon, 1.5f));
	}

	@Test
	public void shareUrlQrCodeRepliesWithItsSize() throws Exception {
		activity.getQRCode("s1", "{\"uuid\":\"u1\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"9\","
				+ "\"serverId\":\"s1\",\"serverName\":\"one\",\"callbackInfo\":\"cb\"}");
		idle();
		// Index 2 of the recorded call holds the SsjjFNParams, and the game's uuid is sent under
		// uid.
		SsjjFNParams sent = (SsjjFNParams) call("getShareUrl")[2];
		assertEquals("u1", sent.get("uid"));
		SsjjFNParams data = new SsjjFNParams();
		data.add("url", "https://x.cn/s");
		// The QR data is a 120 x 110 PNG, so the reply's width and height show the activity
		// decoded it.
		data.add("qrdata", png(120, 110));
		data.add("fullurl", "https://x.cn/s?full");
		data.add("iconurl", "https://x.cn/i.png");
		data.add("title", "t");
		data.add("desc", "d");
		this.<SsjjFNListener>listener("getShareUrl").onCallback(0, "", data);
		JSONObject reply = heard();
		assertEquals("s1", reply.getString("session"));
		assertTrue(reply.getBoolean("is_ok"));
		assertEquals("https://x.cn/s?full", reply.getString("fullurl"));
		assertEquals(120, reply.getInt("width"));
		assertEquals(110, reply.getInt("height"));

		// A non-zero code with null data must still reply, with is_ok false and the message passed
		// through.
		this.<SsjjFNListener>listener("getShareUrl").onCallback(-1, "no network", null);
		assertFalse(heard().getBoolean("is_ok"));
		assertEquals("no network", heard().getString("msg"));
	}
}
