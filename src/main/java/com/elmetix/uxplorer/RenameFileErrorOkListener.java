/*
 * Ok button on the error dialog shown when a file rename throws; its empty body adds nothing to
 * what the dialog itself does.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class RenameFileErrorOkListener implements DialogInterface.OnClickListener {
    final RenameFileConfirmListener parent;

    RenameFileErrorOkListener(RenameFileConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
