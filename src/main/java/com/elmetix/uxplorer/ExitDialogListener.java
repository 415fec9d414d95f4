/*
 * On any dialog click, ends the process with exit status 0 without finishing the activity first.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
