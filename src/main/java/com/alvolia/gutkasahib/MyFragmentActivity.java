/*
 * Shows one selected prayer path as swipeable pages, with audio playback, reading settings and ads
 * around it. onCreate reads the path index from shared preferences, sizes the page count from
 * AppSettings, builds the pager adapter and reopens the saved page. onPageSelected writes the page
 * back for the next launch. The play button lazily creates a static MediaPlayer, and a handler
 * loop started in onCreate mirrors its progress on the seek bar every second. The options menu
 * opens dialogs that commit theme, font size and language preferences and then refresh the adapter
 * so open pages redraw.
 */
package com.alvolia.gutkasahib;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import c.b.b.a.a.w.c_2;
import c.b.b.a.b.d;
import c.b.b.a.g.a.it;

import app.ui.AppRater;
import app.ui.AppSettings;
import app.ui.AudioController;
import app.ui.BannerAdController;
import app.ui.ExceptionLogger;
import app.ui.FirstInterstitialLoadCallback;
import app.ui.NumericInputFilter;
import app.ui.SecondInterstitialLoadCallback;
import app.ui.SectionsPagerAdapter;
import app.ui.StyledTypefaceSpan;

import com.google.android.gms.ads.AdView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This Activity flows as following
 *
 * [1] Store & retrieve the last page of each path & language.
 * [2] Present the path in multiple pages through the pager adapter.
 * [3] Support Android back button.
 * [4] Support Path Navigation using next and previous buttons.
 * [5] Support audio playback and setting options.
 *
 */
