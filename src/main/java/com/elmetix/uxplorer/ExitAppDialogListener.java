/*
 * On any dialog click, whichever button or item was chosen, finishes the activity first and then
 * ends the whole process with exit status 0.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class ExitAppDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitAppDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
		System.exit(0);
	}
}
