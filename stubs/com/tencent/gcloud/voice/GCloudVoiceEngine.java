// Stand-in for the voice chat engine com.tencent.gcloud.voice.GCloudVoiceEngine, which is not
// served: init only keeps what it was given and reports success (0).
package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;

public class GCloudVoiceEngine {

	private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();

	public Context context;
	public Activity activity;

	public static GCloudVoiceEngine getInstance() {
		return instance;
	}

	public int init(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		return 0;
	}
}
