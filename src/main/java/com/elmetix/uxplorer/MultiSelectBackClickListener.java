/*
 * Back button of the multi-select list dialog. It dismisses the dialog that the outer listener
 * stored on the activity.
 */
package com.elmetix.uxplorer;

import android.view.View;

class MultiSelectBackClickListener implements View.OnClickListener {

	final ShowMultiSelectClickListener outer;

	MultiSelectBackClickListener(ShowMultiSelectClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View view) {
		outer.activity.dialog.dismiss();
	}
}
