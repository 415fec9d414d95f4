package com.elmetix.uxplorer;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists what a copy of a file or folder into a destination writes.
 */
class FileTreeScanner {

    /**
     * One entry per source, folders before their contents: its target path below the destination,
     * its source as root, and marked when it is a folder.
     */
    ArrayList<RelativeFile> buildEntries(File source, File destination) {
        ArrayList<File> sources = new ArrayList<>();
        // The source goes first, so a folder's own entry comes before everything inside it.
        sources.add(source);
        if (source.isDirectory()) {
            BrowserFragment.collectFilesRecursive(sources, source);
        }
        // The source's parent is the base, so targets keep the source's own name: /a/b/c.txt from
        // source /a/b into /d becomes /d/b/c.txt. The source needs a parent, or this line throws.
        String base = source.getParentFile().getAbsolutePath();
        ArrayList<RelativeFile> entries = new ArrayList<>();
        for (File file : sources) {
            RelativeFile entry = new RelativeFile(new File(destination, file.getAbsolutePath().substring(base.length())).getAbsolutePath(), file);
            entry.marked = file.isDirectory();
            entries.add(entry);
        }
        return entries;
    }
}
