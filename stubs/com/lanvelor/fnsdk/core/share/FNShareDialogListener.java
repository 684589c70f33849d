// Stand-in for the platform SDK's share picker callback (not served).
package com.lanvelor.fnsdk.core.share;

public interface FNShareDialogListener {

	void onShowSucc(FNShareItem item);

	void onShowFail(FNShareItem item, String msg);

	void onClickShareTo(String shareTo, FNShareItem item);

	void onCancel(FNShareItem item);
}
