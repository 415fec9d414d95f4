/*
 * Dialog button handler whose onClick body is empty, so pressing the button runs no code of its
 * own here.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	NoOpCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
