/*
 * Handles the button that cancels multi-selection. It clears the selection in every tab, reloads
 * the tabs that report ready, resets the counter text and selection views, finishes the action
 * mode if it is active and shows a snackbar. In pick mode it also returns RESULT_CANCELED to the
 * caller and closes the activity.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;

class CancelSelectionListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	CancelSelectionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		for(BrowserFragment fragment : activity.tabPagerAdapter.fragments) {
			fragment.clearSelection();
			if(fragment.isReady()) {
				fragment.reload();
			}
		}
		// The counter text is the status label string resource with "0" appended.
		activity.multiSelectText.setText(activity.getResources().getString(
				R.string.ma_tv_rl_status_text) + "0");
		activity.updateSelectionViews();
		if(activity.selectionActionMode != null) {
			if(activity.selectionActionMode.isActive()) {
				activity.selectionActionMode.finish();
			}
		}
		Snackbar.make(activity.tabLayout, "Multi-selection cancelled.", Snackbar.LENGTH_SHORT).show();
		// pickMode is acted on here only while multiSelectMode is also set.
		if(activity.multiSelectMode) {
			if(activity.pickMode) {
				activity.setResult(MainActivity.RESULT_CANCELED);
				activity.finish();
			}
		}
	}
}
