/*
 * Base for storage volumes: subclasses set path and fileSystem, supply label and availability, and
 * may override the empty refresh.
 */
package com.a.storage;

import java.io.File;

public abstract class StorageVolume
{
    protected FileSystem fileSystem;

    protected String path;

    public final File getFile()
    {
        return new File(this.path);
    }

    public abstract String getLabel();

    public abstract boolean isAvailable();

    protected void refresh()
    {
    }
}
