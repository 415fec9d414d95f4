/*
 * Deletes the current selection on a worker thread while a progress bar shows how far it has got.
 * onPreExecute gathers the selected paths plus every file found under selected directories into
 * pending, drops duplicate absolute paths and sets the bar's maximum to that count. deleteFiles
 * then cycles through pending and posts a DeleteProgressTick for each removed entry.
 * onFinishDelete closes the dialog, clears every tab's selection and reloads the tabs that report
 * ready.
 */
package com.elmetix.uxplorer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class DeleteTask extends AsyncTask<Void, Integer, Void> {
	final FileOptionsSheet                  owner;
	private       ArrayList<File>           files   = new ArrayList<>();
	/**
	 * Holds the entries to delete, each absolute path at most once after onPreExecute. Its size is
	 * both the dialog maximum and the bound of the delete loop.
	 */
	private       ArrayList<File>           pending = new ArrayList<>();
	ProgressDialog dialog;

	DeleteTask(FileOptionsSheet owner) {
		this.owner = owner;
	}

	/**
	 * Each successful delete posts one tick, so progress ends at pending.size() once all are gone.
	 */
	public Void deleteFiles(Void... voids) {
		// Cycles through the list until every entry is gone, so directories are removed once emptied
		int deleted = 0, index = 0, failed = 0;
		// Loops until every pending entry is deleted, or a whole pass deletes nothing, so an entry
		// that cannot be deleted stays.
		while(deleted < pending.size() && failed < pending.size()) {
			File file = pending.get(index++);
			// Wrapping back to the start lets a later pass retry entries that failed, such as a
			// directory that was not yet empty.
			if(index == pending.size()) {
				index = 0;
			}
			if(file.delete()) {
				deleted++;
				// A success restarts the failure streak, so the loop stops only after
				// pending.size() failures in a row.
				failed = 0;
				owner.activity.runOnUiThread(new DeleteProgressTick(this));
			} else {
				failed++;
			}
		}
		return null;
	}

	public void onFinishDelete(Void ignored) {
		dialog.dismiss();
		Snackbar.make(owner.activity.tabLayout, "Delete operation completed.", Snackbar.LENGTH_SHORT).show();
		for(BrowserFragment fragment : owner.activity.tabPagerAdapter.fragments) {
			fragment.clearSelection();
		}
		owner.activity.multiSelectText.setText("Selected : 0");
		owner.activity.updateSelectionViews();
		for(int i = 0; i < owner.activity.tabPagerAdapter.getCount(); i++) {
			if(owner.activity.tabPagerAdapter.getItem(i).isReady()) {
				owner.activity.tabPagerAdapter.getItem(i).reload();
			}
		}
	}

	@Override
	protected Void doInBackground(Void... voids) {
		return deleteFiles(voids);
	}

	@Override
	protected void onPostExecute(Void ignored) {
		onFinishDelete(ignored);
	}

	@Override
	protected void onPreExecute() {
		files = owner.activity.collectTabPaths();
		for(int i = 0; i < files.size(); i++) {
			pending.add(files.get(i));
			if(files.get(i).isDirectory()) {
				BrowserFragment.collectFilesRecursive(pending, files.get(i));
			}
		}
		// Keying by absolute path removes duplicates, for example a file selected directly that is
		// also found inside a selected directory. Because HashMap order is used, deletion order is
		// not the selection order; the retry loop takes care of directories that come before their
		// children.
		HashMap<String, File> map = new HashMap<>();
		for(File file : pending) {
			map.put(file.getAbsolutePath(), file);
		}
		pending.clear();
		for(String key : map.keySet()) {
			pending.add(map.get(key));
		}
		dialog = new ProgressDialog(owner.activity.tabLayout.getContext(), R.style.AppTheme_Dialog);
		dialog.setTitle("Deleting");
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage("Please wait ...");
		// One tick per deleted entry means the bar reaches this maximum only when every entry is
		// removed.
		dialog.setMax(pending.size());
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
