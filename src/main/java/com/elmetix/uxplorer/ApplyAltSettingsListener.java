package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class ApplyAltSettingsListener implements CompoundButton.OnCheckedChangeListener {
	private final ApplicationSettings settings;

	private final SettingsDatabase owner;

	/**
	 * Checkbox state when the screen opened; a result is reported only while the current state
	 * differs from it.
	 */
	private final boolean initialValue;

	ApplyAltSettingsListener(ApplicationSettings owner, SettingsDatabase database, boolean value) {
		settings = owner;
		this.owner = database;
		initialValue = value;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The new value is saved on every toggle, even when it matches the starting value.
		owner.setTabsVisible(isChecked);
		if(initialValue != isChecked) {
			settings.tabsVisibleChanged = true;
			// Result 1 tells the caller tab visibility changed; toggling back resets it to 0.
			settings.setResult(1);
		} else {
			settings.tabsVisibleChanged = false;
			settings.setResult(0);
		}
	}
}
