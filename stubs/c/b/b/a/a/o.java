// Stand-in for Google Mobile Ads' RequestConfiguration (not served here): ratings, content rating and test device ids.
package c.b.b.a.a;

import java.util.List;

public class o {
    public final int a, b;
    public final String c;
    public final List<String> d;

    public o(int a, int b, String c, List<String> testDeviceIds) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = testDeviceIds;
    }
}
