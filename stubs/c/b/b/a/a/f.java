// Stand-in for Google Mobile Ads' AdSize (not served here): width and height in dp.
package c.b.b.a.a;

public class f {
    // The fallback when no adaptive size can be worked out.
    public static final f q = new f(320, 50);
    public final int width, height;
    // Adaptive-size flag.
    public boolean d;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
