/*
 * Opens a chooser to send a plain-text feedback email. The subject marks it as a bug or
 * suggestion, and the body starts with the version name and version code from string resources,
 * followed by blank lines for the user's text.
 */
package com.elmetix.uxplorer;

import android.content.Intent;
import android.view.View;

class SendFeedbackListener implements View.OnClickListener {
	private final Info info;

	SendFeedbackListener(Info info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
		intent.putExtra(Intent.EXTRA_SUBJECT, "UXplorer (Bug/Suggestion)");
		intent.putExtra(Intent.EXTRA_TEXT,
				"Application version : " + info.getResources().getString(R.string.application_version) + "\nVersion Code : " + info.getResources().getString(R.string.application_version_code) + "\n\n");
		// The chooser makes the user pick a mail client on each send.
		info.startActivity(Intent.createChooser(intent, "Pick an client to send the mail."));
	}
}
