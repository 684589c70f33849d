/*
 * Connects a Unity game to the lanvelor FN SDK's sharing features. Each call takes a session id
 * and a JSON string. The JSON is parsed into an FNShareItem or SsjjFNParams and passed to FNShare
 * or SsjjFNSDK. Each outcome is sent back through mActivity.onActionToUnityJson as a JSON string
 * with the same session. The only state is the static mActivity, so init must run before the other
 * methods. The four share* entry points move to the UI thread, build a typed item and pass it to
 * share(); the remaining SDK calls run on the caller's thread and reply with an is_ok flag.
 */
package com.telvatia.fnsdk;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.telvatia.utils.Utils;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.lanvelor.fnsdk.core.share.FNShareDialogListener;
import com.lanvelor.fnsdk.core.share.FNShareFactory;
import com.lanvelor.fnsdk.core.share.FNShareItem;
import com.lanvelor.fnsdk.core.share.FNShareListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FnSdkShare {
    
    /**
     * Activity used for UI-thread posts, toasts, SDK calls and replies to Unity. It is null until
     * init runs. While it is null, the share* entry points throw a NullPointerException on the
     * calling thread, outside their try blocks.
     */
    private static FnSdkUnityActivity mActivity = null;
    
    public static void init(FnSdkUnityActivity activity) {
        mActivity = activity;
    }
    
    /**
     * Passes the stored activity to the FNShare singleton, so it must be called after init; before
     * that it passes null.
     */
    public static void initFnShare() {
        
        FNShare.getInstance().init(mActivity);
    }
    
    /**
     * Returns a JSON object with one key per supported share target, each set to true. For
     * example, a list ["a", "", null] gives {"a":true}, and an empty list gives "{}". Duplicate
     * names collapse into a single key.
     */
    public static String getSupportList() throws JSONException {
        JSONObject result = new JSONObject();

        List<String> surportList = FNShare.getInstance().getSurportList();
        int len = surportList.size();
        for(int i=0; i < len; i++) {
            String str = surportList.get(i);
            // Null and empty entries are dropped so that only usable target names become keys.
            if (str!=null && !"".equals(str)) {
                result.put(str, true);
            }
        }

        return result.toString();
    }
    
    /**
     * Link share. It needs title, desc, link and thumbPath, plus the common fields that share()
     * reads. A missing key throws JSONException inside run, which is only printed, so Unity gets
     * no callback for that session.
     */
    public static void shareLink(final String session, final String jsonStr) {
        
        // The work is posted to the UI thread and this method returns before parsing, so parse
        // errors never reach the caller.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // A malformed jsonStr also ends in the catch below, with no reply to Unity.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String title = jsonObj.getString("title");
                    String desc = jsonObj.getString("desc");
                    String link = jsonObj.getString("link");
                    String thumbPath = jsonObj.getString("thumbPath");
                    
                    FNShareItem item = FNShareFactory.createLink(title, desc, link, thumbPath);
                    // The type tags 1 to 4 mark link, image, text and image-with-text across the
                    // four entry points.
                    FnSdkShare.share(session, item, jsonObj, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        });
    }
    
    /**
     * Image share built from the single imagePath key, with the same UI-thread and error handling
     * as shareLink.
     */
    public static void shareImage(final String session, final String jsonStr) {
        
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String imagePath = jsonObj.getString("imagePath");
                    
                    FNShareItem item = FNShareFactory.createImage(imagePath);
                    FnSdkShare.share(session, item, jsonObj, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        });
    }
    
    /**
     * Text share built from the text key; the common role fields are still required by share().
     */
    public static void shareText(final String session, final String jsonStr) {
        
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String text = jsonObj.getString("text");

                    FNShareItem item = FNShareFactory.createText(text);
                    FnSdkShare.share(session, item, jsonObj, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        });
    }
    
    /**
     * Image-plus-text share. The factory takes imagePath first and then text, the reverse of the
     * order the keys are read.
     */
    public static void shareImageWithText(final String session, final String jsonStr) {
        
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String text = jsonObj.getString("text");
                    String imagePath = jsonObj.getString("imagePath");
                    
                    FNShareItem item = FNShareFactory.createImageWithText(imagePath, text);
                    FnSdkShare.share(session, item, jsonObj, 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        });
    }
    
    /**
     * Common tail of the four share* methods, reached on the UI thread. It returns silently for a
     * null item or JSON object. It copies six required role fields; any missing one throws before
     * a listener is built or the SDK is called.
     */
    protected static void share(String session, FNShareItem item, JSONObject jsonObj, int shareType) throws JSONException {
        if (item == null || jsonObj == null) {
            return;
        }
        
        item.uid = jsonObj.getString("uid");
        item.roleId = jsonObj.getString("roleId");
        item.roleName = jsonObj.getString("roleName");
        item.serverId = jsonObj.getString("serverId");
        item.shareScene = jsonObj.getString("shareScene");
        item.action = jsonObj.getString("action");
        
        // One result object is made per share and captured by every listener below, so each
        // callback changes and resends the same instance. Keys put earlier, such as errMsg or
        // shareTo, stay in later messages while action is overwritten. For example, a dialog click
        // followed by success sends {"session":s,"action":"on_share_succ","shareTo":"x"}.
        final JSONObject result = new JSONObject();
        result.put("session", session);
        
        // Reports the outcome of the actual share. Each callback shows a short toast, then sends
        // session and action (on_share_succ, on_share_fail with errMsg, or on_share_cacel) to
        // Unity. A JSONException from put is only printed.
        FNShareListener fnShareListener = new FNShareListener(){
            @Override
            public void onSucceed(FNShareItem item) {
                Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
                try {
                    result.put("action", "on_share_succ");
                    mActivity.onActionToUnityJson(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onFail(FNShareItem item, String errMsg) {
                Toast.makeText(mActivity, "分享失败 " + errMsg, Toast.LENGTH_SHORT).show();
                try {
                    result.put("action", "on_share_fail");
                    result.put("errMsg", errMsg);
                    mActivity.onActionToUnityJson(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onCancel(FNShareItem item) {
                Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
                try {
                    result.put("action", "on_share_cacel");
                    mActivity.onActionToUnityJson(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        
        // A share_to key picks a single target and skips the picker. Without it, the whole
        // supported list is offered in a dialog, and the same fnShareListener receives the final
        // result.
        if (jsonObj.has("share_to")) {
            String shareTo = jsonObj.getString("share_to");
            FNShare.getInstance().share(mActivity, shareTo, item, fnShareListener);
        } else {
            List<String> shareToList = FNShare.getInstance().getSurportList();
            // The dialog listener reports on_show_succ, on_show_fail with errMsg,
            // on_click_share_to with the chosen target, and on_show_cancel. It shows no toasts,
            // unlike fnShareListener.
            FNShare.getInstance().share(mActivity, shareToList, item, new FNShareDialogListener(){

                @Override
                public void onShowSucc(FNShareItem item) {
                    try {
                        result.put("action", "on_show_succ");
                        mActivity.onActionToUnityJson(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onShowFail(FNShareItem item, String msg) {
                    try {
                        result.put("action", "on_show_fail");
                        result.put("errMsg", msg);
                        mActivity.onActionToUnityJson(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onClickShareTo(String shareTo, FNShareItem item) {
                    try {
                        result.put("action", "on_click_share_to");
                        result.put("shareTo", shareTo);
                        mActivity.onActionToUnityJson(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onCancel(FNShareItem item) {
                    try {
                        result.put("action", "on_show_cancel");
                        mActivity.onActionToUnityJson(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
            }, fnShareListener);
        }
    }
    
    /**
     * Releases FNShare for the activity stored by init.
     */
    public static void release() {
        FNShare.getInstance().release(mActivity);
    }
    
    /**
     * Unlike the share* methods, this runs on the calling thread. All six role keys are required;
     * a missing one throws into the outer catch, so invoke is never called and no reply is sent.
     * The reply carries only session and is_ok, and msg and data are ignored.
     */
    public static void loadShareConfig(final String session, final String jsonStr) {
        try {
            JSONObject jsObj = new JSONObject(jsonStr);
            
            SsjjFNParams params = new SsjjFNParams();
            params.add("uid", jsObj.getString("uid"));
            params.add("roleId", jsObj.getString("roleId"));
            params.add("roleName", jsObj.getString("roleName"));
            params.add("roleLevel", jsObj.getString("roleLevel"));
            params.add("serverId", jsObj.getString("serverId"));
            params.add("serverName", jsObj.getString("serverName"));

            SsjjFNSDK.getInstance().invoke(mActivity, "loadShareConfig", params, new SsjjFNListener(){
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("session", session);
                        
                        // Only code 0 counts as success; every other code maps to is_ok false.
                        if (code == 0) {
                            result.put("is_ok", true);
                        } else {
                            result.put("is_ok", false);
                        }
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
    
    /**
     * Asks the SDK to render a standings image from action, savePath, head, name, kill, harm and
     * battle, plus either result or rank. Any missing required key stops the call in the outer
     * catch without a reply.
     */
    public static void createStandingsImage(final String session, final String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            
            SsjjFNParams params = new SsjjFNParams();
            params.add("action", jsonObj.getString("action"));    
            params.add("savePath", jsonObj.getString("savePath"));    
            params.add("head", jsonObj.getString("head"));    
            params.add("name", jsonObj.getString("name"));        
            params.add("kill", jsonObj.getString("kill"));    
            params.add("harm", jsonObj.getString("harm"));    
            params.add("battle", jsonObj.getString("battle"));    
            // If both keys are present, only result is sent; rank is required only when result is
            // absent.
            if (jsonObj.has("result")) {
                params.add("result", jsonObj.getString("result"));
            } else {
                params.add("rank", jsonObj.getString("rank"));        
            }

            SsjjFNSDK.getInstance().invoke(mActivity, "createShareImage", params, new SsjjFNListener(){
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("session", session);
                        
                        if (code == 0) {
                            result.put("is_ok", true);
                            // On success the path is taken from the callback data, not from the
                            // request's savePath, so Unity receives whatever location the SDK
                            // reports.
                            result.put("savePath", data.get("savePath"));
                        } else {
                            result.put("is_ok", false);
                        }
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
    
    
    /**
     * Calls opSharePrice with the six role fields plus type and callbackInfo. On failure the reply
     * also carries the SDK's msg.
     */
    public static void sharePriceWithOp(final String session, final String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            
            SsjjFNParams params = new SsjjFNParams();
            params.add("uid", jsonObj.getString("uid"));
            params.add("roleId", jsonObj.getString("roleId"));
            params.add("roleName", jsonObj.getString("roleName"));
            params.add("roleLevel", jsonObj.getString("roleLevel"));
            params.add("serverId", jsonObj.getString("serverId"));
            params.add("serverName", jsonObj.getString("serverName"));
            params.add("type", jsonObj.getString("type"));
            params.add("callbackInfo", jsonObj.getString("callbackInfo"));    

            SsjjFNSDK.getInstance().invoke(mActivity, "opSharePrice", params, new SsjjFNListener(){
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("session", session);
                        
                        if (code == 0) {
                            result.put("is_ok", true);
                        } else {
                            result.put("is_ok", false);
                            result.put("msg", msg);
                        }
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
    
    
    /**
     * Fetches the share-price config. On success the reply copies savePath, url, iconurl, title,
     * desc and qrcode from the data and adds the QR image's width and height. On failure it
     * carries msg.
     */
    public static void initSharePriceConfig(final String session, final String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            
            SsjjFNParams params = new SsjjFNParams();
            params.add("uid", jsonObj.getString("uid"));
            params.add("roleId", jsonObj.getString("roleId"));
            params.add("roleName", jsonObj.getString("roleName"));
            params.add("roleLevel", jsonObj.getString("roleLevel"));
            params.add("serverId", jsonObj.getString("serverId"));
            params.add("serverName", jsonObj.getString("serverName"));
            params.add("callbackInfo", jsonObj.getString("callbackInfo"));
            params.add("action", jsonObj.getString("action"));
            params.add("savePath", jsonObj.getString("savePath"));
            
            SsjjFNSDK.getInstance().invoke(mActivity, "getSharePriceConfig", params, new SsjjFNListener(){
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("session", session);
                        
                        if (code == 0) {
                            result.put("is_ok", true);
                            result.put("savePath", data.get("savePath"));
                            result.put("url", data.get("url"));
                            result.put("iconurl", data.get("iconurl"));
                            result.put("title", data.get("title"));
                            result.put("desc", data.get("desc"));
                            
                            String qrcode = data.get("qrcode");
                            result.put("qrcode", qrcode);
                            
                            // The qrcode string is decoded only to measure its size, and the
                            // bitmap is not kept. If the decode returns null, getWidth throws, the
                            // catch below prints it, and no reply, not even is_ok, is sent for
                            // this session.
                            Bitmap qrBitmap = Utils.base64ToBitmap(qrcode);
                            result.put("width", qrBitmap.getWidth());
                            result.put("height", qrBitmap.getHeight());
                        } else {
                            result.put("is_ok", false);
                            result.put("msg", msg);
                        }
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
    
}
