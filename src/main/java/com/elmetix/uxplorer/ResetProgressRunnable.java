/*
 * Posted from the copy loop's finally block after each file. It clears the per-file label and bar,
 * then counts the entry as done.
 */
package com.elmetix.uxplorer;

class ResetProgressRunnable implements Runnable {
    final CopyTask task;

    ResetProgressRunnable(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void run() {
        task.copyDialog.setPrimaryLabel("");
        task.copyDialog.setPrimaryProgress(0);
        task.copyDialog.setPrimaryMax(0);
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
