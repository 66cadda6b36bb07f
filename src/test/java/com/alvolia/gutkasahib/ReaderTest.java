/*
 * Exercises the reader MyFragmentActivity under Robolectric by opening it the way the path list
 * does, storing the prayer's index in the general preferences and setting resumeFlag, then driving
 * it through touches, menu items and dialog buttons. The activity keeps its pager, adapter, player
 * and seek bar in static fields, so reset restores those statics before each test and registers a
 * ten-second fake media file for every audio resource. Helpers idle the main looper after each
 * action so that posted work runs, read the shown page through the static pager, and read toasts
 * and drawables from Robolectric shadows.
 */
package com.alvolia.gutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTitleStrip;

import app.ui.AppSettings;
import app.ui.FirstInterstitialLoadCallback;
import app.ui.PageFragment;
import app.ui.SecondInterstitialLoadCallback;
import app.ui.StyledTypefaceSpan;

import c.b.b.a.a.k;
import c.b.b.a.a.y.a_2;
import c.b.b.a.a.y.b_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The reader (MyFragmentActivity) as the path list opens it: pages, saved page, dialogs, audio,
 * menu and ads. Run with: mvn test -Dtest=ReaderTest
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Index into every per-prayer array in AppSettings; its nine pages explain the 1 to 9 range in
     * the go-to toast and why "9" lands on index 8.
     */
    private static final int KIRTAN = 6; // Kirtan Sohila, 9 pages

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests seed the index, saved page, colours, size and language here and read back what the
     * reader saved.
     */
    private final SharedPreferences prefs =
            app.getSharedPreferences("com.alvolia.gutkasahib.pref_general", Context.MODE_PRIVATE);

    @Before
    public void reset() {
        // statics as a fresh process has them
        MyFragmentActivity.mediaPlayer = null;
        MyFragmentActivity.isPlaying = false;
        MyFragmentActivity.startingFresh = false;
        MyFragmentActivity.exitAd = null;
        MyFragmentActivity.startAd = null;
        MyFragmentActivity.startedCount = 0;
        MyFragmentActivity.resumeFlag = 0;
        MyFragmentActivity.toast = null;
        // Starts with paging locked; the tests expect playing to keep it false and stop or
        // completion to set it true.
        CustomViewPager.pagingEnabled = false;
        AppSettings.pageCount = 0;
        // -1 stands for no last page recorded.
        AppSettings.last_page_index = -1;
        for (int res : MyFragmentActivity.audioResources) {
            // MediaInfo(10000, 0) gives each file a 10,000 ms duration and no preparation delay,
            // so idling 11 s reaches completion and seek bar progress 50 maps to 5000 ms. The data
            // source must be the same resource URI the reader hands to its player.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + res),
                    new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
    }

    /** Opens the reader as the path list does: saves "index", sets resumeFlag, starts it. */
    private ActivityController<MyFragmentActivity> open(int index) {
        // commit() writes before the activity is built, so its onCreate reads this index.
        prefs.edit().putInt("index", index).commit();
        // A value of 1 marks a start coming from the path list;
        // exitAdOnBackAndStartAdOnNextFirstStart relies on such a start showing no start ad.
        MyFragmentActivity.resumeFlag = 1;
        // setup() runs create, start, post-create, resume and makes the window visible, so the
        // pages exist on return.
        return Robolectric.buildActivity(MyFragmentActivity.class).setup();
    }

    private MyFragmentActivity start(int index) {
        return open(index).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(MyFragmentActivity reader, int id) {
        // A single ACTION_DOWN is enough for these buttons, and idle() then runs whatever the
        // touch posted.
        reader.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    private static AlertDialog menu(MyFragmentActivity reader, int id) {
        reader.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
        // Returns null when no alert dialog has been shown in this test, which
        // pageTurningRefusedWhilePlayingOrPausedUntilStop uses to check that Go opened nothing.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int page() {
        return MyFragmentActivity.pager.getCurrentItem();
    }

    /** The section_label of the page the pager shows. */
    private static TextView shownText() {
        // Asking the adapter for the current position yields that page's fragment, whose rootView
        // holds the inflated layout.
        PageFragment page = (PageFragment) MyFragmentActivity.pagerAdapter.instantiateItem(MyFragmentActivity.pager, page());
        return page.rootView.findViewById(R.id.section_label);
    }

    private String[] array(int res) {
        return app.getResources().getStringArray(res);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static int image(MyFragmentActivity reader) {
        // getCreatedFromResId reports which drawable the icon was built from, so the play and
        // pause icons are compared by resource id.
        return shadowOf(((ImageView) reader.findViewById(R.id.imageViewPlayPause)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensChosenPrayerTurnsPagesAndBackOpensPathList() {
        MyFragmentActivity reader = start(KIRTAN);
        String[] pages = array(AppSettings.gurmukhiPageContent[KIRTAN]);
        int count = AppSettings.page_numbers[KIRTAN];
        assertEquals(AppSettings.pageTitles[KIRTAN], reader.getTitle().toString());
        PagerAdapter adapter = MyFragmentActivity.pager.getAdapter();
        assertEquals(count, adapter.getCount());
        assertEquals(pages[0], shownText().getText().toString());

        // Two forward taps from index 0 land on index 2, and one back tap returns to index 1.
        tap(reader, R.id.imageViewForward);
        tap(reader, R.id.imageViewForward);
        assertEquals(2, page());
        assertEquals(pages[2], shownText().getText().toString());
        tap(reader, R.id.imageViewPrevious);
        assertEquals(1, page());
        assertEquals(pages[1], shownText().getText().toString());
        // The title strip's middle child shows the current page one-based over the count, so index
        // 1 reads "2/9".
        PagerTitleStrip strip = (PagerTitleStrip) MyFragmentActivity.pager.getChildAt(0);
        assertEquals("2/" + count, ((TextView) strip.getChildAt(1)).getText().toString());

        // Back opens SelectPath with CLEAR_TOP and finishes the reader instead of just closing it.
        reader.onBackPressed();
        Intent list = shadowOf(reader).getNextStartedActivity();
        assertEquals(SelectPath.class.getName(), list.getComponent().getClassName());
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void shownPageIsSavedPerPrayerAndReopened() {
        MyFragmentActivity reader = start(KIRTAN);
        tap(reader, R.id.imageViewForward);
        tap(reader, R.id.imageViewForward);
        // Each prayer stores its page under its own pageNumKeys entry, so two forward taps save 2
        // for Kirtan only.
        assertEquals(2, prefs.getInt(AppSettings.pageNumKeys[KIRTAN], -1));

        // Prayer 3 opens at index 0 while Kirtan's saved index 2 is still honoured when it is
        // opened again.
        start(3);
        assertEquals(0, page());
        start(KIRTAN);
        assertEquals(2, page());
        assertEquals(array(AppSettings.gurmukhiPageContent[KIRTAN])[2], shownText().getText().toString());
    }

    @Test
    public void lastPageAndRetainOffReopenAtPageOne() {
        String key = AppSettings.pageNumKeys[KIRTAN];
        // A saved last page (index 8 of 9) reopens at index 0 and also rewrites the stored value
        // to 0.
        prefs.edit().putInt(key, AppSettings.page_numbers[KIRTAN] - 1).commit();
        start(KIRTAN);
        assertEquals(0, page());
        assertEquals(0, prefs.getInt(key, -1));

        // With retainpage 0 even a saved middle page is ignored and the reader opens at index 0.
        prefs.edit().putInt(key, 2).putInt("retainpage", 0).commit();
        start(KIRTAN);
        assertEquals(0, page());
    }

    private static void goTo(MyFragmentActivity reader, String number) {
        AlertDialog dialog = menu(reader, R.id.go);
        ((EditText) shadowOf(dialog).getView()).setText(number);
        // The positive button checks the typed number and turns the page only when it lies between
        // 1 and the page count.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void goToPageTakesDigitsFromOneToPageCount() {
        MyFragmentActivity reader = start(KIRTAN);
        // Input is one-based: "9" shows index 8.
        goTo(reader, "9");
        assertEquals(8, page());
        // Empty input, 0 and 10 (one past the count) are each refused with the same toast and
        // leave the page at 8; resetting ShadowToast first makes sure the toast read comes from
        // this attempt.
        for (String wrong : new String[] {"", "0", "10"}) {
            ShadowToast.reset();
            goTo(reader, wrong);
            assertEquals("Please provide number between 1 to 9", toast());
            assertEquals(8, page());
        }
        // A fresh Go dialog is opened only to test what its EditText accepts.
        EditText input = (EditText) shadowOf(menu(reader, R.id.go)).getView();
        input.setText("7");
        input.append("+"); // the phone keyboard's filter lets "+" through
        assertEquals("7", input.getText().toString());
    }

    private void assertTranslation(String marked, int colour) {
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The expected string marks the styled run with '#' on both sides. In "a #word# b" the
        // span starts at indexOf('#') = 2 and ends at lastIndexOf('#') - 1 = 6, because removing
        // the first mark shifts the end left by one.
        assertEquals(marked.replace("#", ""), text.toString());
        StyledTypefaceSpan[] spans = text.getSpans(0, text.length(), StyledTypefaceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(marked.indexOf('#'), text.getSpanStart(spans[0]));
        assertEquals(marked.lastIndexOf('#') - 1, text.getSpanEnd(spans[0]));
        // The message colour follows the textColor preference.
        assertEquals(app.getColor(colour), message.getCurrentTextColor());
    }

    @Test
    public void translationShowsShownPageForLanguageStyledAndThemed() {
        MyFragmentActivity reader = start(KIRTAN);
        tap(reader, R.id.imageViewForward);
        tap(reader, R.id.translate);
        // After one forward tap the translation shows entry 1 of the default translation array in
        // black.
        assertTranslation(array(AppSettings.translationPageArrays[KIRTAN])[1], R.color.black);

        // Language 2 switches to the English arrays and textColor white recolours the message,
        // both read when the dialog is opened.
        prefs.edit().putInt("language", 2).putInt("textColor", R.color.white).commit();
        tap(reader, R.id.translate);
        assertTranslation(array(AppSettings.englishTranslationPageArrays[KIRTAN])[1], R.color.white);
    }

    @Test
    public void spanBetweenTokensNeedsTwoMarks() {
        // The family name is left empty; only this span object's position is checked.
        StyledTypefaceSpan span = new StyledTypefaceSpan("", Typeface.DEFAULT);
        Spanned styled = (Spanned) AppSettings.setSpanBetweenTokens("a #word# b", "#", span);
        assertEquals("a word b", styled.toString());
        assertEquals(2, styled.getSpanStart(span));
        assertEquals(6, styled.getSpanEnd(span));
        // With fewer than two marks the very same String instance is returned, including a lone
        // "#".
        for (String text : new String[] {"a #word b", "a word b", "#"}) {
            assertSame(text, AppSettings.setSpanBetweenTokens(text, "#", span));
        }
    }

    /** The section_label of every page the pager holds now. */
    private static List<TextView> pageTexts(MyFragmentActivity reader) {
        List<TextView> texts = new ArrayList<>();
        // Covers every fragment the manager holds, not just the shown one, so pages off screen
        // must be refreshed too; each must already have a view.
        for (Fragment page : reader.getSupportFragmentManager().getFragments()) {
            texts.add(page.getView().findViewById(R.id.section_label));
        }
        // Prevents the loops below from passing with no pages at all.
        assertFalse(texts.isEmpty());
        return texts;
    }

    @Test
    public void settingDialogsWritePrefsAndRefreshPages() {
        MyFragmentActivity reader = start(KIRTAN);
        // Item 2 of the layout dialog stores a black background with white text.
        shadowOf(menu(reader, R.id.layout)).clickOnItem(2);
        idle();
        assertEquals(R.color.black, prefs.getInt("background", 0));
        assertEquals(R.color.white, prefs.getInt("textColor", 0));
        for (TextView text : pageTexts(reader)) {
            assertEquals(app.getColor(R.color.white), text.getCurrentTextColor());
            // The background colour is set on the label's parent, not on the label itself.
            assertEquals(app.getColor(R.color.black), ((ColorDrawable) ((View) text.getParent()).getBackground()).getColor());
        }

        shadowOf(menu(reader, R.id.font_size_change)).clickOnItem(0);
        idle();
        assertEquals(30f, prefs.getFloat("font_size_check", 0), 0);
        // The 30 sp stored as a float is converted to pixels with the display metrics before it is
        // compared with getTextSize.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, app.getResources().getDisplayMetrics());
        for (TextView text : pageTexts(reader)) {
            assertEquals(size, text.getTextSize(), 0.01);
        }

        // the dialog lists AppSettings.fontNames, Gurmukhi and Hindi only: Hindi rebuilds the pages
        TextView before = shownText();
        // Keeps the shown label so that a rebuild can be detected by object identity.
        shadowOf(menu(reader, R.id.language)).clickOnItem(1);
        idle();
        assertEquals(1, prefs.getInt("language", 0));
        // Choosing Hindi creates new page views, while the label still carries page 0 of the
        // Gurmukhi content.
        assertNotSame(before, shownText());
        assertEquals(array(AppSettings.gurmukhiPageContent[KIRTAN])[0], shownText().getText().toString());

        // The negative button of the continue-last-page dialog stores retainpage 0.
        menu(reader, R.id.continueLastPage).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, prefs.getInt("retainpage", 1));
    }

    @Test
    public void playPausesResumesSeeksAndStops() {
        MyFragmentActivity reader = start(KIRTAN);
        // Each prayer saves its playback position under its own key.
        String position = MyFragmentActivity.audioPositionKeys[KIRTAN];
        tap(reader, R.id.imageViewPlayPause);
        assertEquals("Path is playing", toast());
        assertTrue(MyFragmentActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, image(reader));
        assertTrue(MyFragmentActivity.seekBar.isEnabled());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.playerlayout).getVisibility());
        assertFalse(CustomViewPager.pagingEnabled);
        // Advancing the fake clock three seconds while playing must leave a non-zero saved
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(prefs.getInt(position, 0) > 0);

        tap(reader, R.id.imageViewPlayPause);
        assertEquals("Path is paused", toast());
        assertFalse(MyFragmentActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, image(reader));
        // The reader seeks only when tracking stops, so the test calls onStopTrackingTouch itself;
        // 50 maps to 5000 of the 10,000 ms set in reset.
        MyFragmentActivity.seekBar.setProgress(50);
        reader.onStopTrackingTouch(MyFragmentActivity.seekBar);
        idle();
        assertEquals(5000, MyFragmentActivity.mediaPlayer.getCurrentPosition());
        tap(reader, R.id.imageViewPlayPause);
        assertEquals("Path is resumed", toast());
        assertTrue(MyFragmentActivity.mediaPlayer.isPlaying());

        // Stop releases the player, resets the saved position to 0, unlocks paging, disables the
        // seek bar and hides the player bar.
        tap(reader, R.id.imageViewStop);
        assertEquals("Path is stopped", toast());
        assertNull(MyFragmentActivity.mediaPlayer);
        assertEquals(0, prefs.getInt(position, -1));
        assertTrue(CustomViewPager.pagingEnabled);
        assertFalse(MyFragmentActivity.seekBar.isEnabled());
        assertEquals(View.GONE, reader.findViewById(R.id.playerlayout).getVisibility());
    }

    @Test
    public void pageTurningRefusedWhilePlayingOrPausedUntilStop() {
        MyFragmentActivity reader = start(KIRTAN);
        tap(reader, R.id.imageViewForward);
        tap(reader, R.id.imageViewPlayPause);
        // The closing tap of each pass toggles the player: the first pass ends by pausing, the
        // second by resuming, so both states are checked.
        for (int pass = 0; pass < 2; pass++) { // playing, then paused
            tap(reader, R.id.imageViewForward);
            assertEquals("Next button is disabled while Path is playing", toast());
            tap(reader, R.id.imageViewPrevious);
            assertEquals("Previous button is disabled while Path is playing", toast());
            // While playing or paused, Go shows a toast instead of a dialog.
            assertNull(menu(reader, R.id.go));
            assertEquals("Go button is disabled while Path is playing.", toast());
            assertEquals(1, page());
            tap(reader, R.id.imageViewPlayPause);
        }
        // Only stop unlocks paging; the next forward tap moves from index 1 to 2.
        tap(reader, R.id.imageViewStop);
        tap(reader, R.id.imageViewForward);
        assertEquals(2, page());
    }

    @Test
    public void completionAndBackReleasePlayerAndUnlockPaging() {
        MyFragmentActivity reader = start(KIRTAN);
        String position = MyFragmentActivity.audioPositionKeys[KIRTAN];
        tap(reader, R.id.imageViewPlayPause);
        // Eleven seconds passes the ten-second duration, so completion releases the player,
        // unlocks paging and resets the position to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(MyFragmentActivity.mediaPlayer);
        assertTrue(CustomViewPager.pagingEnabled);
        assertEquals(0, prefs.getInt(position, -1));

        tap(reader, R.id.imageViewPlayPause);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int saved = prefs.getInt(position, 0);
        assertTrue(saved > 0);
        // Back releases the player and unlocks paging but keeps the saved position.
        reader.onBackPressed();
        assertNull(MyFragmentActivity.mediaPlayer);
        assertFalse(MyFragmentActivity.isPlaying);
        assertTrue(CustomViewPager.pagingEnabled);

        // Back keeps the saved position: the next play starts there
        tap(start(KIRTAN), R.id.imageViewPlayPause);
        assertEquals("Path is playing", toast());
        // The new reader resumes at exactly the position saved before back was pressed.
        assertEquals(saved, MyFragmentActivity.mediaPlayer.getCurrentPosition());
    }

    private static Intent choose(MyFragmentActivity reader, int id) {
        reader.onOptionsItemSelected(new RoboMenuItem(id));
        // Calls the handler directly with a stand-alone menu item, with no menu inflated.
        return shadowOf(reader).getNextStartedActivity();
    }

    @Test
    public void menuOpensScreensAndLinks() {
        MyFragmentActivity reader = start(KIRTAN);
        assertEquals(About.class.getName(), choose(reader, R.id.about).getComponent().getClassName());
        assertEquals(ReadMe.class.getName(), choose(reader, R.id.readMe).getComponent().getClassName());
        assertEquals(FeedBack.class.getName(), choose(reader, R.id.feedback).getComponent().getClassName());
        Intent more = choose(reader, R.id.moreApps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:ExamplePublisher", more.getDataString());
        Intent privacy = choose(reader, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/privacy-policy/", privacy.getDataString());
    }

    @Test
    public void moreAppsFallsBackToWebStoreThenToast() {
        MyFragmentActivity reader = start(KIRTAN);
        // With checkActivities on, starting an intent nothing resolves throws, so with no handler
        // installed both the store link and the web fallback fail and the toast is shown. The
        // finally block turns the check off again.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        try {
            assertNull(choose(reader, R.id.moreApps));
            assertEquals("Could not open Android market.", toast());

            // Once an https handler exists, the web fallback opens.
            SplashAndPathTest.handle("https");
            assertEquals("https://play.google.com/store/search?q=pub:ExamplePublisher",
                    choose(reader, R.id.moreApps).getDataString());
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void exitAdOnBackAndStartAdOnNextFirstStart() {
        ActivityController<MyFragmentActivity> controller = open(KIRTAN);
        // The first setup fills exitAd.
        a_2 exit = MyFragmentActivity.exitAd;
        assertNotNull(exit);

        // Stopping the reader fills startAd; the following restart shows it and clears the field.
        controller.pause().stop();
        a_2 startAd = MyFragmentActivity.startAd;
        assertFalse(startAd.shown);
        controller.restart().resume(); // restart() runs onRestart and onStart
        assertTrue(startAd.shown);
        assertNull(MyFragmentActivity.startAd);

        assertFalse(exit.shown);
        // Back shows the object held in exitAd and clears the field.
        controller.get().onBackPressed();
        assertTrue(exit.shown);
        assertNull(MyFragmentActivity.exitAd);

        // the path list opening the reader again is no first start: no start ad
        controller.pause().stop().destroy();
        startAd = MyFragmentActivity.startAd;
        start(KIRTAN);
        assertFalse(startAd.shown);
    }

    private static void clearedOnFailures(b_2 load, Supplier<a_2> ad) {
        // Each loaded object is written to the static field the supplier reads; both failure
        // paths, from the shown object's callback and from the load callback, must set that field
        // back to null.
        load.b(new a_2("unit"));
        ad.get().callback.b(new c.b.b.a.a.a_2(0, "Could not show"));
        assertNull(ad.get());
        load.b(new a_2("unit"));
        assertNotNull(ad.get());
        load.a(new k(3, "No fill"));
        assertNull(ad.get());
    }

    @Test
    public void interstitialCallbacksClearAdOnFailures() {
        // Each callback is built with null and checked only through the static field it writes.
        clearedOnFailures(new FirstInterstitialLoadCallback(null), () -> MyFragmentActivity.exitAd);
        clearedOnFailures(new SecondInterstitialLoadCallback(null), () -> MyFragmentActivity.startAd);
    }
}
