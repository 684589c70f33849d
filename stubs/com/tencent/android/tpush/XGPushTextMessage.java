// Stand-in for the push service's XGPushTextMessage (not served), which the project's receiver only passes by.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
