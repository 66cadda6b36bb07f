// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): a() dismissed, b() failed to show, c() shown.
package c.b.b.a.a;

public class j {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
