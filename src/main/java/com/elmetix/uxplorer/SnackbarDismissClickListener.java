/*
 * Dismisses the specific Snackbar passed in at construction whenever the view this listener is
 * attached to is clicked.
 */
package com.elmetix.uxplorer;

import android.support.design.widget.Snackbar;
import android.view.View;

class SnackbarDismissClickListener implements View.OnClickListener {

	final MainActivity activity;
	final Snackbar snackbar;

	SnackbarDismissClickListener(MainActivity activity, Snackbar snackbar) {
		this.activity = activity;
		this.snackbar = snackbar;
	}

	@Override
	public void onClick(View view) {
		snackbar.dismiss();
	}
}
