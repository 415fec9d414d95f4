/*
 * Finds which mount listed in /proc/mounts holds a folder and keeps that mount's device and mount
 * point. of() resolves the folder's canonical path, scans each mount line and keeps the longest
 * mount point that equals the path or is a parent of it. equals and hashCode let two results be
 * compared, so two folders can be checked for lying on one mount.
 */
package com.a.storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The mounted file system a folder lies on, as /proc/mounts lists it: the mount with the longest
 * mount point that holds the folder.
 */
class FileSystem
{
    private final String device;
    private final String mountPoint;

    private FileSystem(String device, String mountPoint)
    {
        this.device = device;
        this.mountPoint = mountPoint;
    }

    static FileSystem of(File folder)
    {
        String path;
        FileSystem found = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts")))
        {
            // The canonical path resolves links and "..", so /proc/.. is compared as /.
            path = folder.getCanonicalPath();
            for (String line = reader.readLine(); line != null; line = reader.readLine())
            {
                String[] fields = line.split(" ");
                // spaces in a mount point are written as \040
                String mountPoint = fields[1].replace("\\040", " ");
                // The added slash keeps /mnt/sd from holding /mnt/sdcard; the root "/" already
                // ends in one, so it holds every absolute path.
                boolean holds = path.equals(mountPoint) || path.startsWith(mountPoint.endsWith("/") ? mountPoint : mountPoint + "/");
                if (holds && (found == null || mountPoint.length() >= found.mountPoint.length()))
                {
                    found = new FileSystem(fields[0], mountPoint);
                }
            }
        }
        catch (IOException e)
        {
            return null;
        }
        return found;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof FileSystem && this.device.equals(((FileSystem) other).device)
                && this.mountPoint.equals(((FileSystem) other).mountPoint);
    }

    @Override
    public int hashCode()
    {
        return this.mountPoint.hashCode();
    }
}
