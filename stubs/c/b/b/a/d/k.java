// Stand-in for Google Mobile Ads' logger (not served here): errors go to android.util.Log.
package c.b.b.a.d;

import android.util.Log;

public class k {
    public static void h4(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
