// Stand-in for Google Analytics' GoogleAnalytics (not served here): makes trackers from XML configs and records activity starts and stops.
package c.b.b.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static c_2 instance;
    public final Context context;
    // True makes callers skip start/stop reports.
    public boolean h;
    // "start:ClassName" and "stop:ClassName" entries, in the order reported.
    public final List<String> reports = new ArrayList<>();

    private c_2(Context context) {
        this.context = context;
    }

    // One instance for the application.
    public static synchronized c_2 a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    // New tracker whose "&tid" is the config's <string name="ga_trackingId">.
    public h b(int xmlRes) {
        h tracker = new h();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    // Only ga_trackingId is read; other config keys the library honours are
                    // ignored here.
                    tracker.F("&tid", parser.nextText().trim());
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            Log.w("GAv4", "Bad tracker config " + xmlRes, ex);
        }
        return tracker;
    }

    public void c(Activity activity) {
        reports.add("start:" + activity.getClass().getSimpleName());
    }

    public void d(Activity activity) {
        reports.add("stop:" + activity.getClass().getSimpleName());
    }
}
