package com.elmetix.uxplorer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * A tap on a search result: a folder opens in a new tab, a file in the app the user picks.
 */
class OpenResultClickListener implements View.OnClickListener {

	final SearchResultAdapter adapter;
	/**
	 * This is the row index given at bind time. The file is looked up again at tap time.
	 */
	final int position;

	OpenResultClickListener(SearchResultAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		File file = adapter.getFile(position);
		if (file.isDirectory()) {
			adapter.activity.openDirectory(file, System.currentTimeMillis(), false);
		} else {
			openFile(adapter.activity, file);
		}
		adapter.activity.searchListDialog.dismiss();
	}

	static void openFile(MainActivity activity, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(file);
		intent.setDataAndType(uri, BrowserFragment.getMimeType(uri));
		// The chooser is titled with the file name and appears even if a default viewer is set.
		activity.startActivity(Intent.createChooser(intent, file.getName()));
	}
}
