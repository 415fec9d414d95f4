/*
 * When run, moves the share dialog to the URI stage: a new message, a maximum equal to the number
 * of selected items, and progress reset to zero.
 */
package com.elmetix.uxplorer;

class SharePreparingTask implements Runnable {
	private final ShareTask owner;

	SharePreparingTask(ShareTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.setMessage("Preparing to send.");
		owner.dialog.setMax(owner.owner.selectedItems.size());
		owner.dialog.setProgress(0);
	}
}
