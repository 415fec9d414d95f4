/*
 * OK-button listener for the remove-tab error dialog; its empty onClick just lets the dialog
 * close.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class TabRemoveErrorListener implements DialogInterface.OnClickListener {
    final TabPagerAdapter pager;

    TabRemoveErrorListener(TabPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
