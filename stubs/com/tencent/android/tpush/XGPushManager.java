// Stand-in for the push service's client (not served): each call is recorded, with its arguments,
// for a test to check and to answer through the project's XGPushReceiver as the push service
// would. onActivityStarted returns, once, the notification click that a test handed it.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class XGPushManager {

	/** Every call, oldest first: its name, then its arguments. */
	public static final List<Object[]> calls = new ArrayList<Object[]>();

	/** The click that started the activity, as a test hands it; null when there was none. */
	public static XGPushClickedResult clickedResult = null;

	public static void registerPush(Context context, String account) {
		calls.add(new Object[] { "registerPush", context, account });
	}

	public static void unregisterPush(Context context) {
		calls.add(new Object[] { "unregisterPush", context });
	}

	public static void setTag(Context context, String tag) {
		calls.add(new Object[] { "setTag", context, tag });
	}

	public static void deleteTag(Context context, String tag) {
		calls.add(new Object[] { "deleteTag", context, tag });
	}

	public static void addLocalNotification(Context context, XGLocalMessage message) {
		calls.add(new Object[] { "addLocalNotification", context, message });
	}

	public static XGPushClickedResult onActivityStarted(Activity activity) {
		calls.add(new Object[] { "onActivityStarted", activity });
		// The push library reads the click from the activity's intent; this stub returns what a
		// test set, then clears it, so a second call gives null.
		XGPushClickedResult result = clickedResult;
		clickedResult = null;
		return result;
	}

	public static void onActivityStoped(Activity activity) {
		calls.add(new Object[] { "onActivityStoped", activity });
	}
}
