/*
 * Ties the navigation drawer to the toolbar. Each time the drawer finishes opening or closing, it
 * runs the base class handling and then has MainActivity reload its mount points and rebuild the
 * mount menu.
 */
package com.elmetix.uxplorer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {
	private final MainActivity activity;

	/**
	 * mainActivity receives the refresh calls; the separate Activity argument is the one passed to
	 * the base toggle.
	 */
	DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.activity = mainActivity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		activity.loadMountPoints();
		activity.refreshMountMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		activity.loadMountPoints();
		activity.refreshMountMenu();
	}
}
