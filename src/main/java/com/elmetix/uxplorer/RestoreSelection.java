/*
 * Scrolls the load task's fragment list back to the position stored for its tab in savedPositions,
 * then removes the entry so the position is applied only once. Nothing happens when no position is
 * stored.
 */
package com.elmetix.uxplorer;

class RestoreSelection implements Runnable {

    final FileListLoadTask target;

    RestoreSelection(FileListLoadTask task) {
        target = task;
    }

    public void run() {
        if (BrowserFragment.mainActivity.savedPositions.get(target.fragment.tabId) != null) {
            // The stored value is read through Number, so any numeric boxed type is accepted.
            target.fragment.listView.setSelection(((Number) BrowserFragment.mainActivity.savedPositions.get(target.fragment.tabId)).intValue());
            BrowserFragment.mainActivity.savedPositions.remove(target.fragment.tabId);
        }
    }

}
