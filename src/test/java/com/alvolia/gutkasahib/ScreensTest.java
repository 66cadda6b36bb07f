/*
 * Opens the About, ReadMe and FeedBack screens under Robolectric and checks their theme from saved
 * preferences, FeedBack's share, rate and mail intents, and how BannerAdController handles banners
 * and interstitials. setUp clears the controller's static appContext and installs a fresh
 * ExceptionLogger, so each test starts with no context and no recorded exception.
 */
package com.alvolia.gutkasahib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ui.BannerAdController;
import app.ui.ExceptionLogger;
import c.b.b.a.a.y.a_2;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Shared by the market link and the web link, which differ only in their prefix.
     */
    private static final String STORE_ID = "details?id=com.alvolia.gutkasahib";

    @Before
    public void setUp() {
        BannerAdController.appContext = null;
        BannerAdController.exceptionLogger = new ExceptionLogger();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Checks the black theme at 25sp on the screen's scroll view and text; returns the text. */
    private static String assertThemed(Class<? extends Activity> screen, int scrollId, int textId) {
        Activity activity = open(screen);
        TextView text = activity.findViewById(textId);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, activity.getResources().getDisplayMetrics());
        assertEquals(size, text.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(scrollId).getBackground()).getColor());
        return text.getText().toString();
    }

    /** The chooser the screen started, unwrapped to the intent it offers. */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the offered intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aboutReadMeAndFeedbackAreThemedFromSavedPrefsAndReadMeRendersHtml() {
        // The theme is saved before any screen opens so that each onCreate reads it; 25 matches
        // the size assertThemed expects.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.alvolia.gutkasahib.pref_general", Context.MODE_PRIVATE)
                .edit().putInt("background", R.color.black).putInt("textColor", R.color.white)
                .putFloat("font_size_check", 25).commit();
        assertThemed(About.class, R.id.aboutScrollView, R.id.aboutText);
        assertThemed(FeedBack.class, R.id.feedbackScrollView, R.id.feedBackText);
        String readMe = assertThemed(ReadMe.class, R.id.readMesSrollView, R.id.readMeText);
        // ReadMe must show the string resource rendered as HTML, so no tags appear literally.
        assertEquals(Html.fromHtml(RuntimeEnvironment.getApplication().getString(R.string.readMe)).toString(), readMe);
    }

    @Test
    public void feedbackSharesTheStoreLinkOpensTheStoreAndMailsFeedback() {
        FeedBack activity = open(FeedBack.class);
        activity.findViewById(R.id.imageShare).performClick();
        Intent share = chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // endsWith allows for message text before the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + STORE_ID));

        activity.findViewById(R.id.imageRate).performClick();
        assertEquals("market://" + STORE_ID, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.feedBack).performClick();
        Intent mail = chosen(activity);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {activity.getString(R.string.mail_feedback_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void bannerStaysHiddenUntilItsAdLoadsAndAboutLoadsOne() {
        About about = open(About.class);
        AdView aboutAd = about.findViewById(R.id.ad);
        // About's own banner is visible after setup.
        assertEquals(View.VISIBLE, aboutAd.getVisibility());

        AdView banner = new AdView(about);
        // Registering the controller as the banner's listener hides it until setAdvertisement
        // makes it visible again.
        banner.setAdListener(new BannerAdController(about, banner));
        assertEquals(View.GONE, banner.getVisibility());
        new BannerAdController().setAdvertisement(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsOverTheScreenWhileMissingAdOrNoScreenOnlyLog() {
        open(About.class);
        a_2 ad = new a_2("unit");
        // With About open, showInterstitial shows the object it is given.
        BannerAdController.showInterstitial(ad);
        assertTrue(ad.shown);

        // A null argument is only logged under "Interstitial display" and records no exception.
        BannerAdController.showInterstitial(null);
        assertFalse(ShadowLog.getLogsForTag("Interstitial display").isEmpty());
        assertNull(BannerAdController.exceptionLogger.exception);

        // With the application rather than an activity as appContext, nothing is shown and a
        // ClassCastException is recorded.
        BannerAdController.appContext = RuntimeEnvironment.getApplication();
        a_2 other = new a_2("unit");
        BannerAdController.showInterstitial(other);
        assertFalse(other.shown);
        assertTrue(BannerAdController.exceptionLogger.exception instanceof ClassCastException);
    }
}
