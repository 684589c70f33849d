/*
 * Takes a JSON purchase request from Unity, fills an SsjjFNProduct from it and starts an SDK
 * payment on the UI thread. The outcome comes back through one of three listener callbacks. Each
 * callback shows a toast, then sends Unity a JSON object holding the caller's session and an
 * action of on_pay_success, on_pay_failed or on_pay_cancel. init must set the activity before pay
 * is called.
 */
package com.telvatia.fnsdk;

import android.widget.Toast;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;

import org.json.JSONObject;

public class FnSdkPay
{	
	/**
	 * Static and package-visible. It is used for the UI thread, the toasts, the string resources
	 * and the replies to Unity.
	 */
	static FnSdkUnityActivity mActivity;
	
	public static void init(FnSdkUnityActivity activity)
	{
		mActivity = activity;
	}
	
	/**
	 * Pay : uid, productName, productDesc, price, productCount, rate, productId, coinName, callbackInfo, serverId, roleName, roleId, level
	 */
	public static void pay(final String session, final String jsonStr) {
		// The parse and the payment request are posted to the UI thread, so pay returns before any
		// of it runs.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A missing key or an unparsable value throws into the outer catch below. That
				// catch only prints the trace, so Unity then gets no reply for this session.
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					
					final SsjjFNProduct info = new SsjjFNProduct();
					info.uid = jsonObj.getString("uid");
					info.productName = jsonObj.getString("productName");
					info.productDesc = jsonObj.getString("productDesc");
					info.price = jsonObj.getString("price");
					info.productCount = jsonObj.getString("productCount");
					// rate is the only field read as an int; getInt throws if the value is not
					// numeric.
					info.rate = jsonObj.getInt("rate");
					info.productId = jsonObj.getString("productId");
					info.coinName = jsonObj.getString("coinName");
					info.callbackInfo = jsonObj.getString("callbackInfo");
					
					info.serverId = jsonObj.getString("serverId");
					info.roleName = jsonObj.getString("roleName");
					info.roleId = jsonObj.getString("roleId");
					info.level = jsonObj.getString("level");
					
					// One object is shared by all three callbacks. Whichever callback fires adds
					// its action, and a failure also adds msg, before the object is serialized.
					final JSONObject result = new JSONObject();
					result.put("session", session);
					
					SsjjFNSDK.getInstance().pay(mActivity, info, new SsjjFNPayListener() {
						
						@Override
						public void onSucceed() {
							Toast.makeText(mActivity, R.string.on_pay_succ, Toast.LENGTH_SHORT).show();
							try {
								result.put("action", "on_pay_success");
								mActivity.onActionToUnityJson(result.toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						@Override
						public void onFailed(String desc) {
							String failed = mActivity.getString(R.string.on_pay_failed);
							// If the SDK's text already equals the localized failure string, it is
							// shown alone. Otherwise the two are joined: failure text F and desc
							// timeout give "F:timeout".
							if (desc.equals(failed))
								Toast.makeText(mActivity, desc, Toast.LENGTH_SHORT).show();
							else
								Toast.makeText(mActivity, failed + ":" + desc, Toast.LENGTH_SHORT).show();
							
							try {
								result.put("action", "on_pay_failed");
								// Unity receives the SDK's raw description, not the localized
								// toast text.
								result.put("msg", desc);
								mActivity.onActionToUnityJson(result.toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						@Override
						public void onCancel() {
							Toast.makeText(mActivity, R.string.on_pay_cancel, Toast.LENGTH_SHORT).show();
							try {
								result.put("action", "on_pay_cancel");
								mActivity.onActionToUnityJson(result.toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
