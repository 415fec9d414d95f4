/*
 * Handles the No answer to the delete prompt that follows a cancelled copy. It leaves the copied
 * files in place, clears every tab's selection, resets the counter text and reloads the tabs that
 * are ready.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

import java.util.Iterator;

class CleanupDeclineListener implements DialogInterface.OnClickListener {
    final CopyTask task;

    CleanupDeclineListener(CopyTask copyTask) {
        task = copyTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An exception from any of these steps is shown in an error dialog with a report button.
        try {
            Iterator it = task.owner.activity.tabPagerAdapter.fragments.iterator();
            while (it.hasNext()) {
                BrowserFragment fragment = (BrowserFragment) it.next();
                fragment.clearSelection();
            }
            task.owner.activity.multiSelectText.setText("Selected : 0");
            task.owner.activity.updateSelectionViews();

            // Tabs whose fragment is not ready are not reloaded.
            for (int i = 0; i < task.owner.activity.tabPagerAdapter.getCount(); i++) {
                if (task.owner.activity.tabPagerAdapter.getFragment(i).isReady()) {
                    task.owner.activity.tabPagerAdapter.getFragment(i).reload();
                }
            }
        } catch (Exception e) {
            ErrorDialog error = new ErrorDialog(task.owner.activity.tabLayout.getContext(), "Error!", e.getMessage() + "\n" + e.getCause());
            error.addButton("Ok", new CleanupErrorDismissListener(this));
            error.addReportButton(e);
            error.show();
        }
    }
}
