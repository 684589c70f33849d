package com.telvatia.fnsdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.telvatia.utils.Utils;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share-URL QR code request plus local compositing of a logo onto a QR image. init must run before
 * use.
 */
public class FnSdkQRCode
{	
	static FnSdkUnityActivity mActivity;
	
	public static void init(FnSdkUnityActivity activity)
	{
		mActivity = activity;
	}
	
	/** 获取推广url二维码
	 * session : Unity session
	 */
	public static void getQRcode(final String session, final String jsonStr) {
		// Parsing and the SDK call are posted to the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					SsjjFNParams params = new SsjjFNParams();
				
					// The input key is "uuid" but the SDK key is "uid". Any missing key throws,
					// and Unity gets is_ok false with the error.
					params.add("uid", jsonObj.getString("uuid")); // 用户标识
					params.add("roleId", jsonObj.getString("roleId")); // 角色id
					params.add("roleName", jsonObj.getString("roleName")); // 角色名字
					params.add("roleLevel", jsonObj.getString("roleLevel")); // 角色等级
					params.add("serverId", jsonObj.getString("serverId")); // 服务器id
					params.add("serverName", jsonObj.getString("serverName")); // 服务器名称
					params.add("callbackInfo", jsonObj.getString("callbackInfo")); // CP透传信息

					SsjjFNSDK.getInstance().invoke(mActivity, "getShareUrl", params, new SsjjFNListener() {
						@Override
						public void onCallback(int status, String msg, SsjjFNParams params) {
							try {									
								JSONObject result = new JSONObject();
								result.put("session", session);
									
								if (status == 0)
								{
								    result.put("is_ok", true);
								    result.put("url", params.get("url"));
								    
			                        String qrdata = params.get("qrdata");
								    result.put("qrdata", qrdata);
								    
			                        result.put("fullurl", params.get("fullurl"));
			                        result.put("iconurl", params.get("iconurl"));
			                        result.put("title", params.get("title"));
			                        result.put("desc", params.get("desc"));
			                        
			                        // 条码尺寸
			                        Bitmap image = Utils.base64ToBitmap(qrdata);
			                        // Size is taken by decoding qrdata, so Unity knows the image
			                        // dimensions before drawing it.
			                        result.put("width", image.getWidth());
			                        result.put("height", image.getHeight());
                                }
                                else
                                {
                                    result.put("is_ok", false);
                                    result.put("msg", msg);
                                }
			                        
			                    mActivity.onActionToUnityJson(result.toString());
                                
                            } catch (JSONException e) {
                                // JSON errors reach the user as a tip; no reply goes to Unity.
                                mActivity.showTip(e.toString());
                            }
			             }
                    });
				} catch (Exception e) {
					e.printStackTrace();
					mActivity.onActionToUnityJson(failure(session, e));
				}
			}
		});
	}
	
	/** 【重要】非SSJJ接口
	 * session : Unity session
	 */
	public static void addQRCodeIconAndSave(final String session, final String jsonStr) {
		// Runs on the calling thread, not the UI thread. The order is decode both images, compose,
		// save to the gallery, then reply. An exception at any step replies is_ok false.
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			
			Bitmap qrcode = Utils.base64ToBitmap(jsonObj.getString("qrBase64Data"));
			Bitmap overCode = Utils.base64ToBitmap(jsonObj.getString("iconBase64Data"));
			
			/** 【重要】非SSJJ接口
			 * 将一张图片推广在另外一张图片上，参数： qrcode：二维码图片，Bitmap icon：推广图片的logo图片，Bitmap scale：缩放比例,范围0～1.0
			 */
			Bitmap result = addQRCodeIcon(qrcode, overCode, (float)jsonObj.getDouble("scale"));
			
			// 保存到相册
			Utils.saveBitmapToGallery(mActivity, result, jsonObj.getString("fileName"), jsonObj.getString("description"));
			
			// The reply holds only session and the composed image as base64. There is no is_ok or
			// action field.
			JSONObject data = new JSONObject();
			data.put("session", session);
			
			data.put("base64data", Utils.bitmapToBase64(result));
		
			mActivity.onActionToUnityJson(data.toString());
		
		} catch (Exception e) {
			e.printStackTrace();
			mActivity.onActionToUnityJson(failure(session, e));
		}
	}
	
	/** The reply to a request that failed before any result: session, is_ok false and the error. */
	private static String failure(String session, Exception e) {
		return "{\"session\":" + JSONObject.quote(session) + ",\"is_ok\":false,\"msg\":" + JSONObject.quote(e.toString()) + "}";
	}
	
	/** 【重要】非SSJJ接口
	 * 将一张图片推广在另外一张图片上，
	 * @param qrcode ：二维码图片
	 * @param icon ：推广图片的logo图片
	 * @param scale ：缩放比例,范围0～1.0
	 * @return 叠加了logo的二维码图片；参数不合法时返回原二维码图片
	 */         
	public static Bitmap addQRCodeIcon( Bitmap qrcode, Bitmap icon, float scale )
	{
		Bitmap bRet = null;
		
		// A null QR image gives null.
		if ( qrcode == null )
		{
			return null;
		}
		// A missing icon or a scale outside (0, 1.0] returns the input bitmap itself, not a copy.
		// Scale 1.0 makes the icon cover the whole code.
		if ( icon == null || scale <= 0.0f || scale > 1.0f )
		{
			return qrcode;
		}
		
		// Copy as a mutable ARGB_8888 bitmap, because Canvas needs a mutable bitmap; the input
		// stays unchanged.
		bRet = qrcode.copy(Bitmap.Config.ARGB_8888, true);
		
		Canvas canvas = new Canvas(bRet);
		Paint paint = new Paint();
		
		// 去除画笔锯齿
		paint.setAntiAlias( true );
		
		int qrW = bRet.getWidth();
		int qrH = bRet.getHeight();
		
		// Sizes truncate. Example: 300x300 at scale 0.2 gives 60x60, with left = (300 - 60) / 2 =
		// 120 and right = 180.
		int iconW = (int)( qrW * scale );
		int iconH = (int)( qrH * scale );
		
		// 源图片
		Rect src = new Rect();
		src.left = src.top = 0;
		// src is the whole icon, so it is stretched into dst whatever its own aspect ratio.
		src.right = icon.getWidth();
		src.bottom = icon.getHeight();
		// 目标位置
		Rect dst = new Rect();
		dst.left = ( qrW - iconW ) / 2;
		dst.right = dst.left + iconW;
		dst.top = (qrH - iconH) / 2;
		dst.bottom = dst.top + iconH;
		
		canvas.drawBitmap( icon, src, dst, paint );
		
		canvas.save();
		canvas.restore();
		
		return bRet;
	}
}
