/*
 * On click, posts ShowKeyboardAfterClickRunnable to a handler on the current thread instead of
 * showing the keyboard inside the click callback.
 */
package com.elmetix.uxplorer;

import android.os.Handler;
import android.view.View;

class ShowKeyboardClickListener implements View.OnClickListener {

	final MainActivity activity;

	ShowKeyboardClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		final Handler handler = new Handler();
		handler.post(new ShowKeyboardAfterClickRunnable(this));
	}
}
