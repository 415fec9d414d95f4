/*
 * Handles the file options dialog. It opens the file's path with true as the third argument and
 * the current time in milliseconds, then dismisses the activity's dialog if it is showing.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class OpenFileLocationDialogListener implements DialogInterface.OnClickListener {

	final FileItemClickListener outer;

	OpenFileLocationDialogListener(FileItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		outer.adapter.activity.openDirectory(outer.file, System.currentTimeMillis(),
				true);
		if (outer.adapter.activity.dialog.isShowing()) {
			outer.adapter.activity.dialog.dismiss();
		}

	}
}
