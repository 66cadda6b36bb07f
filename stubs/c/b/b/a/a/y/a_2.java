// Stand-in for Google Mobile Ads' InterstitialAd (not served here): loads a blank ad at once; showing reports shown, then dismissed.
package c.b.b.a.a.y;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;
import c.b.b.a.a.j;

public class a_2 {
    public final String adUnitId;
    public j callback;
    public boolean shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, e request, b_2 loadCallback) {
        // Succeeds at once here; the SDK loads asynchronously and may fail.
        loadCallback.b(new a_2(adUnitId));
    }

    public void b(j callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        shown = true;
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
