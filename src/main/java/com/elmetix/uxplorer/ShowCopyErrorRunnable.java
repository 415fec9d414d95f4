/*
 * Shows one file's failed copy on the UI thread, with the exception's message, its cause and a
 * report button; the copy loop moves on.
 */
package com.elmetix.uxplorer;

class ShowCopyErrorRunnable implements Runnable {
    final CopyTask task;
    final Exception error;

    ShowCopyErrorRunnable(CopyTask copyTask, Exception e) {
        task = copyTask;
        error = e;
    }

    @Override
    public void run() {
        ErrorDialog errorDialog = new ErrorDialog(task.owner.activity.tabLayout.getContext(), "Error!", error.getMessage() + "\n" + error.getCause());
        errorDialog.addButton("Ok", new CopyErrorDismissListener(this));
        errorDialog.addReportButton(error);
        errorDialog.show();
    }
}
