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
		android.support.v7.a.af alertdialogbuilder =
				new android.support.v7.a.af(adapter.activity.tabLayout.getContext());
		alertdialogbuilder.a("Options");
		// A directory offers only "new tab". A file offers open or open parent, in that index
		// order.
		if (((File) adapter.files.get(position)).isDirectory()) {
			alertdialogbuilder.a(
					new CharSequence[]{
							"Open in new tab",
					},
					new OpenInNewTabListener(this));
		} else {
			alertdialogbuilder.a(
					new CharSequence[]{
							"Open",
							"Open parent directory",
					},
					new OpenParentListener(this));
		}
		alertdialogbuilder.b().show();
	}
}
