/*
 * Applies a file rename when the dialog's Rename button is pressed, building the target from the
 * owning fragment's current path and the typed name. If the target already exists, only a snackbar
 * is shown. Otherwise the file's selection entry is dropped, the rename is attempted, the
 * selection count is refreshed, and the tab on screen is reloaded whether or not the rename
 * succeeded.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.widget.EditText;

import java.io.File;

class RenameFileConfirmListener implements DialogInterface.OnClickListener {

    final FileMenuListener parent;
    final EditText nameInput;

    RenameFileConfirmListener(FileMenuListener parent,
                              EditText nameInput) {
        this.parent = parent;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String targetName = nameInput.getText().toString();
        File f = new File(parent.parent.adapter.owner.path, targetName);
        if (f.exists()) {
            Snackbar.make(BrowserFragment.mainActivity.tabLayout, "Another file with this name already exists.", Snackbar.LENGTH_SHORT).show();
        } else {

            // The entry is removed before the attempt, so even a failed rename unselects the file.
            if (BrowserFragment.mainActivity.selectedItems.get(parent.parent.adapter.files.get(parent.parent.position).getAbsolutePath()) != null) {
                BrowserFragment.mainActivity.selectedItems.remove(parent.parent.adapter.files.get(parent.parent.position).getAbsolutePath());
            }
            try {

                // renameTo reports failure by returning false, which shows a snackbar. Only thrown
                // exceptions reach the error dialog, which also offers a report button.
                if (!parent.parent.adapter.files.get(parent.parent.position).renameTo(f)) {
                    Snackbar.make(BrowserFragment.mainActivity.tabLayout, "Renaming failed.", Snackbar.LENGTH_SHORT).show();
                }

                // The status text is the label plus the count, one lower if the file had been
                // selected.
                parent.parent.adapter.owner.statusText.setText(parent.parent.adapter.owner.getResources().getString(R.string.ma_tv_rl_status_text) + BrowserFragment.mainActivity.selectedItems.size());

            } catch (Exception e) {
                ErrorDialog ed = new ErrorDialog(BrowserFragment.mainActivity.tabLayout.getContext(), "Error!", e.getMessage() + "\n" + e.getCause());
                ed.addButton("Ok", new RenameFileErrorOkListener(this));
                ed.addReportButton(e);
                ed.show();
            }

            // The fragment for the current pager item is reloaded; if getFragment returns null,
            // nothing is reloaded.
            BrowserFragment frag = BrowserFragment.mainActivity.tabPagerAdapter.getFragment(BrowserFragment.mainActivity.viewPager.getCurrentItem());
            if (frag != null) frag.reload();
        }
    }
}
