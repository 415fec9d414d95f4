/*
 * Handles a tap on one row of the file list, using the adapter and the row position captured when
 * the listener was built. When the shared BrowserFragment.selectionMode flag is off, a readable,
 * unrestricted directory opens in the current tab. A readable file is either offered to a viewer
 * app or, in single pick mode, returned to the calling activity, and anything else shows a
 * snackbar. When selection mode is on, directories open the same way, while files toggle their
 * checkbox and their entry in mainActivity.selectedItems, keyed by absolute path. Each branch then
 * asks the adapter to redraw.
 */
package com.elmetix.uxplorer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

/*
 * Click on a file list item, both in normal and in multi-selection mode.
 */
class BrowserItemClickListener implements View.OnClickListener {
    /**
     * Adapter whose files list and owner fragment the click reads and changes; position indexes
     * into adapter.files.
     */
    final BrowserListAdapter adapter;
    final int position;
    /**
     * Row holder whose checkbox and highlight are toggled when a file is tapped in selection mode.
     */
    final FileItemHolder holder;

    BrowserItemClickListener(BrowserListAdapter adapter, int position, FileItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // selectionMode is static, so one flag governs taps in every BrowserFragment tab.
        if (!BrowserFragment.selectionMode) {
            // A directory is entered only if it is readable and the owner does not report it as
            // restricted; a directory failing either test skips the isFile branch too and ends at
            // the snackbar.
            if (adapter.files.get(position).isDirectory() && adapter.files.get(position).canRead() && !adapter.owner.isRestricted(adapter.files.get(position))) {
                // Path and tag are removed and rewritten in the fragment arguments so the
                // arguments describe the directory now shown.
                adapter.owner.getArguments().remove("path");
                adapter.owner.getArguments().putString("path", adapter.files.get(position).getAbsolutePath());
                adapter.owner.getArguments().remove("tag");
                // The tag is the current time in milliseconds, giving the tab a fresh key for
                // scrollPositions and findPositionByTag.
                adapter.owner.getArguments().putLong("tag", System.currentTimeMillis());
                // child is cleared both in the arguments and on the fragment, so neither copy
                // carries over from the old directory.
                adapter.owner.getArguments().remove("child");
                adapter.owner.child = null;
                // path and tabId are read back from the arguments, so the fields always equal what
                // was just stored there.
                adapter.owner.path = adapter.owner.getArguments().getString("path");
                adapter.owner.tabId = adapter.owner.getArguments().getLong("tag");
                // updateTab rewrites the selected tab's path, tag and title before
                // FileListLoadTask is started for the new directory.
                BrowserFragment.mainActivity.tabPagerAdapter.updateTab(adapter.files.get(position), adapter.owner.tabId, BrowserFragment.mainActivity.tabLayout);
                new FileListLoadTask(adapter.owner, adapter.files.get(position)).execute();
                // In multi-pick mode, entering a directory turns selection mode on, so the next
                // file taps select files instead of opening them.
                if (BrowserFragment.mainActivity.multiSelectMode && BrowserFragment.mainActivity.pickMode) {
                    BrowserFragment.selectionMode = true;
                    BrowserFragment.mainActivity.updateSelectionViews();
                }

            } else if (adapter.files.get(position).isFile() && adapter.files.get(position).canRead()) {
                // Files open unless the activity is in single pick mode (pickMode set,
                // multiSelectMode clear); multi-pick outside selection mode still opens them.
                if (!(BrowserFragment.mainActivity.pickMode && !BrowserFragment.mainActivity.multiSelectMode)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri path = Uri.fromFile(adapter.files.get(position));
                    intent.setDataAndType(path, BrowserFragment.getMimeType(path));
                    // The tab's current scroll position is copied into savedPositions before
                    // control passes to another app.
                    BrowserFragment.mainActivity.savedPositions.put(adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(adapter.owner.tabId));
                    if (intent.resolveActivity(BrowserFragment.mainActivity.getPackageManager()) != null) {
                        adapter.owner.startActivity(Intent.createChooser(intent, "" + adapter.files.get(position).getName()));
                    } else {
                        intent.setDataAndType(path, "*/*");
                        adapter.owner.startActivity(Intent.createChooser(intent, "No relavent application found to open ~\n" + adapter.files.get(position).getName()));
                    }
                } else {
                    // single pick: hand the file back to the caller
                    Uri path = Uri.fromFile(adapter.files.get(position));
                    Intent returnIntent = new Intent();
                    returnIntent.setData(path);
                    returnIntent.setAction(Intent.ACTION_SEND);
                    // The file goes back both as the data and as EXTRA_STREAM.
                    returnIntent.putExtra(Intent.EXTRA_STREAM, path);
                    // The read grant lets the calling app open the returned file URI.
                    returnIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // RESULT_OK followed by finish closes the picker and delivers returnIntent to
                    // the activity that started it.
                    BrowserFragment.mainActivity.setResult(Activity.RESULT_OK, returnIntent);
                    BrowserFragment.mainActivity.finish();
                }

            } else {
                Snackbar.make(BrowserFragment.mainActivity.tabLayout, "No permission to open this file/directory.", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            // As in normal mode, child is dropped when entering a directory here.
            if (adapter.files.get(position).isDirectory() && adapter.files.get(position).canRead() && !adapter.owner.isRestricted(adapter.files.get(position))) {
                adapter.owner.getArguments().remove("path");
                adapter.owner.getArguments().putString("path", adapter.files.get(position).getAbsolutePath());
                adapter.owner.getArguments().remove("tag");
                adapter.owner.getArguments().putLong("tag", System.currentTimeMillis());
                adapter.owner.getArguments().remove("child");
                adapter.owner.child = null;
                adapter.owner.path = adapter.owner.getArguments().getString("path");
                adapter.owner.tabId = adapter.owner.getArguments().getLong("tag");
                BrowserFragment.mainActivity.tabPagerAdapter.updateTab(adapter.files.get(position), adapter.owner.tabId, BrowserFragment.mainActivity.tabLayout);
                new FileListLoadTask(adapter.owner, adapter.files.get(position)).execute();
                if (BrowserFragment.mainActivity.multiSelectMode && BrowserFragment.mainActivity.pickMode) {
                    BrowserFragment.selectionMode = true;
                    BrowserFragment.mainActivity.updateSelectionViews();
                }

            } else if (adapter.files.get(position).isFile() && adapter.files.get(position).canRead()) {
                // Tapping toggles the check: unchecking removes the path from selectedItems,
                // checking stores this holder under the path, so each selected file has one entry.
                if (holder.getCheckBox().isChecked()) {
                    holder.deselectItem();
                    BrowserFragment.mainActivity.selectedItems.remove(adapter.files.get(position).getAbsolutePath());

                } else {
                    holder.getCheckBox().setChecked(true);
                    holder.selectItem();
                    BrowserFragment.mainActivity.selectedItems.put(adapter.files.get(position).getAbsolutePath(), holder);
                }

            } else {
                Snackbar.make(BrowserFragment.mainActivity.tabLayout, "No permissions to open this file/directory.", Snackbar.LENGTH_SHORT).show();
            }
        }
        // Runs after every branch so check marks and list contents match the new state.
        adapter.notifyDataSetChanged();
    }
}
