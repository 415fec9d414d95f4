package com.elmetix.uxplorer;

/**
 * Adds the chunk size that bytesRead held when it was made to the dialog's copied-byte total.
 */
class AddOffsetTask implements Runnable {
	private final MoveTask owner;
	private final int bytesRead;

	AddOffsetTask(MoveTask owner) {
		this.owner = owner;
		bytesRead = owner.bytesRead;
	}

	@Override
	public void run() {
		owner.copyDialog.setPrimaryProgress(owner.copyDialog.getPrimaryProgress() + bytesRead);
	}
}
