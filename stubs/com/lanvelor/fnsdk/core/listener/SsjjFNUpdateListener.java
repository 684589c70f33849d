// Stand-in for the platform SDK's update-check callback (not served).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {

	void onNotSDCard();

	void onNotNewVersion();

	void onNormalUpdateLoading();

	void onNetWorkError();

	void onForceUpdateLoading();

	void onException(String exception);

	void onCheckVersionFailure();

	void onCancelNormalUpdate();

	void onCancelForceUpdate();
}
