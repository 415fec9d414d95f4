/*
 * Opens the mount point whose index equals the clicked item index. It stores that mount point as
 * the current directory and opens it with false as the third argument. An index at or past the
 * list size matches nothing, so nothing happens.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class SelectMountDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	SelectMountDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		for (int j = 0; j < activity.mountPoints.size(); j++) {
			if (i == j) {
				activity.currentDir = activity.mountPoints.get(j);
				activity.openDirectory(
						activity.currentDir,
						System.currentTimeMillis(),
						false);
				break;
			}
		}
	}
}
