/*
 * Checks start-up. Building the activity plays a start sound once, makes it UnityPlayer's current
 * activity and asks the SDK to init. A successful init is sent to the game object and sets up the
 * user listener and the update check. A failed init shows a dialog whose positive button runs init
 * again.
 */
package com.telvatia.fnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Start, answers reaching the game, and SDK init. */
public class StartTest extends GameTestBase {

	@Test
	public void startPlaysTheStartSoundOnce() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Collects every MediaPlayer's shadow as it is created, so the start sound can be found by
		// its resource id after setup.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		ActivityController<FnSdkUnityActivity> started = Robolectric.buildActivity(FnSdkUnityActivity.class).setup();
		// The count must still be 1 after this stop, restart and start cycle, so restarting does
		// not play the sound again.
		started.stop().restart().start();
		int sounds = 0;
		for (ShadowMediaPlayer player : players) {
			if (player.getSourceResId() == R.raw.sd_start) {
				sounds++;
				assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
			}
		}
		assertEquals(1, sounds);
		assertSame(started.get(), UnityPlayer.currentActivity);
		call("init");
		call("onStart");
	}

	@Test
	public void initSuccessReachesTheNamedObject() throws Exception {
		this.<SsjjFNInitListener>listener("init").onSucceed();
		// Each message is an array of target object, method name and JSON payload.
		String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
		assertEquals("Game", message[0]);
		assertEquals("OnAndroidCallback", message[1]);
		// The comparison is exact text, so the key order, res before Action, is part of what is
		// checked.
		assertEquals("{\"res\":\"0\",\"Action\":\"ACT_INIT_SUCC\"}", message[2]);
		call("setUserListener");
		call("checkAndUpdateVersion");
		assertTrue(activity.getHasInitSDKSucc());

		sdk.calls.clear();
		// Once init has succeeded, asking again sends no second init but still reports
		// ACT_INIT_SUCC to the game.
		activity.onInitFNSDK();
		idle();
		assertNull("no second init", sdk.last("init"));
		assertEquals("ACT_INIT_SUCC", heard().getString("Action"));
	}

	@Test
	public void failedInitOffersARetry() throws Exception {
		this.<SsjjFNInitListener>listener("init").onFailed("offline");
		idle();
		assertEquals("-1", heard().getString("res"));
		assertEquals("ACT_INIT_FAILD", heard().getString("Action"));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("登陆平台初始化失败", shadowOf(dialog).getMessage().toString());
		// Clearing the calls lets the later call("init") prove that the button click caused a new
		// init.
		sdk.calls.clear();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		call("init");
	}
}
