package com.elmetix.uxplorer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Deletes the target entries of a cancelled copy, plus top-level copies of the selected
 * directories.
 */
class CleanupCopiedTask extends AsyncTask<Void, Void, Void> {

    final FileOptionsSheet owner;

    ProgressDialog progressDialog;
    ArrayList<File> filesToDelete = new ArrayList<File>();

    /**
     * Entries are filtered at construction on the UI thread. Files created after this point are
     * not included.
     */
    CleanupCopiedTask(FileOptionsSheet fileOptionsSheet, ArrayList<RelativeFile> copylist) {
        owner = fileOptionsSheet;
        for (RelativeFile file : copylist) {
            if (file.exists()) filesToDelete.add(file);
        }
        // The target is taken to be the directory shown in the current tab, not the task's
        // destination.
        for (File directory : owner.activity.collectTabPaths()) {
            if (directory.isDirectory()) {
                // Queued only where it exists and is not queued already; else the loop never ends.
                File copied = new File(owner.activity.tabPagerAdapter.getFragment(owner.activity.viewPager.getCurrentItem()).path, directory.getName());
                if (copied.exists() && !filesToDelete.contains(copied)) filesToDelete.add(copied);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(owner.activity.tabLayout.getContext(), R.style.AppTheme_SpinnerPD);
        progressDialog.setTitle("Cleaning up");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(progressDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.8f;
        // The attributes are applied after show(), when the window is in place.
        progressDialog.show();
        progressDialog.getWindow().setAttributes(lp);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return deleteFiles(params);
    }

    protected Void deleteFiles(Void ... params) {
        // Keep cycling through the list until as many deletions as entries have succeeded.
        int count = 0, failed = 0;
        // Repeats passes until the number of successful delete() calls equals the list length.
        // Directories fail until they are empty, so they succeed on later passes. Example: [dir,
        // dir/a] gives a pass where dir fails and dir/a succeeds, then a pass where dir succeeds,
        // so count reaches 2. A whole pass without a success ends it, so an entry that never
        // deletes stays.
        for (int i = 0; count < filesToDelete.size() && failed < filesToDelete.size(); ) {
            if ((filesToDelete.get(i++)).delete()) { ++count; failed = 0; } else ++failed;
            if (i == filesToDelete.size()) i = 0;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        finishCleanup(result);
    }

    /**
     * Runs on the UI thread. It dismisses the spinner and then resets the selection and tabs the
     * same way a finished copy does.
     */
    protected void finishCleanup(Void result) {
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(owner.activity.tabLayout, "Copy operation cancelled.", Snackbar.LENGTH_SHORT);
        snackbar.show();
        try {
            Iterator it = owner.activity.tabPagerAdapter.fragments.iterator();
            while (it.hasNext()) {
                BrowserFragment fragment = (BrowserFragment) it.next();
                fragment.clearSelection();
            }
            owner.activity.multiSelectText.setText("Selected : 0");
            owner.activity.updateSelectionViews();
            for (int i = 0; i < owner.activity.tabPagerAdapter.getCount(); i++) {
                if (owner.activity.tabPagerAdapter.getFragment(i).isReady()) {
                    owner.activity.tabPagerAdapter.getFragment(i).reload();
                }
            }
        } catch (Exception e) {
            ErrorDialog error = new ErrorDialog(owner.activity.tabLayout.getContext(), "Error!", e.getMessage() + "\n" + e.getCause());
            error.addButton("Ok", new CleanupErrorOkListener(this));
            error.addReportButton(e);
            error.show();
        }
    }
}
