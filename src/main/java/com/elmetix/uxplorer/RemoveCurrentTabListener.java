/*
 * On dialog click, removes the tab at the view pager's current position from the pager adapter. It
 * then notifies the adapter so the pager refreshes without that tab.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;

class RemoveCurrentTabListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	RemoveCurrentTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.tabPagerAdapter.removeTab(activity.viewPager.getCurrentItem());
		activity.tabPagerAdapter.notifyDataSetChanged();
	}
}
