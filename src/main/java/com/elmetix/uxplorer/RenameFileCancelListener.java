/*
 * Cancel button of the file rename dialog; the empty body leaves the dialog's own dismissal as its
 * only effect.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class RenameFileCancelListener implements DialogInterface.OnClickListener {
    final FileMenuListener parent;

    RenameFileCancelListener(FileMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
