package com.elmetix.uxplorer;

/**
 * Clears the per-file display and counts the current file as done.
 */
class ResetCounterTask implements Runnable {
	private final MoveTask owner;

	ResetCounterTask(MoveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.copyDialog.setFileName("");
		owner.copyDialog.setCopiedBytes(0);
		owner.copyDialog.setTotalBytes(0);
		owner.copyDialog.setFileCount(owner.copyDialog.getFileCount() + 1);
	}
}
