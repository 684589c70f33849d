// Stand-in for the platform SDK's special-API entry point (not served): each invoke is recorded in
// SsjjFNSDK's call list under its API name, with its parameters and listener, for a test to answer.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

public class SsjjFNSpecial {

	private static final SsjjFNSpecial instance = new SsjjFNSpecial();

	public static SsjjFNSpecial getInstance() {
		return instance;
	}

	public void invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNSDK.getInstance().record(func, activity, params, listener);
	}
}
