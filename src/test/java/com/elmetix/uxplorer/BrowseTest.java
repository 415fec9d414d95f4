package com.elmetix.uxplorer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class BrowseTest extends AppTest {

    @Test
    public void startListsTheFirstMount() throws Exception {
        new File(SD, "Music").mkdirs();
        write(new File(SD, "Music/song.mp3"), "la");
        write(new File(SD, "notes.txt"), "hello");
        MainActivity activity = start();
        assertEquals(Arrays.asList(SD.getParent() + " | Parent Directory", "Music | Items : 1", "notes.txt | File"), rows(activity));
        assertEquals(SD.getAbsolutePath(), activity.pathView.getText().toString());
        assertEquals("Files : 1, Directories : 1", activity.foundCountView.getText().toString());
        assertEquals("sd", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("sd", activity.navMenu.findItem(912).getTitle().toString());
    }
}
