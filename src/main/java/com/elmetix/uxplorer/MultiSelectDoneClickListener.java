/*
 * Done button of the multi-select dialog. It creates a new options sheet, stores it on the
 * activity and shows it under the sheet's own tag, leaving the list dialog open beneath.
 */
package com.elmetix.uxplorer;

import android.view.View;

class MultiSelectDoneClickListener implements View.OnClickListener {

	final ShowMultiSelectClickListener outer;

	MultiSelectDoneClickListener(ShowMultiSelectClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View view) {
		outer.activity.optionsSheet = FileOptionsSheet.newInstance();
		outer.activity.optionsSheet.show(outer.activity.getSupportFragmentManager(),
				outer.activity.optionsSheet.getSheetTag());
	}
}
