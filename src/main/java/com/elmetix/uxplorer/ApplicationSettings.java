/*
 * Builds the settings screen. Each of four switches is checked from the SettingsDatabase and given
 * its own listener, which receives the activity, the database and the value read at start.
 * finish() folds the activity's four changed flags into the result code, and an info button opens
 * a separate screen.
 */
package com.elmetix.uxplorer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Switch;

/**
 * A switch per stored setting; each is written as soon as it is toggled. The result is 1 while any
 * setting differs from the value it had when the screen opened.
 */
public class ApplicationSettings extends Activity {

    /**
     * All four flags start false, so leaving the screen without toggling anything returns 0.
     */
    boolean cardViewChanged = false, headersChanged = false, smoothScrollChanged = false, tabsVisibleChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        SettingsDatabase settings = new SettingsDatabase(getApplicationContext());
        Switch cardView = (Switch) findViewById(R.id.as_sw_card_view);
        cardView.setChecked(settings.isCardView());
        // The setting is read again here, so the listener keeps this starting value while the
        // database it writes to changes on each toggle.
        cardView.setOnCheckedChangeListener(new CardViewSwitchListener(this, settings, settings.isCardView()));
        Switch headers = (Switch) findViewById(R.id.as_sw_headers);
        headers.setChecked(settings.isHeadersVisible());
        headers.setOnCheckedChangeListener(new HeadersSwitchListener(this, settings, settings.isHeadersVisible()));
        Switch smoothScroll = (Switch) findViewById(R.id.as_sw_smooth_scroll);
        smoothScroll.setChecked(settings.isSmoothScroll());
        smoothScroll.setOnCheckedChangeListener(new SmoothScrollSwitchListener(this, settings, settings.isSmoothScroll()));
        Switch tabs = (Switch) findViewById(R.id.as_sw_tabs);
        tabs.setChecked(settings.isTabsVisible());
        tabs.setOnCheckedChangeListener(new TabsSwitchListener(this, settings, settings.isTabsVisible()));
        findViewById(R.id.as_bt_info).setOnClickListener(new OpenInfoClickListener(this));
    }

    @Override
    public void finish() {
        // The result is set before super.finish() so that it reaches the activity that started
        // this one.
        setResult(cardViewChanged || headersChanged || smoothScrollChanged || tabsVisibleChanged ? 1 : 0);
        super.finish();
    }
}
