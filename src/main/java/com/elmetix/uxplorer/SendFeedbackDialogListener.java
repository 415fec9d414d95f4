/*
 * On dialog click, builds a plain-text send intent to the feedback mailbox with a fixed subject.
 * The body lists the application version and version code, both read from string resources. The
 * user then picks the sending app from a chooser.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;
import android.content.Intent;

class SendFeedbackDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	SendFeedbackDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("text/plain");
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
		email.putExtra(Intent.EXTRA_SUBJECT, "UXplorer (Bug/Suggestion)");
		// The body ends with two newlines, so anything the user types starts below the two version
		// lines.
		String emailText = "Application version : " +
				activity.getResources().
						getString(R.string.application_version) + "\n" +
				"Version Code : " +
				activity.getResources().
						getString(R.string.application_version_code) +
				"\n\n";
		email.putExtra(Intent.EXTRA_TEXT, emailText);
		activity.startActivity(Intent.createChooser(email,
				"Pick an client to send the mail."));
	}
}
