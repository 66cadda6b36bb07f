// Stand-in for Google Mobile Ads' MobileAds.initialize (not served here): marks the SDK initialized, then tells the listener.
package b.h.b;

import android.content.Context;

import c.b.b.a.a.w.c_2;
import c.b.b.a.g.a.mt;

public class b_2 {
    public static void D(Context context, c_2 listener) {
        mt settings = mt.a();
        c.b.b.a.a.w.b_2 status;
        synchronized (settings.b) {
            if (settings.c_4 == null) {
                settings.c_4 = new c.b.b.a.a.w.b_2();
            }
            status = settings.c_4;
        }
        // Called at once here; the real SDK calls back later.
        if (listener != null) {
            listener.a(status);
        }
    }
}
