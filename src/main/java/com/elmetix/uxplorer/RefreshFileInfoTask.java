/*
 * When run, points the copy dialog's primary bar at the moveList entry at savedIndex: its root
 * name becomes the label, its length becomes the maximum, and progress is reset to zero.
 */
package com.elmetix.uxplorer;

class RefreshFileInfoTask implements Runnable {
	private final MoveTask owner;

	RefreshFileInfoTask(MoveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.copyDialog.setPrimaryLabel(owner.moveList.get(owner.savedIndex).root.getName());
		owner.copyDialog.setPrimaryMax(owner.moveList.get(owner.savedIndex).root.length());
		owner.copyDialog.setPrimaryProgress(0);
	}
}
