/*
 * Represents the data directory as a volume that is always available, with path and file system
 * read once at construction.
 */
package com.a.storage;

import android.os.Environment;

import java.io.File;

class InternalVolume extends StorageVolume
{
    InternalVolume()
    {
        File folder = Environment.getDataDirectory();
        this.path = folder.getAbsolutePath();
        this.fileSystem = FileSystem.of(folder);
    }

    @Override
    public String getLabel()
    {
        return "intern";
    }

    @Override
    public boolean isAvailable()
    {
        return true;
    }
}
