/*
 * Static bridge between Unity and the XG push library. init stores the activity, takes its
 * application context and starts the push service; the other methods use that context or activity,
 * so init has to run first. Tag set and delete calls queue the caller's session, and
 * XGPushReceiver takes the oldest one when a matching result arrives, pairing results with
 * requests in order. A notification click is reported to Unity from onActivityStarted along with
 * the session last given to setClickBackSession.
 */
package com.telvatia.xgpush;

import android.content.Context;
import android.content.Intent;

import com.telvatia.fnsdk.FnSdkUnityActivity;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class XGPush {
	
	private static FnSdkUnityActivity mActivity;
	private static Context mContext;
	/**
	 * Stays "" until setClickBackSession is called, so a click report then carries an empty
	 * session.
	 */
	private static String click_back_session = "";
	/**
	 * First-in, first-out queues that getSetTagSession and getDelTagSession drain.
	 */
	private static List<String> mSetTagSessionList = new LinkedList<String>();
	private static List<String> mDelTagSessionList = new LinkedList<String>();
	
	public static void init(FnSdkUnityActivity ac) {
		mActivity = ac;
		mContext = mActivity.getApplicationContext();
		Intent service = new Intent(mContext, XGPushService.class);
		mContext.startService(service);
	}
	
	public static void registerPush(String account, long accessId, String accessKey) {
		// Debug mode is always on. The access id and key are stored before registering, and the
		// outcome arrives later in XGPushReceiver.onRegisterResult.
		XGPushConfig.enableDebug(mContext, true);
		XGPushConfig.setAccessId(mContext, accessId);
		XGPushConfig.setAccessKey(mContext, accessKey);
		XGPushManager.registerPush(mContext, account);
	}
	
	public static void unregisterPush() {
		XGPushManager.unregisterPush(mContext);
	}
	
	public static void setTag(String session, String tag) {
		XGPushManager.setTag(mContext, tag);
		// Queued so the receiver can attach it to the result. After setTag("a", t1) and
		// setTag("b", t2), the first set-tag result gets "a" and the second gets "b".
		mSetTagSessionList.add(session);
		mActivity.showTip("setTag session:" + session + " tag:" + tag);
	}
	
	public static void deleteTag(String session, String tag) {
		XGPushManager.deleteTag(mContext, tag);
		mDelTagSessionList.add(session);
		mActivity.showTip("delTag session:" + session + " tag:" + tag);
	}
	
	public static void setClickBackSession(String session) {
		XGPush.click_back_session = session;
	}
	
	public static void onActivityStarted() {
		
		// A non-null result describes a notification click; the report is built and sent on the UI
		// thread.
		final XGPushClickedResult result = XGPushManager.onActivityStarted(mActivity);
        if (result != null) { 
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        JSONObject jsObj = new JSONObject();
                        jsObj.put("session", click_back_session);
                        jsObj.put("msgId", result.getMsgId());
                        jsObj.put("title", result.getTitle());
                        jsObj.put("content", result.getContent());
                        jsObj.put("activityName", result.getActivityName());
                        jsObj.put("custonContent", result.getCustomContent());
                        mActivity.onActionToUnityJson(jsObj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
	}
	
	public static void onActivityStoped() {
		XGPushManager.onActivityStoped(mActivity);
	}
	
	/**
	 * desc must be JSON with string fields title, content, date, hour and min. Bad JSON or a
	 * missing field is only logged, and then no notification is added.
	 */
	public static void addLocalNotification(String desc) {
		
		try {
			JSONObject jsObj = new JSONObject(desc);
			
			XGLocalMessage local_msg = new XGLocalMessage();
			local_msg.setType(1);
			local_msg.setTitle(jsObj.getString("title"));
			local_msg.setContent(jsObj.getString("content"));
			local_msg.setDate(jsObj.getString("date"));
			local_msg.setHour(jsObj.getString("hour"));
			local_msg.setMin(jsObj.getString("min"));
			
			XGPushManager.addLocalNotification(mContext, local_msg);
		} catch (Exception e) {
            e.printStackTrace();
        }
		
	}
	
	/**
	 * Removes and returns the oldest queued session, or "" when the queue is empty or the entry is
	 * null or empty.
	 */
	public static String getSetTagSession() {
		String session = "";
		if (mSetTagSessionList.size() != 0) {
			session = mSetTagSessionList.get(0);
			mSetTagSessionList.remove(0);
		}
		
		if (session == null || session.isEmpty()) {
			session = "";
		}
		
		return session;
	}
	
	/**
	 * Same as getSetTagSession, but drains the delete-tag queue.
	 */
	public static String getDelTagSession() {
		String session = "";
		if (mDelTagSessionList.size() != 0) {
			session = mDelTagSessionList.get(0);
			mDelTagSessionList.remove(0);
		}
		
		if (session == null || session.isEmpty()) {
			session = "";
		}
		
		return session;
	}

}
