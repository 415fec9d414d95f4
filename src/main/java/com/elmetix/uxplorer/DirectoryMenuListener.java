package com.elmetix.uxplorer;

import android.support.design.widget.Snackbar;
import android.support.v7.a.af;
import android.support.v7.widget.eb;
import android.view.MenuItem;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles the directory popup choices by item id: 0 opens a tab, 1 renames, 2 shows properties.
 */
class DirectoryMenuListener implements eb {

    final ItemMenuClickListener parent;

    DirectoryMenuListener(ItemMenuClickListener itemMenuClickListener) {
        this.parent = itemMenuClickListener;
    }

    public boolean a(MenuItem item) {

        af builder;

        switch (item.getItemId()) {

            case 0: { /* Open in new tab. */

                // A new tab opens only for a readable directory that the owning fragment does not
                // restrict.
                if (parent.adapter.files.get(parent.position).isDirectory() && parent.adapter.files.get(parent.position).canRead() && !parent.adapter.owner.isRestricted(parent.adapter.files.get(parent.position))) {
                    // The current time in milliseconds is passed along with the directory when the
                    // tab is opened.
                    BrowserFragment.mainActivity.openTab(parent.adapter.files.get(parent.position), System.currentTimeMillis(), false);
                } else {
                    Snackbar.a(BrowserFragment.mainActivity.rootView, "No permissions to open this file/directory.", Snackbar.LENGTH_SHORT).a();
                }
                break;
            }

            case 1: { /* Rename */

                // Rename dialog prefilled with the current name, so the user edits rather than
                // retypes it.
                builder = new af(BrowserFragment.mainActivity.rootView.getContext());
                builder.a("Rename Folder : " + parent.adapter.files.get(parent.position).getName());
                final EditText nameInput = new EditText(BrowserFragment.mainActivity.rootView.getContext());
                nameInput.setHint("Enter new folder name");
                nameInput.setSingleLine(true);
                nameInput.setTextColor(parent.adapter.owner.getResources().getColor(R.color.colorText));
                nameInput.setHintTextColor(parent.adapter.owner.getResources().getColor(R.color.divider));
                nameInput.setText(parent.adapter.files.get(parent.position).getName());

                builder.a(nameInput, 10, 10, 10, 10);
                builder.a("Rename", new RenameFolderConfirmListener(this, nameInput));
                builder.b("Cancel", new RenameFolderCancelListener(this));

                builder.b().show();

                break;
            }
            case 2: { /* Properties */

                // Collects the contents of the folder recursively so the dialog can show a file
                // count.
                ArrayList<File> contentSize = new ArrayList<>();
                BrowserFragment.collectFiles(contentSize, parent.adapter.files.get(parent.position));

                builder = new af(BrowserFragment.mainActivity.rootView.getContext());
                builder.a(parent.adapter.files.get(parent.position).getName());

                // Three read-only lines of path, content count and the rwx string from the
                // adapter.
                String[] options = new String[]{"Path : " + parent.adapter.files.get(parent.position).getAbsolutePath(), "Contents : " + contentSize.size() + " Files", "Permissions : " + parent.adapter.getPermissions(parent.position)};
                builder.a(options, new DirectoryPropertiesListener(this));

                builder.a("Done", new DirectoryPropertiesDoneListener(this));

                builder.b().show();
                break;
            }

        }

        // Returns false after every choice, whatever was picked.
        return false;
    }

}
