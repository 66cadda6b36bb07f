// Stand-in for Google Mobile Ads' InitializationStatus (not served here): no details.
package c.b.b.a.a.w;

public final class b_2 {
}
