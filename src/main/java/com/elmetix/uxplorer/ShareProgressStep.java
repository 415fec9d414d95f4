/*
 * Adds one to the share dialog's progress; one is posted for each selected file turned into a URI.
 */
package com.elmetix.uxplorer;

class ShareProgressStep implements Runnable {
	private final ShareTask owner;

	ShareProgressStep(ShareTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.setProgress(owner.dialog.getProgress() + 1);
	}
}
