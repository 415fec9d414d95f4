package com.elmetix.uxplorer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Mount folders made anew for each test, and the app started on them as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final File SD = new File(System.getenv("SECONDARY_STORAGE"));
    static final File USB = new File(System.getenv("EXTERNAL_STORAGE_USB"));

    @Before
    public void freshMounts() {
        // the mounts are emptied below: never a folder of the caller's own
        if (!SD.getPath().endsWith("target/mounts/sd")) {
            throw new IllegalStateException("the tests run on the build's own mounts; unset SECONDARY_STORAGE");
        }
        // Both mounts are emptied, and only SD is made again, so USB exists only when a test
        // writes into it.
        delete(SD);
        delete(USB);
        SD.mkdirs();
        // selectionMode is static and would otherwise carry over from the previous test.
        BrowserFragment.selectionMode = false;
        // AsyncTasks run inline on the caller, so a task has finished before the test's next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The permission is granted before any test starts an activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    static File write(File file, String text) throws IOException {
        // Missing parent folders are made, so a deep path can be written in one call.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    static MainActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume. idle then runs the work
        // posted meanwhile.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static MainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    static void idle() {
        // This advances the paused main looper by one second of fake time and runs whatever falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static BrowserFragment currentTab(MainActivity activity) {
        return activity.tabPagerAdapter.getItem(activity.viewPager.getCurrentItem());
    }

    /** The rows of the current tab's list, as the list builds them, but the blank last one. */
    static List<View> rowViews(MainActivity activity) {
        ListView list = currentTab(activity).listView;
        List<View> rows = new ArrayList<>();
        // Each row is built by getView with no view to reuse, so it is not the view on screen.
        // Clicks still reach the listeners the adapter sets.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The rows of the current tab: "title | subtitle". */
    static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(activity)) {
            rows.add(((TextView) row.findViewById(R.id.file_view_tv_title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.file_view_tv_stitle)).getText());
        }
        return rows;
    }

    static View row(MainActivity activity, String title) {
        for (View row : rowViews(activity)) {
            if (((TextView) row.findViewById(R.id.file_view_tv_title)).getText().toString().equals(title)) {
                return row;
            }
        }
        // The message lists every row, so a failure shows what the tab held.
        throw new AssertionError("no row " + title + " in " + rows(activity));
    }

    /** Opens the drawer and taps the entry with this title. */
    static void drawer(MainActivity activity, String title) {
        ((android.support.v4.widget.DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START);
        idle();
        // The nav view's first child holds the menu rows, and each row is read as a TextView.
        ViewGroup navigation = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            if (((TextView) navigation.getChildAt(i)).getText().toString().equals(title)) {
                navigation.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Taps the entry with this title in the menu that the row's menu button opens. */
    static void rowMenu(MainActivity activity, String row, String choice) {
        row(activity, row).findViewById(R.id.file_view_more).performClick();
        // The latest popup is the one the row's button just opened.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(choice)) {
                // The popup is not clicked on screen; its listener is called directly with the
                // matching item.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + choice);
    }

    static android.app.AlertDialog dialog() {
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a button of the dialog on screen: BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static void chooseItem(int index) {
        shadowOf(dialog()).clickOnItem(index);
        idle();
    }

    /** The shown alert dialog with this title. */
    static android.app.AlertDialog dialog(String title) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // isShowing skips dismissed dialogs that share the title.
            if (dialog instanceof android.app.AlertDialog && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()))) {
                return (android.app.AlertDialog) dialog;
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    /** Starts selection with the file row's Send, then checks the other rows' check boxes. */
    static void select(MainActivity activity, String first, String... others) {
        // Send on the first row is what starts selection mode. The other rows are then ticked by
        // their check boxes.
        rowMenu(activity, first, "Send");
        for (String other : others) {
            row(activity, other).findViewById(R.id.file_view_checkbox).performClick();
            idle();
        }
    }

    /** The options of the selection, as the selection card's done button opens them. */
    static void options(MainActivity activity, int choice) {
        // Choice follows the sheet's item order: 0 copy, 1 move, 2 delete, 3 share.
        activity.multiSelectDoneButton.performClick();
        idle();
        chooseItem(choice);
    }

    /** The activity that the last chooser started would offer the user. */
    static Intent chosen(MainActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real intent in EXTRA_INTENT. With no activity started, chooser
        // is null and this throws.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static List<String> screen(MainActivity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    /** Every text that the screen shows, snackbars included. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are not shown are left out, even if they hold text.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
