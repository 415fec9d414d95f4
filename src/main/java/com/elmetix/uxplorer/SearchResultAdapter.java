/*
 * Adapter that turns a list of File search results into card rows with a folder or file icon, the
 * name, a type label, a menu button and a tap handler. Rows are cached in viewCache by absolute
 * path. getView returns a cached row only when the list view also passes a recycled view;
 * otherwise it inflates a new row and replaces the cache entry for that path. The card elevation
 * flag is read from settings once, in the constructor.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class SearchResultAdapter extends BaseAdapter {

	ArrayList files;
	Context context;
	boolean showElevation = false;
	LayoutInflater inflater;
	/**
	 * Maps an absolute path to the row view built for it. getView adds or replaces entries, and no
	 * shown code removes them.
	 */
	HashMap viewCache = new HashMap();
	final MainActivity activity;

	SearchResultAdapter(MainActivity activity, Context context, ArrayList files) {
		this.activity = activity;
		SettingsDatabase settings = new SettingsDatabase(activity.getApplicationContext());
		showElevation = settings.isCardView();
		this.files = files;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Casts the element at i to File. An index outside the list makes ArrayList.get throw.
	 */
	public synchronized File getFile(int i) {
		return ((File) files.get(i));
	}

	@Override
	public synchronized int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int i) {
		return getFile(i);
	}

	@Override
	public synchronized long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Get source view
		if (view != null &&
				viewCache.get(((File) files.get(position)).getAbsolutePath()) != null) {
			// A cache hit needs both a recycled view and a stored row for this path. The recycled
			// view is then set aside in favor of the cached row.
			return (View) viewCache.get(((File) files.get(position)).getAbsolutePath());
		}
		// Inflate new view, if it is not in cache
		view = inflater.inflate(R.layout.search_list_item, parent, false);
		// The row is stored before binding, and the same object is bound below, so the cache ends
		// up holding the finished row.
		viewCache.put(((File) files.get(position)).getAbsolutePath(), view);
		CardView cv = (CardView) view.findViewById(R.id.sli_cv);
		ImageView image = (ImageView)
				view.findViewById(R.id.sli_iv);
		ImageButton menu = (ImageButton)
				view.findViewById(R.id.sli_menu);
		TextView title = (TextView)
				view.findViewById(R.id.sli_title);
		TextView subtitle = (TextView)
				view.findViewById(R.id.sli_stitle);
		if (showElevation) {
			cv.setCardElevation(activity.getResources().
					getDimension(R.dimen.cardview_default_elevation));
		} else {
			cv.setCardElevation(0);
		}
		// Directories show the folder drawable and everything else the file drawable. The subtitle
		// below applies the same directory test.
		image.setImageDrawable(
				((File) files.get(position)).isDirectory() ?
						activity.getResources().getDrawable(R.drawable.ic_folder) :
						activity.getResources().getDrawable(R.drawable.ic_file));
		title.setText(
				((File) files.get(position)).getName());
		subtitle.setText(
				((File) files.get(position)).isDirectory() ? "Directory" : "File");
		// The menu listener gets the position, not the File, and reads adapter.files at that index
		// only when clicked.
		menu.setOnClickListener(new SearchItemMenuClickListener(this, position));
		view.setOnClickListener(new OpenResultClickListener(this, position));
		return view;
	}
}
