/*
 * Shares the current selection, or hands it back to a caller in pick mode, with a progress dialog
 * shown throughout. onPreExecute opens the dialog. collectUniqueFiles runs on a worker thread: it
 * expands directories, removes duplicate paths in selectedItems, builds clipData from earlier URIs
 * and appends a file URI per path to shareUris, posting small Runnables that update the dialog.
 * onFinishShare then builds a single or multiple send intent, either returns it or starts a
 * chooser, and always resets selection state.
 */
package com.elmetix.uxplorer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

class ShareTask extends AsyncTask<Void, Integer, Void> {
	/**
	 * Created in onPreExecute and updated by the posted Runnables; its maximum starts at 2 for the
	 * dedup stage and is later set to the item count.
	 */
	ProgressDialog dialog;
	final FileOptionsSheet                  owner;

	ShareTask(FileOptionsSheet owner) {
		this.owner = owner;
	}

	public Void collectUniqueFiles(Void... voids) {
		ArrayList<File> candidates = owner.activity.collectTabPaths();
		ArrayList<File> files = new ArrayList<>();
		for(int i = 0; i < candidates.size(); i++) {
			// Directories are expanded through collectFilesRecursive instead of being added
			// themselves; plain files are added as they are.
			if(candidates.get(i).isDirectory()) {
				BrowserFragment.collectFilesRecursive(files, candidates.get(i));
			} else {
				files.add(candidates.get(i));
			}
		}
		for(int i = 0; i < files.size(); i++) {
			owner.selectedItems.add(files.get(i).getAbsolutePath());
		}
		// A LinkedHashSet keeps the first copy of each path in its original order, so [a, b, a]
		// becomes [a, b].
		LinkedHashSet<String> keys = new LinkedHashSet<>();
		keys.addAll(owner.selectedItems);
		owner.selectedItems.clear();
		owner.selectedItems.addAll(keys);
		// Posted in this order, so the found count shows before SharePreparingTask resets the bar
		// to zero with the item count as maximum.
		owner.activity.runOnUiThread(new ShareFoundUniqueFilesTask(this));
		owner.activity.runOnUiThread(new SharePreparingTask(this));
		// Walks URIs already in shareUris from earlier use; the first becomes the clip and the
		// later ones are added to it.
		for(int i = 0; i < owner.shareUris.size(); i++) {
			if(i == 0) {
				owner.clipData = ClipData.newUri(owner.getActivity().getContentResolver(), "", owner.shareUris.get(i));
			} else {
				owner.clipData.addItem(new ClipData.Item(owner.shareUris.get(i)));
			}
			owner.activity.runOnUiThread(new ShareProgressTick(this));
		}
		for(int i = 0; i < owner.selectedItems.size(); i++) {
			final File file = new File(owner.selectedItems.get(i));
			// Grants read permission to every user, not only the owner, before the file URI is
			// added.
			file.setReadable(true, false);
			// shareUris is appended to, not replaced, so URIs already in it stay.
			owner.shareUris.add(Uri.fromFile(file));
			owner.activity.runOnUiThread(new ShareProgressStep(this));
		}
		return null;
	}

