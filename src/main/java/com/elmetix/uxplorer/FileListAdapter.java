/*
 * Adapter that shows a list of File objects as card rows. Each row has the file's name, a size or
 * file-count subtitle, a remove button and a tap handler. The card elevation setting is read once,
 * in the constructor, from the settings database. Each row is inflated once and appended to
 * inflatedViews, and later getView calls read rows back from that list by position.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends BaseAdapter {

	ListView listView;
	ArrayList files;
	Context context;
	LayoutInflater inflater;
	/**
	 * Chooses between the default card elevation and a flat card. The constructor overwrites it
	 * from settings.
	 */
	boolean showElevation = false;
	/**
	 * Holds row views in the order they were first inflated. getView reads them back by position
	 * index.
	 */
	ArrayList inflatedViews = new ArrayList();
	final MainActivity activity;

	FileListAdapter(MainActivity activity, Context context, ArrayList files, ListView listView) {
		this.activity = activity;
		this.context = context;
		SettingsDatabase prefs = new SettingsDatabase(activity.getApplicationContext());
		showElevation = prefs.isCardView();
		this.files = files;
		this.listView = listView;
		inflater = LayoutInflater.from(context);
	}

	public File getFile(int i) {
		return ((File) files.get(i));
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int i) {
		return getFile(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Inflate list item
		if (inflatedViews.size() - 1 >= position &&
				inflatedViews.get(position) != null) {
			// Returns the stored row when the list is long enough to hold this index and the entry
			// is non-null. The recycled view passed in is ignored in that case.
			return (View) inflatedViews.get(position);
		} else {
			view = inflater.inflate(R.layout.multiselect_list_item, parent, false);
			inflatedViews.add(view);
			final File currentFile = (File) files.get(position);
			// For a directory, the subtitle count is the size fileItems reaches after being
			// filled. For a file the list stays empty and the file's length is shown instead.
			ArrayList fileItems = new ArrayList();
			if (currentFile.isDirectory()) {
				BrowserFragment.collectFilesRecursive(fileItems, currentFile);
			}
			CardView cardView = (CardView) view.findViewById(R.id.mli_cv);
			// When enabled, the card uses the library's default elevation dimension. Otherwise it
			// uses 0, which gives a flat row.
			if (showElevation) {
				cardView.setCardElevation(activity.getResources().
						getDimension(R.dimen.cardview_default_elevation));
			} else {
				cardView.setCardElevation(0);
			}
			((TextView) view.findViewById(R.id.mli_title)).
					setText(currentFile.getName());
			((TextView) view.findViewById(R.id.mli_stitle)).
					setText(currentFile.isFile() ?
							"File | Size : " + activity.formatSize(currentFile.length()) :
							"Directory | File count : " + fileItems.size());
			// The remove button and the row itself each get a listener bound to this adapter and
			// this row's File.
			view.findViewById(R.id.mli_remove).
					setOnClickListener(new RemoveSelectedFileClickListener(this, currentFile));
			view.setOnClickListener(new FileItemClickListener(this, currentFile));
		}
		return view;
	}
}
