/*
 * Keeps the shared selection in step with a row's checkbox. Checking styles the row as selected
 * and records its holder under the file's absolute path in selectedItems; unchecking does the
 * reverse. After either change, the selection views are updated and the status text shows the
 * label followed by the count, so with three rows checked it ends in 3.
 */
package com.elmetix.uxplorer;

import android.widget.CompoundButton;

class SelectionToggleListener implements CompoundButton.OnCheckedChangeListener {

    final BrowserListAdapter adapter;
    final FileItemHolder item;
    final int position;

    SelectionToggleListener(BrowserListAdapter browserListAdapter, FileItemHolder holder, int position) {
        this.adapter = browserListAdapter;
        this.item = holder;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            item.selectItem();
            BrowserFragment.mainActivity.selectedItems.put(adapter.files.get(position).getAbsolutePath(), item);
        } else {
            item.deselectItem();
            BrowserFragment.mainActivity.selectedItems.remove(adapter.files.get(position).getAbsolutePath());
        }
        BrowserFragment.mainActivity.updateSelectionViews();
        adapter.owner.statusText.setText(adapter.owner.getResources().getString(R.string.ma_tv_rl_status_text) + BrowserFragment.mainActivity.selectedItems.size());
    }

}
