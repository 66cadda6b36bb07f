/*
 * Stores or clears MyFragmentActivity.exitAd: a logs the error's b text and sets the field to
 * null, while b casts the object it gets into the field and attaches a FirstInterstitialCallback,
 * which clears it again later.
 */
package app.ui;

import android.util.Log;

import com.alvolia.gutkasahib.MyFragmentActivity;

public class FirstInterstitialLoadCallback extends c.b.b.a.a.y.b_2 {
    public FirstInterstitialLoadCallback(BannerAdController bannerAdController) {
    }

    @Override
    public void a(c.b.b.a.a.k loadError) {
        Log.i("Intersitial Failed", loadError.b);
        MyFragmentActivity.exitAd = null;
    }

    @Override
    public void b(Object obj) {
        c.b.b.a.a.y.a_2 interstitialAd = MyFragmentActivity.exitAd = (c.b.b.a.a.y.a_2) obj;
        Log.i("Intersitial", "onAdLoaded");
        interstitialAd.b(new FirstInterstitialCallback(this));
    }
}
