/*
 * Keeps a static map of edit-box dialogs, keyed by the decimal string of an integer input-field
 * id, and drives them from the caller's side. Init must run first, because it stores the activity
 * and root view and creates the CustomHandler that every posting method uses. Commands that change
 * a dialog (create, show, close, set content, focus, y position, destroy) are posted as Messages,
 * with what set to a HANDLER_ constant and arg1 set to the id. Content, focus, caret, colour and
 * y-position calls instead reach the dialog in the map directly on the calling thread.
 */
package com.telvatia.InputFiled;

import android.os.Message;
import android.view.View;

import com.telvatia.fnsdk.FnSdkUnityActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class InputFieldManager {
	
	private static FnSdkUnityActivity mActivity = null;
	private static View mRootView = null;
	
	/**
	 * Created only in Init, so every method that calls sendMessage needs Init to have run first,
	 * or it throws NullPointerException.
	 */
	private static CustomHandler mHandler = null;

	/**
	 * Keys are String.valueOf(id), so id 7 is stored under "7". The map stays null until the first
	 * InitInputFieldDialog call, which is why the lookup methods check for null first.
	 */
	private static HashMap<String, Cocos2dxEditBoxDialog> _inputFieldDic = null;

	private static SoftKeyboardStateHelper softkb = null;
   
	public static void Init(FnSdkUnityActivity activity, View rootView)
	{
		mActivity = activity;
		mRootView = rootView;
		
		mHandler = new CustomHandler(activity);
	}
	
	/**
	 * Builds {"Action": action, "content": params} and hands the JSON text to the activity. Any
	 * exception is printed and swallowed, so the caller gets no sign of failure.
	 */
	public static  void onActionToUnity(String params,String action)
	{
		try {
			JSONObject jsObj = new JSONObject();
            jsObj.put("Action", action);
            jsObj.put("content", params);
            mActivity.onActionToUnityJson(jsObj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A second dialog under the same key replaces the first. The map must already exist, which
	 * means InitInputFieldDialog must have run once.
	 */
	public static void addNewDialogToDic(Cocos2dxEditBoxDialog dialog,String strInt)
	{
		_inputFieldDic.put(strInt, dialog);
	}
	
	/**
	 * Returns null when no dialog is stored under the key.
	 */
	public static Cocos2dxEditBoxDialog getDialogFromDic(String strInt)
	{
		return _inputFieldDic.get(strInt);
	}

	public static void InitInputFieldDialog(int inputfieldID,CustomHandler.EditBoxMessage eInfo) {
		
		if(_inputFieldDic==null)
			_inputFieldDic = new HashMap<String, Cocos2dxEditBoxDialog>();
		
		
		// Uses the same string key form as addNewDialogToDic and the lookups.
		String strInt = String.valueOf(inputfieldID);
		
		// an existing dialog only gets the focus again
		if(_inputFieldDic.containsKey(strInt))
		{
			// A repeated id does not create a second dialog. It posts HANDLER_SHOW_EDITBOX_DIALOG
			// with the id only, and no eInfo.
			Message msg = new Message();
	        msg.what = CustomHandler.HANDLER_SHOW_EDITBOX_DIALOG;
	        msg.arg1 = inputfieldID;
	        mHandler.sendMessage(msg);
	        return ;
		}
		
		// The activity and root view are handed to the dialog class before
		// HANDLER_INIT_EDITBOX_DIALOG is posted.
		Cocos2dxEditBoxDialog.init_setActivity(mActivity, mRootView);
		
		// Nothing is put into the map here. A second call for the same id, made before that dialog
		// is added through addNewDialogToDic, therefore posts another init message.
		Message msg = new Message();
        msg.what = CustomHandler.HANDLER_INIT_EDITBOX_DIALOG;
        msg.obj = eInfo;
        msg.arg1 = inputfieldID;
        mHandler.sendMessage(msg);
	}
	
	public static void inputFieldCloseKeyboard(int inputfieldID)
	{
		Message msg = new Message();
		msg.what = CustomHandler.HANDLER_CLOSE_EDITBOX_DIALOG;
		msg.arg1 = inputfieldID;
        mHandler.sendMessage(msg);
	}
	
	public static void inputFieldSetContent(int inputfieldID,String content)
	{
		Message msg = new Message();
		msg.what = CustomHandler.HANDLER_SET_INPUTFIELD_CONTENT;
		msg.arg1 = inputfieldID;
		// The text travels in obj, and the id travels in arg1.
		msg.obj = content;
        mHandler.sendMessage(msg);
	}
	
	/**
	 * Returns "" both when the map is missing and when the id is unknown, so an empty string
	 * cannot tell those cases apart from an empty field.
	 */
	public static String inputFieldIContent(int inputfieldID)
	{
		if(_inputFieldDic==null)
			return "";
		
		
		String strInt = String.valueOf(inputfieldID);
		
		Cocos2dxEditBoxDialog dialog = _inputFieldDic.get(strInt);
		if(dialog!=null)
		{
			return dialog.InputFieldContent();
		}

		return "";
	}
	
	/**
	 * Does nothing when the map or the id is missing.
	 */
	public static void setInputFieldColor(int inputfieldID,int color)
	{
		if(_inputFieldDic==null)
			return ;
		
		String strInt = String.valueOf(inputfieldID);
		Cocos2dxEditBoxDialog dialog = _inputFieldDic.get(strInt);
		if(dialog !=null)
		{
			dialog.setInputFieldTextColor(color);
		}
	}
	
	public static void requesFocus(int inputfieldID)
	{
		Message msg = new Message();
        msg.what = CustomHandler.HANDLER_ACTIVE_FOCUS;
        msg.arg1 = inputfieldID;
        mHandler.sendMessage(msg);
	}
	
	public static void clearFocus(int inputfieldID)
	{
		Message msg = new Message();
        msg.what = CustomHandler.HANDLER_CLEAR_FOCUS;
        msg.arg1 = inputfieldID;
        mHandler.sendMessage(msg);
	}
	
	public static void setInputFieldYPos(int inputfieldID,int top,int bottom)
	{
		Message msg = new Message();
		msg.what = CustomHandler.HANDLER_SET_INPUTFIELD_YPOS;
        msg.arg1 = inputfieldID;
        // top is autoboxed to an Integer to fit in obj.
        msg.obj = top;
        mHandler.sendMessage(msg);
	}
	
	public static void inputFieldDestory(int inputfieldID)
	{
		Message msg = new Message();
        msg.what = CustomHandler.HANDLER_DESTROY_INPUTFIELD;
        msg.arg1 = inputfieldID;
        mHandler.sendMessage(msg);
	}
	
	/**
	 * An unknown id, or a map that does not exist yet, reads as not focused.
	 */
	public static boolean isFocus(int inputfieldID)
	{
		if(_inputFieldDic==null)
			return false;
		
		String strInt = String.valueOf(inputfieldID);
		Cocos2dxEditBoxDialog dialog = _inputFieldDic.get(strInt);
		if(dialog !=null)
		{
			return dialog.isFocus();
		}
		
		return false;
	}
	
	public static void moveInputEnd(int inputfieldID)
	{
		if(_inputFieldDic==null)
			return ;
		
		String strInt = String.valueOf(inputfieldID);
		Cocos2dxEditBoxDialog dialog = _inputFieldDic.get(strInt);
		if(dialog !=null)
		{
			dialog.moveInputEnd();
		}
	}
	
	/**
	 * Returns 0.0f when no dialog matches, the same value a dialog at the top would give.
	 */
	public static float getViewYPos(int inputfieldID)
	{
		if(_inputFieldDic==null)
			return 0.0f;
		
		String strInt = String.valueOf(inputfieldID);
		Cocos2dxEditBoxDialog dialog = _inputFieldDic.get(strInt);
		if(dialog !=null)
		{
			return dialog.getViewYPos();
		}
		
		
		return 0.0f;
	}
}
