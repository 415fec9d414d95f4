/*
 * Builds and shows the popup menu behind a row's menu button, choosing a folder menu or a file
 * menu by what the row's file is on disk at click time. Each menu item's id is the case number
 * that DirectoryMenuListener or FileMenuListener switches on, so the ids here and there must
 * change together. Those listeners find the file through the adapter, position and holder stored
 * here.
 */
package com.elmetix.uxplorer;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.view.View;

class ItemMenuClickListener implements View.OnClickListener {

    final BrowserListAdapter adapter;
    final int position;
    final FileItemHolder holder;

    ItemMenuClickListener(BrowserListAdapter browserListAdapter, int position, FileItemHolder holder) {
        this.adapter = browserListAdapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {

        // isDirectory and isFile are both false for a path that no longer exists, which lands in
        // the snackbar branch.
        if (adapter.files.get(position).isDirectory()) { /* Directory menu building */

            PopupMenu popupMenu = new PopupMenu(adapter.owner.listView.getContext(), holder.getMenuButton());
            popupMenu.getMenu().add(0, 0, 0, "Open in new tab");
            popupMenu.getMenu().add(0, 1, 1, "Rename");
            popupMenu.getMenu().add(0, 2, 2, "Properties");

            /* Disable the rename menu item for 'parent directory' */
            if (position == 0) {
                // Index 1 is Rename, the second item added, and position 0 is the parent directory
                // row.
                popupMenu.getMenu().getItem(1).setEnabled(false);
            }

            popupMenu.setOnMenuItemClickListener(new DirectoryMenuListener(ItemMenuClickListener.this));
            popupMenu.show();

        } else if (adapter.files.get(position).isFile()) { /* File menu building */

            PopupMenu popupMenu = new PopupMenu(adapter.owner.listView.getContext(), holder.getMenuButton());
            popupMenu.getMenu().add(0, 0, 0, "Open");
            popupMenu.getMenu().add(0, 1, 1, "Rename");
            popupMenu.getMenu().add(0, 2, 2, "Open as");
            popupMenu.getMenu().add(0, 3, 3, "Send");
            popupMenu.getMenu().add(0, 4, 4, "Properties");

            popupMenu.setOnMenuItemClickListener(new FileMenuListener(ItemMenuClickListener.this));
            popupMenu.show();

        } else { /* Unknown item */
            Snackbar.make(v, "Unsupported Item", Snackbar.LENGTH_SHORT).show();
        }

    }

}
