/*
 * Runs input-field commands, posted as Android Messages, against edit-box dialogs on the handler's
 * looper thread. Each message carries a dialog tag in arg1. Depending on the command, obj holds an
 * EditBoxMessage, text or a y-position. The init command creates a dialog and registers it under
 * its tag in InputFieldManager, and every other command looks the dialog up by that tag, so init
 * must come first. Exceptions are caught and logged, never thrown back to the sender.
 */
package com.telvatia.InputFiled;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvatia.fnsdk.FnSdkUnityActivity;

import java.lang.ref.WeakReference;

public class CustomHandler extends Handler
{
	/**
	 * Command codes matched against Message.what in handleMessage; any other value falls to the
	 * default branch and is ignored.
	 */
	public static final int HANDLER_INIT_EDITBOX_DIALOG = 1;
	public static final int HANDLER_SHOW_EDITBOX_DIALOG = 2;
	public static final int HANDLER_CLOSE_EDITBOX_DIALOG = 3;
	public static final int HANDLER_CLEAR_FOCUS = 4;
	public static final int HANDLER_ACTIVE_FOCUS = 5;
	public static final int HANDLER_SET_INPUTFIELD_CONTENT = 6;
	public static final int HANDLER_SET_INPUTFIELD_YPOS = 7;
	public static final int HANDLER_DESTROY_INPUTFIELD = 8;
	
	/**
	 * Creation parameters for a dialog, sent as message.obj only with HANDLER_INIT_EDITBOX_DIALOG.
	 */
	public static class EditBoxMessage {						
		public int inputMode; 
		public int inputFlag;
		public int returnType; 
		public int maxLength; 

		public int textLeft; 
		public int textRight; 
		public int textTop; 
		public int textBottom; 

		public int fontSize; 		
		public String content;
		public EditBoxMessage(String content, int inputMode, int inputFlag, int returnType,
				int maxLength, int textLeft, int textRight, int textTop, int textBottom, int fontSize) {
			this.content = content;
			this.inputMode = inputMode;
			this.inputFlag = inputFlag;
			this.returnType = returnType;
			this.maxLength = maxLength;
			this.textLeft = textLeft;
			this.textRight = textRight;
			this.textTop = textTop;
			this.textBottom = textBottom;
			this.fontSize = fontSize;
		}
	}
	
	/**
	 * Held weakly so queued messages do not keep the activity alive; once it is collected, get()
	 * returns null.
	 */
	private WeakReference<FnSdkUnityActivity> mActivity;
	public CustomHandler(FnSdkUnityActivity activity)
	{
		mActivity = new WeakReference<>(activity);
	}
	
	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case HANDLER_INIT_EDITBOX_DIALOG:
			initEditBoxDialog(message);
			break;
		case HANDLER_SHOW_EDITBOX_DIALOG:
			showEditBoxDialog(message);
			break;
		case HANDLER_CLOSE_EDITBOX_DIALOG:
			closeEditBoxDialog(message);
			break;
		case HANDLER_CLEAR_FOCUS:
			clearFocus(message);
			break;
		case HANDLER_ACTIVE_FOCUS:
			activeFocus(message);
			break;
		case HANDLER_SET_INPUTFIELD_CONTENT:
			setContent(message);
			break;
		case HANDLER_SET_INPUTFIELD_YPOS:
			setInputfieldYPos(message);
			break;
		case HANDLER_DESTROY_INPUTFIELD:
			inputFieldDestory(message);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Builds the dialog from the EditBoxMessage, shows it, registers it under the tag, then opens
	 * the keyboard. If obj is not an EditBoxMessage, the cast throws and the error is only logged.
	 */
	private void initEditBoxDialog(Message message)
	{
		try {
			EditBoxMessage msg = (EditBoxMessage)message.obj;					
			Cocos2dxEditBoxDialog dialog = new Cocos2dxEditBoxDialog(mActivity.get(), msg.content,
					msg.inputMode, 
					msg.inputFlag, 
					msg.returnType, 
					msg.maxLength, 
					msg.textLeft, 
					msg.textRight, 
					msg.textTop, 
					msg.textBottom, 
					msg.fontSize);			
			dialog.show();
			
			// The tag is the decimal text of arg1, so arg1 = 3 gives "3". The other commands
			// derive the tag the same way, which lets them find this dialog.
			String tag = String.valueOf(message.arg1);			
			InputFieldManager.addNewDialogToDic(dialog, tag);
			dialog.openKeyBoardDialog();
		} catch (Exception e) {			
			Log.i("inputField","initEditBoxDialog showEditTextDialog error" + e.toString() );
		}
	}
	
