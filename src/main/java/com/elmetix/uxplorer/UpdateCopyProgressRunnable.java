package com.elmetix.uxplorer;

/**
 * Shows a skipped entry as complete. savedIndex is read on the UI thread, where the loop's index
 * may already stand past the list's end.
 */
class UpdateCopyProgressRunnable implements Runnable {
    final CopyTask task;

    UpdateCopyProgressRunnable(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void run() {
        task.copyDialog.setPrimaryMax(task.copyList.get(task.savedIndex).root.length());
        task.copyDialog.setPrimaryProgress(task.copyList.get(task.savedIndex).root.length());
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
