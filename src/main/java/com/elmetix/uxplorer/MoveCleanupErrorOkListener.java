/*
 * Handles Ok on the error dialog shown when refreshing the tabs after a cancelled move fails; the
 * handler body is empty.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class MoveCleanupErrorOkListener implements DialogInterface.OnClickListener {
	private final CleanupTask owner;

	MoveCleanupErrorOkListener(CleanupTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
