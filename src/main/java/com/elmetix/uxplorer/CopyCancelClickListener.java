/*
 * Handles the copy dialog's cancel button by asking for confirmation. Confirm goes to
 * CopyCancelConfirmListener, which cancels the task; No goes to CopyCancelDeclineListener, which
 * leaves the copy running.
 */
package com.elmetix.uxplorer;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CopyCancelClickListener implements View.OnClickListener {
    final CopyTask task;

    CopyCancelClickListener(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder cancel = new AlertDialog.Builder(task.owner.activity.tabLayout.getContext());
        cancel.setTitle("Confirm");
        cancel.setMessage("Cancel Copy ? ");
        cancel.setPositiveButton("Confirm", new CopyCancelConfirmListener(this));
        cancel.setNegativeButton("No", new CopyCancelDeclineListener(this));
        cancel.create().show();
    }
}
