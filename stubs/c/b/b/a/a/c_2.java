// Stand-in for Google Mobile Ads' AdListener (not served here): g() is called when an ad has loaded.
package c.b.b.a.a;

public class c_2 {
    public void g() {
    }
}
