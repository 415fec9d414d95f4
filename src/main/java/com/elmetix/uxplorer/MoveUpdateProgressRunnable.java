package com.elmetix.uxplorer;

/**
 * Shows a skipped entry as complete. savedIndex is read on the UI thread, where the loop's index
 * may already stand past the list's end.
 */
class MoveUpdateProgressRunnable implements Runnable {
    final MoveTask task;

    MoveUpdateProgressRunnable(MoveTask moveTask) {
        task = moveTask;
    }

    @Override
    public void run() {
        task.copyDialog.setPrimaryMax(task.moveList.get(task.savedIndex).root.length());
        task.copyDialog.setPrimaryProgress(task.moveList.get(task.savedIndex).root.length());
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
