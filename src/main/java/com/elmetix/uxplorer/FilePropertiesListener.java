/*
 * Handles taps on the lines of a file's properties dialog; the empty body means a tap does nothing
 * beyond the dialog's own dismissal.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class FilePropertiesListener implements DialogInterface.OnClickListener {
    final FileMenuListener parent;

    FilePropertiesListener(FileMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
