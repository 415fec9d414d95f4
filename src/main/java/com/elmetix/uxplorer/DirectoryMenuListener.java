/*
 * Runs the action picked from a folder row's popup menu, whose item ids 0 to 2 are assigned in
 * ItemMenuClickListener. The actions are opening the folder in a new tab, renaming it through a
 * text dialog, and showing its path, recursive content count and permissions. The row is found
 * through the ItemMenuClickListener's adapter and position. RenameFolderConfirmListener finishes a
 * rename, using the EditText that holds the new name.
 */
package com.elmetix.uxplorer;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

class DirectoryMenuListener implements PopupMenu.OnMenuItemClickListener {

    final ItemMenuClickListener parent;

    DirectoryMenuListener(ItemMenuClickListener itemMenuClickListener) {
        this.parent = itemMenuClickListener;
    }

    /**
     * Returns false in every case.
     */
    public boolean onMenuItemClick(MenuItem item) {

        AlertDialog.Builder builder;

        switch (item.getItemId()) {

            case 0: { /* Open in new tab. */

                // A new tab opens only for a readable directory that the owning fragment does not
                // mark restricted; anything else shows a snackbar. The current time is passed to
                // openDirectory along with the folder.
                if (parent.adapter.files.get(parent.position).isDirectory() && parent.adapter.files.get(parent.position).canRead() && !parent.adapter.owner.isRestricted(parent.adapter.files.get(parent.position))) {
                    BrowserFragment.mainActivity.openDirectory(parent.adapter.files.get(parent.position), System.currentTimeMillis(), false);
                } else {
                    Snackbar.make(BrowserFragment.mainActivity.tabLayout, "No permissions to open this file/directory.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            }

            case 1: { /* Rename */

                builder = new AlertDialog.Builder(BrowserFragment.mainActivity.tabLayout.getContext());
                builder.setTitle("Rename Folder : " + parent.adapter.files.get(parent.position).getName());
                final EditText nameInput = new EditText(BrowserFragment.mainActivity.tabLayout.getContext());
                nameInput.setHint("Enter new folder name");
                nameInput.setSingleLine(true);
                nameInput.setTextColor(parent.adapter.owner.getResources().getColor(R.color.colorText));
                nameInput.setHintTextColor(parent.adapter.owner.getResources().getColor(R.color.divider));
                // The field starts out holding the current name.
                nameInput.setText(parent.adapter.files.get(parent.position).getName());

                builder.setView(nameInput, 10, 10, 10, 10);
                builder.setPositiveButton("Rename", new RenameFolderConfirmListener(this, nameInput));
                builder.setNegativeButton("Cancel", new RenameFolderCancelListener(this));

                builder.create().show();

                break;
            }
            case 2: { /* Properties */

                // collectFilesRecursive fills this list with the folder's contents, and its size
                // becomes the "Contents" line. A walk that collects 12 entries shows "Contents :
                // 12 Files".
                ArrayList<File> contentSize = new ArrayList<>();
                BrowserFragment.collectFilesRecursive(contentSize, parent.adapter.files.get(parent.position));

                builder = new AlertDialog.Builder(BrowserFragment.mainActivity.tabLayout.getContext());
                builder.setTitle(parent.adapter.files.get(parent.position).getName());

                String[] options = new String[]{"Path : " + parent.adapter.files.get(parent.position).getAbsolutePath(), "Contents : " + contentSize.size() + " Files", "Permissions : " + parent.adapter.getPermissions(parent.position)};
                // Both this list listener and the Done listener have empty bodies, so the dialog
                // only displays information.
                builder.setItems(options, new DirectoryPropertiesListener(this));

                builder.setPositiveButton("Done", new DirectoryPropertiesDoneListener(this));

                builder.create().show();
                break;
            }

        }

        return false;
    }

}
