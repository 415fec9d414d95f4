package com.elmetix.uxplorer;

import android.content.DialogInterface;

/**
 * Button handler that does nothing; dismissing the dialog is left to the default behaviour.
 */
class CleanupErrorOkListener2 implements DialogInterface.OnClickListener {
	private final CleanupTask owner;

	CleanupErrorOkListener2(CleanupTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
