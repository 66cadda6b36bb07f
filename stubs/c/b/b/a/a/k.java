// Stand-in for Google Mobile Ads' LoadAdError (not served here): an ad error whose message is in b.
package c.b.b.a.a;

public class k extends a_2 {
    public k(int code, String message) {
        super(code, message);
    }
}
