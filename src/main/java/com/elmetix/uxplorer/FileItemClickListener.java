/*
 * Shows an options dialog for one file row, titled with the file's name. A directory gets two open
 * choices and a regular file gets one. Each choice goes to a dialog listener that reads this
 * object's adapter and file fields.
 */
package com.elmetix.uxplorer;

import android.view.View;

import java.io.File;

class FileItemClickListener implements View.OnClickListener {

	final FileListAdapter adapter;
	final File file;

	FileItemClickListener(FileListAdapter adapter, File file) {
		this.adapter = adapter;
		this.file = file;
	}

	@Override
	public void onClick(View view) {
		// Offer open actions depending on whether the item is a directory or a file
		android.support.v7.app.AlertDialog.Builder alertdialogbuilder =
				new android.support.v7.app.AlertDialog.Builder(adapter.activity.tabLayout.getContext());
		alertdialogbuilder.setTitle(file.getName());
		if (file.isDirectory()) {
			alertdialogbuilder.setItems(
					new CharSequence[]{
							"Open directory",
							"Open directory location",
					},
					new FileOpenDialogListener(this));
		} else if (file.isFile()) {
			alertdialogbuilder.setItems(
					new CharSequence[]{
							"Open file location",
					},
					new OpenFileLocationDialogListener(this));
		}
		// If the path is neither a directory nor a regular file, for example because it no longer
		// exists, no items are set and the dialog shows only its title.
		alertdialogbuilder.create().show();
	}
}
