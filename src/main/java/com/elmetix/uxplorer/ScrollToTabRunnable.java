/*
 * When run, looks up the tab position whose tag equals pageId through the pager adapter and moves
 * the view pager there.
 */
package com.elmetix.uxplorer;

class ScrollToTabRunnable implements Runnable {

	final long pageId;
	final MainActivity activity;

	ScrollToTabRunnable(MainActivity activity, long pageId) {
		this.activity = activity;
		this.pageId = pageId;
	}

	@Override
	public void run() {
		final int currentTab = activity.tabPagerAdapter.findPositionByTag(pageId);
		activity.viewPager.setCurrentItem(currentTab);
	}
}
