package com.elmetix.uxplorer;

/**
 * Shows the error dialog on the UI thread for an exception raised during a move.
 */
class ErrorDialogTask implements Runnable {
	private final MoveTask owner;

	private final Exception error;

	ErrorDialogTask(MoveTask owner, Exception appError) {
		this.owner = owner;
		error = appError;
	}

	@Override
	public void run() {
		// The message shows the exception text and its cause, so either may print as "null".
		ErrorDialog errorDialog = new ErrorDialog(owner.owner.activity.tabLayout.getContext(), "Error!", error.getMessage() + "\n" + error.getCause());
		errorDialog.addButton("Ok", new ErrorOkListener(this));
		errorDialog.addReportButton(error);
		errorDialog.show();
	}
}
