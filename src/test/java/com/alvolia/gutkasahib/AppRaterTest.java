/*
 * Drives AppRater's launch counting under Robolectric and checks when its rating prompt appears
 * and what each of its three buttons leaves in the rater's preferences file. Each test backdates
 * the first-launch timestamp with firstLaunchDaysAgo, counts launches either directly through
 * trackLaunch or by starting the reader activity, and compares the running total of shown dialogs.
 * tap then clicks a dialog button found by its visible text. setUp clears the static
 * AppRater.prefs before each test and fetches the same preferences file the tests read and write.
 */
package com.alvolia.gutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.AppRater;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    /**
     * 24 * 60 * 60 * 1000 is 86,400,000 ms, and the L suffix makes the whole product a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppRater.prefs = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("com.alvolia.gutkasahib.apprater", Context.MODE_PRIVATE);
    }

    /** Launches the reader's way the given number of times; returns how many prompts were shown so far. */
    private int launch(int times) {
        for (int i = 0; i < times; i++) {
            AppRater.trackLaunch(activity);
        }
        // ShadowDialog keeps every dialog shown during the test, so the returned number is a
        // running total rather than a count for this call; for example, launch(1) returning 2
        // means a second prompt has just appeared.
        return ShadowDialog.getShownDialogs().size();
    }

    private void firstLaunchDaysAgo(double days) {
        // Backdates the stored first launch by the given fraction of a day; 1.99 days is
        // 171,936,000 ms, and the cast drops any fraction of a millisecond. commit() writes
        // synchronously, so the next trackLaunch already sees the value.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - (long) (days * DAY)).commit();
    }

    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the text, so a missing or duplicated button label fails here
        // before anything is clicked.
        assertEquals(1, found.size());
        found.get(0).performClick();
        // Every button the tests press is expected to close the prompt.
        assertFalse(dialog.isShowing());
    }

    /** Opens the reader, which counts its launches, the given number of times; returns the prompts shown so far. */
    private static int openReader(int times) {
        for (int i = 0; i < times; i++) {
            // Each build runs the reader's whole start-up, so each loop pass is one counted
            // launch.
            Robolectric.buildActivity(MyFragmentActivity.class).setup();
        }
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void promptsOnTheFourthLaunchAndRateOpensTheStoreForGood() {
        firstLaunchDaysAgo(3);
        // With the first launch three days back, three launches show nothing and the fourth shows
        // the prompt.
        assertEquals(0, openReader(3));
        assertEquals(1, openReader(1));

        tap("Rate GutkaSahib App");
        assertEquals("market://details?id=com.alvolia.gutkasahib", shadowOf(activity).getNextStartedActivity().getDataString());
        // Choosing Rate opens the store page and also sets dontshowagain, so five further launches
        // leave the total at one.
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertEquals(1, launch(5));
    }

    @Test
    public void waitsTwoFullDaysFromTheFirstLaunchWhateverTheCount() {
        // Six launches pass the count of four but fall inside the two-day wait, so none of them
        // prompts.
        assertEquals(0, launch(6));
        firstLaunchDaysAgo(1.99);
        // At 1.99 days, even ten launches in total still show nothing; moving the date to 2.01
        // days makes a single extra launch enough.
        assertEquals(0, launch(4));
        firstLaunchDaysAgo(2.01);
        assertEquals(1, launch(1));
    }

    @Test
    public void remindLaterRestartsTheCountAndNoThanksStopsPrompting() {
        firstLaunchDaysAgo(3);
        assertEquals(1, launch(4));
        tap("Remind me later");
        // Remind me later empties the rater's preferences, dropping both the count and the
        // first-launch date, which is why the date is backdated again below.
        assertTrue(prefs.getAll().isEmpty());

        firstLaunchDaysAgo(3);
        // After that reset, three launches keep the total at one and the fourth brings the second
        // prompt.
        assertEquals(1, launch(3));
        assertEquals(2, launch(1));
        tap("No, thanks");
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertEquals(2, launch(5));
        // No, thanks sets dontshowagain but, unlike Rate, starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
