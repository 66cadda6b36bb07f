// Stand-in for Google Analytics' HitBuilders.ScreenViewBuilder (not served here).
package c.b.b.a.b;

import java.util.HashMap;
import java.util.Map;

public class d {
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
