// Stand-in for Google Mobile Ads' main-thread helper (not served here).
package c.b.b.a.g.a;

import android.os.Handler;
import android.os.Looper;

public class oe0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
