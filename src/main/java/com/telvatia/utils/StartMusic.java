/*
 * Plays a resource once through a new MediaPlayer that stops and releases itself when playback
 * completes.
 */
package com.telvatia.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class StartMusic {
	public static void PlayMusic(Context context,int resource_id){
		MediaPlayer mediaPlayer = MediaPlayer.create(context, resource_id);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The player is not kept anywhere else, so releasing it here frees its resources.
				if (mp != null) {
					mp.stop();
					mp.release();
				}
			}
		});
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		
			@Override
			public void onPrepared(MediaPlayer mp) {
				if (mp != null) {
					mp.start();
				}
			}
		});
	}
}
