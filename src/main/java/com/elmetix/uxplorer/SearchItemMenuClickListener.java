/*
 * Menu button of a search result row. It builds an Options dialog for the file at the stored
 * position. A directory gets one item handled by OpenInNewTabListener, and anything else gets two
 * items handled by OpenParentListener.
 */
package com.elmetix.uxplorer;

import android.view.View;

import java.io.File;

class SearchItemMenuClickListener implements View.OnClickListener {

	final SearchResultAdapter adapter;
	final int position;

	SearchItemMenuClickListener(SearchResultAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		android.support.v7.app.AlertDialog.Builder alertdialogbuilder =
				new android.support.v7.app.AlertDialog.Builder(adapter.activity.tabLayout.getContext());
		alertdialogbuilder.setTitle("Options");
		// The list is read at click time, so the stored position must still be a valid index into
		// adapter.files.
		if (((File) adapter.files.get(position)).isDirectory()) {
			alertdialogbuilder.setItems(
					new CharSequence[]{
							"Open in new tab",
					},
					new OpenInNewTabListener(this));
		} else {
			alertdialogbuilder.setItems(
					new CharSequence[]{
							"Open",
							"Open parent directory",
					},
					new OpenParentListener(this));
		}
		alertdialogbuilder.create().show();
	}
}
