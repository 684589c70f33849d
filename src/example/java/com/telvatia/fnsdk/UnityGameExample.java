/*
 * Runs one scripted session under Robolectric, in the order the game would. The activity is built
 * and taken through its lifecycle, the game object is named, and queued main-thread work is
 * drained. The recorded init call is then answered by calling onSucceed on its last argument, the
 * SsjjFNInitListener. Only after that does it ask for the platform, the supported functions, the
 * device info and a payment, draining the looper again so any posted replies are delivered and
 * printed.
 */
package com.telvatia.fnsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the game's part: Android launches the activity, then the game calls it as its C# would.
 * Every reply the game hears is printed as "UnitySendMessage Game.OnAndroidCallback: {...}".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

	@Test
	public void play() throws Exception {
		// The device's media player knows the start sound.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.telvatia.fnsdk/" + R.raw.sd_start),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		// The media info is registered before the activity is built, because setup() drives
		// create, start and resume in one go.
		FnSdkUnityActivity activity = Robolectric.buildActivity(FnSdkUnityActivity.class).setup().get();

		activity.setAndroidCallbackUnityObjectName("Game");
		// Drains the tasks that naming the callback object posted, so they run before init is
		// answered.
		shadowOf(Looper.getMainLooper()).idle();
		// The platform answers the init request.
		Object[] init = SsjjFNSDK.getInstance().last("init");
		((SsjjFNInitListener) init[init.length - 1]).onSucceed();

		activity.getPlatform();
		activity.initSupportFuncCallBackUnity();
		System.out.println("GetDeviceInfo: " + activity.GetDeviceInfo());
		activity.pay("order-1", "{\"uid\":\"u1\",\"productName\":\"60 gems\",\"productDesc\":\"gems\",\"price\":\"6\","
				+ "\"productCount\":\"1\",\"rate\":10,\"productId\":\"gem60\",\"coinName\":\"gem\",\"callbackInfo\":\"cb\","
				+ "\"serverId\":\"s1\",\"roleName\":\"hero\",\"roleId\":\"r1\",\"level\":\"12\"}");
		shadowOf(Looper.getMainLooper()).idle();
	}
}
