package com.elmetix.uxplorer;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * Cancels the move and shows a blocking spinner until onCancelled dismisses it.
 */
class MoveCancelConfirmListener implements DialogInterface.OnClickListener {
    final MoveCancelClickListener parent;

    MoveCancelConfirmListener(MoveCancelClickListener moveCancelClickListener) {
        parent = moveCancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passing true interrupts the background thread, which then also returns at its
        // isCancelled checks.
        // A task that has already finished cannot be cancelled, and its end has shut the dialogs.
        if (!parent.task.cancel(true)) return;

        /* Show a spinner while the move task is being cancelled. */
        parent.task.cancelDialog = new ProgressDialog(parent.task.owner.activity.tabLayout.getContext(), R.style.AppTheme_SpinnerPD);
        parent.task.cancelDialog.setIndeterminate(true);
        parent.task.cancelDialog.setCanceledOnTouchOutside(false);
        parent.task.cancelDialog.setCancelable(false);
        parent.task.cancelDialog.setTitle("Status");
        parent.task.cancelDialog.setMessage("Cancelling Copy operation.");
        parent.task.cancelDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        parent.task.cancelDialog.show();

        /* Customise progress dialog as so. */
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(parent.task.cancelDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Dims the screen behind the dialog strongly.
        lp.dimAmount = 0.8f;
        parent.task.cancelDialog.getWindow().setAttributes(lp);
    }
}
