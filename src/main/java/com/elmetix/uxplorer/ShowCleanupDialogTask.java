/*
 * When run, shows the MoveTask's copy dialog again, then creates a new spinner dialog titled for
 * cleanup and stores it in the MoveTask's progressDialog field, replacing the earlier reference.
 * The spinner cannot be closed with back or by touching outside it.
 */
package com.elmetix.uxplorer;

import android.app.ProgressDialog;
import android.view.WindowManager;

class ShowCleanupDialogTask implements Runnable {
	private final MoveTask owner;

	ShowCleanupDialogTask(MoveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.copyDialog.show();
		owner.progressDialog = new ProgressDialog(owner.owner.activity.tabLayout.getContext(), R.style.AppTheme_SpinnerPD);
		owner.progressDialog.setTitle("Cleaning up!");
		owner.progressDialog.setMessage("Please wait ...");
		owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.setCanceledOnTouchOutside(false);
		// Attributes are copied from the dialog's window and then widened to full width, with
		// wrapped height and a 0.8 dim.
		WindowManager.LayoutParams progressParams = new WindowManager.LayoutParams();
		progressParams.copyFrom(owner.progressDialog.getWindow().getAttributes());
		progressParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		progressParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		progressParams.dimAmount = 0.8f;
		owner.progressDialog.show();
		// These attributes are set on the window only after show() has run.
		owner.progressDialog.getWindow().setAttributes(progressParams);
	}
}
