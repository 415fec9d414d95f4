/*
 * Opens a full-screen dialog listing the selected files, or shows a short snackbar when nothing is
 * selected. The dialog is stored in activity.dialog, where the back button dismisses it and the
 * open listeners check whether it is showing. Its list uses a FileListAdapter over the File
 * objects in the selectedItems values. Its done button opens the file options sheet.
 */
package com.elmetix.uxplorer;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

class ShowMultiSelectClickListener implements View.OnClickListener {

	final MainActivity activity;

	ShowMultiSelectClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	public void onClick(View view) {
		// Check for empty list
		if (activity.selectedItems.size() == 0) {
			Snackbar.make(view, "List is empty.", Snackbar.LENGTH_SHORT).show();
		} else {
			// Built from the multi-select cancel button's context and themed with the AppCompat
			// light dialog style.
			activity.dialog = new Dialog(
					activity.multiSelectCancelButton.getContext(),
					R.style.Base_Theme_AppCompat_Light_Dialog);
			View target = LayoutInflater.from(
					activity.multiSelectCancelButton.
							getContext()).inflate(R.layout.dialog_multiselect_list, null);
			ListView multiSelectListView = (ListView)
					target.findViewById(R.id.msl_lv);
			Button multiSelectBack = (Button)
					target.findViewById(R.id.msl_back);
			Button multiSelectDone = (Button)
					target.findViewById(R.id.msl_done);
			multiSelectBack.setOnClickListener(new MultiSelectBackClickListener(this));
			multiSelectDone.setText(activity.getResources().
					getString(R.string.ma_bt_opt_title));
			multiSelectDone.setOnClickListener(new MultiSelectDoneClickListener(this));
			ArrayList<File> tabFiles = new ArrayList<>();
			// Files are copied in the key set's iteration order, which sets the row order in the
			// list.
			Set<String> keys = activity.selectedItems.keySet();
			for (String k : keys) {
				tabFiles.add(activity.selectedItems.get(k).file);
			}
			// The adapter gets this copy, so a row's remove button has to update both tabFiles and
			// selectedItems, which RemoveSelectedFileClickListener does.
			multiSelectListView.setAdapter(new FileListAdapter(
					activity, activity.tabLayout.getContext(), tabFiles, multiSelectListView));
			// Window attributes are copied from the dialog, then set to fill the screen and dim
			// the background by 0.8.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(activity.dialog.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			lp.dimAmount = 0.8f;
			// Window features have to be requested before setContentView, otherwise the platform
			// throws.
			activity.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// Swipe-to-dismiss is the API 20 feature covered by the KITKAT_WATCH target
			// annotation.
			activity.dialog.getWindow().requestFeature(Window.FEATURE_SWIPE_TO_DISMISS);
			activity.dialog.setContentView(target);
			activity.dialog.show();
			// The size and dim take effect once the window has been shown.
			activity.dialog.getWindow().setAttributes(lp);
		}
	}
}