	/**
	 * Builds the share intent from shareUris; the finally block always clears the selection.
	 */
	public void onFinishShare(Void ignored) {
		dialog.dismiss();
		try {
			Intent intent = new Intent();
			// Exactly one URI uses ACTION_SEND with the type from getMimeType; any other count,
			// including zero, takes the multiple branch.
			if(owner.shareUris.size() == 1) {
				final String title = "Choose a receiver";
				intent.setAction(Intent.ACTION_SEND);
				intent.setDataAndType(owner.shareUris.get(0), BrowserFragment.getMimeType(owner.shareUris.get(0)));
				intent.putExtra(Intent.EXTRA_STREAM, owner.shareUris.get(0));
				// In pick mode the intent goes back to the caller as RESULT_OK and this activity
				// closes.
				if(owner.activity.pickMode && owner.activity.multiSelectMode) {
					owner.activity.setResult(Activity.RESULT_OK, intent);
					owner.activity.finish();
				} else {
					owner.startActivity(Intent.createChooser(intent, title));
				}
			} else {
				final String title = "Choose a receiver";
				String type = null;
				for(Uri item : owner.shareUris) {
					if(type == null) {
						type = BrowserFragment.getMimeType(item);
					} else {
						final String next = BrowserFragment.getMimeType(item);
						if(!type.equals(next)) {
							final String currentWildcard = FileOptionsSheet.toMimeWildcard(type);
							final String nextWildcard = FileOptionsSheet.toMimeWildcard(next);
							if(currentWildcard.equals(nextWildcard)) {
								type = currentWildcard + '/' + '*';
							} else {
								type = "multipart/mixed";
								break;
							}
						}
					}
				}
				// With no URIs or a null type, the intent is left with no action, type or stream
				// before it is returned or wrapped in the chooser.
				if(owner.shareUris.size() > 0) {
					if(type != null) {
						intent.setAction(Intent.ACTION_SEND_MULTIPLE);
						intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, owner.shareUris);
						intent.setType(type);
					}
				}
				if(owner.activity.pickMode && owner.activity.multiSelectMode) {
					owner.activity.setResult(Activity.RESULT_OK, intent);
					owner.activity.finish();
				} else {
					owner.startActivity(Intent.createChooser(intent, title));
				}
			}
		} catch(Exception shareError) {
			ErrorDialog errorDialog = new ErrorDialog(owner.activity.tabLayout.getContext(), "Error!", shareError.getMessage() + "\n" + shareError.getCause());
			errorDialog.addButton("Ok", new ShareErrorOkListener(this));
			errorDialog.addReportButton(shareError);
			errorDialog.show();
		} finally {
			// These flags are cleared only after the pick-mode checks above have read them.
			owner.activity.multiSelectMode = false;
			owner.activity.pickMode = false;
			for(BrowserFragment fragment : owner.activity.tabPagerAdapter.fragments) {
				fragment.clearSelection();
			}
			owner.activity.multiSelectText.setText("Selected : 0");
			owner.activity.updateSelectionViews();
			if(owner.activity.selectionActionMode != null) {
				owner.activity.selectionActionMode.finish();
			}
			// activity.dialog is dismissed only when it is set.
			if(owner.activity.dialog != null) {
				owner.activity.dialog.dismiss();
			}
			for(int i = 0; i < owner.activity.tabPagerAdapter.getCount(); i++) {
				owner.activity.tabPagerAdapter.getItem(i).clearSelection();
			}
			// Only fragments that report ready are reloaded.
			for(int i = 0; i < owner.activity.tabPagerAdapter.getCount(); i++) {
				if(owner.activity.tabPagerAdapter.getItem(i).isReady()) {
					owner.activity.tabPagerAdapter.getItem(i).reload();
				}
			}
		}
	}

	@Override
	protected Void doInBackground(Void... voids) {
		return collectUniqueFiles(voids);
	}

	@Override
	protected void onPostExecute(Void ignored) {
		onFinishShare(ignored);
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(owner.activity.tabLayout.getContext(), R.style.AppTheme_Dialog);
		dialog.setTitle("Processing");
		dialog.setMessage("Removing duplicates ...\n\nIdentifying unique files.");
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		// A maximum of 2 covers the dedup stage; SharePreparingTask later replaces it with the
		// item count.
		dialog.setMax(2);
		WindowManager.LayoutParams progressParams = new WindowManager.LayoutParams();
		progressParams.copyFrom(dialog.getWindow().getAttributes());
		progressParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		progressParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		progressParams.dimAmount = 0.8f;
		// The copied attributes give full width, wrapped height and a 0.8 dim, and they are
		// applied to the window right after show().
		dialog.show();
		dialog.getWindow().setAttributes(progressParams);
	}
}
