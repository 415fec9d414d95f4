/*
 * Shows the version name and version code from string resources as "Version name (code)", and
 * gives the feedback button a SendFeedbackListener that receives this activity.
 */
package com.elmetix.uxplorer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The app's version, and a button to mail feedback.
 */
public class Info extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.info_tv_version)).setText("Version " + getResources().getString(R.string.application_version)
                + " (" + getResources().getString(R.string.application_version_code) + ")");
        findViewById(R.id.info_bt_feedback).setOnClickListener(new SendFeedbackListener(this));
    }
}
