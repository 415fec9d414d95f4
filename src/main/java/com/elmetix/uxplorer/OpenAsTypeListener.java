/*
 * Opens a file with a MIME type the user picks from the "Select Type" list in FileMenuListener,
 * where which is the index of the chosen label. Each branch sets the type on an ACTION_VIEW
 * intent, checks that some activity can handle it, stores the tab's scroll position in
 * savedPositions, and starts a chooser titled with the file name. The package branch switches the
 * action to ACTION_INSTALL_PACKAGE instead. The file is reached through the parent chain: the
 * FileMenuListener's ItemMenuClickListener holds the adapter and row position.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;

class OpenAsTypeListener implements DialogInterface.OnClickListener {

    final FileMenuListener parent;

    OpenAsTypeListener(FileMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(parent.parent.adapter.files.get(parent.parent.position));
        // Only the package branch uses this guess; the other branches use wildcard types.
        String guessedType = BrowserFragment.getMimeType(uri);
        // An index outside 0 to 4 matches no case, and nothing happens.
        switch (which) {
            case 0:
                i.setDataAndType(uri, "text/*");
                if (i.resolveActivity(BrowserFragment.mainActivity.getPackageManager()) != null) {
                    // The position is saved before leaving so RestoreSelection can scroll this tab
                    // back to it.
                    BrowserFragment.mainActivity.savedPositions.put(parent.parent.adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(parent.parent.adapter.owner.tabId));
                    parent.parent.adapter.owner.startActivity(Intent.createChooser(i, "" + parent.parent.adapter.files.get(parent.parent.position).getName()));
                } else {
                    Snackbar.make(parent.parent.adapter.owner.listView, "No application found.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            // Index 1 is "Audio".
            case 1:
                i.setDataAndType(uri, "audio/*");
                if (i.resolveActivity(BrowserFragment.mainActivity.getPackageManager()) != null) {
                    BrowserFragment.mainActivity.savedPositions.put(parent.parent.adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(parent.parent.adapter.owner.tabId));
                    parent.parent.adapter.owner.startActivity(Intent.createChooser(i, "" + parent.parent.adapter.files.get(parent.parent.position).getName()));
                } else {
                    Snackbar.make(parent.parent.adapter.owner.listView, "No application found.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            // Index 2 is "Video".
            case 2:
                i.setDataAndType(uri, "video/*");
                if (i.resolveActivity(BrowserFragment.mainActivity.getPackageManager()) != null) {
                    BrowserFragment.mainActivity.savedPositions.put(parent.parent.adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(parent.parent.adapter.owner.tabId));
                    parent.parent.adapter.owner.startActivity(Intent.createChooser(i, "" + parent.parent.adapter.files.get(parent.parent.position).getName()));
                } else {
                    Snackbar.make(parent.parent.adapter.owner.listView, "No application found.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            // Index 3 is the application package entry: the action becomes install, and the type
            // is whatever getMimeType guessed rather than a fixed value.
            case 3:
                i.setAction(Intent.ACTION_INSTALL_PACKAGE);
                i.setDataAndType(uri, guessedType);
                if (i.resolveActivity(BrowserFragment.mainActivity.getPackageManager()) != null) {
                    BrowserFragment.mainActivity.savedPositions.put(parent.parent.adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(parent.parent.adapter.owner.tabId));
                    parent.parent.adapter.owner.startActivity(Intent.createChooser(i, "" + parent.parent.adapter.files.get(parent.parent.position).getName()));
                } else {
                    Snackbar.make(parent.parent.adapter.owner.listView, "No application found.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 4:
                i.setDataAndType(uri, "*/*");
                if (i.resolveActivity(BrowserFragment.mainActivity.getPackageManager()) != null) {
                    BrowserFragment.mainActivity.savedPositions.put(parent.parent.adapter.owner.tabId, BrowserFragment.mainActivity.scrollPositions.get(parent.parent.adapter.owner.tabId));
                    parent.parent.adapter.owner.startActivity(Intent.createChooser(i, "" + parent.parent.adapter.files.get(parent.parent.position).getName()));
                } else {
                    Snackbar.make(parent.parent.adapter.owner.listView, "No application found.", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }

    }

}
