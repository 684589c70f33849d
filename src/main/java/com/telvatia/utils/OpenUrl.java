/*
 * Keeps one activity in a static field so openUrl can start an ACTION_VIEW intent for the parsed
 * address. init must run before the first openUrl.
 */
package com.telvatia.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens addresses in the browser from the activity that init keeps.
 */
public class OpenUrl {

	private static Activity mActivity;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	public static void openUrl(String url) {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
