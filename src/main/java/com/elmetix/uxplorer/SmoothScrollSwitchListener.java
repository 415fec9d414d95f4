/*
 * Saves the smooth-scroll switch to the settings database on every change. It marks the settings
 * screen as changed only while the new value differs from the value it opened with.
 */
package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class SmoothScrollSwitchListener implements CompoundButton.OnCheckedChangeListener {
	private final ApplicationSettings settings;

	private final SettingsDatabase database;

	private final boolean initialValue;

	SmoothScrollSwitchListener(ApplicationSettings settings, SettingsDatabase database, boolean value) {
		this.settings = settings;
		this.database = database;
		initialValue = value;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		database.setSmoothScroll(isChecked);
		// The result is 1 when the value differs. Turning the switch on and then off again sets
		// the result back to 0 and clears the flag.
		if(initialValue != isChecked) {
			settings.smoothScrollChanged = true;
			settings.setResult(1);
		} else {
			settings.smoothScrollChanged = false;
			settings.setResult(0);
		}
	}
}
