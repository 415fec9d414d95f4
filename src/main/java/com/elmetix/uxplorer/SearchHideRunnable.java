/*
 * Final step of hiding the search bar, run after the hide animation has been started. It clears
 * focus from the search field, hides the soft keyboard using the field's window token, and only
 * then sets the search layout to GONE.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchHideRunnable implements Runnable {

	final SearchToggleClickListener outer;

	SearchHideRunnable(SearchToggleClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.searchField.clearFocus();
		InputMethodManager inputMethodManager = (InputMethodManager)
				outer.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				outer.activity.searchField.getWindowToken(), 0);
		outer.activity.searchLayout.setVisibility(View.GONE);
	}
}
