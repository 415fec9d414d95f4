/*
 * Submit button that opens the search scope dialog only when the search text is non-blank after
 * trimming. Whitespace-only input does nothing.
 */
package com.elmetix.uxplorer;

import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener {

	final MainActivity activity;

	SearchSubmitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.searchField.getText().toString().trim().length() > 0) {
			activity.showSearchScopeDialog();
		}
	}
}
