/*
 * Ok button on the error dialog shown when a folder rename throws; its empty body adds nothing to
 * what the dialog itself does.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class RenameFolderErrorOkListener implements DialogInterface.OnClickListener {
    final RenameFolderConfirmListener parent;

    RenameFolderErrorOkListener(RenameFolderConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
