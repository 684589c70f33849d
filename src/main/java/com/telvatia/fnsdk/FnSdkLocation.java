/*
 * Reports the device's province and city to Unity through the SDK's generic invoke call, and
 * removes that listener again through the same call. init must store the activity first, because
 * both requests hand it to the SDK and every callback reports through it. Each successful callback
 * shows a numbered tip and sends a field string tagged with the get-location action to Unity. A
 * failed callback only shows a tip.
 */
package com.telvatia.fnsdk;

import com.telvatia.fnsdk.utils.ACTION_BACK;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

public class FnSdkLocation
{
	/**
	 * Set only by init. Until init runs, both methods pass null to the SDK and their callbacks
	 * would dereference null.
	 */
	private static FnSdkUnityActivity mActivity;
	
	public static void init(FnSdkUnityActivity activity)
	{
		mActivity = activity;
	}
    
    public static void reqLocation( )
    {
        final SsjjFNParams params = new SsjjFNParams();
        params.add("interval", "15000"); // 定位间隔时间
        params.add("level", "3"); // 定位精度
        params.add("allowCache", "false"); // 是否允许缓存
        
        SsjjFNSDK.getInstance().invoke(mActivity, "tenloc_registerLocationListener", params, new SsjjFNListener() {
            
            // This counter belongs to one listener instance. It starts at 1 and goes up on each
            // successful callback, so repeated fixes show as 1, 2, 3 in the tips.
            int cnt = 1;
            
            @Override
            public void onCallback(int status, String desc, SsjjFNParams params) {
                if (status == 0) {
                    mActivity.showTip("成功 " + cnt++ + "\n" + params);
                    
                    String province = params.get("province");
                    String city = params.get("city");
                    
                    // Builds the fields without outer braces. For province A and city B it gives
                    // "is_ok":true,"province":"A","city":"B". The action code travels as a
                    // separate argument.
                    String data = "\"is_ok\":true,\"province\":\"" + province + "\",\"city\":\"" + city+ "\"";
                    mActivity.onActionToUnity(data, ACTION_BACK.ACT_GET_LOCATION_COMPLETE);
                } else {
                    // On failure Unity receives nothing; only the tip is shown.
                    mActivity.showTip("获取位置失败");
                }
            }
        });
        
        
    }
    
    public static void unRegisterLocation( )
    {
        final SsjjFNParams params = new SsjjFNParams();
        
        SsjjFNSDK.getInstance().invoke(mActivity, "tenloc_unregisterLocationListener", params, new SsjjFNListener() {
            
            @Override
            public void onCallback(int status, String desc, SsjjFNParams params) {
                // Only success is shown; a failed unregister is silent.
                if (status == 0) {
                    mActivity.showTip("unreg 成功 ");
                }
            }
        });
    }
}
