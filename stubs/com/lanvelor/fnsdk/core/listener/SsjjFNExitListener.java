// Stand-in for the platform SDK's exit callback (not served).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitListener {

	void onCompleted();
}
