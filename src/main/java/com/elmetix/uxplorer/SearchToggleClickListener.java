/*
 * Toggles the search bar based on whether its layout is GONE. Opening swaps the icon, clears the
 * text, shows the layout with the show animation and requests focus 500 ms later. Closing swaps
 * the icon back, plays the hide animation and leaves SearchHideRunnable to finish hiding.
 */
package com.elmetix.uxplorer;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SearchToggleClickListener implements View.OnClickListener {

	final MainActivity activity;

	SearchToggleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.searchLayout.getVisibility() == View.GONE) {
			// Set icon image and show, and get focus
			activity.searchVisibilityButton.setImageDrawable(
					activity.getResources().getDrawable(R.drawable.ic_search_icon_invisible_xml));
			// The text is cleared on each opening, so every new search starts empty.
			activity.searchField.setText("");
			activity.searchLayout.setVisibility(View.VISIBLE);
			final Animation slideUpAnim = AnimationUtils.loadAnimation(
					activity.getApplicationContext(), R.anim.view_show);
			activity.searchLayout.startAnimation(slideUpAnim);
			// Focus is requested 500 ms later through a handler on this thread, not at once.
			new Handler().postDelayed(new SearchFocusRunnable(this), 500);
		} else {
			// Set icon image and hide, and remove focus(will hide keyboard)
			activity.searchVisibilityButton.setImageDrawable(
					activity.getResources().getDrawable(R.drawable.ic_search_icon_visible_xml));
			final Animation slideDownAnim = AnimationUtils.loadAnimation(
					activity.getApplicationContext(), R.anim.view_hide);
			activity.searchLayout.startAnimation(slideDownAnim);
			// The layout stays VISIBLE until the runnable runs 700 ms later. A second click in
			// that window therefore takes this hide branch again and schedules another hide.
			new Handler().postDelayed(new SearchHideRunnable(this), 700);
		}
	}
}
