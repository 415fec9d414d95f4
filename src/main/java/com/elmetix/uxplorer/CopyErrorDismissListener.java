/*
 * Ok-button listener for the per-file error dialog from ShowCopyErrorRunnable. Its onClick is
 * empty, and the copy loop carries on regardless.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class CopyErrorDismissListener implements DialogInterface.OnClickListener {
    final ShowCopyErrorRunnable parent;

    CopyErrorDismissListener(ShowCopyErrorRunnable showCopyErrorRunnable) {
        parent = showCopyErrorRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank method. Do nothing.
    }
}
