// Stand-in for the push service's XGPushShowedResult (not served), which the project's receiver only passes by.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
