/*
 * Dialog click listener holding a FileMenuListener host; its onClick body is empty.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class FileMenuDialogListener implements DialogInterface.OnClickListener {
    final FileMenuListener host;

    FileMenuDialogListener(FileMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
