// Stand-in for the push service's XGPushRegisterResult (not served), which the project's receiver only passes by.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
