/*
 * When run, shows how many paths remain in selectedItems after duplicates are removed and advances
 * the share dialog's progress by one.
 */
package com.elmetix.uxplorer;

class ShareFoundUniqueFilesTask implements Runnable {
	private final ShareTask owner;

	ShareFoundUniqueFilesTask(ShareTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.setMessage("Found " + owner.owner.selectedItems.size() + " unique files.");
		owner.dialog.setProgress(owner.dialog.getProgress() + 1);
	}
}
