/*
 * Ok-button listener for the error dialog that CleanupCopiedTask.finishCleanup raises; its onClick
 * is empty, so a click adds no action.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class CleanupErrorOkListener implements DialogInterface.OnClickListener {
    final CleanupCopiedTask parent;

    CleanupErrorOkListener(CleanupCopiedTask cleanupCopiedTask) {
        parent = cleanupCopiedTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank method. Do nothing.
    }
}
