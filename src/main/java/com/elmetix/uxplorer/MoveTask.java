/*
 * Moves the paths returned by collectTabPaths into a destination folder by copying first and
 * deleting the sources afterwards, with a two-bar progress dialog. onPreExecute builds and
 * deduplicates moveList on the UI thread. moveFiles copies each entry on the worker thread,
 * posting dialog updates through runOnUiThread, and records each created folder's source and each
 * file whose write loop ended in copiedSources. Only a run that was not cancelled then deletes
 * those sources. A cancelled run goes to onCancelled, which hands newTargets to CleanupTask
 * without asking; otherwise finishMove resets the views.
 */
package com.elmetix.uxplorer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class MoveTask extends AsyncTask<Void, Void, Void> {

    final FileOptionsSheet owner;
    /**
     * Set when one file is larger than the destination's free space; the loop breaks and leaves
     * index below the list size.
     */
    boolean insufficientSpace = false;
    int index = 0;
    /**
     * The entry that the UI runnables look up when they run.
     */
    int savedIndex = 0;
    /**
     * Size of the last chunk read, at most 1024 bytes.
     */
    int bytesRead = 0;

    TwoProgressDialog copyDialog;
    ProgressDialog progressDialog;
    ProgressDialog cancelDialog;
    ArrayList<File> selectedFiles = new ArrayList<File>();
    /**
     * Each entry is the target file, with root as its source; marked entries are folders to
     * create.
     */
    ArrayList<RelativeFile> moveList = new ArrayList<RelativeFile>();
    /** The targets that did not exist before the move; a cancelled move removes only these. */
    ArrayList<RelativeFile> newTargets = new ArrayList<RelativeFile>();
    /** Sources that now stand in the destination; only these are deleted. */
    ArrayList<File> copiedSources = new ArrayList<File>();
    File destination;

    MoveTask(FileOptionsSheet fileOptionsSheet, File dest) {
        owner = fileOptionsSheet;
        destination = dest;
    }

    @Override
    protected void onPreExecute() {
        selectedFiles = owner.activity.collectTabPaths();
        FileTreeScanner scanner = new FileTreeScanner();
        for (int i = 0; i < selectedFiles.size(); i++) {
            moveList.addAll(scanner.buildEntries(selectedFiles.get(i), destination));
        }

        // Keyed by source path, so a source reached twice is kept once. The list then follows
        // HashMap order rather than scan order.
        HashMap<String, RelativeFile> hashmap = new HashMap<String, RelativeFile>();
        for (int i = 0; i < moveList.size(); i++) {
            hashmap.put(moveList.get(i).root.getAbsolutePath(), moveList.get(i));
        }
        moveList.clear();
        Iterator hmIterator = hashmap.keySet().iterator();
        while (hmIterator.hasNext()) {
            String keyValue = (String)hmIterator.next();
            moveList.add(hashmap.get(keyValue));
            // Taken before any copying, so a target that already existed is never passed to the
            // cleanup.
            if (!hashmap.get(keyValue).exists()) newTargets.add(hashmap.get(keyValue));
        }

        copyDialog = new TwoProgressDialog(owner.activity.tabLayout.getContext());
        copyDialog.cancelButton.setOnClickListener(new MoveCancelClickListener(this));
        copyDialog.setTitle("Moving");
        copyDialog.setMessage("Please wait ...");
        // One step per handled entry; an out-of-space break leaves the bar short.
        copyDialog.setSecondaryMax(moveList.size());
        copyDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return moveFiles(params);
    }

    protected Void moveFiles(Void ... params) {
        for (index = 0; index < moveList.size(); index++) {
            // Returning here skips the source deletion below, so after a cancel every source stays
            // in place.
            if (isCancelled()) return null;
            savedIndex = index;

            boolean pathExists = false;
            // Two sources with the same target: only the first in list order is written.
            for (int i = 0; i < index; i++) {
                if (moveList.get(i).getAbsolutePath().contentEquals(moveList.get(index).getAbsolutePath())) {
                    pathExists = true;
                    break;
                }
            }
            // A source that already sits directly in the destination is neither copied nor
            // deleted.
            if (moveList.get(index).root.getParentFile().getAbsolutePath().contentEquals(destination.getAbsolutePath())) pathExists = true;

            if (pathExists) {
                /* Skip duplicates and files already in the destination. */
                owner.activity.runOnUiThread(new MoveUpdateProgressRunnable(this));
                continue;
            }


            // The old folder is listed for deletion too; the repeated passes below remove it once
            // it is empty.
            if (moveList.get(index).marked) {
                /* Create directory entries. */
                moveList.get(index).mkdirs();
                copiedSources.add(moveList.get(index).root);
                owner.activity.runOnUiThread(new MoveIncrementProgressRunnable(this));
                continue;
            }


            /* Detect storage space availability. */
            if (destination.getFreeSpace() < moveList.get(index).root.length() || index >= moveList.size()) {
                // The break still reaches the deletion step, so sources copied before the stop are
                // removed while the rest stay.
                insufficientSpace = true;
                break;
            }

            /* Skip file if being copied to the same location. */
            if (moveList.get(index).getAbsolutePath().contentEquals(moveList.get(index).root.getAbsolutePath())) {
                // The target equals the source, so nothing is written and the source is not
                // listed, which keeps it from being deleted.
                owner.activity.runOnUiThread(new IncrementCounter(this));
                continue;
            }

            /* Create the parent directory if missing. */
            if (!moveList.get(index).getParentFile().exists()) {
                // Needed because HashMap order can put a file before its folder's entry.
                moveList.get(index).getParentFile().mkdirs();
            }

            /* Begin buffered writes to copy file. */
            // Unlike the copy loop, the write loop here does not delete a partial file when
            // cancelled; onCancelled starts the cleanup instead.
            owner.activity.runOnUiThread(new RefreshFileInfoTask(this));
            // The streams close on every way out of the block, an error included.
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(moveList.get(savedIndex).root), 1024);
                 BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(moveList.get(savedIndex)), 1024)) {
                byte[] buffer = new byte[1024];

                while ((bytesRead = in.read(buffer)) > 0) {
                    out.write(buffer, 0, bytesRead);
                    owner.activity.runOnUiThread(new AddOffsetTask(this));

                    // After this break the source is still listed below, but the isCancelled
                    // return after finally stops any deletion.
                    if (isCancelled()) {
                        in.close();
                        out.close();
                        break;
                    }
                }
                in.close();
                out.close();
                // Added only once the write loop has ended without throwing.
                copiedSources.add(moveList.get(savedIndex).root);
            } catch (Exception e) {
                // A failed copy does not stop the loop; its source is not deleted below.
                owner.activity.runOnUiThread(new ErrorDialogTask(this, e));
            } finally {
                owner.activity.runOnUiThread(new ResetCounterTask(this));
            }

            // Stops straight after a file that was cancelled mid-write.
            if (isCancelled()) return null;
        }

        // Sources are deleted only after every entry is handled, so none is removed during copying
        // or after a cancel.
        if (!isCancelled()) {
            owner.activity.runOnUiThread(new ShowCleanupDialogTask(this));

            // Delete the copied sources, pass after pass while any goes, so folders go once emptied
            // and a folder that keeps a source that was not copied stays.
            for (boolean deleted = true; deleted; ) {
                deleted = false;
                for (File source : copiedSources) if (source.exists() && source.delete()) deleted = true;
            }

            // Second sweep over the selected paths: one is removed only if it is listed, and a
            // folder only once it has become empty.
            for (File file : owner.activity.collectTabPaths()) {
                if (file.exists() && copiedSources.contains(file)) {
                    if (file.isDirectory() && file.list().length == 0) {
                        file.delete();
                    } else if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Called only for a run that was not cancelled.
        finishMove(result);
    }

    /**
     * Unlike CopyTask, a cancelled move does not ask first: it dismisses the dialogs that exist
     * and hands newTargets straight to CleanupTask.
     */
    @Override
    protected void onCancelled() {
        /* Dismiss progress dialogs if cancelled. */
        if (copyDialog != null) copyDialog.dismiss();
        if (progressDialog != null) progressDialog.dismiss();
        if (cancelDialog != null) cancelDialog.dismiss();

        /* Run the cleanup task for the targets that the move made. */
        new CleanupTask(owner, newTargets).execute();
    }

    /**
     * Dismisses the dialogs and clears every tab's selection, but shows no completion snackbar,
     * unlike finishCopy.
     */
    protected void finishMove(Void result) {
        if (copyDialog != null) copyDialog.dismiss();
        if (progressDialog != null) progressDialog.dismiss();
        if (cancelDialog != null) cancelDialog.dismiss();
        Iterator it = owner.activity.tabPagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            BrowserFragment fragment = (BrowserFragment) it.next();
            fragment.clearSelection();
        }
        owner.activity.multiSelectText.setText("Selected : 0");
        owner.activity.updateSelectionViews();

        // True only after the out-of-space break, since a full loop leaves index equal to the list
        // size.
        if (insufficientSpace && index < moveList.size()) {
            AlertDialog.Builder nospace = new AlertDialog.Builder(owner.activity.tabLayout.getContext());
            nospace.setTitle("Error");
            nospace.setMessage("Insufficient Storage space available");
            nospace.setPositiveButton("Ok", new MoveInsufficientSpaceOkListener(this));
            nospace.create().show();
        }

        // Reloads only the ready tabs, so they show the moved entries.
        for (int i = 0; i < owner.activity.tabPagerAdapter.getCount(); i++) {
            if (owner.activity.tabPagerAdapter.getFragment(i).isReady()) owner.activity.tabPagerAdapter.getFragment(i).reload();
        }
    }
}
