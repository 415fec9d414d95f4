/*
 * Restarts the activity by launching a copy of its current intent and then finishing this
 * instance.
 */
package com.elmetix.uxplorer;

import android.content.Intent;
import android.view.View;

class RestartActivityClickListener implements View.OnClickListener {

	final MainActivity activity;

	RestartActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Relaunch the activity as the root of a fresh task
		Intent currentIntent = new Intent(activity.getIntent());
		// NEW_TASK together with CLEAR_TASK clears the existing task before starting, so the
		// copied intent becomes the root of a fresh task.
		currentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(currentIntent);
		activity.finish();
	}
}
