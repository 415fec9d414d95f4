package com.elmetix.uxplorer;

import android.content.DialogInterface;

/**
 * Starts deletion of what the cancelled copy left behind.
 */
class CopyDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CopyTask task;

    CopyDeleteConfirmListener(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The task is given the targets that the copy made. Its constructor keeps only the
        // entries that exist.
        new CleanupCopiedTask(task.owner, task.newTargets).execute();
    }
}
