/*
 * A File that also carries a marked flag and an optional root, and can return the part of its
 * absolute path after a given substring.
 */
package com.elmetix.uxplorer;

import java.io.File;

class RelativeFile extends File {
    boolean marked = false;
    File root;

    RelativeFile(File fullpath) {
        super(fullpath.getAbsolutePath());
    }

    RelativeFile(String f,File root) {
        super(f);
        this.root=root;
    }

    String getPathAfter(String str) {
        String fullPath = this.getAbsolutePath();
        // Matches the first occurrence anywhere in the path, not just a prefix: for /a/b/c and
        // "/a", index 0 plus length 2 gives "/b/c"; no match gives null.
        int index = fullPath.indexOf(str);

        if (index < 0) {
            return null;
        }
        String relativePath = fullPath.substring(index + str.length());
        return relativePath;
    }
}
