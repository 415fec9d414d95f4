/*
 * Discovers storage volumes once, when the class loads. initialize builds the primary external
 * volume, then collectStoragePaths turns environment variables into FileVolume entries. The first
 * entry, unless its label contains "usb", is renamed and taken as the secondary SD card, which
 * marks the primary storage non-removable. All state is static and shared: filterStorages reads
 * the list, refreshAll re-reads each volume's state, and the internal volume is made on first
 * request. The external volume must exist before paths are collected, since collection skips its
 * path and FileVolume.refresh compares against it.
 */
package com.a.storage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

@SuppressLint({"DefaultLocale"})
public class StorageEnvironment
{
    private static final Pattern SLASH_PATTERN = Pattern.compile("/");

    // Secondary volumes found by collectStoragePaths; the primary external volume is kept apart in
    // externalStorage.
    private static ArrayList volumes = null;

    private static boolean emulated = false;

    private static StorageVolume internalStorage = null;

    protected static ExternalVolume externalStorage = null;

    // The first collected volume when it is taken as a secondary card, otherwise null.
    private static FileVolume sdCard = null;

    static
    {
        initialize();
    }

    @SuppressLint({"NewApi"})
    public static void initialize()
    {
        // A fresh list here means a repeat call rebuilds the volumes rather than appending to old
        // ones.
        volumes = new ArrayList(10);
        externalStorage = new ExternalVolume();
        collectStoragePaths();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            emulated = Environment.isExternalStorageEmulated();
        }
        else
        {
            emulated = false;
        }
        if (volumes.size() == 0)
        {
            sdCard = null;
            return;
        }
        // The collection set is a HashSet, so which path comes first is not fixed by the
        // variables' order.
        sdCard = (FileVolume) volumes.get(0);
        // The test is case-sensitive and runs on the folder name, so a folder named usbdisk is not
        // taken as an SD card.
        if (sdCard.getLabel().contains("usb"))
        {
            sdCard = null;
            return;
        }
        // Later label filters match this text: a filter of "sd" matches because filterStorages
        // lowercases both sides.
        sdCard.setName("External SD-Card");
        if (externalStorage.isRemovable())
        {
            Log.w("Environment3", "isExternStorageRemovable overwrite (secondary sd found) auf false");
        }
        // Set to false whatever Environment reported; the warning above only logs when this
        // overrides a true value.
        externalStorage.setRemovable(false);
    }

    // Returns internal first, then external, then matching secondary volumes in list order. The
    // label filter is a case-insensitive substring test on secondary volumes only: with label
    // "SD", a volume labelled "External SD-Card" matches. onlyAvailable applies to the external
    // and secondary volumes, never to the internal one.
    public static StorageVolume[] filterStorages(String label, boolean onlyAvailable, boolean insertExternal, boolean insertInternal)
    {
        if (label != null)
        {
            label = label.toLowerCase();
        }
        // Two extra slots leave room for the internal and external entries.
        ArrayList storages = new ArrayList(volumes.size() + 2);
        if (insertInternal)
        {
            storages.add(getInternalStorage());
        }
        if (insertExternal && (!onlyAvailable || externalStorage.isAvailable()))
        {
            storages.add(externalStorage);
        }
        Iterator it = volumes.iterator();
        while (it.hasNext())
        {
            StorageVolume volume = (StorageVolume) it.next();
            if ((label == null || volume.getLabel().toLowerCase().contains(label)) && (!onlyAvailable || volume.isAvailable()))
            {
                storages.add(volume);
            }
        }
        return (StorageVolume[]) storages.toArray(new StorageVolume[storages.size()]);
    }

    // Gathers candidate paths into a set, so a path named in more than one variable yields one
    // volume, then makes a FileVolume for each path except the primary external one. Entries are
    // appended, so this relies on initialize having reset the list. An empty segment, as in
    // "/a::/b", becomes a volume that is never available because its path is no readable folder.
    public static void collectStoragePaths()
    {
        Set storages = new HashSet();
        String rawExternalStorageStr = System.getenv("EXTERNAL_STORAGE");
        String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
        String rawUsbStoragesStr = System.getenv("EXTERNAL_STORAGE_USB");
        String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
        // Without an emulated target, the primary path comes from EXTERNAL_STORAGE, with a fixed
        // default when that is empty.
        if (TextUtils.isEmpty(rawEmulatedStorageTarget))
        {
            if (TextUtils.isEmpty(rawExternalStorageStr))
            {
                storages.add("/storage/sdcard0");
            }
            else
            {
                storages.add(rawExternalStorageStr);
            }
        }
        else
        {
            String userName;
            // Below Jelly Bean MR1 no user folder is appended to the target.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                userName = "";
            }
            else
            {
                // a numeric last folder of the primary storage is the user's folder
                String[] folders = SLASH_PATTERN.split(Environment.getExternalStorageDirectory().getAbsolutePath());
                // Example: a primary path of /storage/emulated/0 gives userName 0, so the target
                // plus /0 is added; a non-numeric last folder leaves userName empty and the bare
                // target is used.
                String lastFolder = folders[folders.length - 1];
                userName = "";
                try
                {
                    Integer.valueOf(lastFolder);
                    userName = lastFolder;
                }
                catch (NumberFormatException e)
                {
                }
            }
            if (TextUtils.isEmpty(userName))
            {
                storages.add(rawEmulatedStorageTarget);
            }
            else
            {
                storages.add(rawEmulatedStorageTarget + File.separator + userName);
            }
        }
        if (!TextUtils.isEmpty(rawSecondaryStoragesStr))
        {
            Collections.addAll(storages, rawSecondaryStoragesStr.split(File.pathSeparator));
        }
        if (!TextUtils.isEmpty(rawUsbStoragesStr))
        {
            Collections.addAll(storages, rawUsbStoragesStr.split(File.pathSeparator));
        }
        // Iterates a snapshot array of the set, in hash order rather than the order the variables
        // were read.
        for (String path : (String[]) storages.toArray(new String[storages.size()]))
        {
            // Only an exact string match is skipped; another spelling of the same folder is added,
            // though FileVolume.refresh then marks it unavailable when it lies under the primary
            // path on the same file system.
            if (!externalStorage.path.equals(path))
            {
                StorageVolume volume = new FileVolume(path);
                volumes.add(volume);
            }
        }
    }

    // Secondary volumes are refreshed before the primary one, so their comparison against the
    // primary file system uses its previous state.
    public static void refreshAll()
    {
        Iterator it = volumes.iterator();
        while (it.hasNext())
        {
            ((StorageVolume) it.next()).refresh();
        }
        externalStorage.refresh();
    }

    // Created on first call and reused afterwards; refreshAll does not include it.
    public static StorageVolume getInternalStorage()
    {
        if (internalStorage == null)
        {
            internalStorage = new InternalVolume();
        }
        return internalStorage;
    }
}
