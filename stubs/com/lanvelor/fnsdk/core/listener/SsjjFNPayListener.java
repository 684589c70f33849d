// Stand-in for the platform SDK's payment callback (not served).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {

	void onSucceed();

	void onFailed(String desc);

	void onCancel();
}
