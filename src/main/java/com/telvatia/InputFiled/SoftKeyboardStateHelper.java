package com.telvatia.InputFiled;

/**
 * The soft keyboard's state as InputFieldManager may hold it. The dialogs report the keyboard
 * through FnSdkUnityActivity.softKeyboardChange instead.
 */
public class SoftKeyboardStateHelper {
}
