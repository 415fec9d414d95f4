/*
 * Exit button handler that finishes the activity and then ends the whole process with status 0.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	ExitAppListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		// The process ends right after finish() is requested.
		System.exit(0);
	}
}
