/*
 * Opens the file options sheet for the current selection, creating a new sheet and storing it on
 * the activity on each click. With no selected items it only shows a short snackbar.
 */
package com.elmetix.uxplorer;

import android.support.design.widget.Snackbar;
import android.view.View;

class ShowOptionsSheetClickListener implements View.OnClickListener {

	final MainActivity activity;

	ShowOptionsSheetClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.selectedItems.size() == 0) {
			Snackbar.make(view, "List is empty.", Snackbar.LENGTH_SHORT).show();
		} else {
			activity.optionsSheet = FileOptionsSheet.newInstance();
			activity.optionsSheet.show(activity.getSupportFragmentManager(),
					activity.optionsSheet.getSheetTag());
		}
	}
}