public class MyFragmentActivity extends FragmentActivity implements View.OnTouchListener,
        ViewPager.OnPageChangeListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Holds whichever single-choice dialog was shown last (theme, font size or language), so each
     * dialog's click listener can dismiss it through this field.
     */
    public AlertDialog dialog;
    /**
     * Static, so every instance shares one handle; onCreate and onPageSelected both assign it from
     * the same preferences file.
     */
    public static SharedPreferences prefs;
    /**
     * Sent to the app tracker as the screen name at the end of onCreate.
     */
    public String logTag = "GutkaSahibActivity";

    /**
     * Kept so showToast can cancel the previous message before showing a new one.
     */
    public static Toast toast;
    public static SectionsPagerAdapter pagerAdapter;
    public static CustomViewPager pager;
    public static SeekBar seekBar;

    /**
     * Static play state that outlives a recreated activity; onCreate reads it to choose the play
     * or pause icon.
     */
    public static boolean isPlaying;
    /**
     * True only between creating a player and its first pause, so the start toast can say playing
     * rather than resumed.
     */
    public static boolean startingFresh;
    public static boolean isStopped;
    /**
     * startedCount tracks onStart/onStop pairs across instances; it drives when the start
     * interstitial is shown and when the next one is loaded.
     */
    public static int resumeFlag, startedCount;
    /**
     * Index of the selected path; every per-path array here and in AppSettings is read at this
     * index.
     */
    public static int currentIndex;
    /**
     * Last size picked in the font dialog, stored boxed as a Float.
     */
    public static Float fontSize;
    public static LinearLayout playerLayout;
    public static c.b.b.a.a.y.a_2 exitAd, startAd;

    public BannerAdController adManager;
    public ExceptionLogger logger = new ExceptionLogger();
    public AudioController audioHelper = new AudioController(this);
    public ImageView playPauseButton;
    /**
     * Static, so a player created here outlives this instance until onDestroy or onBackPressed
     * releases it and sets it to null.
     */
    public static MediaPlayer mediaPlayer;
    public AdView adView;
    public String appPackage = "";
    /**
     * Created without a looper argument, so it posts to the thread that built the activity, which
     * is the UI thread; progressUpdater therefore runs where it may touch the seek bar.
     */
    public Handler handler = new Handler();


    /**
     * Ten parallel entries with audioPositionKeys and totalPositionKeys; entry i of each must
     * belong to the same path, because all three are read at currentIndex.
     */
    public static int[] audioResources = {
            R.raw.japji_sahib_jap,
            R.raw.jaap_sahab_jap,
            R.raw.tav_prasad_jap,
            R.raw.chaupai_sahib_jap,
            R.raw.anand_sahib_jap,
            R.raw.rehras_sahib_jap,
            R.raw.kirtan_sohila_jap,
            R.raw.ardas_sahib_jap,
            R.raw.sukhmani_sahib_jap,
            R.raw.dukhbhanjani_sahib_jap
    };


    /**
     * Preference keys under which updateProgress stores the playback position in milliseconds,
     * read back when the player is created so playback resumes.
     */
    public static String[] audioPositionKeys = {
            "audio_position_japji",
            "audio_position_jaap_sahib",
            "audio_position_tav_prasad",
            "audio_position_chaupai_sahib",
            "aud io_position_anad_sahib",
            "audio_position_rehras",
            "audio_position_kirtan",
            "audio_position_ardas",
            "audio_position_sukhmani",
            "audio_position_dukhbhanjani"
    };

    /**
     * Per-path key for a total position, read at currentIndex in the play branch of onTouch.
     */
    public static String[] totalPositionKeys = {
            "total_position_japji",
            "total_position_jaap_sahib",
            "total_position_tav_prasad",
            "total_position_chaupai_sahib",
            "total_position_anad_sahib",
            "total_position_rehras",
            "total_position_kirtan",
            "total_position_ardas_sahib",
            "total_position_sukhmani",
            "total_position_dukhbhanjani"
    };

    /**
     * Cancelling the old toast first means quick taps replace the message instead of queueing
     * several; the new one is centered on screen.
     */
    public static void showToast(String message, Context context){
        if (toast!=null){
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_my_fragment_layout);

            //get the saved data from previous session
            prefs = getSharedPreferences("com.alvolia.gutkasahib.pref_general",
                    Context.MODE_PRIVATE);
            // Defaults to path 0 when no selection has been stored yet.
            currentIndex = prefs.getInt("index", 0);
            appPackage = AppSettings
                    .initPackageName(getApplicationContext());
            // Title, page count and the content arrays below are all looked up by currentIndex, so
            // a path added to one table needs an entry in each.
            setTitle(AppSettings.pageTitles[currentIndex]);
            AppSettings.pageCount = AppSettings.page_numbers[currentIndex];
            // Zero-based index of the final page; with 12 pages it is 11.
            AppSettings.last_page_index = AppSettings.pageCount - 1;
            //display actionbar with title.
            ActionBar action_bar = getActionBar();
            action_bar.setTitle(AppSettings.pageTitles[currentIndex]);
            action_bar.setDisplayHomeAsUpEnabled(true);

            //configuring the seek bar
            seekBar = (SeekBar) findViewById(R.id.seekBar1);
            seekBar.setOnSeekBarChangeListener(this);
            // The seek bar stays disabled until playback starts in onTouch.
            seekBar.setEnabled(false);

            //to promote the app/rating
            AppRater.trackLaunch(this);

            //load all the pages.
            CustomViewPager.setPagingEnabled(true);
            // The Gurmukhi and English arrays for the path go to the adapter with a base text size
            // of 18.
            String[] page_contents = getResources().getStringArray(AppSettings.gurmukhiPageContent[currentIndex]);
            String[] page_translations = getResources().getStringArray(AppSettings.englishPageContent[currentIndex]);
            pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),
                    page_contents, page_translations, 18.0F);
            pager = (CustomViewPager) findViewById(R.id.pager);
            pager.setAdapter(pagerAdapter);
            // Registering this activity makes onPageSelected persist every page change.
            pager.setOnPageChangeListener(this);

            //resumes last page
            int continueLastPage = prefs.getInt(AppSettings.pageNumKeys[currentIndex], 0);
            //functions
            if (prefs.getInt("retainpage", 1) == 1) {
                try {
                    // When the saved page equals last_page_index, the pager steps to page 1 and back
                    // to page 0 instead of jumping straight to that page.
                    if (continueLastPage == AppSettings.last_page_index) {
                        // switch to the second page and back to the first one
                        pager.setCurrentItem(1, false);
                        // Both moves skip animation and end on page 0: with 12 pages a saved 11
                        // opens page 0, while a saved 5 opens page 5 through the else branch.
                        pager.setCurrentItem(0, false);
                    } else {
                        pager.setCurrentItem(continueLastPage, false);
                    }
                } catch (Exception ex) {
                    logger.logException("MyFragmentActivity", "retainLastPage", ex);
                }
            }
            ImageView previous = (ImageView) findViewById(R.id.imageViewPrevious); //previous_next_stop
            ImageView next = (ImageView) findViewById(R.id.imageViewForward); //previous_next_stop

            // getting player from the activity
            playerLayout = (LinearLayout) findViewById(R.id.playerlayout);
            // The player bar stays hidden until the first play in onTouch shows it.
            playerLayout.setVisibility(View.GONE);

            playPauseButton = (ImageView) findViewById(R.id.imageViewPlayPause);
            LinearLayout header_footer = (LinearLayout) findViewById(R.id.footerlayout);
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_catalog_layout);
            ImageView translate = (ImageView) findViewById(R.id.translate);
            ImageView stop = (ImageView) findViewById(R.id.imageViewStop);
            ImageView overflow_menu = (ImageView) findViewById(R.id.menu_items);
            prefs.getInt("seekbarcolor", R.color.seekbar_classic);

            //listeners for listening the touch/click operations.
            previous.setOnTouchListener(this);
            next.setOnTouchListener(this);
            playPauseButton.setOnTouchListener(this);
            translate.setOnTouchListener(this);
            stop.setOnTouchListener(this);
            // One onTouch handler serves all six controls, telling them apart by view id.
            overflow_menu.setOnTouchListener(this);

            // drawable change when resume+start loaded
            if (isPlaying) {
                // Both checks read the static isPlaying, so a recreated activity shows pause while
                // the shared player is still running.
                playPauseButton.setImageResource(R.drawable.pause);
            }
            if (!isPlaying) {
                playPauseButton.setImageResource(R.drawable.play);
            }

            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativelayoutActivityOfFragmetns);

            //Initialize Mobile Ads SDK - banners
            b.h.b.b_2.D(this, new c_2() {
                @Override
                public void a(c.b.b.a.a.w.b_2 initializationStatus) {

                }
            });
            adView = (AdView) findViewById(R.id.ad);
            // adManager is built with the AdView from the layout; inside the branch below the
            // field is pointed at a newly created view, and onPause, onResume and onDestroy then
            // act on that new view.
            adManager = new BannerAdController(this, adView);
            // Ads are set up only when the resolved package name equals this app's own package.
            if (appPackage.equals("com.alvolia.gutkasahib")) {
                adView = new AdView(this);
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adLayout.addView(adView);
                // loading first ad immediately
                adManager.loadBannerAd(adView, getWindowManager());
                // An ad request is built here and handed off together with a
                // FirstInterstitialLoadCallback that holds adManager.
                c.b.b.a.a.e adRequest = new c.b.b.a.a.e(new c.b.b.a.a.e.a_2());
                c.b.b.a.a.y.a_2.a(BannerAdController.appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        adRequest, new FirstInterstitialLoadCallback(adManager));
            }

            // This editor is used only by the one-time reset below.
            SharedPreferences.Editor editor = prefs.edit();
            //start updating the seek bar
            updateProgress();

            //one-time reset to the default background and text color
           if (prefs.getInt("updateseven", 1) == 1)
            {
                // Runs while updateseven still has its default of 1; writing 0 stops it from
                // running again, and refresh redraws the pages with the classic background and
                // black text.
                editor.putInt("background", R.drawable.background_ek3);
                editor.putInt("textColor", R.color.black);
                editor.putInt("updateseven", 0);
                editor.commit();
                pagerAdapter.refresh();
            }

            // The tracker comes from the application object, so it is shared with other screens;
            // logTag is set on it before a hit is sent.
            MyApplication application = (MyApplication) getApplication();
            c.b.b.a.b.h tracker = application.getTracker(MyApplication.TrackerType.APP_TRACKER);
            tracker.F("&cd", logTag);
            tracker.E(new d().a());

        } catch (Exception ex) {
            logger.logException("MyFragmentActivity", "onCreate", ex);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {

            //analytics for tracking
            c.b.b.a.b.c_2 analytics = c.b.b.a.b.c_2.a(this);
            if (!analytics.h) {
                analytics.d(this);
            }

            // Without a player there is nothing to seek, so dragging the bar before the first play
            // does nothing.
            if (mediaPlayer == null) return;

            // Duration is cut to whole seconds before scaling: 185,400 ms gives 185 s, a progress
            // of 50 gives 92.5, truncated to 92, so the player seeks to 92,000 ms.
            int totalDuration = mediaPlayer.getDuration() / 1000;
            int currentDuration = (int) (((double) seekBar.getProgress() / 100) * totalDuration);

            try
            {
                mediaPlayer.seekTo(currentDuration * 1000);
            }
            catch (Exception ex)
            {
                logger.logException("MyFragmentActivity", "onStopTrackingTouch", ex);
            }
        }

        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "onStopTrackingTouch", ex);
        }
    }

    //updating progress bar & seekBar with Time

    public Runnable progressUpdater = new Runnable() {

        // Each run calls updateProgress, which posts this runnable again, so once started the pair
        // repeats every second until removeCallbacks in onDestroy or onBackPressed stops it.
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Called once from onCreate to start the loop; it keeps reposting even while nothing plays,
     * and only updates the bar and the saved position while the player is running.
     */
    public final void updateProgress() {

        // Update seek bar progress
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentDuration = mediaPlayer.getCurrentPosition();
            int totalDuration = mediaPlayer.getDuration();

            // percent of the content that has been played
            int seekPosition = (int) (((double) currentDuration / (double) totalDuration) * 100);

            // The value is a 0 to 100 percentage: 30,000 ms played out of 120,000 ms gives 25.
            seekBar.setProgress(seekPosition);
            SharedPreferences.Editor editor = prefs.edit();
            // Committed every second while playing, so the play branch of onTouch can resume from
            // roughly the last second heard, even after the app is closed.
            editor.putInt(audioPositionKeys[currentIndex], currentDuration);
            editor.commit();
        }

        // call this runnable again after 1 second
        handler.postDelayed(progressUpdater, 1000);

    }


    /**
     * Ad teardown comes before super.onDestroy; the player is then stopped and released and the
     * handler cleared, so no runnable fires on a finished activity.
     */
    public void onDestroy() {
        try
        {
            // A RemoteException from this call is only reported, so the rest of the teardown still
            // runs.
            it bannerManager = adView.k_2;
            try {
                if (bannerManager.i != null) {
                    bannerManager.i.c();
                }
            } catch (RemoteException ex) {
                c.b.b.a.d.k.h4("#007 Could not call remote method.", ex);
            }
            super.onDestroy();

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.release();
                // Nulling the static field makes the next play tap create a fresh player.
                mediaPlayer = null;
            }
            //destroying progress bar
            handler.removeCallbacks(progressUpdater);
            // Passing null removes every pending callback and message on this handler, not just
            // progressUpdater.
            handler.removeCallbacksAndMessages(null);
        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "onDestroy", ex);
        }
    }

    /**
     * Unlike the other lifecycle methods, this one has no outer try, so the banner call runs
     * before super.onPause.
     */
    public void onPause() {
        it bannerManager = adView.k_2;
        try {
            if (bannerManager.i != null) {
                bannerManager.i.d();
            }
        } catch (RemoteException ex) {
            c.b.b.a.d.k.h4("#007 Could not call remote method.", ex);
        }
        super.onPause();
    }

    public void onResume() {
        try
        {
            super.onResume();
            // The banner and this layout are shown or hidden together, depending on connectivity.
            LinearLayout toComplete = (LinearLayout) findViewById(R.id.set_layout);
            boolean network_status;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // Online only if an active network exists and reports itself both available and
                // connected.
                network_status = connectivityManager.getActiveNetworkInfo() != null
                        && connectivityManager.getActiveNetworkInfo().isAvailable()
                        && connectivityManager.getActiveNetworkInfo().isConnected();
            } catch (Exception ex) {
                BannerAdController.exceptionLogger.logException("Advertisement", "checkData", ex);
                // Any failure during the check is treated as offline, which hides the ad area.
                network_status = false;
            }
            if (network_status) {
                adView.setVisibility(View.VISIBLE);
                toComplete.setVisibility(View.VISIBLE);
            } else {
                adView.setVisibility(View.GONE);
                toComplete.setVisibility(View.GONE);
            }

            it bannerManager = adView.k_2;
            try {
                if (bannerManager.i != null) {
                    bannerManager.i.g();
                }
            } catch (RemoteException ex) {
                c.b.b.a.d.k.h4("#007 Could not call remote method.", ex);
            }
        }
        catch ( Exception ex)
        {
            logger.logException("MyFragmentActivity", "onResume", ex);
        }

    }

    public void onRestart() {
        super.onRestart();
    }

    /**
     * Each start raises the shared startedCount; the start interstitial is shown only when the
     * count reaches 1 and resumeFlag is 0.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            c.b.b.a.b.c_2 analytics = c.b.b.a.b.c_2.a(this);
            if (!analytics.h) {
                analytics.c(this);
            }
            // interstitial ad on the first start
            if (++startedCount == 1 && resumeFlag == 0) {
                BannerAdController.showInterstitial(startAd);
            }
        } catch (Exception ex) {
            logger.logException("MyFragmentActivity", "onStart", ex);
        }
    }

    /**
     * Lowers startedCount without going below zero; when it reaches zero, the next interstitial is
     * requested with a SecondInterstitialLoadCallback holding adManager.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            c.b.b.a.b.c_2 analytics = c.b.b.a.b.c_2.a(this);
            if (!analytics.h) {
                analytics.d(this);
            }
            // Cleared on every stop, so the next onStart that brings the count to 1 can show
            // startAd.
            resumeFlag = 0;
            if (startedCount > 0) {
                startedCount--;
            }
            // load the next interstitial ad once no activity is started
            if (startedCount == 0) {
                c.b.b.a.a.e adRequest = new c.b.b.a.a.e(new c.b.b.a.a.e.a_2());
                c.b.b.a.a.y.a_2.a(BannerAdController.appContext, "YOUR_SECOND_INTERSTITIAL_AD_UNIT_ID",
                        adRequest, new SecondInterstitialLoadCallback(adManager));
            }
        } catch (Exception ex) {
            logger.logException("MyFragmentActivity", "onStop", ex);
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Tries the store app's market link first, then the same search as a web link, and shows a
     * toast only when neither intent finds an activity.
     */
    public final void openMoreApps() {
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
        boolean app = false;
        try {
            startActivity(in);
            app = true;

        } catch (ActivityNotFoundException ex) {
        }

        // Reached only when the first startActivity threw ActivityNotFoundException, so the same
        // intent is reused with a web address.
        if (app == false) {
            in.setData(Uri
                    .parse("https://play.google.com/store/search?q=pub:ExamplePublisher"));
            boolean market = false;
            try {
                startActivity(in);
                market = true;

            } catch (ActivityNotFoundException ex) {
            }
            if (market == false) {
                Toast.makeText(this, "Could not open Android market.",
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Page-selected callback: saves the page of the current path so onCreate can reopen it.
     */
    @Override
    public void onPageSelected(int position) {
        // A fresh logger replaces the field on every page change.
        logger = new ExceptionLogger();
        try
        {
            prefs = getSharedPreferences("com.alvolia.gutkasahib.pref_general",
                    Context.MODE_PRIVATE);
            // The position is zero-based and is stored under the current path's key, so each path
            // remembers its own page.
            SharedPreferences.Editor editor = prefs.edit();
            //store  the most recent page in the key.
            editor.putInt(AppSettings.pageNumKeys[currentIndex], position);
            editor.commit();
        }
        catch (NullPointerException ne)
        {
            logger.logException("MyFragmentActivity", "onPageSelected", ne);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {

    }

    @Override
    public void onBackPressed() {
        // Leaving always returns to SelectPath, shows exitAd, then stops the progress loop,
        // cancels any toast and releases the player, so audio never keeps playing after the reader
        // closes.
        Intent selectPath = new Intent(this, SelectPath.class);
        // Clears the list below, so Back leaves one copy of it on the stack.
        selectPath.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(selectPath);
        // finish runs straight after startActivity, so this instance does not stay under
        // SelectPath.
        finish();

        //interstitial ad if ready
        BannerAdController.showInterstitial(exitAd);

        // Destroying progress bar..
        handler.removeCallbacks(progressUpdater);
        // Clears the whole handler queue, so no progressUpdater run can touch the seek bar after
        // finish.
        handler.removeCallbacksAndMessages(null);
        //turning off toast messages
        if (toast != null)
        {
            toast.cancel();
        }

        try
        {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Reset together with the player release, so a reopened reader shows the play icon and
            // allows swiping again.
            isPlaying = false;
            //enable swiping again
            CustomViewPager.setPagingEnabled(true);
            pagerAdapter.refresh();

        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "changePlayerStateonBackPress", ex);
        }
    }

    /**
     * At the end of the track the same stop routine as the stop button runs, with the button
     * passed along so its image is reset.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        try
        {
            audioHelper.stopPlayback(playPauseButton);
        }
        catch (Exception exception)
        {
            logger.logException("MyFragmentActivity", "onCompletion", exception);
        }
    }

    //touch can manipulate the buttons
    @Override
    public boolean onTouch(View v, MotionEvent event) {

       // The event action is not checked, and the method always returns false, so the view's own
       // handling still sees the event.
       switch (v.getId()) {
            case R.id.imageViewPrevious: //  previous
                // pagingEnabled is turned off when playback starts, so page buttons are refused
                // while audio plays.
                if (!CustomViewPager.pagingEnabled) {
                    // paging is locked while the path is playing
                    showToast("Previous button is disabled while Path is playing", MyFragmentActivity.this);
                    return false;
                }
                // Moves one page without animation, then refresh redraws the pages.
                pager.setCurrentItem(pager.getCurrentItem() - 1, false);
                pagerAdapter.refresh();
                break;
            case R.id.imageViewForward: // next
                if (!CustomViewPager.pagingEnabled) {
                    // paging is locked while the path is playing
                    showToast("Next button is disabled while Path is playing", MyFragmentActivity.this);
                    return false;
                }
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                pagerAdapter.refresh();
                break;
            case R.id.imageViewPlayPause: //play & pause
                try {
                    // The player is created on the first tap and jumps to the position stored for
                    // this path, or to 0 on a first play.
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer.create(this, audioResources[currentIndex]);
                        int savedPosition = prefs.getInt(audioPositionKeys[currentIndex], 0);
                        prefs.getInt(totalPositionKeys[currentIndex], 0);
                        mediaPlayer.seekTo(savedPosition);
                        startingFresh = true;
                    }
                    // A second tap on a running player pauses it and clears startingFresh, so the
                    // next start announces a resume.
                    if (mediaPlayer.isPlaying()) {
                        playPauseButton.setImageResource(R.drawable.play);
                        mediaPlayer.pause();
                        isPlaying = false;
                        startingFresh = false;
                        showToast("Path is paused", audioHelper.context);
                    } else {
                        playPauseButton.setImageResource(R.drawable.pause);
                        mediaPlayer.start();
                        isPlaying = true;
                        // Starting locks swiping and enables seeking; the player bar becomes
                        // visible here for the first time.
                        CustomViewPager.setPagingEnabled(false);
                        seekBar.setEnabled(true);
                        playerLayout.setVisibility(View.VISIBLE);
                        if (startingFresh) {
                            showToast("Path is playing", audioHelper.context);
                        } else {
                            showToast("Path is resumed", audioHelper.context);
                        }
                    }
                } catch (Exception ex) {
                    audioHelper.exceptionLogger.logException("Audio", "getPlay_PauseTouch", ex);
                }
                 mediaPlayer.setOnCompletionListener(this);
                break;
            case R.id.imageViewStop: //stop
                // Stop is delegated to audioHelper, which also receives the button so it can reset
                // its image.
                audioHelper.stopPlayback(playPauseButton);
                break;
            case R.id.menu_items: //menu
                openOptionsMenu();
                break;
            case R.id.translate: //pageTranslatedContent
                try
                {
                    // The translation dialog uses the saved background, text color and size, so it
                    // matches the reading pages.
                    Typeface gurbLipi = Typeface.createFromAsset(getAssets(), "fonts/gurblipi.ttf");
                    int index = pager.getCurrentItem();
                    CharSequence translation;

                    int defaultBackground = R.drawable.background_ek3;
                    int defaultColor = R.color.black;

                    int background = prefs.getInt("background", defaultBackground);
                    int textcolor = prefs.getInt("textColor", defaultColor);
                    // Written by the font size dialog; the default of 18 matches the adapter's
                    // base size.
                    float fontSize = prefs.getFloat("font_size_check", 18);

                    int mLanguageIndex = prefs.getInt("language", 0);
                    // Filled in before the switch, so a language index outside 0 to 2 still shows
                    // the first translation array.
                    translation = getResources().getStringArray(AppSettings.translationPageArrays[currentIndex])[index];
                    Typeface dialogTypeface = gurbLipi;
                    // 0 and 1 choose a font for the same translation array; 2 switches to the
                    // English array and keeps the typeface chosen before the switch.
                    switch (mLanguageIndex) {
                        case 0:
                            dialogTypeface = Typeface.createFromAsset(getAssets(), "fonts/gurblipi.ttf");
                            translation = getResources().getStringArray(AppSettings.translationPageArrays[currentIndex])[index];
                            break;
                        case 1:
                            dialogTypeface = Typeface.createFromAsset(getAssets(), "fonts/gurbanihindi.ttf");
                            translation = getResources().getStringArray(AppSettings.translationPageArrays[currentIndex])[index];
                            break;
                        case 2:
                            translation = getResources().getStringArray(AppSettings.englishTranslationPageArrays[currentIndex])[index];
                            break;
                        default:
                            break;
                    }

                    // The loop applies a styled span with the chosen typeface between '#' tokens
                    // and repeats until no '#' is found in the text.
                    Pattern patternPage = Pattern.compile("[" + "#" + "]");
                    Matcher matcherPage = patternPage.matcher(translation);
                    boolean checkDataPageTranslationKeyWords = matcherPage.find();

                    while (checkDataPageTranslationKeyWords) {
                        // style the text between the '#' tokens
                        translation = AppSettings.setSpanBetweenTokens(translation, "#", new StyledTypefaceSpan("", dialogTypeface));
                        patternPage = Pattern.compile("[" + "#" + "]");
                        matcherPage = patternPage.matcher(translation);
                        checkDataPageTranslationKeyWords = matcherPage.find();
                    }

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage(translation);
                    dialogBuilder.setPositiveButton("OK", null);
                    AlertDialog alert = dialogBuilder.show();
                    TextView textView = (TextView) alert.findViewById(android.R.id.message);
                    textView.setGravity(Gravity.CENTER);
                    // The size is in scaled pixels, so the user's system text scaling applies on
                    // top.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    textView.setBackgroundResource(background);
                    textView.setTextColor(getResources().getColor(textcolor));
                    // With the default background the button gets the action bar color; otherwise
                    // it reuses the page background.
                    if (background == R.drawable.background_ek3) {
                        Button mButton = (Button) alert.findViewById(android.R.id.button1);

                        mButton.setBackgroundResource(R.color.actionbar_background_text);
                    } else {
                        Button mButton = (Button) alert.findViewById(android.R.id.button1);
                        mButton.setBackgroundResource(background);
                    }
                    Button mButton = (Button) alert.findViewById(android.R.id.button1);
                    // The button text takes the same color as the message.
                    mButton.setTextColor(getResources().getColor(textcolor));
                }
                catch (Exception ex)
                {
                    logger.logException("MyFragmentActivity", "getTranslatePage", ex);
                }
                break;

            default:
                break;
        }
        // Also returned after a handled button, so the touch is never marked consumed.
        return false;
    }

    /**
     * Yes stores 1 and No stores 0 under retainpage, which onCreate reads on the next launch to
     * decide whether to reopen the saved page; Cancel changes nothing.
     */
    public void showContinueDialog() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(" Continue from last page");
            // The message shows the current setting, with 0 meaning pages are not resumed.
            if (prefs.getInt("retainpage", 1) == 0)
                dialog.setMessage(Html
                        .fromHtml(getString(R.string.lastSeenPageNo)));
            else
                dialog.setMessage(Html
                        .fromHtml(getString(R.string.lastSeenPageYes)));

            dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                    // The commit takes effect only from the next onCreate; the page shown now does
                    // not move.
                    editor.putInt("retainpage", 1);
                    editor.commit();
                }
            });

            dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    editor.putInt("retainpage", 0);
                    editor.commit();
                }

            });
            dialog.setNeutralButton("Cancel", null);

            dialog.show();
        } catch (Exception ex) {
            logger.logException("MyFragmentActivity", "displayPageRetainAlert", ex);
        }
    }

    /**
     * One editor is created per menu selection and passed to the dialogs, whose click listeners
     * commit through it later.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try
        {
            EditText mET2 = new EditText(getBaseContext());
            mET2.setOnTouchListener(this);
            SharedPreferences.Editor editor = prefs.edit();
            switch (item.getItemId()) {
                case android.R.id.home:
                    // The home arrow goes through the same route as the Back button.
                    onBackPressed();
                    break;
                case R.id.font_size_change:
                    showFontSizeDialog(editor);
                    break;
                case R.id.layout:
                    showThemeDialog(editor);
                    break;
                case R.id.go:
                    showGoToPageDialog();
                    break;
                case R.id.continueLastPage:
                    showContinueDialog();
                    break;
                case R.id.language:
                    showLanguageDialog(editor);
                    break;
                case R.id.about:  //  about_us
                    Intent about = new Intent(this, About.class);
                    startActivity(about);
                    break;
                case R.id.readMe:  //  key_words
                    Intent key_words = new Intent(this, ReadMe.class);
                    startActivity(key_words);
                    break;
                case R.id.feedback:  //  feedback
                    Intent feedback = new Intent(this,FeedBack.class);
                    startActivity(feedback);
                    break;
                case R.id.moreApps:  //  more_apps
                    openMoreApps();
                    break;
                case R.id.privacy:
                    Uri uri = Uri.parse("https://privacy.example/privacy-policy/");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    //Privacy Policy Ends Here
                    break;
            }

        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "onOptionsItemSelected", ex);
        }
        // Returns true for every item, including ids not listed here.
        return true;

    }

    /**
     * Each of the five themes writes background, text color and seek bar color together, then
     * refresh redraws the pages; the stored choice index preselects the item next time.
     */
    public final void showThemeDialog(final SharedPreferences.Editor editor) {
        try
        {
            // Default 3 is the classic theme, which matches the background set by the one-time
            // reset in onCreate.
            int layoutChoice = prefs.getInt("choiceLayout", 3);
            AlertDialog.Builder themeDialog = new AlertDialog.Builder(this);
            themeDialog.setTitle("Select Theme");
            themeDialog.setSingleChoiceItems(AppSettings.colorThemeNames, layoutChoice, new DialogInterface.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            editor.putInt("background", R.color.beige);
                            editor.putInt("textColor", R.color.black);
                            editor.putInt("seekbarcolor", R.color.actionbar_text);
                            // The seek bar color changes at once, while the stored value is read
                            // the next time onCreate runs.
                            seekBar.setBackgroundColor(getResources().getColor(R.color.actionbar_text));
                            break;
                        case 1:
                            editor.putInt("background", R.color.white);
                            editor.putInt("textColor", R.color.black);
                            editor.putInt("seekbarcolor", R.color.seekbar_white);
                            seekBar.setBackgroundColor(getResources().getColor(R.color.seekbar_white));
                            break;
                        case 2:
                            editor.putInt("background", R.color.black);
                            editor.putInt("textColor", R.color.white);
                            editor.putInt("seekbarcolor", R.color.gray);
                            seekBar.setBackgroundColor(getResources().getColor(R.color.gray));
                            break;
                        case 3:
                            editor.putInt("background", R.drawable.background_ek3);
                            editor.putInt("textColor", R.color.black);
                            editor.putInt("seekbarcolor", R.color.seekbar_classic);
                            seekBar.setBackgroundColor(getResources().getColor(R.color.seekbar_classic));
                            break;
                        case 4:
                            editor.putInt("background", R.color.gray);
                            editor.putInt("textColor", R.color.white);
                            editor.putInt("seekbarcolor", R.color.seekbar_silver);
                            seekBar.setBackgroundColor(getResources().getColor(R.color.seekbar_silver));
                            break;
                    }
                    editor.putInt("choiceLayout", which);
                    editor.commit();
                    pagerAdapter.refresh();
                    // Dismisses through the shared dialog field, which must still point at this
                    // dialog; it is assigned just below, after create.
                    MyFragmentActivity.this.dialog.dismiss();
                }
            });
            dialog = themeDialog.create();
            dialog.show();
        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "getLayOut", ex);
        }
    }

    /**
     * Maps choices 0 to 4 to 30, 25, 21, 18 and 14 sp; the default index 3 gives 18, the same base
     * size the adapter starts with.
     */
    public final void showFontSizeDialog(final SharedPreferences.Editor editor) {
        try
        {
            int char_size_index = prefs.getInt("currentFontSize", 3);
            AlertDialog.Builder sizeDialog = new AlertDialog.Builder(this);
            sizeDialog.setTitle("Select Text Size");
            sizeDialog.setSingleChoiceItems(AppSettings.fontSizeNames, char_size_index, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the first view found with this id is resized at once; refresh below
                    // redraws the other pages with the stored size.
                    TextView gurmukhi = (TextView) findViewById(R.id.section_label);
                    switch (which) {

                        case 0:
                            fontSize = 30.0F;
                            break;
                        case 1:
                            fontSize = 25.0F;
                            break;
                        case 2:
                            fontSize = 21.0F;
                            break;
                        case 3:
                            fontSize = 18.0F;
                            break;
                        case 4:
                            fontSize = 14.0F;
                            break;
                    }
                    gurmukhi.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            fontSize);

                    editor.putInt("currentFontSize", which);
                    // Kept in font_size_check, which the translation dialog reads as its text
                    // size.
                    editor.putFloat("font_size_check", fontSize);
                    editor.commit();
                    pagerAdapter.refresh();
                    MyFragmentActivity.this.dialog.dismiss();
                }
            });
            dialog = sizeDialog.create();
            dialog.show();
        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "getFontSizeUpdate", ex);
        }
    }

    /**
     * Refused while audio plays; otherwise a 1-based page number is asked for and shown without
     * animation, and the method always returns false.
     */
    public final boolean showGoToPageDialog() {
        try {

            if (!CustomViewPager.pagingEnabled) {
                // paging is locked while the path is playing
                showToast("Go button is disabled while Path is playing.", this);
                return false;
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Go to page");
            dialogBuilder.setMessage("Please enter page number between 1 to " + AppSettings.pageCount);

            final EditText input = new EditText(this);
            input.setInputType(InputType.TYPE_CLASS_PHONE);
            // At most three digits go through the numeric filter, so the largest number that can
            // be entered is 999.
            input.setFilters(new InputFilter[]{new NumericInputFilter(), new InputFilter.LengthFilter(3)});
            input.setId(0);
            dialogBuilder.setView(input);
            dialogBuilder.setPositiveButton("Go", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        String value = input.getText().toString();
                        int pageNo = 0;
                        // An empty field leaves pageNo at 0, which the range check below rejects.
                        if (null != value && (!value.equals(""))) {
                            pageNo = Integer.parseInt(value);
                        }
                        if (pageNo < 1 || pageNo > AppSettings.pageCount) {
                            showToast("Please provide number between 1 to "
                                    + AppSettings.pageCount, MyFragmentActivity.this);
                        } else {
                            // User numbers are 1-based and pager items 0-based: with 40 pages,
                            // entering 12 opens item 11, while 0 or 41 only shows the toast.
                            pager.setCurrentItem(pageNo - 1, false);
                        }
                        // The soft keyboard is hidden after each Go, whether or not the number was
                        // accepted.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                    catch (Exception ex)
                    {
                        logger.logException("MyFragmentActivity", "Go button", ex);
                    }
                }
            });

            dialogBuilder
                    .setNegativeButton("Cancel", null)
                    .show();
        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "Go Option", ex);
        }
        return false;
    }

    public final void showLanguageDialog(final SharedPreferences.Editor editor) {
        try
        {
            // currentLanguage only preselects the item in the dialog; the translation dialog in
            // onTouch reads language.
            int currentIndexlanguage = prefs.getInt("currentLanguage", 0);
            AlertDialog.Builder languageDialog = new AlertDialog.Builder(this);
            languageDialog.setTitle("Select Language");
            languageDialog.setSingleChoiceItems(AppSettings.fontNames, currentIndexlanguage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Both keys get the same index so the list selection and the translation
                    // dialog agree.
                    editor.putInt("language", which);
                    editor.putInt("currentLanguage", which);
                    editor.commit();
                    pagerAdapter.refresh();
                    MyFragmentActivity.this.dialog.dismiss();
                }
            });
            dialog = languageDialog.create();
            dialog.show();
        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "getLanguage", ex);
        }
    }

    /**
     * Returns true so the menu is shown, even if inflating it failed and the error was logged.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.my_fragment_activity_menu, menu);
        }
        catch (Exception ex)
        {
            logger.logException("MyFragmentActivity", "onCreateOptionsMenu", ex);
        }
        return true;
    }
}