	private void closeEditBoxDialog(Message message) {
		try {
			String tag = String.valueOf(message.arg1);
			Cocos2dxEditBoxDialog dialog = InputFieldManager.getDialogFromDic(tag);
			// An unknown tag yields null here and the command is silently skipped.
			if(dialog!=null) dialog.closeKeyBoardDialog();
		} catch (Exception e) {			
			Log.i("inputField","showEditTextDialog error" + e.toString() );
		}
	}
	
	private void clearFocus(Message message) {
		try {
			String tag = String.valueOf(message.arg1);
			Cocos2dxEditBoxDialog dialog = InputFieldManager.getDialogFromDic(tag);
			if(dialog!=null) dialog.clearFocus();
		} catch (Exception e) {			
			Log.i("inputField","showEditTextDialog error" + e.toString() );
		}						
	}
	
	private void activeFocus(Message message) {
		try {
			String tag = String.valueOf(message.arg1);
			Cocos2dxEditBoxDialog dialog = InputFieldManager.getDialogFromDic(tag);
			if(dialog!=null) dialog.requestFocus();
		} catch (Exception e) {			
			Log.i("inputField","showEditTextDialog error" + e.toString() );
		}
	}
	
	private void setContent(Message message) {
		try {							
			String tag = String.valueOf(message.arg1);
			// String.valueOf turns a null obj into the text "null", which is then set as the
			// content.
			String content = String.valueOf(message.obj);
			Cocos2dxEditBoxDialog dialog = InputFieldManager.getDialogFromDic(tag);
			if(dialog!=null) dialog.setInputFieldContent(content);
		} catch (Exception e) {			
			Log.i("inputField","showEditTextDialog error" + e.toString() );
		}							
	}
	
	private void showEditBoxDialog(Message message)
	{
		try {			
			String tag = String.valueOf(message.arg1);
			Cocos2dxEditBoxDialog dialog = InputFieldManager.getDialogFromDic(tag);
			// Unlike close and focus, this has no null check, so an unknown tag throws
			// NullPointerException, which is caught and logged.
			dialog.openKeyBoardDialog();
			dialog.show();			
		} catch (Exception e) {			
			Log.i("inputField","showEditTextDialog error" + e.toString() );
		}					
	}
	
	private void setInputfieldYPos(Message message) {
		try {			
			String tag = String.valueOf(message.arg1);
			// Parses obj through its string form, so Integer 120 or "120" both give 120;
			// non-numeric text throws NumberFormatException, which is caught below.
			int yPos  = Integer.parseInt(String.valueOf(message.obj));
			Cocos2dxEditBoxDialog dialog = InputFieldManager.getDialogFromDic(tag);						
			dialog.setInputFieldYPos(yPos);					
		} catch (Exception e) {			
			Log.i("inputField","showEditTextDialog error" + e.toString() );
		}					
	}
	
	private void inputFieldDestory(Message message) {
		try {			
			String tag = String.valueOf(message.arg1);
			Cocos2dxEditBoxDialog dialog = InputFieldManager.getDialogFromDic(tag);						
			// No null check here either, so an unregistered tag ends in the logged catch branch.
			dialog.Destory();					
		} catch (Exception e) {			
			Log.i("inputField","showEditTextDialog error" + e.toString() );
		}	
	}
}
