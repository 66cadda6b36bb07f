// Stand-in for Google Mobile Ads' AdError (not served here): a code and a message.
package c.b.b.a.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
