/*
 * Adds one to the delete dialog's progress; one is posted for each entry that is deleted.
 */
package com.elmetix.uxplorer;

class DeleteProgressTick implements Runnable {
	private final DeleteTask owner;

	DeleteProgressTick(DeleteTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.setProgress(owner.dialog.getProgress() + 1);
	}
}
