// Stand-in for Unity's com.unity3d.player.UnityPlayer (the engine is not rebuilt): it holds the
// current activity, and UnitySendMessage prints each message and keeps it, in order, where the
// game's side (a test or the example) can read it.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

	public static Activity currentActivity;

	/** Every message sent to the game, oldest first, as { game object, method, message }. */
	public static final List<String[]> messages = new ArrayList<String[]>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Unity delivers this to the engine; here it is printed and stored.
		System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
		messages.add(new String[] { gameObject, method, message });
	}
}
