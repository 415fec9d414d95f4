/*
 * Readies the per-file bar before a file is copied: the label is the source's name, the maximum
 * its length, and progress is zero.
 */
package com.elmetix.uxplorer;

class StartFileRunnable implements Runnable {
    final CopyTask task;

    StartFileRunnable(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void run() {
        // savedIndex is read when this runs, not when it was posted.
        task.copyDialog.setPrimaryLabel(task.copyList.get(task.savedIndex).root.getName());
        task.copyDialog.setPrimaryMax(task.copyList.get(task.savedIndex).root.length());
        task.copyDialog.setPrimaryProgress(0);
    }
}
