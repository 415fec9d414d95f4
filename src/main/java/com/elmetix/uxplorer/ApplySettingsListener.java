package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class ApplySettingsListener implements CompoundButton.OnCheckedChangeListener {
	private final ApplicationSettings settings;

	private final SettingsDatabase owner;

	private final boolean initialValue;

	ApplySettingsListener(ApplicationSettings owner, SettingsDatabase database, boolean value) {
		settings = owner;
		this.owner = database;
		initialValue = value;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The new value is saved on every toggle, even when it matches the starting value.
		owner.setSmoothScroll(isChecked);
		if(initialValue != isChecked) {
			settings.smoothScrollChanged = true;
			// Result 1 tells the caller the setting differs from its starting value; toggling back
			// resets it to 0.
			settings.setResult(1);
		} else {
			settings.smoothScrollChanged = false;
			settings.setResult(0);
		}
	}
}
