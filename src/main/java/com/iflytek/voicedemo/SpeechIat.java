/*
 * Provides voice features for a Unity host activity. It plays local audio files through one
 * MediaPlayer and measures durations with a second one. It converts PCM recordings to AMR locally
 * or to MP3 through SsjjFNSDK, and it uploads and downloads voice clips through the same SDK.
 * Results go back to Unity as quoted key-value text, passed to onActionToUnity with an ACTION_BACK
 * code. onInit must run before the player and SDK methods, since it stores the activity and
 * creates both players; onDestroy releases them. Each SDK method calls the SDK only if
 * isSurportFunc reports the function, and otherwise returns with no callback.
 */
package com.iflytek.voicedemo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AmrInputStream;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.SpeechRecognizer;

import com.telvatia.fnsdk.FnSdkUnityActivity;
import com.telvatia.fnsdk.R;
import com.telvatia.fnsdk.utils.ACTION_BACK;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SpeechIat {
    private SpeechRecognizer mIat;
    private static String VOICE_FOLDER_NAME = "voice";
    /**
     * Host activity used for tips, string resources, the audio service and callbacks to Unity;
     * only onInit sets it.
     */
    private FnSdkUnityActivity mActivity;
    /**
     * Plays clips for playVoice and stopVoice, and is reused for each clip by resetting it before
     * each new data source.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Used only to read durations in getMusicDuration, so measuring an MP3 does not interrupt the
     * clip that is playing.
     */
    private MediaPlayer mMediaPlayerTmp;
    private String mListenResult;

    // 最大音量
    private int maxVolume;
    private AudioManager audioMgr = null;

    private String path_no_ext = "";

    @SuppressLint("ShowToast")
    public void onInit(FnSdkUnityActivity activity) {
        // Must be stored before initMediaplayer runs, because that method reads mActivity for the
        // volume stream and the audio service.
        mActivity = activity;
        initMediaplayer();
    }

    public void onDestroy() {
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        if (mMediaPlayer != null) {
            // Setting the field to null after release lets a repeated onDestroy skip players that
            // are already gone.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mMediaPlayerTmp != null) {
            mMediaPlayerTmp.release();
            mMediaPlayerTmp = null;
        }
    }

    // 初始化音频播放器
    private void initMediaplayer() {
        // Releasing any earlier players first means a second onInit replaces them rather than
        // leaving them allocated.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mMediaPlayerTmp != null) {
            mMediaPlayerTmp.reset();
            mMediaPlayerTmp.release();
            mMediaPlayerTmp = null;
        }

        // Sends the hardware volume keys to the music stream while this activity is in front, the
        // same stream whose maximum is read below.
        mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mMediaPlayer = new MediaPlayer();
        // Full gain on both channels; setVoiceVolume later changes it within the 0.0 to 1.0 range.
        mMediaPlayer.setVolume(1.0f, 1.0f);


        mMediaPlayerTmp = new MediaPlayer();
        audioMgr = (AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private void setVolume(int cur) {}

    /**
     * 播放音频
     * @param path
     */
    public void playVoice(final String path, final String vcode) {
        // Runtime failures in playMusic, such as calling it before onInit, are swallowed here, so
        // Unity gets no message for them; only an IOException produces the failure message.
        try {
            playMusic(path, vcode);
        } catch (Exception e) {}
    }

    /**
     * 停止播放
     */
    public void stopVoice() {
        try {
            // reset returns the player to idle so playMusic can set a new source, and clearing the
            // listener drops the callback bound to the stopped clip's path and vcode.
            if (null != mMediaPlayer) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.setOnCompletionListener(null);
            }
        } catch (Exception e) {}
    }

    public void setVoiceVolume(float percent) {
        try {
            if(null != mMediaPlayer) {
                // percent becomes the gain for both channels, for example 0.5 for half volume;
                // this method does not clamp the value.
                mMediaPlayer.setVolume(percent, percent);
            }
        } catch(Exception e) {}
    }

    // 音频播放
    private void playMusic(final String path, final String vcode) {
        try {
            // reset is required because setDataSource is only valid in the idle state, and the
            // player may still hold the previous clip.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            // This synchronous prepare blocks the calling thread until the file is ready.
            mMediaPlayer.prepare(); // might take long! (for buffering, etc)
            mMediaPlayer.start();
            mMediaPlayer.setLooping(false);
            // The captured path and vcode are echoed back on completion; for example, path a.mp3
            // and vcode 42 give "res":"a.mp3","vcode":"42".
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer arg0) {
                    String message = "\"res\":\"" + path + "\",\"vcode\":\"" + vcode + "\"";
                    mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_PLAY_COMPLETE);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // The failure message adds is_ok false but uses the same action code as a normal
            // completion, which carries no is_ok field.
            String message = "\"is_ok\":false,\"res\":\"" + path + "\",\"vcode\":\"" + vcode + "\"";
            mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_PLAY_COMPLETE);
        }
    }

    // 通过音频播放器获取音频播放时间
    private int getMusicDuration(String music_path) {
        try {
            mActivity.showTip("getMusicDuration music_path:" + music_path);
            // reset lets the same measuring player be reused for each new file.
            mMediaPlayerTmp.reset();
            mMediaPlayerTmp.setDataSource(music_path);
            mMediaPlayerTmp.prepare(); // might take long! (for buffering, etc)

            // getDuration gives milliseconds; any exception, including one for a missing file,
            // makes the method return 0 instead.
            int duration = mMediaPlayerTmp.getDuration();
            mActivity.showTip("getMusicDuration 2 duration:" + duration);
            return duration;
        } catch (Exception e) {
            return 0;
        }
    }

    //扩展名
    private static String EXT_PCM = ".pcm";
    private static String EXT_AMR = ".amr";
    private static String EXT_MP3 = ".mp3";

    /**
     * 语音转化
     * @param path
     */
    public byte[] convert(String path) {
        // Stays null if conversion throws IOException or the AMR file is absent, so callers get
        // null in those cases.
        byte[] data = null;
        try {
            // path carries no extension; the AMR written by pcm2amr is then read back whole.
            pcm2amr(path);
            mActivity.showTip(mActivity.getString(R.string.text_conver_succ));
            File file = new File(path + EXT_AMR);
            if (file != null && file.exists()) {
                InputStream ins = new FileInputStream(file);
                data = new byte[ins.available()];
                ins.read(data);
                ins.close();
            }
        } catch (IOException e) {}

        return data;
    }

    /** 转amr code start */
    public void pcm2amr(String path) throws IOException {
        // Both files are named by appending an extension to path; for example, rec1 reads rec1.pcm
        // and writes rec1.amr.
        InputStream inStream = new FileInputStream(path + EXT_PCM);
        // AmrInputStream encodes the raw PCM into AMR frames as it is read; those frames have no
        // file header, so the header is written first below.
        AmrInputStream aStream = new AmrInputStream(inStream);
        OutputStream out = null;
        try {
            File file = new File(path + EXT_AMR);
            // createNewFile does nothing if the file exists, and the FileOutputStream then
            // truncates it, so an earlier AMR is overwritten.
            file.createNewFile();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            // AMR 文件头 "#!AMR\n"
            out.write(0x23);
            out.write(0x21);
            out.write(0x41);
            out.write(0x4D);
            out.write(0x52);
            out.write(0x0A);
            // Copies chunks of at most 1024 bytes until read returns zero or -1.
            while ((len = aStream.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // aStream is closed even when the output was never opened, for example if creating the
            // file threw.
            if (out != null) out.close();
            aStream.close();
        }
    }
    /** 转amr code end */

    /** mp3转换 code start */
    public void pcm2mp3(final String key, final String pcmPath, final String mp3Path) {

        // Without pcmToMp3 support the method returns at once, so Unity receives no completion
        // message.
        boolean isSurpport = SsjjFNSDK.getInstance().isSurportFunc("pcmToMp3");
        if (isSurpport) {
            String channelCount = "1"; // 声道数, 1为单声道
            String sampleRate = "8000"; // 采样率, mp3的编码帧率
            String brate = "24"; // 比特率, 16 / 24 / 32, 单位kbps, 越大音质越高, 不能超过录音时的比特率
            String mode = "3"; // 输出声音模式, 0-stereo立体声(默认模式), 1-joint_stereo 联合立体声(少数比特用于存放un_MS_stereo信息), 2-dual_channel 双通道(2个单声道), 3-mono 单声道
            String quality = "2"; // 音质, 0-7, 0为最好音质, 7为最差音质

            // All settings go to the SDK as strings under these keys; the call uses the name
            // pcmToMp3Adv, while support is checked under pcmToMp3.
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
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    // Code 0 means success and any other code means failure.
                    if (code == 0) {
                        mActivity.showTip(mActivity.getString(R.string.convert_mp3_succ));
                        // The MP3 path is taken from the SDK result, shadowing the mp3Path
                        // argument, and its duration in milliseconds (0 if unreadable) is sent as
                        // a quoted string.
                        String mp3Path = data.get("outputPath");
                        int duration = getMusicDuration(mp3Path);
                        String message = "\"is_ok\":true,\"key\":\"" + key + "\",\"mp3_path\":\"" + mp3Path + "\",\"duration\":\"" + duration + "\"";
                        mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_PCM_2_MP3_COMPLETE);

                        // 删除源文件
                        File file = new File(pcmPath);
                        if(file.exists()) {
                            file.delete();
                        }
                    } else {
                        mActivity.showTip(mActivity.getString(R.string.convert_mp3_fail));
                        String message = "\"is_ok\":false,\"key\":\"" + key + "\"";
                        mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_PCM_2_MP3_COMPLETE);
                    }
                }
            });
        }
    }
    /** mp3转换 code end */

    /** 语音上传 code start */
    public void uploadVoice(final String key, String roleId, String serverId, String voicePath) {
        // Same pattern as pcm2mp3: without support there is no SDK call and no callback.
        boolean isSurpport = SsjjFNSDK.getInstance().isSurportFunc("uploadVoice");
        if (isSurpport) {
            SsjjFNParams params = new SsjjFNParams();
            params.add("roleId", roleId);
            params.add("serverId", serverId);
            params.add("voicePath", voicePath);
            // key is passed back unchanged in both outcomes, pairing the result with its request;
            // on success the SDK's vcode identifies the uploaded clip.
            SsjjFNSDK.getInstance().invoke(mActivity, "uploadVoice", params, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    if (code == 0) {
                        mActivity.showTip(mActivity.getString(R.string.upload_voice_succ));
                        String vcode = data.get("vcode");
                        String message = "\"is_ok\":true,\"vcode\":\"" + vcode + "\",\"key\":\"" + key + "\"";
                        mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_UPLOAD_COMPLETE);
                    } else {
                        // The SDK's msg is appended to the tip and also sent as the error field.
                        mActivity.showTip(mActivity.getString(R.string.upload_voice_fail) + msg);
                        String message = "\"is_ok\":false,\"error\":\"" + msg + "\",\"key\":\"" + key + "\"";
                        mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_UPLOAD_COMPLETE);
                    }
                }
            });
        }
    }
    /** 语音上传 code end */

    /** 语音下载 code start */
    public void downloadVoice(String serverId, final String vcode, String savePath) {
        boolean isSurpport = SsjjFNSDK.getInstance().isSurportFunc("downloadVoice");
        if (isSurpport) {
            SsjjFNParams params = new SsjjFNParams();
            params.add("serverId", serverId);
            params.add("vcode", vcode);
            params.add("savePath", savePath);
            // On success, vcode and the local path are read from the SDK result rather than the
            // arguments; on failure, the vcode argument is echoed.
            SsjjFNSDK.getInstance().invoke(mActivity, "downloadVoice", params, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    if (code == 0) {
                        mActivity.showTip(mActivity.getString(R.string.download_voice_succ));
                        String vcode = data.get("vcode");
                        String localPath = data.get("savePath");
                        String message = "\"is_ok\":true,\"vcode\":\"" + vcode + "\",\"voice_path\":\"" + localPath + "\"";
                        mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_DOWNLOAD_COMPLETE);
                    } else {
                        mActivity.showTip(mActivity.getString(R.string.download_voice_fail) + msg);
                        String message = "\"is_ok\":false,\"error\":\"" + msg + "\",\"vcode\":\"" + vcode + "\"";
                        mActivity.onActionToUnity(message, ACTION_BACK.ACT_VOICE_DOWNLOAD_COMPLETE);
                    }
                }
            });
        }
    }
    /** 语音下载 code end */
}
