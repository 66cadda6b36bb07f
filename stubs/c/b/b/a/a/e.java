// Stand-in for Google Mobile Ads' AdRequest (not served here): an empty request made by its builder a_2.
package c.b.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
