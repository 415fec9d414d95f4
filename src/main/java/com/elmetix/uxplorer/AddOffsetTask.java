package com.elmetix.uxplorer;

/**
 * Adds the last chunk size held in bytesRead to the dialog's copied-byte total.
 */
class AddOffsetTask implements Runnable {
	private final MoveTask owner;

	AddOffsetTask(MoveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.copyDialog.setPrimaryProgress(owner.copyDialog.getPrimaryProgress() + owner.bytesRead);
	}
}
