/*
 * Keeps the pager in step with the tab strip. When a tab loses selection, it copies that tab's
 * scroll position from scrollPositions to savedPositions, keyed by the fragment's tabId.
 */
package com.elmetix.uxplorer;

class TabSelectionListener implements android.support.design.widget.TabLayout.OnTabSelectedListener {
	private final MainActivity activity;

	TabSelectionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
		// Positions at or past the adapter's count are ignored, so a tab without a page does not
		// move the pager.
		if(activity.tabPagerAdapter.getCount() > tab.getPosition()) {
			activity.viewPager.setCurrentItem(tab.getPosition());
		}
	}

	@Override
	public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {
		int position = tab.getPosition();
		// The size check and the null check keep a tab that has no matching fragment from being
		// looked up.
		if(activity.tabPagerAdapter.fragments.size() > position) {
			BrowserFragment fragment = activity.tabPagerAdapter.fragments.get(position);
			if(fragment != null) {
				Long key = fragment.tabId;
				// A null stored position leaves any earlier saved position in place.
				if(activity.scrollPositions.get(key) != null) {
					activity.savedPositions.put(key, activity.scrollPositions.get(key));
				}
			}
		}
	}

	@Override
	public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {

	}
}
