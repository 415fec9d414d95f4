package com.elmetix.uxplorer;

import android.content.DialogInterface;

/**
 * The file result's menu: 0 opens the file, 1 opens its folder with the file shown.
 */
class OpenParentListener implements DialogInterface.OnClickListener {

	final SearchItemMenuClickListener outer;

	OpenParentListener(SearchItemMenuClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Any index other than 0 takes the folder branch. The results dialog closes either way.
		if (i == 0) {
			OpenResultClickListener.openFile(outer.adapter.activity, outer.adapter.getFile(outer.position));
		} else {
			// The file itself is passed, with true. A folder result makes the same call with
			// false.
			outer.adapter.activity.openDirectory(outer.adapter.getFile(outer.position), System.currentTimeMillis(), true);
		}
		outer.adapter.activity.searchListDialog.dismiss();
	}
}
