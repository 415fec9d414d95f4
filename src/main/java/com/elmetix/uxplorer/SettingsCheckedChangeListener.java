package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ApplicationSettings settings;
	final SettingsDatabase prefs;
	final boolean initialValue;

	SettingsCheckedChangeListener(
			ApplicationSettings settings, SettingsDatabase prefs, boolean initialValue) {
		this.settings = settings;
		this.prefs = prefs;
		this.initialValue = initialValue;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		// Saves the new value at once, whatever it is.
		prefs.setHeadersVisible(b);
		// The result is 1 only when the switch differs from the value it had when the screen
		// opened. Toggling back sets it to 0.
		if (initialValue != b) {
			settings.settingsChanged = true;
			settings.setResult(1);
		} else {
			settings.settingsChanged = false;
			settings.setResult(0);
		}
	}
}
