/*
 * Gets the input method manager from the application context and asks it to show the soft keyboard
 * for the activity's search field, with the implicit flag. ShowKeyboardClickListener posts it, so
 * it runs after the click handling returns.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardAfterClickRunnable implements Runnable {

	final ShowKeyboardClickListener outer;

	ShowKeyboardAfterClickRunnable(ShowKeyboardClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		final InputMethodManager imm = (InputMethodManager)
				outer.activity.getApplicationContext().
						getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(outer.activity.searchField, InputMethodManager.SHOW_IMPLICIT);
	}
}
