/*
 * Removes one file from the multi-select list: from selectedItems by absolute path, from the
 * adapter's list and from the count label. It then reloads the active tab.
 */
package com.elmetix.uxplorer;

import android.view.View;

import java.io.File;

class RemoveSelectedFileClickListener implements View.OnClickListener {

	final FileListAdapter adapter;
	final File file;

	RemoveSelectedFileClickListener(FileListAdapter adapter, File file) {
		this.adapter = adapter;
		this.file = file;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.selectedItems.remove(file.getAbsolutePath());
		adapter.files.remove(file);
		adapter.activity.multiSelectText.setText(
				"Selected : " + adapter.activity.selectedItems.size());
		adapter.activity.tabPagerAdapter.getActiveFragment().reload();
		// A new adapter over the same list is needed because the old one would keep returning its
		// stored rows, including the removed file's row.
		adapter.listView.setAdapter(
				new FileListAdapter(adapter.activity, adapter.context, adapter.files, adapter.listView));
	}
}
