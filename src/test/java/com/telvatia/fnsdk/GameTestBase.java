/*
 * Gives each test a fresh activity, built through Robolectric's full lifecycle after every
 * recorded list kept by the SDK, share, push and Unity classes has been cleared. The helpers then
 * read those records. heard() parses the JSON payload of a message sent to the game, call() finds
 * the newest SDK call of a name, and listener() takes that call's last argument, where the
 * answering callback sits.
 */
package com.telvatia.fnsdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.tencent.android.tpush.XGPushManager;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the activity as Android does and names the game object as the game does; the stand-ins
 * start each test empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected final SsjjFNSDK sdk = SsjjFNSDK.getInstance();
	protected ActivityController<FnSdkUnityActivity> controller;
	protected FnSdkUnityActivity activity;

	@Before
	public void startGame() {
		// These lists are static and outlive a test, so clearing them first keeps assertions from
		// seeing an earlier test's messages or calls.
		UnityPlayer.messages.clear();
		sdk.calls.clear();
		sdk.supported.clear();
		FNShare.getInstance().supportList.clear();
		XGPushManager.calls.clear();
		// A device knows its own start sound.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.telvatia.fnsdk/" + R.raw.sd_start),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		controller = Robolectric.buildActivity(FnSdkUnityActivity.class).setup();
		activity = controller.get();
		activity.setAndroidCallbackUnityObjectName("Game");
		// Drains main-looper work posted during setup and naming, so each test starts with nothing
		// pending.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message the game heard n places from the newest (0 the newest). */
	protected static JSONObject heard(int fromNewest) throws Exception {
		// Each message is an array whose third element is the JSON payload; fromNewest 0 reads the
		// last entry, 1 the one before it.
		String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1 - fromNewest);
		return new JSONObject(message[2]);
	}

	protected static JSONObject heard() throws Exception {
		return heard(0);
	}

	/** What the platform answers with. */
	protected static SsjjFNParams params(String... keyValues) {
		SsjjFNParams params = new SsjjFNParams();
		// Arguments pair up as key then value; an odd count fails on the missing value.
		for (int i = 0; i < keyValues.length; i += 2) {
			params.add(keyValues[i], keyValues[i + 1]);
		}
		return params;
	}

	/** The newest SDK call of that name. */
	protected Object[] call(String name) {
		Object[] call = sdk.last(name);
		assertNotNull(name + " was not called", call);
		return call;
	}

	/** The listener of the newest SDK call of that name. */
	@SuppressWarnings("unchecked")
	protected <T> T listener(String name) {
		Object[] call = call(name);
		// The cast is unchecked, so asking for the wrong type fails only where the result is used.
		return (T) call[call.length - 1];
	}
}
