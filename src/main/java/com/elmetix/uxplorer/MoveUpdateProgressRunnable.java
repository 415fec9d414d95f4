package com.elmetix.uxplorer;

/**
 * Shows a skipped move entry as complete. index is read on the UI thread and may have moved on by
 * then.
 */
class MoveUpdateProgressRunnable implements Runnable {
    final MoveTask task;

    MoveUpdateProgressRunnable(MoveTask moveTask) {
        task = moveTask;
    }

    @Override
    public void run() {
        task.copyDialog.setPrimaryMax(task.moveList.get(task.index).root.length());
        task.copyDialog.setPrimaryProgress(task.moveList.get(task.index).root.length());
        task.copyDialog.setSecondaryProgress(task.copyDialog.getSecondaryProgress()+1);
    }
}
