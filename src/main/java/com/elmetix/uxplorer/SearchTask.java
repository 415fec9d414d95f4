package com.elmetix.uxplorer;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the entries below a folder whose names hold the query, then shows them.
 */
class SearchTask extends AsyncTask<Void, Void, ArrayList<File>> {

    final MainActivity activity;
    final File root;
    final String query;

    SearchTask(MainActivity activity, File root, String query) {
        this.activity = activity;
        this.root = root;
        this.query = query;
    }

    @Override
    protected ArrayList<File> doInBackground(Void... params) {
        ArrayList<File> matches = new ArrayList<>();
        // This runs off the main thread; collectMatches fills matches in place.
        activity.collectMatches(matches, root, query);
        return matches;
    }

    /**
     * Runs only for a search that was not cancelled, so a newer search's results are never mixed
     * with an older one's.
     */
    @Override
    protected void onPostExecute(ArrayList<File> matches) {
        // The results replace earlier ones rather than adding to them, so only this search is
        // shown.
        activity.searchResults.clear();
        activity.searchResults.addAll(matches);
        activity.showSearchResults();
    }
}
