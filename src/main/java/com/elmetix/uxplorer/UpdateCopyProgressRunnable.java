package com.elmetix.uxplorer;

/**
 * Shows a skipped entry as complete. index is read on the UI thread and may have moved on by then.
 */
class UpdateCopyProgressRunnable implements Runnable {
    final CopyTask task;

    UpdateCopyProgressRunnable(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void run() {
        task.copyDialog.setPrimaryMax(task.copyList.get(task.index).root.length());
        task.copyDialog.setPrimaryProgress(task.copyList.get(task.index).root.length());
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
