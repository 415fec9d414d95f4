/*
 * Robolectric tests for storage lookup. They build mount folders from the SECONDARY_STORAGE and
 * EXTERNAL_STORAGE_USB environment variables and call StorageEnvironment.initialize(). They then
 * check which folders filterStorages returns for different filters, whether FileVolume counts a
 * folder as available, and that FileSystem.of maps folders to the mount that holds them.
 */
package com.a.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageEnvironmentTest {
    /**
     * Both paths come from the environment, and new File throws on a null path, so the class fails
     * to load when either variable is unset.
     */
    static final File SD = new File(System.getenv("SECONDARY_STORAGE"));
    static final File USB = new File(System.getenv("EXTERNAL_STORAGE_USB"));

    static List<File> files(StorageVolume[] volumes) {
        List<File> files = new ArrayList<>();
        for (StorageVolume volume : volumes) {
            files.add(volume.getFile());
        }
        return files;
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        // Children are deleted before their parent because File.delete removes only empty folders;
        // a missing file lists as null and is skipped.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    @Test
    public void secondaryFoldersAreVolumesWhenReadable() {
        assertTrue(USB.getPath().endsWith("target/mounts/usb"));
        SD.mkdirs();
        // With USB deleted and SD created, the first filter keeps SD alone, while clearing the
        // second argument lets the missing USB folder back in.
        delete(USB);
        StorageEnvironment.initialize();
        assertEquals(List.of(SD), files(StorageEnvironment.filterStorages(null, true, true, false)));
        assertTrue(files(StorageEnvironment.filterStorages(null, false, true, false)).contains(USB));
        assertEquals(List.of(), files(StorageEnvironment.filterStorages("USB", true, true, false)));
        assertEquals(List.of(USB), files(StorageEnvironment.filterStorages("usb", false, false, false)));
        assertEquals(Environment.getDataDirectory(), StorageEnvironment.filterStorages("none", true, false, true)[0].getFile());
    }

    @Test
    public void folderOnThePrimaryStorageIsNoVolume() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StorageEnvironment.initialize();
        assertTrue(files(StorageEnvironment.filterStorages(null, true, true, false)).contains(Environment.getExternalStorageDirectory()));
        File inside = new File(Environment.getExternalStorageDirectory(), "DCIM");
        inside.mkdirs();
        assertFalse(new FileVolume(inside.getPath()).isAvailable());
        assertTrue(new FileVolume(SD.getPath()).isAvailable());
    }

    @Test
    public void fileSystemIsTheMountHoldingTheFolder() {
        SD.mkdirs();
        // /proc/.. resolves to / through the canonical path, and /proc/self lies on the /proc
        // mount, so each pair names the same mount.
        assertEquals(FileSystem.of(new File("/")), FileSystem.of(new File("/proc/..")));
        assertEquals(FileSystem.of(new File("/proc")), FileSystem.of(new File("/proc/self")));
        assertNotEquals(FileSystem.of(new File("/")), FileSystem.of(new File("/proc")));
    }
}
