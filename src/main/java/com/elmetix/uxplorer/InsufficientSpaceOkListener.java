/*
 * Ok-button listener for the insufficient-space alert from finishCopy. Its onClick is empty, so
 * the alert only closes.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class InsufficientSpaceOkListener implements DialogInterface.OnClickListener {
    final CopyTask task;

    InsufficientSpaceOkListener(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank method. Do nothing.
    }
}
