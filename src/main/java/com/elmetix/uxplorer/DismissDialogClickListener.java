/*
 * View click listener that dismisses the activity's search list dialog. That dialog must already
 * exist when the view is clicked.
 */
package com.elmetix.uxplorer;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	final MainActivity activity;

	DismissDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// dismiss the dialog
		activity.searchListDialog.dismiss();
	}
}
