/*
 * Starts a search in the scope the user picked. The clicked index selects a path string from
 * choices, and a new SearchTask is built from that directory and the current search text.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

import java.io.File;

class StartSearchDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	final CharSequence[] choices;

	StartSearchDialogListener(MainActivity activity, CharSequence[] choices) {
		this.activity = activity;
		this.choices = choices;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Any earlier search is cancelled first, and the loop spins until its cancelled flag reads
		// true, so only one task is referenced at a time.
		if (activity.searchTask != null) {
			activity.searchTask.cancel(true);
			while (!activity.searchTask.isCancelled()) {
				// wait
			}
		}
		// The index is used directly, so choices must hold the same items, in the same order, as
		// the dialog showed.
		activity.searchTask = new SearchTask(
				activity,
				new File(choices[i].toString()),
				activity.searchField.getText().toString());
		activity.searchTask.execute();
	}
}
