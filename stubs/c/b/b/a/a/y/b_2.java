// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here): a() failed to load, b() loaded.
package c.b.b.a.a.y;

import c.b.b.a.a.k;

public abstract class b_2 {
    public void a(k error) {
    }

    public void b(Object ad) {
    }
}
