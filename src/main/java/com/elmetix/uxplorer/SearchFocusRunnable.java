/*
 * Runnable posted with a delay by the search toggle. It moves focus into the activity's search
 * field.
 */
package com.elmetix.uxplorer;

class SearchFocusRunnable implements Runnable {

	final SearchToggleClickListener outer;

	SearchFocusRunnable(SearchToggleClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.searchField.requestFocus();
	}
}
