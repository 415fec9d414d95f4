/*
 * No-button listener for the cancel-copy prompt. Its onClick is empty, so the CopyTask keeps
 * running and only the prompt closes.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class CopyCancelDeclineListener implements DialogInterface.OnClickListener{
    final CopyCancelClickListener parent;

    CopyCancelDeclineListener(CopyCancelClickListener copyCancelClickListener) {
        parent = copyCancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank method. Do nothing.
    }
}
