/*
 * Represents the primary external storage: the constructor takes its path and removable flag from
 * Environment, then refresh reads the mount state and, when mounted, records its file system. The
 * label depends only on the removable flag.
 */
package com.a.storage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

import java.io.File;

class ExternalVolume extends StorageVolume
{
    private boolean removable;

    private String state;

    @SuppressLint({"NewApi"})
    ExternalVolume()
    {
        this.path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Below Gingerbread the removable query is not called and the storage counts as removable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            setRemovable(Environment.isExternalStorageRemovable());
        }
        else
        {
            setRemovable(true);
        }
        refresh();
    }

    /**
     * StorageEnvironment.initialize uses this to clear the flag once a secondary card is found.
     */
    protected final void setRemovable(boolean value)
    {
        this.removable = value;
    }

    @Override
    public String getLabel()
    {
        return this.removable ? "External SD-Card" : "Internal SD-Card";
    }

    @Override
    public boolean isAvailable()
    {
        // Read-only mounts count as available too.
        return Environment.MEDIA_MOUNTED.equals(this.state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(this.state);
    }

    @Override
    protected void refresh()
    {
        this.state = Environment.getExternalStorageState();
        // When not mounted, fileSystem keeps its earlier value.
        if (isAvailable())
        {
            this.fileSystem = FileSystem.of(new File(this.path));
        }
    }

    public boolean isRemovable()
    {
        return this.removable;
    }
}
