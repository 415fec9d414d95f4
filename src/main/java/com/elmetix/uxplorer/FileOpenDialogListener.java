/*
 * Handles the directory options dialog. Item 0 opens the directory with false as the third
 * argument and item 1 with true; both pass the current time in milliseconds. After either, the
 * activity's dialog is dismissed if it is showing, and any other index does nothing.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class FileOpenDialogListener implements DialogInterface.OnClickListener {

	final FileItemClickListener outer;

	FileOpenDialogListener(FileItemClickListener outer) {
		this.outer = outer;
	}


	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		switch (i) {
			case 0:
				outer.adapter.activity.openDirectory(outer.file.getAbsoluteFile(),
						System.currentTimeMillis(), false);
				if (outer.adapter.activity.dialog.isShowing()) {
					outer.adapter.activity.dialog.dismiss();
				}
				break;
			case 1:
				outer.adapter.activity.openDirectory(outer.file.getAbsoluteFile(),
						System.currentTimeMillis(), true);
				if (outer.adapter.activity.dialog.isShowing()) {
					outer.adapter.activity.dialog.dismiss();
				}
				break;
			default:
				break;
		}
	}
}
