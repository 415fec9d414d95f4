package com.elmetix.uxplorer;

import android.content.DialogInterface;

/**
 * The folder result's menu: its one choice opens the folder in a new tab.
 */
class OpenInNewTabListener implements DialogInterface.OnClickListener {

	final SearchItemMenuClickListener outer;

	OpenInNewTabListener(SearchItemMenuClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Which is ignored because the menu has one choice. The search dialog closes after the
		// folder opens.
		outer.adapter.activity.openDirectory(outer.adapter.getFile(outer.position), System.currentTimeMillis(), false);
		outer.adapter.activity.searchListDialog.dismiss();
	}
}
