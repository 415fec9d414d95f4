/*
 * When run, adds one to the copy dialog's secondary progress, leaving the per-file primary bar
 * untouched.
 */
package com.elmetix.uxplorer;

class IncrementCounter implements Runnable {
	private final MoveTask owner;

	IncrementCounter(MoveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.copyDialog.setSecondaryProgress(owner.copyDialog.getSecondaryProgress() + 1);
	}
}
