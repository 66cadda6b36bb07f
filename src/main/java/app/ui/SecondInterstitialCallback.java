/*
 * Methods a and b both set the shared MyFragmentActivity.startAd back to null, b also receiving an
 * error object, while c only logs; the constructor ignores its argument.
 */
package app.ui;

import android.util.Log;

import com.alvolia.gutkasahib.MyFragmentActivity;

public class SecondInterstitialCallback extends c.b.b.a.a.j {
    public SecondInterstitialCallback(SecondInterstitialLoadCallback secondInterstitialLoadCallback) {
    }

    @Override
    public void a() {
        MyFragmentActivity.startAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(c.b.b.a.a.a_2 error) {
        MyFragmentActivity.startAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }
}
