/*
 * Exercises voice features against Robolectric shadows: playback through the MediaPlayer held in
 * the activity's mSpeechIat, conversion of a raw .pcm file to .amr, recording through a shadow
 * AudioRecord followed by SDK pcmToMp3Adv conversion, and upload and download that run only where
 * the SDK supports them. The setup method registers an AMR-NB encoder in the shadow codec list and
 * picks a base path under the files dir, to which each test appends an extension. Replies to the
 * game carry the caller's key or vcode so the game can match results to its requests.
 */
package com.telvatia.fnsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Looper;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Voice playback, conversion, recording, upload and download. */
public class VoiceTest extends GameTestBase {

	/**
	 * A base path with no extension; tests add .mp3, .pcm, .amr or .dl to it.
	 */
	private String voice;

	@Before
	public void deviceHasAnAmrEncoder() {
		MediaFormat amr = new MediaFormat();
		amr.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AMR_NB);
		// Adds an encoder whose capabilities advertise the AMR-NB mime type to the codec list that
		// the shadow offers the activity.
		ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("amrnb.encoder").setIsEncoder(true)
				.setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(amr).setIsEncoder(true).build())
				.build());
		voice = new File(activity.getFilesDir(), "v1").getPath();
	}

	@Test
	public void playbackCompletesOrFails() throws Exception {
		// MediaInfo(800, 0) gives an 800 ms duration and no preparation delay, so idling 900 ms
		// runs past the end and completion fires.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice + ".mp3"), new ShadowMediaPlayer.MediaInfo(800, 0));
		activity.playVoice(voice + ".mp3", "c7");
		// The player is read by reflection; the later stopVoice check uses the same object, so
		// playback reuses one player.
		MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mSpeechIat"), "mMediaPlayer");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		activity.setVoiceVolume(0.5f);
		assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0f);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals("ACT_VOICE_PLAY_COMPLETE", heard().getString("Action"));
		assertEquals(voice + ".mp3", heard().getString("res"));
		assertEquals("c7", heard().getString("vcode"));

		activity.playVoice(voice + ".mp3", "c8");
		activity.stopVoice();
		// stopVoice leaves the player reset to IDLE, not released.
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());

		// Makes setting this data source throw, so the reply has is_ok false but still carries the
		// vcode "c9".
		ShadowMediaPlayer.addException(DataSource.toDataSource(voice + ".gone"), new FileNotFoundException());
		activity.playVoice(voice + ".gone", "c9");
		assertFalse(heard().getBoolean("is_ok"));
		assertEquals("c9", heard().getString("vcode"));
	}

	@Test
	public void pcmIsConvertedToAmr() throws Exception {
		// With no .pcm file present, conversion returns null.
		assertNull("no recording yet", activity.convertVoice(voice));
		// 3200 bytes of silence are enough to produce output.
		Files.write(new File(voice + ".pcm").toPath(), new byte[3200]);
		byte[] amr = activity.convertVoice(voice);
		// The result starts with the AMR magic header and matches the .amr file written beside the
		// .pcm byte for byte.
		assertEquals("#!AMR\n", new String(amr, 0, 6, "US-ASCII"));
		assertArrayEquals(Files.readAllBytes(new File(voice + ".amr").toPath()), amr);
	}

	@Test
	public void recordingIsConvertedThroughTheSdk() throws Exception {
		CountDownLatch tailBegun = new CountDownLatch(1);
		// The first read returns 7s; every later read signals tailBegun, then blocks about 800 ms
		// before returning 9s, so EndRecord lands in the middle of a read.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			boolean spoken;

			@Override
			public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
				if (spoken) {
					// the tail is still being read when the game ends the recording
					tailBegun.countDown();
					// Loops because parkNanos can return early, which would let the read finish
					// before EndRecord.
					long end = System.nanoTime() + 800_000_000L;
					while (System.nanoTime() < end) {
						LockSupport.parkNanos(end - System.nanoTime());
					}
				}
				Arrays.fill(buffer, offset, offset + size, (byte) (spoken ? 9 : 7));
				spoken = true;
				return size;
			}
		});
		// Marks pcmToMp3 as supported so the recording is handed to pcmToMp3Adv.
		sdk.supported.add("pcmToMp3");
		activity.BeginRecord("k1", voice);
		// Waits until the recording thread is inside a tail read before ending the recording.
		tailBegun.await();
		activity.EndRecord();
		byte[] pcm = Files.readAllBytes(new File(voice + ".pcm").toPath());
		assertEquals(7, pcm[0]);
		// A last byte of 9 shows that the read still in progress at EndRecord is written, not
		// dropped.
		assertEquals("the tail is kept", 9, pcm[pcm.length - 1]);
		SsjjFNParams asked = (SsjjFNParams) call("pcmToMp3Adv")[2];
		assertEquals(voice + ".pcm", asked.get("voicePath"));
		// The sample rate is passed as the string "8000".
		assertEquals("recorded at 8 kHz", "8000", asked.get("sampleRate"));
		SsjjFNParams done = new SsjjFNParams();
		done.add("outputPath", voice + ".mp3");
		this.<SsjjFNListener>listener("pcmToMp3Adv").onCallback(0, "", done);
		assertEquals("ACT_VOICE_PCM_2_MP3_COMPLETE", heard().getString("Action"));
		assertTrue(heard().getBoolean("is_amr"));
		assertEquals("k1", heard().getString("key"));
		assertEquals(voice + ".mp3", heard().getString("mp3_path"));
		// The reply says is_amr true and the .amr file exists, so AMR output is produced alongside
		// the SDK's mp3.
		assertTrue(new File(voice + ".amr").exists());

		// A failing code still replies with the recording's key.
		this.<SsjjFNListener>listener("pcmToMp3Adv").onCallback(-1, "bad", null);
		assertFalse(heard().getBoolean("is_ok"));
		assertEquals("k1", heard().getString("key"));
	}

	@Test
	public void uploadAndDownloadWhereSupported() throws Exception {
		activity.uploadVoice("k2", "r1", "s1", voice + ".amr");
		activity.downloadVoice("s1", "vc", voice + ".dl");
		// Without SDK support, neither call is recorded.
		assertNull(sdk.last("uploadVoice"));
		assertNull(sdk.last("downloadVoice"));
		sdk.supported.add("uploadVoice");
		sdk.supported.add("downloadVoice");

		activity.uploadVoice("k2", "r1", "s1", voice + ".amr");
		// The upload params at index 2 carry the file path unchanged.
		assertEquals(voice + ".amr", ((SsjjFNParams) call("uploadVoice")[2]).get("voicePath"));
		SsjjFNParams uploaded = new SsjjFNParams();
		uploaded.add("vcode", "vc9");
		// Success copies the vcode from the returned params and keeps the caller's key "k2".
		this.<SsjjFNListener>listener("uploadVoice").onCallback(0, "", uploaded);
		assertEquals("ACT_VOICE_UPLOAD_COMPLETE", heard().getString("Action"));
		assertEquals("vc9", heard().getString("vcode"));
		assertEquals("k2", heard().getString("key"));
		this.<SsjjFNListener>listener("uploadVoice").onCallback(1, "too long", null);
		assertFalse(heard().getBoolean("is_ok"));
		assertEquals("too long", heard().getString("error"));

		activity.downloadVoice("s1", "vc9", voice + ".dl");
		assertEquals("vc9", ((SsjjFNParams) call("downloadVoice")[2]).get("vcode"));
		SsjjFNParams downloaded = new SsjjFNParams();
		downloaded.add("vcode", "vc9");
		downloaded.add("savePath", voice + ".dl");
		this.<SsjjFNListener>listener("downloadVoice").onCallback(0, "", downloaded);
		assertEquals("ACT_VOICE_DOWNLOAD_COMPLETE", heard().getString("Action"));
		assertEquals(voice + ".dl", heard().getString("voice_path"));
		this.<SsjjFNListener>listener("downloadVoice").onCallback(1, "gone", null);
		assertFalse(heard().getBoolean("is_ok"));
		// A failed download still replies with the vcode it asked for.
		assertEquals("vc9", heard().getString("vcode"));
	}
}
