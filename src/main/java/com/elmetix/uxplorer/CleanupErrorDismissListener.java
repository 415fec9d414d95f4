/*
 * Ok-button listener for the error dialog that CleanupDeclineListener raises; its onClick is
 * empty, so a click adds no action.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class CleanupErrorDismissListener implements DialogInterface.OnClickListener {
    final CleanupDeclineListener parent;

    CleanupErrorDismissListener(CleanupDeclineListener cleanupDeclineListener) {
        parent = cleanupDeclineListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank method. Do nothing.
    }
}
