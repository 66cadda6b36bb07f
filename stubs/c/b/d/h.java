// Stand-in for FirebaseApp (not served here): the default app, made once.
package c.b.d;

import android.content.Context;

public class h {
    private static h app;

    public static synchronized h e(Context context) {
        if (app == null) {
            app = new h();
        }
        return app;
    }
}
