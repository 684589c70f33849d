/*
 * Drives input-field dialogs through the activity by id and checks the resulting EditText, focus,
 * keyboard and messages to the game. Fields are found by walking from the dialog's content view
 * down to the first child of its root layout. Keyboard visibility is read from the
 * InputMethodManager shadow. The keyboard test swaps in a root whose visible frame it controls, so
 * softKeyboardChange is fed exact heights.
 */
package com.telvatia.fnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Input fields, as the game drives them through the activity. */
public class InputFieldTest extends GameTestBase {

	private boolean keyboardShown() {
		return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	private static EditText field(Dialog dialog) {
		ViewGroup content = dialog.findViewById(android.R.id.content);
		// The content view holds the dialog's RelativeLayout, whose first child is the EditText.
		return (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void fieldShowsEditsAndGoes() throws Exception {
		// After the id and content come: mode 2 (signed number), flag 0 (password), return type 1
		// (done), max length 8, then left 100, right 400, top 200, bottom 260 and font size 30.
		activity.inputFieldShowEditTextDialog(11, "hello", 2, 0, 1, 8, 100, 400, 200, 260, 30);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		EditText edit = field(dialog);
		assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_VARIATION_PASSWORD,
				edit.getInputType());
		assertEquals(EditorInfo.IME_ACTION_DONE, edit.getImeOptions());
		assertEquals(300, edit.getLayoutParams().width);
		assertEquals(30f, edit.getTextSize(), 0f);
		assertEquals("hello", activity.inputFieldIContent(11));
		assertTrue(keyboardShown());
		assertTrue(activity.inputFieldIsFocus(11));

		activity.inputFieldSetContent(11, "0123456789");
		idle();
		// The length filter also applies to setText, keeping eight of the ten digits.
		assertEquals("the length limit holds", "01234567", activity.inputFieldIContent(11));
		activity.inputFieldColor(11, Color.RED);
		assertEquals(Color.RED, edit.getCurrentTextColor());
		activity.inputFieldClearFocus(11);
		idle();
		assertFalse(activity.inputFieldIsFocus(11));
		activity.inputFieldRequesFocus(11);
		idle();
		assertTrue(activity.inputFieldIsFocus(11));
		edit.setSelection(0);
		activity.inputFieldIsFocusMoveEnd(11);
		assertEquals(8, edit.getSelectionStart());
		activity.setInputFieldYPos(11, 320, 380);
		idle();
		// The field's screen y reads back as 320, the top margin just set.
		assertEquals(320f, activity.inputFieldGetViewYPos(11), 0f);
		activity.inputFieldCloseKeyboard(11);
		idle();
		assertFalse(keyboardShown());
		activity.inputFieldDestory(11);
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aRepeatedIdShowsTheSameFieldAgain() {
		// Flag -1 is out of range and adds nothing to the input type.
		activity.inputFieldShowEditTextDialog(12, "a", 0, -1, 0, 0, 0, 100, 0, 40, 20);
		idle();
		Dialog first = ShadowDialog.getLatestDialog();
		first.hide();
		// The same id with new content reuses the hidden dialog and shows it again; the old text
		// "a" stays.
		activity.inputFieldShowEditTextDialog(12, "b", 0, -1, 0, 0, 0, 100, 0, 40, 20);
		idle();
		assertSame(first, ShadowDialog.getLatestDialog());
		assertTrue(first.isShowing());
		assertEquals("a", activity.inputFieldIContent(12));
		// An id that was never shown reads as an empty string rather than failing.
		assertEquals("", activity.inputFieldIContent(99));
	}

	/** A root whose visible frame ends at visibleBottom, as when a keyboard covers the rest. */
	private RelativeLayout rootVisibleTo(final int visibleBottom) {
		RelativeLayout layout = new RelativeLayout(activity) {
			@Override
			public void getWindowVisibleDisplayFrame(Rect outRect) {
				// Reports the visible frame as ending at visibleBottom, the way a keyboard shrinks
				// it.
				outRect.set(0, 0, getWidth(), visibleBottom);
			}
		};
		layout.layout(0, 0, 300, activity.getResources().getDisplayMetrics().heightPixels);
		return layout;
	}

	@Test
	public void keyboardOpeningAndClosingReachTheGame() throws Exception {
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// With half the screen hidden, the keyboard height returned is height / 2. For a height of
		// 800, it returns 400 and the content is "open_430_400".
		assertEquals(height / 2, activity.softKeyboardChange(rootVisibleTo(height - height / 2)));
		assertEquals("ON_ACTION_SOFTKEYBOARDCLOSED_OR_OPEN", heard().getString("Action"));
		assertEquals("open_" + (height / 2 + 30) + "_" + (height - height / 2), heard().getString("content"));

		// A gap of only 10 pixels is reported as "close".
		activity.softKeyboardChange(rootVisibleTo(height - 10));
		assertEquals("close", heard().getString("content"));

		activity.inputFieldShowEditTextDialog(13, "", 0, -1, 0, 0, 0, 100, 0, 40, 20);
		idle();
		assertEquals("a shown field reports the keyboard", "ON_ACTION_SOFTKEYBOARDCLOSED_OR_OPEN", heard().getString("Action"));
	}
}
