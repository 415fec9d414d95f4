package com.elmetix.uxplorer;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final MainActivity activity;

	SearchEditorActionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		boolean retVal = false;
		// Runs for the Enter code given as the field's action id, or the keyboard's search or done
		// key, and when the field holds text. Any other action returns false, so the view handles
		// it by default.
		if ((actionId == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) &&
				activity.searchField.getText().toString().length() > 0) {
			InputMethodManager inputMethodManager = (InputMethodManager)
					activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput switches the keyboard's state rather than hiding it. The result
			// depends on whether it was showing.
			inputMethodManager.toggleSoftInput(
					InputMethodManager.SHOW_IMPLICIT, 0);
			activity.showSearchScopeDialog();
			// Returning true marks the action as handled.
			retVal = true;
		}
		return retVal;
	}
}
