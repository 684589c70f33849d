/*
 * Shows a full-screen translucent dialog that holds one EditText, sized and placed at the pixel
 * rectangle the game gives. Its input type, IME action and length limit are picked from the index
 * tables. init_setActivity must run before a dialog's first layout, because the layout listener
 * calls the shared static activity on every pass; that is how keyboard changes reach the game. The
 * public methods all act on that single EditText: focus, showing and hiding the keyboard, content,
 * colour, vertical position and dismissal.
 */
package com.telvatia.InputFiled;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.telvatia.fnsdk.FnSdkUnityActivity;

/**
 * A transparent dialog over the game holding one EditText, placed on the game's input field. Its
 * root layout tells the activity of every layout change, so the game hears when the soft keyboard
 * opens or closes.
 */
public class Cocos2dxEditBoxDialog extends Dialog {

	/** Input modes: any, e-mail, numeric, phone, URL, decimal, single line. */
	private static final int[] INPUT_MODES = {
			InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
			InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
			InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
			InputType.TYPE_CLASS_PHONE,
			InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
			InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED,
			InputType.TYPE_CLASS_TEXT };

	/** Input flags: password, sensitive, capital words, capital sentences, all capitals. */
	private static final int[] INPUT_FLAGS = {
			InputType.TYPE_TEXT_VARIATION_PASSWORD,
			InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
			InputType.TYPE_TEXT_FLAG_CAP_WORDS,
			InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
			InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS };

	/** Return types: default, done, send, search, go. */
	private static final int[] RETURN_TYPES = {
			EditorInfo.IME_ACTION_NONE,
			EditorInfo.IME_ACTION_DONE,
			EditorInfo.IME_ACTION_SEND,
			EditorInfo.IME_ACTION_SEARCH,
			EditorInfo.IME_ACTION_GO };

	/**
	 * Shared by every dialog and set only through init_setActivity; every dialog's layout listener
	 * calls it.
	 */
	private static FnSdkUnityActivity mActivity;
	private static View mRootView;

	private final RelativeLayout mLayout;
	private final EditText mInputEditText;

	public static void init_setActivity(FnSdkUnityActivity activity, View rootView) {
		mActivity = activity;
		mRootView = rootView;
	}

	/**
	 * Returns values[index] when the index is in range, else the fallback. For example, inputMode
	 * 2 gives the signed-number class, while -1 or 7 fall back to INPUT_MODES[0].
	 */
	private static int pick(int[] values, int index, int otherwise) {
		return index >= 0 && index < values.length ? values[index] : otherwise;
	}

	public Cocos2dxEditBoxDialog(Context context, String content, int inputMode, int inputFlag, int returnType,
			int maxLength, int textLeft, int textRight, int textTop, int textBottom, int fontSize) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		mInputEditText = new EditText(context);
		// Mode and flag are OR-ed together, and an out-of-range flag adds 0. With mode 2 and flag
		// 0 this gives TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_SIGNED | TYPE_TEXT_VARIATION_PASSWORD.
		mInputEditText.setInputType(pick(INPUT_MODES, inputMode, INPUT_MODES[0]) | pick(INPUT_FLAGS, inputFlag, 0));
		mInputEditText.setImeOptions(pick(RETURN_TYPES, returnType, EditorInfo.IME_ACTION_NONE));
		// A maxLength of 0 or less leaves the field unlimited; 8 cuts "0123456789" to "01234567".
		if (maxLength > 0) {
			mInputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}
		// The font size is taken as raw pixels, so 30 reads back from getTextSize() as 30.
		mInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		mInputEditText.setText(content);

		// Width and height are the rectangle's extents: left 100 and right 400 give width 300, and
		// top 200 and bottom 260 give height 60.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(textRight - textLeft, textBottom - textTop);
		params.leftMargin = textLeft;
		params.topMargin = textTop;
		mLayout = new RelativeLayout(context);
		// The layout takes the focus that clearFocus gives up, or it would go straight back to the field.
		mLayout.setFocusableInTouchMode(true);
		mLayout.addView(mInputEditText, params);
		// Fires after every layout pass of the dialog, including resizes caused by the keyboard,
		// and hands this layout to the activity to measure.
		mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mActivity.softKeyboardChange(mLayout);
			}
		});
		setContentView(mLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	private InputMethodManager inputMethods() {
		return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Focus comes first because the input method only shows itself for the view it is serving,
	 * which must be focused.
	 */
	public void openKeyBoardDialog() {
		mInputEditText.requestFocus();
		inputMethods().showSoftInput(mInputEditText, 0);
	}

	public void closeKeyBoardDialog() {
		inputMethods().hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);
	}

	public void requestFocus() {
		mInputEditText.requestFocus();
	}

	public void clearFocus() {
		mInputEditText.clearFocus();
	}

	public boolean isFocus() {
		return mInputEditText.isFocused();
	}

	public void moveInputEnd() {
		// Puts the cursor after the last character, for example at index 8 for "01234567".
		mInputEditText.setSelection(mInputEditText.getText().length());
	}

	public void setInputFieldContent(String content) {
		mInputEditText.setText(content);
	}

	public String InputFieldContent() {
		return mInputEditText.getText().toString();
	}

	public void setInputFieldTextColor(int color) {
		mInputEditText.setTextColor(color);
	}

	/** Moves the field's top to yPos, in screen pixels. */
	public void setInputFieldYPos(int yPos) {
		// Only topMargin changes; the left margin, width and height keep their construction
		// values. Setting the params again is what triggers the relayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mInputEditText.getLayoutParams();
		params.topMargin = yPos;
		mInputEditText.setLayoutParams(params);
	}

	/** The field's top on the screen. */
	public float getViewYPos() {
		// getLocationOnScreen fills x then y, and only y is returned.
		int[] location = new int[2];
		mInputEditText.getLocationOnScreen(location);
		return location[1];
	}

	/**
	 * The keyboard is hidden first, while the field still has the window token that the hide
	 * needs.
	 */
	public void Destory() {
		closeKeyBoardDialog();
		dismiss();
	}
}
