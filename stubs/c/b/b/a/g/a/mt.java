// Stand-in for Google Mobile Ads' settings holder (not served here): the request configuration and the initialization status.
package c.b.b.a.g.a;

import java.util.ArrayList;

import c.b.b.a.a.o;
import c.b.b.a.a.w.b_2;

public class mt {
    private static final mt INSTANCE = new mt();
    public final Object b = new Object();
    public o f = new o(-1, -1, null, new ArrayList<>());
    // Set once the SDK is initialized.
    public b_2 c_4;

    public static mt a() {
        return INSTANCE;
    }
}
