// Stand-in for Unity's com.unity3d.player.UnityPlayerActivity (the engine is not rebuilt): a plain
// Activity that makes itself UnityPlayer.currentActivity, as the engine's player activity does.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Unity's, no player view is created here.
		UnityPlayer.currentActivity = this;
	}
}
