package com.a.storage;

import java.io.File;

/**
 * A volume taken from a plain folder path, named after its last folder.
 */
class FileVolume extends StorageVolume
{
    private String name;

    private boolean readable;

    private boolean writable;

    FileVolume(String path)
    {
        this.path = path;
        // Named once here, so a refresh keeps a name given later.
        setName(new File(path).getName());
        // Called from the constructor, so the state is known as soon as the object exists.
        refresh();
    }

    protected final void setName(String value)
    {
        this.name = value;
    }

    @Override
    public String getLabel()
    {
        return this.name;
    }

    @Override
    public boolean isAvailable()
    {
        return this.readable;
    }

    @Override
    protected void refresh()
    {
        File folder = new File(this.path);
        // The volume counts as readable only for an existing, readable directory.
        this.readable = folder.isDirectory() && folder.canRead();
        if (this.readable)
        {
            // The file system is read only for readable folders and stays null otherwise.
            this.fileSystem = FileSystem.of(folder);
            this.writable = folder.canWrite();
            // a folder inside the primary storage on the same file system is no separate volume
            if (this.path.startsWith(StorageEnvironment.externalStorage.path) && this.fileSystem.equals(StorageEnvironment.externalStorage.fileSystem))
            {
                this.readable = false;
                this.writable = false;
                return;
            }
            return;
        }
        // An unreadable folder is never writable.
        this.writable = false;
    }
}
