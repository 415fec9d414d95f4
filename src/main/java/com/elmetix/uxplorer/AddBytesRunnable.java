package com.elmetix.uxplorer;

/**
 * Advances the per-file bar by the last chunk size.
 */
class AddBytesRunnable implements Runnable {
    final CopyTask task;

    AddBytesRunnable(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void run() {
        task.copyDialog.setPrimaryProgress(task.copyDialog.getPrimaryProgress() + task.bytesRead);
    }
}
