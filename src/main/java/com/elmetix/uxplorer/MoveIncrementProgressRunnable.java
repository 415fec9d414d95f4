/*
 * Runs on the UI thread after a move creates a folder entry; it adds one to the entry count.
 */
package com.elmetix.uxplorer;

class MoveIncrementProgressRunnable implements Runnable {
    final MoveTask task;

    MoveIncrementProgressRunnable(MoveTask moveTask) {
        task = moveTask;
    }

    @Override
    public void run() {
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
