/*
 * Tests the settings screen, the info screen and the settings store behind them. A change in
 * settings sets the result code the main activity gets back, and the activity then offers a
 * restart that applies it. The store is checked for its defaults and start counter, and oldStore
 * writes a database the way an earlier schema version left it, so the tests can see which rows an
 * upgrade adds.
 */
package com.elmetix.uxplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTest {

    static ApplicationSettings openSettings(MainActivity activity) {
        // The drawer item starts settings for a result, and the intent used for it is replayed to
        // build that screen.
        drawer(activity, "Settings");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ApplicationSettings.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ApplicationSettings.class, intent).setup().get();
    }

    static void tapButton(ViewGroup group, String text) {
        // Walks the view tree depth first and clicks a button whose label equals the text.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                child.performClick();
                return;
            }
            if (child instanceof ViewGroup) {
                tapButton((ViewGroup) child, text);
            }
        }
    }

    @Test
    public void changedSettingOffersRestartThatAppliesIt() {
        MainActivity activity = start();
        ApplicationSettings settings = openSettings(activity);
        Switch tabs = settings.findViewById(R.id.as_sw_tabs);
        Switch cards = settings.findViewById(R.id.as_sw_card_view);
        assertTrue(tabs.isChecked());
        assertFalse(cards.isChecked());
        // Cards is switched on and back off, so only tabs and smooth scroll end up changed; the
        // tabs choice is already stored before the screen finishes.
        tabs.performClick();
        cards.performClick();
        cards.performClick();
        ((Switch) settings.findViewById(R.id.as_sw_smooth_scroll)).performClick();
        assertFalse(new SettingsDatabase(settings).isTabsVisible());
        settings.finish();
        // Result code 1 means something changed. The main activity answers it with a restart
        // prompt, and Restart finishes the activity and starts a new one that hides the tab bar
        // and has reuseViews off.
        assertEquals(1, shadowOf(settings).getResultCode());
        shadowOf(activity).receiveResult(new Intent(activity, ApplicationSettings.class), 1, null);
        assertTrue(screen(activity).contains("Restart to apply changes ?"));
        tapButton(activity.findViewById(android.R.id.content), "Restart");
        assertTrue(activity.isFinishing());
        MainActivity restarted = start(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, restarted.tabLayout.getVisibility());
        assertFalse(BrowserFragment.reuseViews);

        settings = openSettings(restarted);
        tabs = settings.findViewById(R.id.as_sw_tabs);
        assertFalse(tabs.isChecked());
        // Toggling twice returns the switch to its stored value, so the result code is 0.
        tabs.performClick();
        tabs.performClick();
        settings.finish();
        assertEquals(0, shadowOf(settings).getResultCode());
        assertFalse(new SettingsDatabase(settings).isTabsVisible());
    }

    @Test
    public void infoShowsTheVersionAndMailsFeedback() {
        Info info = Robolectric.buildActivity(Info.class).setup().get();
        assertEquals("Version 1.2.2 (122)", ((TextView) info.findViewById(R.id.info_tv_version)).getText().toString());
        info.findViewById(R.id.info_bt_feedback).performClick();
        Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version Code : 122"));
    }

    @Test
    public void storeWritesDefaultsAndCountsStarts() {
        start();
        SettingsDatabase store = new SettingsDatabase(RuntimeEnvironment.getApplication());
        // Each start adds one to the log count. A fresh store has every flag on except card view,
        // and it holds the version code.
        assertEquals(1, store.getLogCount());
        assertTrue(store.isSmoothScroll() && store.isTabsVisible() && store.isHeadersVisible() && store.isFastScroll());
        assertFalse(store.isCardView());
        assertEquals(122, store.getVersionCode());
        start();
        assertEquals(2, store.getLogCount());
    }

    /** A store as an older version left it: only the rows that version had. */
    static SettingsDatabase oldStore(int version, String... rows) {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting first makes each call start from an empty file. Only the given rows are
        // inserted, each with value true, and the version is set so that opening the store runs
        // its upgrade.
        context.deleteDatabase("set.db");
        SQLiteDatabase db = context.openOrCreateDatabase("set.db", 0, null);
        db.execSQL("CREATE TABLE st(CONTEXT TEXT PRIMARY KEY,VALUE TEXT);");
        for (String row : rows) {
            ContentValues values = new ContentValues();
            values.put("context", row);
            values.put("value", "true");
            db.insert("st", null, values);
        }
        db.setVersion(version);
        db.close();
        return new SettingsDatabase(context);
    }

    @Test
    public void upgradeAddsTheRowsAVersionLacks() {
        // Versions 100 to 115 all gain the tabs, headers and fast-scroll rows. For 121 fast scroll
        // is added but headers stays false, and 99 does not gain fast scroll.
        for (int version : new int[]{100, 101, 110, 115}) {
            SettingsDatabase store = oldStore(version, "smoothScroll");
            assertTrue(store.isTabsVisible() && store.isHeadersVisible() && store.isFastScroll());
        }
        SettingsDatabase store = oldStore(121, "tabsVisible");
        assertTrue(store.isFastScroll());
        assertFalse(store.isHeadersVisible());
        store = oldStore(99, "smoothScroll");
        assertFalse(store.isFastScroll());
    }
}
