/*
 * Adds one to the share dialog's progress; one is posted for each URI already in shareUris that is
 * added to the clip.
 */
package com.elmetix.uxplorer;

class ShareProgressTick implements Runnable {
	private final ShareTask owner;

	ShareProgressTick(ShareTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.setProgress(owner.dialog.getProgress() + 1);
	}
}
