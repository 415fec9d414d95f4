/*
 * Saves the card-view switch to SettingsDatabase on every toggle. It then tells the settings
 * screen whether the value now differs from its state when the listener was built: a change gives
 * result 1 and sets cardViewChanged, while a toggle back gives result 0 and clears it.
 */
package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class CardViewSwitchListener implements CompoundButton.OnCheckedChangeListener {
     final ApplicationSettings settings;
     final SettingsDatabase preferences;
     final boolean initialState;

    CardViewSwitchListener(ApplicationSettings settings, SettingsDatabase data, boolean initialState) {
        this.settings = settings;
        this.preferences = data;
        this.initialState = initialState;
    }

    @Override
    public void onCheckedChanged(CompoundButton mSwitch, boolean newState) {
        preferences.setCardView(newState);
        if (initialState != newState) {
            settings.cardViewChanged = true;
            settings.setResult(1);
        }else {
            settings.cardViewChanged = false;
            settings.setResult(0);
        }
    }
}
