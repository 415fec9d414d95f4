/*
 * Saves the tabs-visible switch to the settings database on every change. It marks the setting as
 * changed, with result 1, only while the value differs from the one it opened with.
 */
package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class TabsSwitchListener implements CompoundButton.OnCheckedChangeListener {
	private final ApplicationSettings settings;

	private final SettingsDatabase database;

	private final boolean initialValue;

	TabsSwitchListener(ApplicationSettings settings, SettingsDatabase database, boolean value) {
		this.settings = settings;
		this.database = database;
		initialValue = value;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		database.setTabsVisible(isChecked);
		// Switching back to the starting value sets the result to 0 and clears the flag.
		if(initialValue != isChecked) {
			settings.tabsVisibleChanged = true;
			settings.setResult(1);
		} else {
			settings.tabsVisibleChanged = false;
			settings.setResult(0);
		}
	}
}
