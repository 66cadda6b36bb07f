/*
 * Methods a and b both set the shared MyFragmentActivity.exitAd back to null, b also receiving an
 * error object, while c only logs; the constructor ignores its argument.
 */
package app.ui;

import android.util.Log;

import com.alvolia.gutkasahib.MyFragmentActivity;

public class FirstInterstitialCallback extends c.b.b.a.a.j {
    public FirstInterstitialCallback(FirstInterstitialLoadCallback firstInterstitialLoadCallback) {
    }

    @Override
    public void a() {
        MyFragmentActivity.exitAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(c.b.b.a.a.a_2 error) {
        MyFragmentActivity.exitAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }
}
