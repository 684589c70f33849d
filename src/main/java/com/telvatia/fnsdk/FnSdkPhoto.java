/*
 * Sends three image requests to the SDK's invoke call and answers Unity with the same session for
 * each: camera capture, picking a local image, and cropping. Camera and crop build a field string
 * without braces and pass their action code to onActionToUnity as a separate argument. The local
 * pick instead builds a full JSONObject, carrying the action under "Action", and sends it with
 * onActionToUnityJson. init must set the activity before any request.
 */
package com.telvatia.fnsdk;

import android.os.Environment;

import com.telvatia.fnsdk.utils.ACTION_BACK;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class FnSdkPhoto
{
	private static FnSdkUnityActivity mActivity;
	
	public static void init(FnSdkUnityActivity activity)
	{
		mActivity = activity;
	}

	/** Camera
	 * session : Unity session
	 * 
	 * 	拍照：invoke "pickImageFromCamera"，参数 "outputPath" 为照片存放路径
	 */
	public static void takePhoto(final String session) {
		// The target folder is Camera under the public DCIM directory. It is created when absent,
		// and the result of mkdirs is not checked.
		File imageRoot = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + "/Camera");
        if (!imageRoot.exists()) {
        	imageRoot.mkdirs();
        }
        // The name is the local time to the second plus .jpg. Two captures within the same second
        // therefore get the same path.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = dateFormat.format(new Date()) + ".jpg";
        final String realPath = imageRoot + "/" + fileName;
		
		SsjjFNParams params = new SsjjFNParams();
		params.add("outputPath", realPath);
		SsjjFNSDK.getInstance().invoke(mActivity, "pickImageFromCamera", params, new SsjjFNListener(){
			
			@Override
			public void onCallback(int status, String msg, SsjjFNParams params) {
				if (status == 0)
				{
					// The reported path is read back from the callback's outputPath, not taken
					// from realPath.
					String path = params.get("outputPath");
					// The session is inserted as given, without quotes, while the path is wrapped
					// in quotes. A numeric session therefore arrives as a JSON number.
					String data = "\"is_ok\":true,\"session\":" + session + ",\"path\":" + "\"" + path + "\"";
				    mActivity.onActionToUnity(data, ACTION_BACK.ACT_TAKE_PHOTO_COMPLETE);
				}
				else
				{
					// A failed capture reports only is_ok false and the session; the SDK's msg is
					// dropped.
					String data = "\"is_ok\":false,\"session\":" + session;
					mActivity.onActionToUnity(data, ACTION_BACK.ACT_TAKE_PHOTO_COMPLETE);
				}
			}
		});
	}
	
	/** 
	 * 	获取本地图片：invoke "pickImageFromLocal"，成功时返回参数 "outputPath" 为图片地址
	 */
	public static void pickLocalPhoto(final String session)
	{
	    SsjjFNParams params = new SsjjFNParams();
	    SsjjFNSDK.getInstance().invoke(mActivity, "pickImageFromLocal", params, new SsjjFNListener() {
	        
	        @Override
	        public void onCallback(int status, String msg, SsjjFNParams params) {
	            try {
	                
	                JSONObject result = new JSONObject();
	                result.put("session", session);
	                // The action code goes inside the JSON here, under the capitalized key
	                // "Action", unlike the camera and crop replies.
	                result.put("Action", ACTION_BACK.ACT_PICK_LOCAL_PHOTO_COMPLETE);
	                if (status == 0)
	                {
	                    result.put("is_ok", true);
	                    // Only success adds path, taken from the callback's outputPath.
	                    result.put("path", params.get("outputPath"));
	                }
	                else
	                {
	                    result.put("is_ok", false);
	                }
	                
	                mActivity.onActionToUnityJson(result.toString());
	            
	            } catch (Exception e) {
	                e.printStackTrace();
	            }		
	        }
	    });
	}
	
	/** 
	 * 	截取本地图片：invoke "pickImageFromCrop"，参数 "inputPath"、"outputPath"、"aspectW"、"aspectH"
	 */
	public static void clipImage(final String session, final String inputPath, String outputPath, int aspectW, int aspectH, int ouputW, int outputH) {
		SsjjFNParams params = new SsjjFNParams();
		params.add("inputPath", inputPath);
		params.add("outputPath", outputPath);
		// The aspect ratio is sent as decimal strings, so 16 and 9 become "16" and "9".
		params.add("aspectW", String.valueOf(aspectW));
		params.add("aspectH", String.valueOf(aspectH));
		
		SsjjFNSDK.getInstance().invoke(mActivity, "pickImageFromCrop", params, new SsjjFNListener(){
			
			@Override
			public void onCallback(int status, String msg, SsjjFNParams params) {
				if (status == 0)
				{
					// As with the camera, the reply uses the callback's outputPath rather than the
					// requested one.
					String path = params.get("outputPath");
					String data = "\"is_ok\":true,\"session\":" + session + ",\"path\":" + "\"" + path + "\"";
				    mActivity.onActionToUnity(data, ACTION_BACK.ACT_CLIP_LOCAL_PHOTO_COMPLETE);
				}
				else
				{
					// A failed crop sends only is_ok false and the session.
					String data = "\"is_ok\":false,\"session\":" + session;
					mActivity.onActionToUnity(data, ACTION_BACK.ACT_CLIP_LOCAL_PHOTO_COMPLETE);
				}
			}
		});
	}
}
