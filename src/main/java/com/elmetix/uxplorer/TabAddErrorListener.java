/*
 * OK-button listener for the add-tab error dialog; its empty onClick leaves the dialog to close on
 * its own.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class TabAddErrorListener implements DialogInterface.OnClickListener {
    final TabPagerAdapter pager;

    TabAddErrorListener(TabPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
