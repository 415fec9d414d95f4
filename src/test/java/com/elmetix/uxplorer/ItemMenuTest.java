/*
 * Exercises the row menus and multi-select mode: opening files through a matching viewer or a
 * chosen type, reading properties, renaming files and folders with their clash checks, and
 * building, pruning and cancelling a selection. A fake viewer is registered with the package
 * manager so that open requests resolve, and chosen() reads the intent the chooser was started
 * with. The last test shows an error dialog directly and checks the report mail its button sends.
 */
package com.elmetix.uxplorer;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class ItemMenuTest extends AppTest {

    /**
     * Types the new name into the first child of the latest dialog's view and confirms with the
     * positive button.
     */
    static void rename(String name) {
        ((EditText) ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(0)).setText(name);
        press(BUTTON_POSITIVE);
    }

    @Test
    public void fileMenuOpensRenamesAndShowsProperties() throws Exception {
        File a = write(new File(SD, "a.txt"), "hello");
        write(new File(SD, "b.txt"), "b");
        File pic = write(new File(SD, "pic.jpg"), "p");
        MainActivity activity = start();
        ComponentName viewer = new ComponentName("org.viewer", "org.viewer.View");
        // The viewer declares only text types over file URIs, in the default category that open
        // requests carry.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("text/*");
        filter.addDataScheme("file");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        rowMenu(activity, "a.txt", "Open");
        Intent view = chosen(activity);
        assertEquals(Uri.fromFile(a), view.getData());
        assertEquals("text/plain", view.getType());
        row(activity, "pic.jpg").performClick();
        assertEquals(Uri.fromFile(pic), chosen(activity).getData());
        rowMenu(activity, "pic.jpg", "Open");
        view = chosen(activity);
        assertEquals(Uri.fromFile(pic), view.getData());
        assertEquals("*/*", view.getType());

        rowMenu(activity, "a.txt", "Open as");
        chooseItem(1);
        assertTrue(screen(activity).contains("No application found."));
        rowMenu(activity, "a.txt", "Open as");
        chooseItem(0);
        assertEquals("text/*", chosen(activity).getType());

        // Size is split into MB, KB and byte lines; 5 bytes gives 0 MB and 0 KB. The permission
        // row shows read and write, with a dash for execute.
        rowMenu(activity, "a.txt", "Properties");
        assertEquals(Arrays.asList("Path : " + a.getAbsolutePath(), "Size : \n\t\t\t\t>  0 MB\n\t\t\t\t>  0 KB\n\t\t\t\t>  5 Bytes", "Permissions : rw-"),
                Arrays.asList(shadowOf(dialog()).getItems()).stream().map(String::valueOf).collect(java.util.stream.Collectors.toList()));

        // Renaming onto an existing name is refused with a message. A free name moves the file,
        // keeps its content and re-lists the folder in name order.
        rowMenu(activity, "a.txt", "Rename");
        rename("b.txt");
        assertTrue(screen(activity).contains("Another file with this name already exists."));
        rowMenu(activity, "a.txt", "Rename");
        rename("c.txt");
        assertFalse(a.exists());
        assertEquals("hello", new String(java.nio.file.Files.readAllBytes(new File(SD, "c.txt").toPath())));
        assertEquals(Arrays.asList("b.txt | File", "c.txt | File"), rows(activity).subList(1, 3));
    }

    @Test
    public void folderMenuRenamesAndClosesItsTabs() throws Exception {
        write(new File(SD, "old/in/x.txt"), "x");
        new File(SD, "taken").mkdirs();
        MainActivity activity = start();
        rowMenu(activity, "old", "Properties");
        // A folder's second property row counts every entry below it, folders included: old/in and
        // old/in/x.txt make 2.
        assertEquals("Contents : 2 Files", String.valueOf(shadowOf(dialog()).getItems()[1]));
        // The new tab lists old, so in can be opened from it; the two tabs that lie under old are
        // closed by the rename, leaving one.
        rowMenu(activity, "old", "Open in new tab");
        rowMenu(activity, "in", "Open in new tab");
        activity.tabLayout.getChildAt(0).performClick();
        idle();
        rowMenu(activity, "old", "Rename");
        rename("taken");
        assertTrue(screen(activity).contains("Directory exists."));
        rowMenu(activity, "old", "Rename");
        rename("new");
        assertTrue(new File(SD, "new/in/x.txt").exists());
        assertEquals(1, activity.tabLayout.getTabCount());
        assertTrue(rows(activity).contains("new | Items : 1"));
    }

    @Test
    public void multiSelectListsCountsAndCancels() throws Exception {
        write(new File(SD, "a.txt"), "a");
        write(new File(SD, "b.txt"), "bb");
        write(new File(SD, "docs/in/d.txt"), "d");
        MainActivity activity = start();
        // Done with nothing selected keeps the card hidden.
        activity.multiSelectDoneButton.performClick();
        assertEquals(View.GONE, activity.multiSelectCard.getVisibility());

        select(activity, "a.txt", "b.txt");
        assertEquals(View.VISIBLE, activity.multiSelectCard.getVisibility());
        assertEquals("Selected : 2", currentTab(activity).statusText.getText().toString());
        assertEquals(View.VISIBLE, row(activity, "b.txt").findViewById(R.id.file_view_checkbox).getVisibility());

        // The list dialog has one row per selected item. Removing a row drops that path from
        // selectedItems, and a tap on the remaining row offers actions, the first of which opens
        // the item's folder in a new tab and closes the dialog.
        activity.multiSelectListButton.performClick();
        idle();
        ViewGroup list = activity.dialog.findViewById(R.id.msl_lv);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        String removed = ((android.widget.TextView) first.findViewById(R.id.mli_title)).getText().toString();
        first.findViewById(R.id.mli_remove).performClick();
        idle();
        assertEquals(1, activity.selectedItems.size());
        assertFalse(activity.selectedItems.containsKey(new File(SD, removed).getAbsolutePath()));
        list = activity.dialog.findViewById(R.id.msl_lv);
        list.getChildAt(0).performClick();
        chooseItem(0);
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(SD.getAbsolutePath(), activity.pathView.getText().toString());
        assertFalse(activity.dialog.isShowing());

        // While items are selected, back asks to cancel; confirming empties the selection and
        // hides the card.
        activity.onBackPressed();
        assertEquals("Cancel Multi-select-mode ?", shadowOf(dialog()).getMessage().toString());
        press(BUTTON_POSITIVE);
        assertTrue(screen(activity).contains("Multi-selection cancelled."));
        assertTrue(activity.selectedItems.isEmpty());
        assertEquals(View.GONE, activity.multiSelectCard.getVisibility());
        activity.multiSelectDoneButton.performClick();
        assertTrue(screen(activity).contains("List is empty."));

        // In multi-select mode, taps on folder rows still navigate, and tapping d.txt twice leaves
        // it out of the selection, so only a.txt and docs remain.
        select(activity, "a.txt", "docs");
        for (String tap : new String[]{"docs", "in", "d.txt", "d.txt"}) {
            row(activity, tap).performClick();
            idle();
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList(new File(SD, "a.txt").getAbsolutePath(), new File(SD, "docs").getAbsolutePath())), activity.selectedItems.keySet());
    }

    @Test
    public void reportButtonMailsTheStackTrace() {
        MainActivity activity = start();
        // The report button is the neutral one; its mail text holds the app version and the
        // exception's string form.
        ErrorDialog error = new ErrorDialog(activity, "Error!", "boom");
        error.addButton("Ok", new ErrorOkListener(null));
        error.addReportButton(new IllegalStateException("broken"));
        error.show();
        press(BUTTON_NEUTRAL);
        Intent mail = chosen(activity);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Application version : 1.2.2"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("java.lang.IllegalStateException: broken"));
        assertArrayEquals(new String[]{"bugreports@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
