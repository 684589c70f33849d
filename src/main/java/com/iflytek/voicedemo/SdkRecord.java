/*
 * Records 8 kHz mono 16-bit microphone audio into a .pcm file on a background thread. When asked,
 * it passes that file to the SDK's pcmToMp3Adv function and also writes an .amr copy, then reports
 * to Unity. One shared instance holds the recorder, output stream, paths and key. startRecord sets
 * all of them, the thread fills the stream while isStart is true, and stopRecord clears isStart,
 * joins the thread, releases the recorder and closes the stream before any conversion. The key
 * given to startRecord is sent back in the conversion report.
 */
package com.iflytek.voicedemo;

import android.media.AmrInputStream;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.telvatia.fnsdk.FnSdkUnityActivity;
import com.telvatia.fnsdk.R;
import com.telvatia.fnsdk.utils.ACTION_BACK;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SdkRecord {

	public static final String TAG = "AudioRecordManager";
	private static SdkRecord mInstance = null;
	/**
	 * Creates the shared instance on the first call; the lock keeps two first callers from each
	 * building one.
	 */
	public static SdkRecord getInstance() {
		if (mInstance == null) {
			synchronized (SdkRecord.class) {
				if (mInstance == null) {
					mInstance = new SdkRecord();
				}
			}
		}
		return mInstance;
	}
	
	private FnSdkUnityActivity mActivity;
	/**
	 * The conversion path uses this activity for its tips, string resources, the SDK call and the
	 * Unity reports, so it must be set before pcm2mp3 runs.
	 */
	public void SetActivity(FnSdkUnityActivity ac) {
		mActivity = ac;
	}
	
	private MediaPlayer mMediaPlayerTmp;
	/**
	 * Written by the caller's thread and read by the recording loop, so volatile makes a stop
	 * visible to the loop.
	 */
	private volatile boolean isStart = false;
	private Thread recordThread;
	private AudioRecord mRecorder;
	private int bufferSize;
	private DataOutputStream dos;
	
	private static String EXT_PCM = ".pcm";
	private static String EXT_MP3 = ".mp3";
	private static String EXT_AMR = ".amr";
	
	private String path_no_ext;
	private String mPcmPath;
	private String mMp3Path;
	private String mAmrPath;
	/**
	 * Set by startRecord and sent back to Unity in either conversion report.
	 */
	private String mKey;

	/**
	 * The output stream and recorder must exist before the thread starts, because the thread uses
	 * both. A recording still running is stopped first, without conversion. Any failure is only
	 * logged.
	 */
	public void startRecord(String key, String filePath) {
		try {
			stopRecord(false);
			mKey = key;
			setPath(filePath);
			setNewRecorder();
			startThread();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads at most bufferSize bytes per pass into the stream opened by setPath until isStart
	 * turns false. The stream is closed later by stopRecord, not here.
	 */
	Runnable recordRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				byte[] tempBuffer = new byte[bufferSize];
				if (mRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
					mRecorder.startRecording();
					int bytesRecord;
					while (isStart) {
						if (mRecorder != null) {
							bytesRecord = mRecorder.read(tempBuffer, 0, bufferSize);
							// These error codes are skipped, and the loop checks isStart again
							// before the next read.
							if (bytesRecord == AudioRecord.ERROR_INVALID_OPERATION || bytesRecord == AudioRecord.ERROR_BAD_VALUE) {
								continue;
							}
							
							// A count of 0 or -1 ends the loop early, and the file keeps what was
							// written so far.
							if (bytesRecord != 0 && bytesRecord != -1) {
								dos.write(tempBuffer, 0, bytesRecord);
							} else {
								break;
							}
						}
					}
				} else {
					// This runs on the recording thread itself, so destroyThread sees the current
					// thread and does not wait on itself.
					stopRecord(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * The recording thread ends its last read and write before the recorder is released and the
	 * stream is closed. Conversion runs after the stream is flushed and closed, so buffered PCM is
	 * written first. Teardown exceptions are logged, and conversion is still attempted.
	 */
	public void stopRecord(Boolean convert2Mp3) {
		try {
			isStart = false;
			
			destroyThread();
			
			destoryRecorder();
			
			if (dos != null) {
				dos.flush();
				dos.close();
				dos = null;
			}
			
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		
		// Conversion uses the key and paths left by the last startRecord.
		if (convert2Mp3) {
			pcm2mp3(mKey, mPcmPath, mMp3Path, mAmrPath);
		}
	}

	private void setNewRecorder() {
		destoryRecorder();
		// The 8000 Hz, mono and 16-bit settings match the channelCount, sampleRate and brate
		// strings that pcm2mp3 passes to the SDK.
		mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
	}

	private void destoryRecorder() {
		if (mRecorder != null) {
			// stop is called only on an initialized recorder, while release runs in either state.
			if (mRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
				mRecorder.stop();
			}
			if (mRecorder != null) {
				mRecorder.release();
			}
		}
		mRecorder = null;
	}

	/**
	 * Waits for the thread to end, unless it is the caller itself. The reference is always cleared,
	 * so startThread always creates a new thread.
	 */
	private void destroyThread() {
		try {
			if (recordThread != null && recordThread != Thread.currentThread()) {
				try {
					// Blocks until the loop sees isStart false and its current read and write
					// finish.
					recordThread.join();
				} catch (Exception e) {
					recordThread = null;
				}
			}
			recordThread = null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			recordThread = null;
		}
	}

	private void startThread() {
		
		destroyThread();
		
		isStart = true;
		if (recordThread == null) {
			recordThread = new Thread(recordRunnable);
			recordThread.start();
		}
	}

	/**
	 * Appends each extension to the given base path, so "/x/v1" gives "/x/v1.pcm", "/x/v1.mp3" and
	 * "/x/v1.amr". An old .pcm is deleted so each recording starts from an empty file.
	 */
	private void setPath(String path) throws Exception {
		path_no_ext = path;
		mPcmPath = path_no_ext + EXT_PCM;
		mMp3Path = path_no_ext + EXT_MP3;
		mAmrPath = path_no_ext + EXT_AMR;
		File file = new File(mPcmPath);
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();
		
		//创建fos对象就绪
		dos = new DataOutputStream(new FileOutputStream(file, true));
	}

	public void pcm2mp3(final String key, final String pcmPath, String mp3Path, final String amrPath) {
		// When the function is not supported, nothing is converted and Unity gets no report.
		boolean isSurpport = SsjjFNSDK.getInstance().isSurportFunc("pcmToMp3");
		if (isSurpport) {
			//1 单双声道定义
	    	final String channelCount = "1";
	    	//2采样率
	    	final String sampleRate = "8000";
	    	//3量化位数
	    	final String brate = "16";
	    	//4混合编码类型
	    	final String mode = "3";
	    	//5质量优先或是速度优先
	    	final String quality = "2";
	    	
			SsjjFNParams params = new SsjjFNParams();
			params.add("voicePath", pcmPath);
			params.add("channelCount", channelCount);
			params.add("sampleRate", sampleRate);
			params.add("brate", brate);
			params.add("mode", mode);
			params.add("quality", quality);
			params.add("outputPath", mp3Path);
			SsjjFNSDK.getInstance().invoke(mActivity, "pcmToMp3Adv", params, new SsjjFNListener() {
				
				@Override
				public void onCallback(int code, String desc, SsjjFNParams params) {
					// Code 0 means the MP3 was written. The path is then read back from the
					// callback params, the duration is measured and the AMR is encoded from the
					// same PCM. An IOException from AMR encoding reports failure even though the
					// MP3 exists.
					if (code == 0) {
						mActivity.showTip(mActivity.getString(R.string.convert_mp3_succ));
						
						final String outputPath = params.get("outputPath");
						int duration = getMusicDuration(outputPath);
						try {
							pcm2amr(pcmPath, amrPath);
							// Sent as bare key/value pairs without outer braces, with duration in
							// milliseconds as a string, or "0" if it could not be read.
							final String ret_str = 
									"\"is_amr\":true,"
									+"\"is_ok\":true,"
									+"\"key\":\""+ key +"\","
									+"\"mp3_path\":\""+ outputPath +"\","
									+"\"duration\":\""+ duration +"\"";
							mActivity.onActionToUnity(ret_str, ACTION_BACK.ACT_VOICE_PCM_2_MP3_COMPLETE);
						} catch (IOException e) {
							convertFailed(key);
						}
					} else {
						convertFailed(key);
					}
				}
			});
		}
	}

	/**
	 * Failure uses the same action code as success, so Unity tells the two apart by is_ok.
	 */
	private void convertFailed(String key) {
		mActivity.showTip(mActivity.getString(R.string.convert_mp3_fail));
		
		final String ret_str = 
				"\"is_ok\":false,"
				+"\"key\":\""+ key + "\"";
		mActivity.onActionToUnity(ret_str, ACTION_BACK.ACT_VOICE_PCM_2_MP3_COMPLETE);
	}

	/**
	 * AmrInputStream turns the raw PCM into encoded frames. The header bytes come first, then the
	 * frames are copied in 4096-byte chunks until read returns 0 or less.
	 */
	public void pcm2amr(String pcmPath, String amrPath) throws IOException {
		InputStream inStream = new FileInputStream(pcmPath);
        AmrInputStream aStream = new AmrInputStream(inStream);
        OutputStream out = null;
        try {
            File file = new File(amrPath);
            file.createNewFile();
        
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            out.write(35); //#
            out.write(33); //!
            out.write(65); //A
            out.write(77); //M
            out.write(82); //R
            out.write(10); //\n
            while ((len = aStream.read(buffer)) > 0) out.write(buffer, 0, len);
        } finally {
            if (out != null) out.close();
            aStream.close();
        }
	}

	/**
	 * Opens the file with the single reused player and returns its length in milliseconds, or 0 if
	 * any step throws.
	 */
	private int getMusicDuration(String music_path) {
		try {
        	initMediaplayer();
        	mMediaPlayerTmp.setDataSource(music_path);
        	mMediaPlayerTmp.prepare();
        	
        	return mMediaPlayerTmp.getDuration();
		} catch (Exception e) {
			// duration unknown, fall through to 0
		}
		return 0;
	}

	private void initMediaplayer() {
		if (mMediaPlayerTmp == null) {
			mMediaPlayerTmp = new MediaPlayer(); 
		}
		// reset puts a reused player back in its idle state, which setDataSource needs.
		mMediaPlayerTmp.reset();
	}

	public SdkRecord() {
		// Minimum buffer for the format setNewRecorder records with. It sizes both the recorder and
		// each read.
		bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
	}
}
