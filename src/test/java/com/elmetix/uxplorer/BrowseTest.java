/*
 * Drives the main screen through the AppTest helpers: the first listing of the SD fixture, start
 * intents that open a folder or are refused, walking into folders and back, opening and moving
 * between tabs, keeping a tab's scroll position, and the drawer's mount, refresh, exit and
 * feedback entries. Assertions read the row texts, the path line, tab titles and dialogs, and
 * idle() follows clicks whose effect only appears once the main looper has run.
 */
package com.elmetix.uxplorer;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class BrowseTest extends AppTest {

    @Test
    public void startListsTheFirstMount() throws Exception {
        new File(SD, "Music").mkdirs();
        write(new File(SD, "Music/song.mp3"), "la");
        write(new File(SD, "notes.txt"), "hello");
        write(new File(SD, "a.txt"), "hello");
        MainActivity activity = start();
        // The parent entry comes first, and a.txt comes before notes.txt though written after it.
        // A folder's row counts its direct entries. The count line leaves out the parent row and
        // song.mp3, which lies inside Music.
        assertEquals(Arrays.asList(SD.getParent() + " | Parent Directory", "Music | Items : 1", "a.txt | File", "notes.txt | File"), rows(activity));
        assertEquals(SD.getAbsolutePath(), activity.pathView.getText().toString());
        assertEquals("Files : 2, Directories : 1", activity.foundCountView.getText().toString());
        assertEquals("sd", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("sd", activity.navMenu.findItem(912).getTitle().toString());
    }

    @Test
    public void startWithoutMountOffersExit() {
        // With the SD fixture gone no mount is found, so no tab page exists and the message is
        // shown instead.
        delete(SD);
        MainActivity activity = start();
        assertTrue(screen(activity).contains("No Mount Points available"));
        assertEquals(0, activity.tabPagerAdapter.getCount());
    }

    @Test
    public void openFolderRequests() throws Exception {
        File docs = new File(SD, "docs");
        write(new File(docs, "a.txt"), "a");
        MainActivity activity = start(new Intent("com.elmetix.uxplorer.ACTION_OPEN_FOLDER", Uri.fromFile(docs)));
        assertEquals(docs.getAbsolutePath(), activity.pathView.getText().toString());
        assertTrue(rows(activity).contains("a.txt | File"));

        // A share intent whose text is OPEN_DIR and whose stream is a folder opens that folder
        // too, in a tab titled with the folder's name.
        activity = start(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "OPEN_DIR").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(docs)));
        assertEquals("docs", activity.tabLayout.getTabAt(0).getText().toString());

        // The folder action pointed at a file is refused with a toast and the activity finishes. A
        // missing shared folder only shows a message, and an empty intent gets its own message.
        activity = start(new Intent("com.elmetix.uxplorer.ACTION_OPEN_FOLDER", Uri.fromFile(new File(docs, "a.txt"))));
        assertEquals("Unsupported Request.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = start(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "OPEN_DIR").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SD, "gone"))));
        assertTrue(screen(activity).contains("Unable to open destination."));

        activity = start(new Intent());
        assertTrue(screen(activity).contains("Unsupported intent."));
    }

    @Test
    public void navigateIntoFoldersAndBackUp() throws Exception {
        write(new File(SD, "photos/2024/x.jpg"), "x");
        MainActivity activity = start();
        row(activity, "photos").performClick();
        idle();
        assertEquals("photos", activity.tabLayout.getTabAt(0).getText().toString());
        // Inside photos the parent row is the SD path itself, and 2024 is listed with its single
        // file.
        assertEquals(Arrays.asList(SD.getAbsolutePath() + " | Parent Directory", "2024 | Items : 1"), rows(activity));
        row(activity, "2024").performClick();
        idle();
        assertEquals(new File(SD, "photos/2024").getAbsolutePath(), activity.pathView.getText().toString());
        // Clicking the parent row goes back to photos, and the back key then goes up once more to
        // the mount, whose tab is titled sd again.
        row(activity, new File(SD, "photos").getAbsolutePath()).performClick();
        idle();
        assertEquals("photos", activity.tabLayout.getTabAt(0).getText().toString());
        activity.onBackPressed();
        idle();
        assertEquals("sd", activity.tabLayout.getTabAt(0).getText().toString());
        assertTrue(rows(activity).contains("photos | Items : 1"));

        // At the mount root back asks to exit, and here, with a single tab, the neutral button is
        // not shown.
        activity.onBackPressed();
        assertEquals("Exit application?", shadowOf(dialog()).getMessage().toString());
        assertFalse(dialog().getButton(BUTTON_NEUTRAL).isShown());
    }

    @Test
    public void tabsOpenMoveAndClose() throws Exception {
        new File(SD, "one").mkdirs();
        new File(SD, "two").mkdirs();
        MainActivity activity = start();
        // With only one tab open, moving to the next tab reports that no tabs are available.
        drawer(activity, "Next tab");
        assertTrue(screen(activity).contains("No tabs available."));
        rowMenu(activity, "one", "Open in new tab");
        // The two rows are in the first tab's listing, so the test returns to it before the second
        // request; the newest tab becomes current, at position 2.
        activity.tabLayout.getChildAt(0).performClick();
        rowMenu(activity, "two", "Open in new tab");
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(new File(SD, "two").getAbsolutePath(), activity.pathView.getText().toString());

        drawer(activity, "First tab");
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
        assertEquals(SD.getAbsolutePath(), activity.pathView.getText().toString());
        drawer(activity, "Next tab");
        assertEquals("one", activity.tabLayout.getTabAt(activity.tabLayout.getSelectedTabPosition()).getText().toString());
        drawer(activity, "Last tab");
        assertEquals(2, activity.viewPager.getCurrentItem());
        drawer(activity, "Previous tab");
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Selecting tab 0 again shows its page and hides the page of tab 1.
        activity.tabLayout.getChildAt(0).performClick();
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(currentTab(activity).getView().isShown());
        assertFalse(activity.tabPagerAdapter.getItem(1).getView().isShown());

        // Back at the first tab's mount root, the exit dialog's neutral button closes that tab,
        // leaving one and two.
        activity.onBackPressed();
        press(BUTTON_NEUTRAL);
        assertEquals(Arrays.asList("one", "two"), Arrays.asList(activity.tabLayout.getTabAt(0).getText().toString(), activity.tabLayout.getTabAt(1).getText().toString()));
    }

    @Test
    public void tabKeepsItsScrollPositionForTheNextListing() throws Exception {
        // Forty files make the list long enough for 25 to be a real scroll offset.
        for (int i = 0; i < 40; i++) {
            write(new File(SD, "file" + (100 + i)), "x");
        }
        MainActivity activity = start();
        BrowserFragment tab = currentTab(activity);
        tab.listView.setSelection(25);
        idle();
        // As the list scrolls, the activity records the tab's first visible row under its tab id.
        assertEquals(25, activity.scrollPositions.get(tab.tabId));
        activity.tabLayout.getChildAt(0).performClick();
        // A saved position is used once by the next listing: after Refresh the list is back at 25,
        // and the saved entry is removed.
        activity.savedPositions.put(tab.tabId, 25);
        tab.listView.setSelection(0);
        drawer(activity, "Refresh");
        assertEquals(25, tab.listView.getFirstVisiblePosition());
        assertNull(activity.savedPositions.get(tab.tabId));
    }

    @Test
    public void drawerOpensMountsAndConfirmsExit() throws Exception {
        write(new File(USB, "stick.txt"), "usb");
        write(new File(SD, "stick.txt"), "sd");
        MainActivity activity = start();
        // Both the SD and USB fixtures hold files, so two mounts are found, and picking the second
        // in the drawer opens it in a new tab.
        assertEquals(2, activity.mountPoints.size());
        File first = activity.mountPoints.get(0), other = activity.mountPoints.get(1);
        drawer(activity, other.getName());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(other.getAbsolutePath(), activity.pathView.getText().toString());
        assertTrue(rows(activity).contains("stick.txt | File"));

        delete(other);
        // Selecting drawer item 913 after the second mount is deleted takes that item out of the
        // menu, while both open tabs stay.
        activity.onNavigationItemSelected(activity.navMenu.findItem(913));
        assertNull(activity.navMenu.findItem(913));
        assertEquals(2, activity.tabLayout.getTabCount());

        // A file written after the listing only shows up once Refresh lists the folder again.
        write(new File(first, "late.txt"), "new");
        activity.tabLayout.getChildAt(0).performClick();
        drawer(activity, "Refresh");
        assertTrue(rows(activity).contains("late.txt | File"));

        drawer(activity, "Exit");
        assertEquals("Exit application?", shadowOf(dialog()).getMessage().toString());
        // Feedback asks first; its positive button starts a chooser that wraps a send intent whose
        // text carries the version code.
        drawer(activity, "Feedback");
        press(BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version Code : 122"));
    }
}
