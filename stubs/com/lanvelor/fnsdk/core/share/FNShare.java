// Stand-in for the platform SDK's share module (not served): each call is recorded in SsjjFNSDK's
// call list under "FNShare.<method>", with its listeners, for a test to answer as the share
// targets would. The supported targets are those a test puts in supportList.
package com.lanvelor.fnsdk.core.share;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNSDK;

import java.util.ArrayList;
import java.util.List;

public class FNShare {

	private static final FNShare instance = new FNShare();

	/** The share targets of this device: none until a test adds them. */
	public final List<String> supportList = new ArrayList<String>();

	public static FNShare getInstance() {
		return instance;
	}

	private void record(Object... call) {
		SsjjFNSDK.getInstance().calls.add(call);
	}

	public void init(Activity activity) {
		record("FNShare.init", activity);
	}

	public List<String> getSurportList() {
		return supportList;
	}

	public void share(Activity activity, String shareTo, FNShareItem item, FNShareListener listener) {
		record("FNShare.share", activity, shareTo, item, listener);
	}

	public void share(Activity activity, List<String> shareToList, FNShareItem item, FNShareDialogListener dialogListener,
			FNShareListener listener) {
		record("FNShare.shareWithDialog", activity, shareToList, item, dialogListener, listener);
	}

	public void release(Activity activity) {
		record("FNShare.release", activity);
	}
}
