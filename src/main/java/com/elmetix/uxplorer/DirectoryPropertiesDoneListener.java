package com.elmetix.uxplorer;

import android.content.DialogInterface;

/**
 * Done button for folder properties; does nothing beyond the dialog closing.
 */
class DirectoryPropertiesDoneListener implements DialogInterface.OnClickListener {
    final DirectoryMenuListener parent;

    DirectoryPropertiesDoneListener(DirectoryMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
