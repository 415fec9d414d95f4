/*
 * Copies the paths returned by collectTabPaths into one destination folder on a background thread,
 * with a two-bar dialog: the secondary bar counts entries and the primary bar counts bytes of the
 * current file. onPreExecute builds and deduplicates copyList on the UI thread. copyFiles walks
 * that list on the worker thread and posts every dialog change through runOnUiThread; those
 * runnables read index, savedIndex and bytesRead. A normal run ends in finishCopy. A cancelled run
 * ends in onCancelled, which offers to delete only the targets in newTargets.
 */
package com.elmetix.uxplorer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class CopyTask extends AsyncTask<Void, Void, Void> {

    final FileOptionsSheet owner;
    /**
     * Set when one file is larger than the destination's free space. The loop breaks there,
     * leaving index below the list size, which finishCopy tests.
     */
    boolean insufficientSpace = false;
    int index = 0;
    /**
     * Size of the last chunk read, at most 1024 bytes.
     */
    int bytesRead = 0;
    /**
     * The entry that StartFileRunnable and UpdateCopyProgressRunnable look up at the time they run
     * on the UI thread.
     */
    int savedIndex = 0;

    ArrayList<File> selectedFiles = new ArrayList<File>();
    /**
     * Each entry is the target file, with root as its source. Entries flagged marked are created
     * with mkdirs rather than copied.
     */
    ArrayList<RelativeFile> copyList = new ArrayList<RelativeFile>();
    /** The targets that did not exist before the copy; a cancelled copy removes only these. */
    ArrayList<RelativeFile> newTargets = new ArrayList<RelativeFile>();
    TwoProgressDialog copyDialog;
    File destination;
    ProgressDialog progressDialog;
    ProgressDialog cancelDialog;

    CopyTask(FileOptionsSheet fileOptionsSheet, File dest) {
        owner = fileOptionsSheet;
        destination = dest;
    }

    @Override
    protected void onPreExecute() {
        selectedFiles = owner.activity.collectTabPaths();
        FileTreeScanner scanner = new FileTreeScanner();
        for (int i = 0; i < selectedFiles.size(); i++) {
            copyList.addAll(scanner.buildEntries(selectedFiles.get(i), destination));
        }

        // Keyed by source path, so a source reached twice is kept once, and the last put wins. The
        // rebuilt list follows HashMap order, so a file may come before its folder's entry; the
        // parent mkdirs step below covers that.
        HashMap<String, RelativeFile> hashmap = new HashMap<String, RelativeFile>();
        for (int i = 0; i < copyList.size(); i++) {
            hashmap.put(copyList.get(i).root.getAbsolutePath(), copyList.get(i));
        }
        copyList.clear();
        Iterator hmIterator = hashmap.keySet().iterator();
        while (hmIterator.hasNext()) {
            String keyValue = (String)hmIterator.next();
            copyList.add(hashmap.get(keyValue));
            // Recorded before any copying starts, so a target that already existed is never in the
            // cleanup list.
            if (!hashmap.get(keyValue).exists()) newTargets.add(hashmap.get(keyValue));
        }

        copyDialog = new TwoProgressDialog(owner.activity.tabLayout.getContext());
        copyDialog.cancelButton.setOnClickListener(new CopyCancelClickListener(this));
        copyDialog.setTitle("Copying");
        copyDialog.setMessage("Please wait ...");
        // One step per entry, and each outcome below except the out-of-space break adds exactly
        // one. Example: 2 folders, 1 skip and 2 copied files reach 5 of 5.
        copyDialog.setSecondaryMax(copyList.size());
        copyDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return copyFiles(params);
    }

    protected Void copyFiles(Void ... params) {
        // Cancellation is seen only here and after each chunk, so a cancel takes effect within one
        // chunk or one entry.
        for (index = 0; index < copyList.size() && !isCancelled(); index++) {
            savedIndex = index;

            /* This for loop scans the currently generated copylist for any matching paths. */
            boolean pathExists = false;
            // When two sources map to the same target, only the first in list order is written;
            // later ones are counted as done.
            for (int i = 0; i < index; i++) {
                if (copyList.get(i).getAbsolutePath().contentEquals(copyList.get(index).getAbsolutePath())) {
                    pathExists = true;
                    break;
                }
            }
            // A source that already sits directly in the destination is skipped as well.
            if (copyList.get(index).root.getParentFile().getAbsolutePath().contentEquals(destination.getAbsolutePath()))
                pathExists = true;

            if (pathExists) {
                owner.activity.runOnUiThread(new UpdateCopyProgressRunnable(this));
                continue;
            }

            // Folder entries are created and counted; mkdirs leaves an existing folder as it is.
            if (copyList.get(index).marked) {
                /* Create directory entries. */
                copyList.get(index).mkdirs();
                owner.activity.runOnUiThread(new IncrementProgressRunnable(this));
                continue;
            }

            /* Detect storage space availability. */
            if (destination.getFreeSpace() < copyList.get(index).root.length() || index >= copyList.size()) {
                // Free space is compared with this one file's length only. Example: 10 MB free and
                // a 12 MB file stops the whole run here, uncounted.
                insufficientSpace = true;
                break;
            }

            /* Skip file if being copied to the same location. */
            if (copyList.get(index).getAbsolutePath().contentEquals(copyList.get(index).root.getAbsolutePath())) {
                // The target path equals the source path, so nothing is written.
                owner.activity.runOnUiThread(new SkipFileProgressRunnable(this));
                continue;
            }

            /* Create the parent directory if missing. */
            if (!copyList.get(index).getParentFile().exists()) {
                // Needed because the list order does not guarantee that the folder's own entry
                // came first.
                copyList.get(index).getParentFile().mkdirs();
            }

            /* Begin buffered writes to copy file. */
            index = savedIndex;
            // Posted before the streams open, so the per-file bar is set before the first
            // AddBytesRunnable queued after it.
            owner.activity.runOnUiThread(new StartFileRunnable(this));
            // The streams close on every way out of the block, an error included.
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(copyList.get(savedIndex).root), 1024);
                 BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(copyList.get(savedIndex)), 1024)) {
                byte[] buffer = new byte[1024];

                // Each chunk is at most 1024 bytes. AddBytesRunnable takes bytesRead when it is
                // made, before the next read changes it.
                while((bytesRead = in.read(buffer)) > 0) {
                    out.write(buffer, 0, bytesRead);
                    owner.activity.runOnUiThread(new AddBytesRunnable(this));
                    if (isCancelled()) {
                        in.close();
                        out.close();
                        // Remove the partially written copy.
                        copyList.get(savedIndex).delete();
                        // Leaving the read loop still passes through finally, so the cancelled
                        // file is counted before the for loop stops at its isCancelled test.
                        break;
                    }
                }
                in.close();
                out.close();
            } catch (Exception e) {
                // An error on one file does not end the run; the next entry follows.
                owner.activity.runOnUiThread(new ShowCopyErrorRunnable(this, e));
            } finally {
                // Runs after success, error and cancel alike, which keeps the entry count in step
                // with the list.
                owner.activity.runOnUiThread(new ResetProgressRunnable(this));
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // AsyncTask calls this only for a run that was not cancelled.
        finishCopy(result);
    }

    /**
     * Runs on the UI thread after doInBackground returns from a cancelled run. Each dialog is
     * null-checked because cancelDialog, for one, exists only after a confirmed cancel.
     */
    @Override
    protected void onCancelled() {
        /* Dismiss progress dialogs if cancelled. */
        if (copyDialog != null) copyDialog.dismiss();
        if (progressDialog != null) progressDialog.dismiss();
        if (cancelDialog != null) cancelDialog.dismiss();

        /* Ask whether to remove the files copied so far. */
        AlertDialog.Builder cleanup = new AlertDialog.Builder(owner.activity.tabLayout.getContext());
        cleanup.setTitle("Delete");
        cleanup.setMessage("Remove copied files and folders ?");
        // Delete passes newTargets to CleanupCopiedTask; No passes control to
        // CleanupDeclineListener, which keeps the files.
        cleanup.setPositiveButton("Delete", new CopyDeleteConfirmListener(this));
        cleanup.setNegativeButton("No", new CleanupDeclineListener(this));
        cleanup.create().show();
    }

    protected void finishCopy(Void result) {
        if (copyDialog != null) copyDialog.dismiss();
        if (progressDialog != null) progressDialog.dismiss();
        if (cancelDialog != null) cancelDialog.dismiss();
        Snackbar snackbar = Snackbar.make(owner.activity.tabLayout, "Copy operation completed.", Snackbar.LENGTH_SHORT);
        snackbar.show();
        Iterator it = owner.activity.tabPagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            BrowserFragment fragment = (BrowserFragment) it.next();
            fragment.clearSelection();
        }
        owner.activity.multiSelectText.setText("Selected : 0");
        owner.activity.updateSelectionViews();
        // index < size holds only after the out-of-space break, since a full loop leaves index
        // equal to the list size.
        if (insufficientSpace && index < copyList.size()) {
            AlertDialog.Builder nospace = new AlertDialog.Builder(owner.activity.tabLayout.getContext());
            nospace.setTitle("Error");
            nospace.setMessage("Insufficient Storage space available");
            nospace.setPositiveButton("Ok", new InsufficientSpaceOkListener(this));
            nospace.create().show();
        }

        // Reloads only the ready tabs so they show the copied entries.
        for (int i = 0; i < owner.activity.tabPagerAdapter.getCount(); i++) {
            if (owner.activity.tabPagerAdapter.getFragment(i).isReady()) {
                owner.activity.tabPagerAdapter.getFragment(i).reload();
            }
        }
    }
}
