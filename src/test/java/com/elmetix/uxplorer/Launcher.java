/*
 * Starts the main activity as its host would, with storage permission granted, lets the main
 * looper run for a while and prints a text picture of the result. The picture lists the drawer's
 * mount items, the tabs with the selected one in brackets, the path and count line, the current
 * tab's rows, any extra views under the content root as snackbars, and the latest dialog if it is
 * showing.
 */
package com.elmetix.uxplorer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as its host would (README's start command; not part of the test run) and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Thirty rounds of 100 ms of looper time, each with a short real sleep, give background
        // listing work time to post its results before the screen is read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        StringBuilder screen = new StringBuilder("Drawer mounts:\n");
        for (int i = 0; i < activity.navMenu.size(); i++) {
            MenuItem item = activity.navMenu.getItem(i);
            if (item.getGroupId() == R.id.nav_grp_mounts) {
                screen.append("  ").append(item.getTitle()).append('\n');
            }
        }
        screen.append("Tabs:");
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            screen.append(i == activity.tabLayout.getSelectedTabPosition() ? " [" : " ").append(activity.tabLayout.getTabAt(i).getText())
                    .append(i == activity.tabLayout.getSelectedTabPosition() ? "]" : "");
        }
        screen.append("\nPath: ").append(activity.pathView.getText()).append("  ").append(activity.foundCountView.getText()).append('\n');
        // Rows are read only when a tab page exists, since without a mount nothing is listed.
        if (activity.tabPagerAdapter.getCount() > 0) {
            for (String row : AppTest.rows(activity)) {
                screen.append("  ").append(row).append('\n');
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Reading starts at child 1, so every child after the first one under the content root is
        // printed as a snackbar, using its texts.
        for (int i = 1; i < content.getChildCount(); i++) {
            screen.append("Snackbar: ").append(String.join(" ", AppTest.texts(content.getChildAt(i)))).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("Dialog: ").append(shadowOf(dialog).getTitle());
            if (dialog instanceof AlertDialog) {
                screen.append(" - ").append(shadowOf((AlertDialog) dialog).getMessage());
            }
            screen.append('\n');
        }
        System.out.println(screen);
    }
}
