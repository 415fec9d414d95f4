package com.elmetix.uxplorer;

import android.content.DialogInterface;

/**
 * Click on a file properties line; the lines are for display only and clicks do nothing.
 */
class FilePropertiesDoneListener implements DialogInterface.OnClickListener {
    final FileMenuListener parent;

    FilePropertiesDoneListener(FileMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
