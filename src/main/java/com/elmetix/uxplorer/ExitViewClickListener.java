/*
 * View click listener that ends the process with exit status 0 whenever the view is clicked.
 */
package com.elmetix.uxplorer;

import android.view.View;

class ExitViewClickListener implements View.OnClickListener {

	final MainActivity activity;

	ExitViewClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		System.exit(0);
	}
}
