/*
 * Shows a four-item dialog for the files selected in the MainActivity and starts the task for the
 * chosen item. Copy and move target the folder of the tab currently shown in the view pager.
 * Delete and share need no destination.
 */
package com.elmetix.uxplorer;

import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The options for the selected files: copy or move them into the current tab's folder, delete them
 * or share them.
 */
public class FileOptionsSheet extends DialogFragment implements DialogInterface.OnClickListener {

    MainActivity activity;
    ArrayList<String> selectedItems = new ArrayList<>();
    ArrayList<Uri> shareUris = new ArrayList<>();
    ClipData clipData;

    static FileOptionsSheet newInstance() {
        return new FileOptionsSheet();
    }

    String getSheetTag() {
        return "options";
    }

    /**
     * The type family before the slash: "image" for "image/png".
     */
    static String toMimeWildcard(String type) {
        // The type must contain a slash; otherwise indexOf returns -1 and substring throws.
        return type.substring(0, type.indexOf('/'));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.ma_bt_opt_title));
        builder.setItems(new CharSequence[]{"Copy here", "Move here", "Delete", "Share"}, this);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The destination is the folder of the tab on screen when the item is tapped, not when the
        // dialog was opened.
        File destination = new File(activity.tabPagerAdapter.getItem(activity.viewPager.getCurrentItem()).path);
        switch (which) {
            // The indexes follow the item order set in onCreateDialog; any other index does
            // nothing.
            case 0:
                new CopyTask(this, destination).execute();
                break;
            case 1:
                new MoveTask(this, destination).execute();
                break;
            case 2:
                new DeleteTask(this).execute();
                break;
            case 3:
                new ShareTask(this).execute();
                break;
        }
    }
}
