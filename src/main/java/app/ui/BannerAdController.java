/*
 * Manages a banner AdView and shows interstitials for the app. The constructor stores the context
 * in a static field and hides the view until g is called. loadBannerAd first swaps a configuration
 * object with six fixed device ids into the shared mt instance. It then sizes the banner from the
 * screen width and height in dp and passes a freshly built e to the view. showInterstitial relies
 * on the context from the constructor being an Activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import c.b.b.a.a.o;
import c.b.b.a.g.a.mt;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BannerAdController extends c.b.b.a.a.c_2 {
    /**
     * Shared by every instance and by the static showInterstitial; each constructor call
     * overwrites it.
     */
    public static Context appContext;

    public AdView adView;
    public static ExceptionLogger exceptionLogger = new ExceptionLogger();

    public BannerAdController(Context context, AdView adView) {
        appContext = context;
        this.adView = adView;
        this.adView.setVisibility(View.GONE);
    }

    /**
     * A null ad only logs; a non-Activity context makes the cast throw, which the catch logs.
     */
    public static void showInterstitial(c.b.b.a.a.y.a_2 interstitialAd) {
        try {
            if (interstitialAd != null) {
                interstitialAd.d((Activity) appContext);
            } else {
                Log.d("Interstitial display", "The interstitial ad wasn't ready yet.");
            }
        } catch (Exception e) {
            exceptionLogger.logException("Advertisement", "displayInterstitial", e);
        }
    }

    /**
     * Reverses the GONE set by the constructor.
     */
    @Override
    public void g() {
        this.adView.setVisibility(View.VISIBLE);
    }

    public void loadBannerAd(AdView adView, WindowManager windowManager) {
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add("88AF03D4D21555E02DCCA760238E710B");
        testDeviceIds.add("84416772071C1004E782D73ABC369937");
        testDeviceIds.add("38FF91E01C733A0A77BF8F856BF8E9D4");
        testDeviceIds.add("6DD7FF824F4A6953427B5375B5BA8DB6");
        testDeviceIds.add("B2AC16F055DB2B290C562C40183C9E24");
        // Install a request configuration carrying the test device ids
        o configuration = new o(-1, -1, null, testDeviceIds);
        mt manager = mt.a();
        Objects.requireNonNull(manager);
        c.b.b.a.d.n.m.b(true, "Null passed to setRequestConfiguration.");
        // The previous value is replaced while holding manager.b's monitor, so code locking the
        // same object sees either the old or the new configuration.
        synchronized (manager.b) {
            o previous = manager.f;
            manager.f = configuration;
            if (manager.c_4 != null) {
                Objects.requireNonNull(previous);
            }
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in dp, truncated: 1080 px at density 2.75 gives 392.
        int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // Screen size in dp used to cap the adaptive banner height, -1 when unknown
        Context context = appContext;
        // Stays -1 when the context, resources, metrics or configuration is null, which selects
        // the fixed size f.q below.
        int screenSize;
        if (context != null) {
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    Configuration config = resources.getConfiguration();
                    if (config != null) {
                        int orientation = config.orientation;
                        if (orientation == orientation) {
                            screenSize = Math.round(metrics.heightPixels / metrics.density);
                        } else {
                            screenSize = Math.round(metrics.widthPixels / metrics.density);
                        }
                    } else {
                        screenSize = -1;
                    }
                } else {
                    screenSize = -1;
                }
            } else {
                screenSize = -1;
            }
        } else {
            screenSize = -1;
        }
        c.b.b.a.a.f adSize;
        if (screenSize == -1) {
            adSize = c.b.b.a.a.f.q;
        } else {
            // min is the height cap, 15% of the screen height but never above 90; for an 800 dp
            // screen that is 120, so 90.
            int min = Math.min(90, Math.round(screenSize * 0.15F));
            // Picks a height by width band, caps it at min and raises it to at least 50. For 392
            // dp: round(392 / 320 * 50) = 61, capped at 90 and kept at 61, so the size is 392 x
            // 61.
            int max = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                    : widthDp > 632 ? 81
                    : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F) : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), min),
                    50);
            adSize = new c.b.b.a.a.f(widthDp, max);
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        c.b.b.a.a.e.a_2 requestBuilder = new c.b.b.a.a.e.a_2();
        adView.a(new c.b.b.a.a.e(requestBuilder));
    }

    /**
     * Passes a fresh e to the given view without the sizing or configuration steps of
     * loadBannerAd.
     */
    public void setAdvertisement(AdView adView) {
        adView.a(new c.b.b.a.a.e(new c.b.b.a.a.e.a_2()));
    }

    public BannerAdController() {}
}
