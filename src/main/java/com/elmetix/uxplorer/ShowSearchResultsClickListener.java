/*
 * View click listener that calls the activity's showSearchResults on every click and passes no
 * data from the view.
 */
package com.elmetix.uxplorer;

import android.view.View;

class ShowSearchResultsClickListener implements View.OnClickListener {

	final MainActivity activity;

	ShowSearchResultsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showSearchResults();
	}
}
