/*
 * Checks small browser rules against one started activity and the SD fixture from AppTest: size
 * text, which folders a tab may open, finding a tab's pager position from its id, and the path and
 * MIME helpers. Files are made before start() so the first listing sees them.
 */
package com.elmetix.uxplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class BrowseRulesTest extends AppTest {

    @Test
    public void sizesInBinaryUnits() {
        // 1572864 is 1.5 × 1048576 and 2048 is 2 × 1024, so each unit is 1024 of the one below,
        // and 1023 stays under the first step and prints as whole bytes.
        MainActivity activity = start();
        assertEquals("1.5 MB", activity.formatSize(1572864));
        assertEquals("2.0 KB", activity.formatSize(2048));
        assertEquals("1023 Bytes", activity.formatSize(1023));
    }

    @Test
    public void onlyFoldersAboveTheTabsMountAreRestricted() throws Exception {
        new File(SD, "sub").mkdirs();
        MainActivity activity = start();
        BrowserFragment tab = currentTab(activity);
        // Only the mount's parent is restricted; clicking its row leaves the path on SD and shows
        // the permission message instead of opening it.
        assertTrue(tab.isRestricted(SD.getParentFile()));
        assertFalse(tab.isRestricted(SD));
        assertFalse(tab.isRestricted(new File(SD, "sub")));
        row(activity, SD.getParent()).performClick();
        idle();
        assertEquals(SD.getAbsolutePath(), activity.pathView.getText().toString());
        assertTrue(screen(activity).contains("No permission to open this file/directory."));
    }

    @Test
    public void tabsAreFoundByTheirTag() {
        MainActivity activity = start();
        long tag = currentTab(activity).tabId;
        assertEquals(0, activity.tabPagerAdapter.findPositionByTag(tag));
        // An id one past the only tab, and a null tag, both give -1.
        assertEquals(-1, activity.tabPagerAdapter.findPositionByTag(tag + 1));
        assertEquals(-1, activity.tabPagerAdapter.findPositionByTag(null));
    }

    @Test
    public void pathsAndTypes() throws Exception {
        assertEquals("/b/c", new RelativeFile(new File("/a/b/c")).getPathAfter("/a"));
        assertNull(new RelativeFile(new File("/a/b/c")).getPathAfter("/x"));
        assertEquals("image/png", BrowserFragment.getMimeType(Uri.fromFile(new File("/a/B.PNG"))));
        assertEquals("*/*", BrowserFragment.getMimeType(Uri.fromFile(new File("/a/noextension"))));
        write(new File(SD, "d/e/f.txt"), "f");
        ArrayList<File> all = new ArrayList<>();
        BrowserFragment.collectFilesRecursive(all, SD);
        // The walk lists a folder before its contents, so d comes before d/e and d/e before the
        // file.
        assertEquals(Arrays.asList(new File(SD, "d"), new File(SD, "d/e"), new File(SD, "d/e/f.txt")), all);
    }
}
