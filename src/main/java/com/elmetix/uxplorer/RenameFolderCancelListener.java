/*
 * Cancel button of the folder rename dialog; the empty body leaves the dialog's own dismissal as
 * its only effect.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class RenameFolderCancelListener implements DialogInterface.OnClickListener {
    final DirectoryMenuListener parent;

    RenameFolderCancelListener(DirectoryMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
