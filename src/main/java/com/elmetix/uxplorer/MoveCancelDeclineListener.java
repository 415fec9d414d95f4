/*
 * No-button listener for the cancel-move prompt. Its onClick is empty, so the MoveTask keeps
 * running and only the prompt closes.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class MoveCancelDeclineListener implements DialogInterface.OnClickListener{
    final MoveCancelClickListener parent;

    MoveCancelDeclineListener(MoveCancelClickListener moveCancelClickListener) {
        parent = moveCancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank method. Do nothing.
    }
}
