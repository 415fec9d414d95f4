/*
 * OK-button listener for the error dialog raised when updateTab fails; its empty onClick just lets
 * the dialog close.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class TabDirErrorListener implements DialogInterface.OnClickListener {
    final TabPagerAdapter pager;

    TabDirErrorListener(TabPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
