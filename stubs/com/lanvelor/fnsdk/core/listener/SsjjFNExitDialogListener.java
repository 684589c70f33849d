// Stand-in for the platform SDK's exit-dialog callback (not served).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {

	void onExit();

	void onCancel();
}
