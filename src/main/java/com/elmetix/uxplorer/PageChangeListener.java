/*
 * Reacts when the pager settles on a page. It schedules a reload if that fragment is not ready,
 * moves the tab strip and path view to it, picks the mount point its path contains, and shows its
 * file and directory counts when they are available.
 */
package com.elmetix.uxplorer;

import android.os.Handler;
import android.support.v4.view.ViewPager;

import java.io.File;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if(!activity.tabPagerAdapter.getActiveFragment().isReady()) {
			// Posting to a Handler defers the reload until after this callback returns.
			new Handler().post(new DeferredRefreshTask(this));
		}
		activity.tabLayout.setScrollPosition(activity.viewPager.getCurrentItem(), 0f, true);
		activity.pathView.setText(activity.tabPagerAdapter.getItem(activity.viewPager.getCurrentItem()).path);
		// Each matching mount point overwrites currentDir, so the last match in mountPoints wins.
		// If both /storage and /storage/emulated/0 match, whichever comes later in the list is
		// kept.
		for(File file : activity.mountPoints) {
			if(activity.tabPagerAdapter.getActiveFragment().path.contains(file.getAbsolutePath())) {
				activity.currentDir = file;
			}
		}
		long[] counts = activity.tabPagerAdapter.getItem(activity.viewPager.getCurrentItem()).getCounts();
		// getCounts may return null, and then the previous text stays; index 0 holds files and
		// index 1 holds directories.
		if(counts != null) {
			activity.foundCountView.setText("Files : " + counts[0] + ", Directories : " + counts[1]);
		}
	}
}
