package com.elmetix.uxplorer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes leftover move entries in the background under a spinner, then reports the move as
 * cancelled.
 */
class CleanupTask extends AsyncTask<Void, Integer, Void> {
	final FileOptionsSheet                  owner;
	private       ArrayList<File>           files   = new ArrayList<>();
	private       ProgressDialog dialog;

	CleanupTask(FileOptionsSheet owner, ArrayList<RelativeFile> list) {
		this.owner = owner;
		for(RelativeFile relativeFile : list) {
			// Only entries that still exist are queued; a missing one would never delete and would
			// stall the loop.
			if(relativeFile.exists()) {
				files.add(relativeFile);
			}
		}
		for(File file : owner.activity.collectTabPaths()) {
			if(file.isDirectory()) {
				// Each selected directory is matched by name inside the current tab's folder, and
				// queued only where it exists and is not queued already.
				File copied = new File(owner.activity.tabPagerAdapter.getItem(owner.activity.viewPager.getCurrentItem()).path, file.getName());
				if(copied.exists() && !files.contains(copied)) {
					files.add(copied);
				}
			}
		}
	}

	/**
	 * Loops until every queued entry has been deleted.
	 */
	public Void deleteFiles(Void... voids) {
		// Cycles through the list until every entry is gone, so directories are removed once emptied
		int deleted = 0, index = 0, failed = 0;
		// A whole pass without a deletion ends it, so an entry that never deletes stays. With a
		// directory A holding file B, a first pass may fail on A, delete B, then delete A on the
		// next pass.
		while(deleted < files.size() && failed < files.size()) {
			File file = files.get(index++);
			if(index == files.size()) {
				index = 0;
			}
			if(file.delete()) {
				deleted++;
				failed = 0;
			} else {
				failed++;
			}
		}
		return null;
	}

	public void onFinishCancelled(Void ignored) {
		dialog.dismiss();
		Snackbar.make(owner.activity.tabLayout, "Move operation cancelled.", Snackbar.LENGTH_SHORT).show();
		// Any failure while resetting the views is shown in an error dialog instead of crashing.
		try {
			for(BrowserFragment fragment : owner.activity.tabPagerAdapter.fragments) {
				fragment.clearSelection();
			}
			owner.activity.multiSelectText.setText("Selected : 0");
			owner.activity.updateSelectionViews();
			for(int i = 0; i < owner.activity.tabPagerAdapter.getCount(); i++) {
				if(owner.activity.tabPagerAdapter.getItem(i).isReady()) {
					// Only tabs that are ready are reloaded.
					owner.activity.tabPagerAdapter.getItem(i).reload();
				}
			}
		} catch(Exception internalError) {
			ErrorDialog errorDialog = new ErrorDialog(owner.activity.tabLayout.getContext(), "Error!", internalError.getMessage() + "\n" + internalError.getCause());
			errorDialog.addButton("Ok", new MoveCleanupErrorOkListener(this));
			errorDialog.addReportButton(internalError);
			errorDialog.show();
		}
	}

	@Override
	protected Void doInBackground(Void... voids) {
		// Runs off the UI thread; the dialog is touched only in the pre and post steps.
		return deleteFiles(voids);
	}

	@Override
	protected void onPostExecute(Void ignored) {
		onFinishCancelled(ignored);
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(owner.activity.tabLayout.getContext(), R.style.AppTheme_SpinnerPD);
		dialog.setTitle("Cleaning up");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage("Please wait ...");
		dialog.setIndeterminate(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		WindowManager.LayoutParams progressParams = new WindowManager.LayoutParams();
		progressParams.copyFrom(dialog.getWindow().getAttributes());
		progressParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		progressParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		progressParams.dimAmount = 0.8f;
		dialog.show();
		dialog.getWindow().setAttributes(progressParams);
	}
}
