/*
 * Runs the action picked from a file row's popup menu, whose item ids 0 to 4 come from
 * ItemMenuClickListener: open, rename, open as a chosen type, send, and properties. Opening hands
 * the file URI to another app through a chooser, after storing the tab's scroll position in
 * savedPositions so RestoreSelection can return the list to it. Send either returns the file to
 * the app that started the activity in pick mode, or starts multi-selection with this file
 * checked. Rename and "open as" only build dialogs; their listeners do the work.
 */
package com.elmetix.uxplorer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.EditText;

import java.io.File;

class FileMenuListener implements PopupMenu.OnMenuItemClickListener {

    final ItemMenuClickListener parent;

    FileMenuListener(ItemMenuClickListener itemMenuClickListener) {
        this.parent = itemMenuClickListener;
    }

    /**
     * Returns false in every case.
     */
    public boolean onMenuItemClick(MenuItem item) {

        AlertDialog.Builder builder;

        switch (item.getItemId()) {
            case 0: { /* Open w/ */

                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.fromFile(parent.adapter.files.get(parent.position));
                // The MIME type is guessed from the file URI by BrowserFragment.getMimeType.
                String type = BrowserFragment.getMimeType(uri);
                i.setDataAndType(uri, type);

                BrowserFragment.mainActivity.savedPositions.put(parent.adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(parent.adapter.owner.tabId));

                if (i.resolveActivity(BrowserFragment.mainActivity.getPackageManager()) != null) {
                    BrowserFragment.mainActivity.savedPositions.put(parent.adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(parent.adapter.owner.tabId));
                    parent.adapter.owner.startActivity(Intent.createChooser(i, "" + parent.adapter.files.get(parent.position).getName()));
                } else {
                    i.setDataAndType(uri, "*/*");
                    parent.adapter.owner.startActivity(Intent.createChooser(i, "No relavent application found to open ~\n\n" + parent.adapter.files.get(parent.position).getName()));
                }
                break;

            }
            case 1: /* Rename */ {

                builder = new AlertDialog.Builder(BrowserFragment.mainActivity.tabLayout.getContext());
                builder.setTitle("Rename File : " + parent.adapter.files.get(parent.position).getName());
                final EditText nameInput = new EditText(BrowserFragment.mainActivity.tabLayout.getContext());
                nameInput.setHint("Enter new name");
                nameInput.setSingleLine(true);
                nameInput.setTextColor(parent.adapter.owner.getResources().getColor(R.color.colorText));
                nameInput.setHintTextColor(parent.adapter.owner.getResources().getColor(R.color.divider));
                nameInput.setText(parent.adapter.files.get(parent.position).getName());

                builder.setView(nameInput, 10, 10, 10, 10);
                // RenameFileConfirmListener keeps the EditText and reads its text only when Rename
                // is pressed.
                builder.setPositiveButton("Rename", new RenameFileConfirmListener(this, nameInput));
                builder.setNegativeButton("Cancel", new RenameFileCancelListener(this));

                builder.create().show();

                break;
            }
            case 2: { /* Open as */

                builder = new AlertDialog.Builder(BrowserFragment.mainActivity.tabLayout.getContext());
                builder.setTitle("Select Type");
                // The position of each label is the index OpenAsTypeListener switches on, so
                // reordering these labels changes which type gets opened.
                builder.setItems(new String[]{"Text", "Audio", "Video", "Android application Package", "All"}, new OpenAsTypeListener(this));
                builder.create().show();

                break;
            }

            case 3: { /* Send */

                // In pick mode with single selection, the file is returned at once instead of
                // being selected.
                if (BrowserFragment.mainActivity.pickMode && !BrowserFragment.mainActivity.multiSelectMode) {

                    Uri u = Uri.fromFile(parent.adapter.files.get(parent.position));
                    Intent i = new Intent();
                    i.setData(u);
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_STREAM, u);
                    // The read grant lets the receiving app open the URI.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // RESULT_OK carries the file uri to the activity that started this one.
                    BrowserFragment.mainActivity.setResult(Activity.RESULT_OK, i);
                    BrowserFragment.mainActivity.finish();
                    break;

                } else {
                    BrowserListAdapter adapter = (BrowserListAdapter) parent.adapter.owner.listView.getAdapter();
                    // If selection mode is already on, Send does nothing here.
                    if (!BrowserFragment.selectionMode) {
                        // Enter selection mode
                        BrowserFragment.mainActivity.updateSelectionViews();
                        BrowserFragment.selectionMode = true;
                        for (String s : BrowserFragment.mainActivity.itemHolders.keySet()) {
                            FileItemHolder holder = BrowserFragment.mainActivity.itemHolders.get(s);
                            // The parent directory row, files[0], gets no checkbox.
                            if (!holder.file.getAbsolutePath().contentEquals(adapter.files.get(0).getAbsolutePath())) {
                                // Show checkbox
                                holder.showCheckBox();
                            }
                        }

                        File clickedItem = adapter.files.get(parent.position);
                        // Checking the box also fires the SelectionToggleListener set on it in
                        // getView. selectedItems is keyed by path, so the explicit put below
                        // leaves a single entry.
                        BrowserFragment.mainActivity.itemHolders.get(clickedItem.getAbsolutePath()).getCheckBox().setChecked(true);
                        BrowserFragment.mainActivity.itemHolders.get(clickedItem.getAbsolutePath()).selectItem();
                        BrowserFragment.mainActivity.selectedItems.put(clickedItem.getAbsolutePath(), BrowserFragment.mainActivity.itemHolders.get(clickedItem.getAbsolutePath()));
                        BrowserFragment.mainActivity.updateSelectionViews();
                        // The status text is the label followed by the selection count, which here
                        // is typically 1.
                        parent.adapter.owner.statusText.setText(parent.adapter.owner.getResources().getString(R.string.ma_tv_rl_status_text) + BrowserFragment.mainActivity.selectedItems.size());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }

            case 4: {
                builder = new AlertDialog.Builder(BrowserFragment.mainActivity.tabLayout.getContext());
                builder.setTitle(parent.adapter.files.get(parent.position).getName());

                // Sizes use integer division and truncate: a 3,500,000-byte file shows 3 MB and
                // 3417 KB, and anything under 1024 bytes shows 0 KB.
                String[] options = new String[]{"Path : " + parent.adapter.files.get(parent.position).getAbsolutePath(),
                        "Size : " +
                                "\n\t\t\t\t>  " + parent.adapter.files.get(parent.position).length() / 1024 / 1024 + " MB" +
                                "\n\t\t\t\t>  " + parent.adapter.files.get(parent.position).length() / 1024 + " KB" +
                                "\n\t\t\t\t>  " + parent.adapter.files.get(parent.position).length() + " Bytes",
                        "Permissions : " + parent.adapter.getPermissions(parent.position)};

                // Both listeners have empty bodies, so tapping a line or Done only closes the
                // dialog.
                builder.setItems(options, new FilePropertiesListener(this));
                builder.setPositiveButton("Done", new FileMenuDialogListener(this));
                builder.create().show();
                break;
            }

        }

        return false;
    }

}
