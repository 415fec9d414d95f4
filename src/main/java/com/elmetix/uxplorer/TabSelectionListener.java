package com.elmetix.uxplorer;

/**
 * Keeps the pager on the chosen tab and records tab references.
 */
class TabSelectionListener implements android.support.design.widget.ck {
	private final MainActivity activity;

	TabSelectionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(android.support.design.widget.cp tab) {
		// Guards against a tab index with no page behind it.
		if(activity.tabPagerAdapter.getCount() > tab.c()) {
			activity.viewPager.setCurrentItem(tab.c());
		}
	}

	@Override
	public void b(android.support.design.widget.cp tab) {
		int position = tab.c();
		if(activity.tabPagerAdapter.fragments.size() > position) {
			BrowserFragment fragment = activity.tabPagerAdapter.fragments.get(position);
			if(fragment != null) {
				Long key = fragment.tabId;
				// Copies the tab reference only when one exists for this id.
				if(activity.tabRefs.get(key) != null) {
					activity.tabIndex.put(key, activity.tabRefs.get(key));
				}
			}
		}
	}

	@Override
	public void c(android.support.design.widget.cp tab) {

	}
}
