/*
 * Checks the splash MainActivity and the path list SelectPath: tracking hits and start reports,
 * the rotating banner whose store link follows a counter in the default preferences, the
 * market-then-web-then-toast fallback for links, and navigation to the reader and back. handle is
 * shared with ReaderTest to register a fake activity for a link scheme, which matters only after
 * checkActivities(true) makes unresolvable starts fail.
 */
package com.alvolia.gutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import c.b.b.a.b.c_2;

@RunWith(RobolectricTestRunner.class)
public class SplashAndPathTest {
    /**
     * Compared with startsWith, since a referrer value follows these prefixes.
     */
    private static final String DICTIONARY = "com.alvolia.punjabidictionary&referrer=";
    private static final String SGGS = "com.alvolia.srigurugranthsahibji&referrer=";

    private static MainActivity splash() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    // A tap (down, then up) where the view shows on screen, as the window hands it on.
    private static void tapOnScreen(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent assertOpens(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<Map<String, String>> hits(Activity activity) {
        // The first hit's "&cd" entry holds the screen name the activity reported.
        return ((MyApplication) activity.getApplication()).getTracker(MyApplication.TrackerType.APP_TRACKER).hits;
    }

    private static int savedIndex(Activity activity) {
        return activity.getSharedPreferences("com.alvolia.gutkasahib.pref_general", Context.MODE_PRIVATE).getInt("index", -1);
    }

    private static int bannerRes(Activity activity) {
        ImageView banner = activity.findViewById(R.id.banner_splash);
        return shadowOf(banner.getDrawable()).getCreatedFromResId();
    }

    // Installs an activity that opens VIEW links of the scheme.
    static void handle(String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The component name is built from the scheme, so each scheme gets its own fake handler.
        ComponentName handler = new ComponentName("test." + scheme, "test." + scheme + ".Open");
        pm.addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity only matches filters with CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void splashTracksOpensPathListOnTapAndGoesHomeOnBack() {
        MainActivity activity = splash();
        assertEquals("Main Activity", hits(activity).get(0).get("&cd"));
        assertTrue(c_2.a(activity).reports.contains("start:MainActivity"));
        assertEquals(R.drawable.dictionary_banner, bannerRes(activity));

        tapOnScreen(activity, activity.findViewById(R.id.relative_view_Main_Activity));
        assertOpens(activity, SelectPath.class);
        // One tap must open exactly one activity.
        assertNull(next(activity));

        // Back on the splash sends the home intent and finishes.
        activity.onBackPressed();
        Intent home = next(activity);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerAndItsStoreLinkFollowTheCounterWhichWrapsAfterThree() {
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Even counters show the dictionary banner and odd counters the other banner; each splash
        // stores (counter + 1) % 4, so a counter of 3 wraps to 0.
        int[] banners = {R.drawable.dictionary_banner, R.drawable.sggs_banner, R.drawable.dictionary_banner, R.drawable.sggs_banner};
        for (int counter = 0; counter < 4; counter++) {
            defaults.edit().putInt("counter", counter).commit();
            MainActivity activity = splash();
            assertEquals("banner for counter " + counter, banners[counter], bannerRes(activity));
            assertEquals((counter + 1) % 4, defaults.getInt("counter", -1));
            tapOnScreen(activity, activity.findViewById(R.id.banner_splash));
            // The banner's store link follows the same even and odd split.
            assertTrue(next(activity).getDataString().startsWith("market://details?id=" + (counter % 2 == 0 ? DICTIONARY : SGGS)));
            assertNull("one tap started a second activity", next(activity));
        }
    }

    @Test
    public void bannerTapFallsBackFromMarketToWebToToast() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = splash();
        View banner = activity.findViewById(R.id.banner_splash);

        // With no handler for market or https, the tap starts nothing and shows the toast.
        touch(banner);
        assertNull(next(activity));
        assertEquals("Could not open Android market. Please check network connetcion", ShadowToast.getTextOfLatestToast());

        handle("https");
        touch(banner);
        assertTrue(next(activity).getDataString().startsWith("https://play.google.com/store/apps/details?id=" + DICTIONARY));

        // Once market links resolve they are chosen before https, and only the first toast of the
        // test was ever shown.
        handle("market");
        touch(banner);
        assertTrue(next(activity).getDataString().startsWith("market://details?id=" + DICTIONARY));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pathButtonsSaveTheirIndexAndOpenReaderWhileUpAndBackReturnToSplash() {
        int[] buttons = {R.id.japji_sahib_button, R.id.jaap_sahib_button, R.id.tava_prasad_button,
                R.id.chaupai_sahib_button, R.id.anand_sahib_button, R.id.rehras_sahib_button, R.id.kirtan_sohila_button,
                R.id.ardas_sahib_button, R.id.sukhmani_sahib_button, R.id.dukhbhanjani_sahib_button};
        SelectPath activity = Robolectric.buildActivity(SelectPath.class).setup().get();
        assertEquals("SelectPath Activity", hits(activity).get(0).get("&cd"));

        // Button order matches the AppSettings index, so button i must save i; the title is the
        // failure message.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(app.ui.AppSettings.pageTitles[i], i, savedIndex(activity));
            assertOpens(activity, MyFragmentActivity.class);
        }

        // The up button returns true and opens the splash.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertOpens(activity, MainActivity.class);
        activity.onBackPressed();
        // The list and all above the splash are cleared, so no second splash piles up.
        assertTrue((assertOpens(activity, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
