/*
 * Saves the headers switch state on every change. It sets the settings result to 1 when the state
 * differs from the value given at construction, and to 0 when it matches. For example, starting
 * true, switching off gives 1, and switching back on gives 0.
 */
package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class HeadersSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final ApplicationSettings settings;
	final SettingsDatabase prefs;
	final boolean initialValue;

	HeadersSwitchListener(
			ApplicationSettings settings, SettingsDatabase prefs, boolean initialValue) {
		this.settings = settings;
		this.prefs = prefs;
		this.initialValue = initialValue;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		prefs.setHeadersVisible(isChecked);
		if (initialValue != isChecked) {
			settings.headersChanged = true;
			settings.setResult(1);
		} else {
			settings.headersChanged = false;
			settings.setResult(0);
		}
	}
}
