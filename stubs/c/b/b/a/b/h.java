// Stand-in for Google Analytics' Tracker (not served here): keeps its fields and the hits it sent, on this machine only.
package c.b.b.a.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h {
    public final Map<String, String> fields = new HashMap<>();
    // Every hit sent, oldest first.
    public final List<Map<String, String>> hits = new ArrayList<>();

    public void F(String key, String value) {
        fields.put(key, value);
    }

    // Sends one hit: the tracker's fields overlaid with the map's.
    public void E(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        hits.add(hit);
    }
}
