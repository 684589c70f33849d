// Stand-in for the platform SDK's init callback (not served).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNInitListener {

	void onSucceed();

	void onFailed(String msg);
}
