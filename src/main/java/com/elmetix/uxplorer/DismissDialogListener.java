/*
 * Dialog click listener with an empty handler, so clicking any button or item runs no code here.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DismissDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		//ignore
	}
}
