package com.elmetix.uxplorer;

import android.content.DialogInterface;

/**
 * Click on a folder properties line; the lines are for display only and clicks do nothing.
 */
class DirectoryPropertiesListener implements DialogInterface.OnClickListener {
    final DirectoryMenuListener parent;

    DirectoryPropertiesListener(DirectoryMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
