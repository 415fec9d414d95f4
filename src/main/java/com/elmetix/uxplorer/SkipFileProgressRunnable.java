/*
 * Counts an entry whose target path equals its source as done, leaving the per-file bar unchanged.
 */
package com.elmetix.uxplorer;

class SkipFileProgressRunnable implements Runnable {
    final CopyTask task;

    SkipFileProgressRunnable(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void run() {
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
