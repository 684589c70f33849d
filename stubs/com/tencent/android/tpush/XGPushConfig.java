// Stand-in for the push service's settings (not served): each call is recorded in
// XGPushManager's call list.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

	public static void enableDebug(Context context, boolean debug) {
		XGPushManager.calls.add(new Object[] { "enableDebug", context, debug });
	}

	public static void setAccessId(Context context, long accessId) {
		XGPushManager.calls.add(new Object[] { "setAccessId", context, accessId });
	}

	public static void setAccessKey(Context context, String accessKey) {
		XGPushManager.calls.add(new Object[] { "setAccessKey", context, accessKey });
	}
}
