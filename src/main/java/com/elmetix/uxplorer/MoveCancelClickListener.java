/*
 * Handles the move dialog's cancel button by asking for confirmation. Confirm goes to
 * MoveCancelConfirmListener, which cancels the MoveTask; No goes to MoveCancelDeclineListener.
 */
package com.elmetix.uxplorer;

import android.support.v7.app.AlertDialog;
import android.view.View;

class MoveCancelClickListener implements View.OnClickListener {
    final MoveTask task;

    MoveCancelClickListener(MoveTask moveTask) {
        task = moveTask;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder cancel = new AlertDialog.Builder(task.owner.activity.tabLayout.getContext());
        cancel.setTitle("Confirm");
        cancel.setMessage("Cancel Copy ? ");
        cancel.setPositiveButton("Confirm", new MoveCancelConfirmListener(this));
        cancel.setNegativeButton("No", new MoveCancelDeclineListener(this));
        cancel.create().show();
    }
}
