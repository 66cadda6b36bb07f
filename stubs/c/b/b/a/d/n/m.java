// Stand-in for Google Play services' argument checks (not served here).
package c.b.b.a.d.n;

public class m {
    public static void b(boolean ok, Object message) {
        if (!ok) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
