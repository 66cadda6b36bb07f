/*
 * Stores or clears MyFragmentActivity.startAd: a logs the error's b text and sets the field to
 * null, while b casts the object it gets into the field and attaches a SecondInterstitialCallback,
 * which clears it again later.
 */
package app.ui;

import android.util.Log;

import com.alvolia.gutkasahib.MyFragmentActivity;

public class SecondInterstitialLoadCallback extends c.b.b.a.a.y.b_2 {
    public SecondInterstitialLoadCallback(BannerAdController bannerAdController) {
    }

    @Override
    public void a(c.b.b.a.a.k loadError) {
        Log.i("Intersitial Failed", loadError.b);
        MyFragmentActivity.startAd = null;
    }

    @Override
    public void b(Object obj) {
        c.b.b.a.a.y.a_2 interstitialAd = MyFragmentActivity.startAd = (c.b.b.a.a.y.a_2) obj;
        Log.i("Intersitial", "onAdLoaded");
        interstitialAd.b(new SecondInterstitialCallback(this));
    }
}
