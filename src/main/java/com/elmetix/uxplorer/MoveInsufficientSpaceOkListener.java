/*
 * Ok-button listener for the insufficient-space alert from finishMove. Its onClick is empty, so
 * the alert only closes.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class MoveInsufficientSpaceOkListener implements DialogInterface.OnClickListener {
    final MoveTask task;

    MoveInsufficientSpaceOkListener(MoveTask moveTask) {
        task = moveTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank method. Do nothing.
    }
}
