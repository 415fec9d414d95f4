/*
 * Covers the search row and its results dialog: starting a search from the keyboard action,
 * picking where to search, reading and opening results, name matching, counting files and folders,
 * and a new search cancelling one still running. Search work runs as an async task, so tests call
 * idle() before they read the dialog, and the last test swaps the task executor to control when
 * that work runs.
 */
package com.elmetix.uxplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends AppTest {

    /** Types the query in the search row and picks the first place to search in. */
    static void search(MainActivity activity, String query) {
        // Enter as the editor action starts the search and offers places to search in, and the
        // first one is picked.
        activity.searchField.setText(query);
        activity.searchField.onEditorAction(KeyEvent.KEYCODE_ENTER);
        idle();
        chooseItem(0);
    }

    static ListView results(MainActivity activity) {
        return activity.searchListDialog.findViewById(R.id.dsl_lv);
    }

    @Test
    public void searchFindsAndOpensMatches() throws Exception {
        write(new File(SD, "Report.txt"), "r");
        File nested = write(new File(SD, "old/reports/q1.txt"), "q");
        write(new File(SD, "other.txt"), "o");
        MainActivity activity = start();
        drawer(activity, "Search");
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        // A blank query opens no dialog.
        activity.searchField.setText("   ");
        activity.searchDoneButton.performClick();
        assertFalse(dialog() != null && dialog().isShowing());

        // the action key that the keyboard shows for the field
        android.view.inputmethod.EditorInfo keyboard = new android.view.inputmethod.EditorInfo();
        activity.searchField.onCreateInputConnection(keyboard);
        activity.searchField.setText("report");
        // Masking imeOptions keeps only the action bits, and that id is what onEditorAction
        // receives.
        activity.searchField.onEditorAction(keyboard.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        idle();
        chooseItem(0);
        // Matching ignores case, so report finds Report.txt and the reports folder but not q1.txt
        // or other.txt.
        assertEquals("Files : 1, Directories : 1", ((TextView) activity.searchListDialog.findViewById(R.id.dsl_tv_status)).getText().toString());
        ListView list = results(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.sli_title)).getText().toString());
        }
        // The test does not rely on result order, so titles are sorted before comparing and later
        // rows are found by title.
        assertEquals(Arrays.asList("Report.txt", "reports"), titles.stream().sorted().collect(java.util.stream.Collectors.toList()));

        int folder = titles.indexOf("reports");
        // Tapping a folder result closes the dialog and opens that folder in a new tab.
        list.getAdapter().getView(folder, null, list).performClick();
        idle();
        assertFalse(activity.searchListDialog.isShowing());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(nested.getParent(), activity.pathView.getText().toString());

        activity.searchListButton.performClick();
        idle();
        list = results(activity);
        // A file result's menu opens its folder in a new tab as item 1 and opens the file itself
        // as item 0.
        list.getAdapter().getView(titles.indexOf("Report.txt"), null, list).findViewById(R.id.sli_menu).performClick();
        chooseItem(1);
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(SD.getAbsolutePath(), activity.pathView.getText().toString());
        activity.searchListButton.performClick();
        idle();
        list = results(activity);
        list.getAdapter().getView(titles.indexOf("Report.txt"), null, list).findViewById(R.id.sli_menu).performClick();
        chooseItem(0);
        assertEquals(Uri.fromFile(new File(SD, "Report.txt")), chosen(activity).getData());

        search(activity, "nothing-like-this");
        assertTrue(screen(activity).contains("Searched Files list is Empty."));
    }

    @Test
    public void matchesAndCounts() throws Exception {
        write(new File(SD, "A/abc.TXT"), "1");
        write(new File(SD, "A/b/xabcx"), "2");
        new File(SD, "ABC").mkdirs();
        MainActivity activity = start();
        ArrayList<File> found = new ArrayList<>();
        // aBc matches anywhere in a name, ignoring case, for files and folders at any depth; the
        // folders A and b do not match and are only walked through.
        activity.collectMatches(found, SD, "aBc");
        assertEquals(Arrays.asList(new File(SD, "A/abc.TXT"), new File(SD, "A/b/xabcx"), new File(SD, "ABC")),
                found.stream().sorted().collect(java.util.stream.Collectors.toList()));
        activity.searchResults.addAll(found);
        // countSearchResults gives files then folders, here 2 and 1, and null once the results are
        // empty.
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(activity.countSearchResults()[0], activity.countSearchResults()[1]));
        activity.searchResults.clear();
        assertNull(activity.countSearchResults());
    }

    @Test
    public void newSearchReplacesTheRunningOne() throws Exception {
        write(new File(SD, "apple.txt"), "a");
        write(new File(SD, "banana.txt"), "b");
        MainActivity activity = start();
        List<Runnable> background = new ArrayList<>();
        // The first search's work is held in a list instead of running, and the second runs at
        // once. The first task must then be cancelled, and running it late must not replace
        // banana's results.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        search(activity, "apple");
        SearchTask first = activity.searchTask;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        search(activity, "banana");
        assertTrue(first.isCancelled());
        background.get(0).run();
        idle();
        assertEquals(Arrays.asList(new File(SD, "banana.txt")), activity.searchResults);
    }
}
