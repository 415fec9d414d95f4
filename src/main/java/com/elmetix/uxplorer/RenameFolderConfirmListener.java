/*
 * Applies a folder rename when the dialog's Rename button is pressed, with the target built from
 * the owning fragment's current path and the typed name. If that target exists, a snackbar is
 * shown and nothing changes. Otherwise every tab whose path starts with the folder's old absolute
 * path is closed and removed before the rename. The rename is then attempted, and the tab now on
 * screen is reloaded whatever the outcome.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.widget.EditText;

import java.io.File;

class RenameFolderConfirmListener implements DialogInterface.OnClickListener {
    final DirectoryMenuListener parent;
    final EditText nameInput;

    RenameFolderConfirmListener(DirectoryMenuListener parent,
                                EditText nameInput) {
        this.parent = parent;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String targetName = nameInput.getText().toString();
        File f = new File(parent.parent.adapter.owner.path, targetName);

        if (f.exists()) {

            Snackbar.make(BrowserFragment.mainActivity.tabLayout, "Directory exists.", Snackbar.LENGTH_SHORT).show();

        } else {

            // Renaming /sdcard/Music, for example, closes tabs at /sdcard/Music and
            // /sdcard/Music/Rock, since both paths start with it. getCount is re-read on each pass
            // because removals shrink it.
            for (int i = 0; i < BrowserFragment.mainActivity.tabPagerAdapter.getCount(); i++) {
                BrowserFragment df = BrowserFragment.mainActivity.tabPagerAdapter.getFragment(i);
                if (df.path.startsWith(parent.parent.adapter.files.get(parent.parent.position).getAbsolutePath())) {
                    df.close();
                    // After removeTab, getCount shrinks and i steps back, so the tab that shifts
                    // into slot i is checked too.
                    BrowserFragment.mainActivity.tabPagerAdapter.removeTab(i--);
                    BrowserFragment.mainActivity.tabPagerAdapter.notifyDataSetChanged();
                }
            }

            try {

                // A false return shows a snackbar; a thrown exception opens the error dialog
                // instead.
                if (!parent.parent.adapter.files.get(parent.parent.position).renameTo(f)) {
                    Snackbar.make(BrowserFragment.mainActivity.tabLayout, "Renaming failed.", Snackbar.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                ErrorDialog ed = new ErrorDialog(BrowserFragment.mainActivity.tabLayout.getContext(), "Error!", e.getMessage() + "\n" + e.getCause());
                ed.addButton("Ok", new RenameFolderErrorOkListener(this));
                ed.addReportButton(e);
                ed.show();
            }

            // The current item is read after the removals, so it may belong to a different tab
            // than before. If getFragment returns null, nothing is reloaded.
            BrowserFragment frag = BrowserFragment.mainActivity.tabPagerAdapter.getFragment(BrowserFragment.mainActivity.viewPager.getCurrentItem());
            if (frag != null) frag.reload();

        }

    }
}
