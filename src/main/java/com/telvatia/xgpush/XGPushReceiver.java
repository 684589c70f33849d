/*
 * Receives XG push results and forwards register, unregister, set-tag and delete-tag outcomes to
 * Unity as JSON. Each report has an action name, is_ok and, on failure, the error code. Each of
 * these four handlers calls the stored activity, so init must run before any result arrives. Tag
 * results also take the oldest queued session from XGPush. Text messages and notification click
 * and show events are accepted but ignored.
 */
package com.telvatia.xgpush;

import android.content.Context;

import com.telvatia.fnsdk.FnSdkUnityActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONObject;

public class XGPushReceiver extends XGPushBaseReceiver {

	/**
	 * Static so that every receiver instance created by the system shares the activity given to
	 * init.
	 */
	private static FnSdkUnityActivity mActivity;
	
	public static void init(FnSdkUnityActivity act) {
		mActivity = act;
	}
	
	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		// A null context or message sends nothing to Unity.
		if (context == null || message == null) {
            return;
        }
		
		try {
            JSONObject result = new JSONObject();
            result.put("action", "on_register_return");
            // Zero means success. A failure such as errorCode 2 gives fields like action
            // "on_register_return", is_ok false and errorCode 2.
            if (errorCode == 0) {
            	result.put("is_ok", true);
            } else {
            	result.put("is_ok", false);
            	result.put("errorCode", errorCode);
            }
            mActivity.onActionToUnityJson(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
            return;
        }
		
		try {
            JSONObject result = new JSONObject();
            result.put("action", "on_unregister_return");
            if (errorCode == 0) {
            	result.put("is_ok", true);
            } else {
            	result.put("is_ok", false);
            	result.put("errorCode", errorCode);
            }
            mActivity.onActionToUnityJson(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		// Returning here leaves the queued session in place, so the next set-tag result takes it.
		if (context == null) {
            return;
        }
		
		try {
            JSONObject result = new JSONObject();
            result.put("action", "on_push_set_tag_return");
            result.put("tag", tagName);
            // The session is taken whether or not the call succeeded, keeping the queue in step
            // with the requests.
            result.put("session", XGPush.getSetTagSession());
            if (errorCode == 0) {
            	result.put("is_ok", true);
            } else {
            	result.put("is_ok", false);
            	result.put("errorCode", errorCode);
            }
            mActivity.onActionToUnityJson(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
            return;
        }
		
		try {
            JSONObject result = new JSONObject();
            result.put("action", "on_push_del_tag_return");
            result.put("tag", tagName);
            // Takes the oldest delete-tag session in the same way, on success or failure.
            result.put("session", XGPush.getDelTagSession());
            if (errorCode == 0) {
            	result.put("is_ok", true);
            } else {
            	result.put("is_ok", false);
            	result.put("errorCode", errorCode);
            }
            mActivity.onActionToUnityJson(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Nothing is forwarded to Unity for text messages.
	 */
	@Override
	public void onTextMessage(Context arg0, XGPushTextMessage arg1) {
		
	}

	@Override
	public void onNotifactionClickedResult(Context arg0,
			XGPushClickedResult arg1) {
		
	}

	@Override
	public void onNotifactionShowedResult(Context arg0, XGPushShowedResult arg1) {
		
	}

}
