/*
 * Runs on the UI thread after a folder entry is created; it adds one to the copy dialog's entry
 * count.
 */
package com.elmetix.uxplorer;

class IncrementProgressRunnable implements Runnable {
    final CopyTask task;

    IncrementProgressRunnable(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void run() {
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
