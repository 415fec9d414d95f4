package com.elmetix.uxplorer;

/**
 * Advances the per-file bar by the chunk size read when it was made.
 */
class AddBytesRunnable implements Runnable {
    final CopyTask task;
    final int bytesRead;

    AddBytesRunnable(CopyTask copyTask) {
        task = copyTask;
        bytesRead = copyTask.bytesRead;
    }

    @Override
    public void run() {
        task.copyDialog.setPrimaryProgress(task.copyDialog.getPrimaryProgress() + bytesRead);
    }
}
