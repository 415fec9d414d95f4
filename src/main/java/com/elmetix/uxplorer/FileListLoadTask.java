/*
 * Loads one folder for a BrowserFragment in three phases. onPreExecute, on the UI thread, cancels
 * the tab's previous load and registers this task in the fragment's loadTask. doInBackground lists
 * and sorts the folder and posts a ProgressTicker for each entry. onPostExecute counts the folders
 * and files, installs a new BrowserListAdapter, scrolls to the requested child and restores the
 * selection. The header path and counts are updated only when this tab is the one on screen.
 */
package com.elmetix.uxplorer;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists a folder off the UI thread and shows it in the tab: the parent folder at row 0, then the
 * sub-folders and the files, each by name.
 */
class FileListLoadTask extends AsyncTask<Void, Void, ArrayList<File>> {

    final BrowserFragment fragment;
    final File directory;
    ProgressBar progressBar;

    FileListLoadTask(BrowserFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    protected void onPreExecute() {
        // Cancels the load still running for this tab before this task takes its place in
        // loadTask.
        fragment.close();
        fragment.loadTask = this;
        progressBar = fragment.progressBar;
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList<File> doInBackground(Void... params) {
        File[] children = directory.listFiles();
        if (children == null) {
            // An unreadable folder is treated as empty, so the list still shows the parent row.
            children = new File[0];
        }
        progressBar.setMax(children.length);
        Arrays.sort(children, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        ArrayList<File> files = new ArrayList<>();
        // The root has no parent, so it stands in for itself at row 0.
        files.add(directory.getParentFile() != null ? directory.getParentFile() : directory);
        for (File child : children) {
            if (isCancelled()) {
                // A cancelled load stops adding entries, and AsyncTask does not deliver its result
                // to onPostExecute.
                break;
            }
            files.add(child);
            fragment.getActivity().runOnUiThread(new ProgressTicker(this));
        }
        return files;
    }

    @Override
    protected void onPostExecute(ArrayList<File> files) {
        fragment.loadTask = null;
        progressBar.setVisibility(View.GONE);
        long fileCount = 0, directoryCount = 0;
        // Row 0, the parent entry, is left out of the counts. Example: the parent, two folders and
        // three files give {3, 2}.
        for (File file : files.subList(1, files.size())) {
            if (file.isDirectory()) {
                directoryCount++;
            } else {
                fileCount++;
            }
        }
        fragment.counts = new long[]{fileCount, directoryCount};
        fragment.fileList = files;
        BrowserListAdapter adapter = new BrowserListAdapter(fragment, fragment.getActivity(), files);
        fragment.listView.setAdapter(adapter);
        if (fragment.child != null) {
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getAbsolutePath().equals(fragment.child)) {
                    fragment.listView.setSelection(i);
                }
            }
        }
        new RestoreSelection(this).run();
        MainActivity activity = BrowserFragment.mainActivity;
        if (activity.tabPagerAdapter.fragments.indexOf(fragment) == activity.viewPager.getCurrentItem()) {
            activity.pathView.setText(fragment.path);
            activity.foundCountView.setText("Files : " + fileCount + ", Directories : " + directoryCount);
        }
    }
}
