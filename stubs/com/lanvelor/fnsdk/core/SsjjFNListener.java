// Stand-in for the platform SDK's invoke callback (not served).
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {

	void onCallback(int code, String msg, SsjjFNParams data);
}
