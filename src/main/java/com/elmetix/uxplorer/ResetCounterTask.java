/*
 * When run, clears the copy dialog's per-file label, progress and maximum, then adds one to the
 * secondary progress.
 */
package com.elmetix.uxplorer;

class ResetCounterTask implements Runnable {
	private final MoveTask owner;

	ResetCounterTask(MoveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.copyDialog.setPrimaryLabel("");
		owner.copyDialog.setPrimaryProgress(0);
		owner.copyDialog.setPrimaryMax(0);
		owner.copyDialog.setSecondaryProgress(owner.copyDialog.getSecondaryProgress() + 1);
	}
}
