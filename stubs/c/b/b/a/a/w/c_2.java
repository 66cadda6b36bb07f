// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here).
package c.b.b.a.a.w;

public interface c_2 {
    void a(b_2 status);
}
