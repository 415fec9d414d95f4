package com.elmetix.uxplorer;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final MainActivity activity;

	RefreshClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shows the search results again.
		activity.showSearchResults();
	}
}
