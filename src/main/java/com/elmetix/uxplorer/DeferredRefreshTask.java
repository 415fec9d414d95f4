/*
 * When run, reloads the fragment on the pager's current page; it is posted to a Handler so the
 * reload happens later.
 */
package com.elmetix.uxplorer;

class DeferredRefreshTask implements Runnable {
	private final PageChangeListener owner;

	DeferredRefreshTask(PageChangeListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.tabPagerAdapter.getItem(owner.activity.viewPager.getCurrentItem()).reload();
	}
}
