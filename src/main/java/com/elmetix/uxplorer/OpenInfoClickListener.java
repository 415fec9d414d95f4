/*
 * Click handler that starts the Info activity from the ApplicationSettings activity it was given,
 * using an explicit intent built on the application context.
 */
package com.elmetix.uxplorer;

import android.content.Intent;
import android.view.View;

class OpenInfoClickListener implements View.OnClickListener {

    final ApplicationSettings settings;

    OpenInfoClickListener(ApplicationSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(settings.getApplicationContext(), Info.class);
        settings.startActivity(i);
    }

}
