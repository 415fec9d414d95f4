/*
 * Runnable that asks the activity's search field to take input focus when it runs.
 */
package com.elmetix.uxplorer;

class FocusSearchFieldRunnable implements Runnable {

	final MainActivity activity;

	FocusSearchFieldRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.searchField.requestFocus();
	}
}
