/*
 * When the search field gains focus while it is enabled and focusable, posts a keyboard-showing
 * runnable to this thread's handler. The runnable runs on a later turn of the message loop, not
 * inside the focus callback.
 */
package com.elmetix.uxplorer;

import android.os.Handler;
import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

	final MainActivity activity;

	SearchFocusChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && activity.searchField.isEnabled() &&
				activity.searchField.isFocusable()) {
			final Handler handler = new Handler();
			handler.post(new ShowKeyboardRunnable(this));
		}
	}
}
