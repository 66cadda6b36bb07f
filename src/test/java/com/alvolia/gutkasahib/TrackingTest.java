/*
 * Checks under Robolectric that the application hands out one reused tracker per tracker type,
 * each with its own "&tid", and that TraceComponentRegistrar.a wraps component factories in trace
 * sections. The second test builds three components, one named, one unnamed and one whose factory
 * throws, then runs the wrapped factories and reads ShadowTrace's open and finished sections.
 */
package com.alvolia.gutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import app.tracing.TraceComponentRegistrar;
import c.b.b.a.b.h;
import c.b.d.m.n;
import c.b.d.m.p;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void oneTrackerPerTypeEachFromItsOwnConfig() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        h appTracker = app.getTracker(MyApplication.TrackerType.APP_TRACKER);
        h global = app.getTracker(MyApplication.TrackerType.GLOBAL_TRACKER);
        h ecommerce = app.getTracker(MyApplication.TrackerType.ECOMMERCE_TRACKER);
        // Asking twice for a type must return the same instance, not a fresh tracker.
        assertSame(appTracker, app.getTracker(MyApplication.TrackerType.APP_TRACKER));
        assertSame(global, app.getTracker(MyApplication.TrackerType.GLOBAL_TRACKER));
        assertEquals("UA-00000000-1", appTracker.fields.get("&tid"));
        assertEquals("UA-00000000-2", global.fields.get("&tid"));
        assertEquals("UA-00000000-3", ecommerce.fields.get("&tid"));
    }

    /**
     * Every test component provides only String and has no dependencies or published events, so
     * the components differ only in name and factory.
     */
    private static n<String> component(String name, p factory) {
        return new n<String>(name, Collections.singleton(String.class), Collections.emptySet(), 1, 0, factory,
                Collections.emptySet());
    }

    @Test
    public void namedFactoriesRunInATraceSectionThatEndsEvenOnThrowAndUnnamedPassThrough() {
        List<String> open = new ArrayList<>();
        n<String> named = component("alpha", container -> {
            open.addAll(ShadowTrace.getCurrentSections());
            return "made";
        });
        n<String> unnamed = component(null, container -> "plain");
        n<String> failing = component("boom", container -> {
            throw new IllegalStateException("factory failed");
        });

        // The lambda serves as the registrar; output keeps input order, rebuilds named components
        // with the same interfaces and d, and returns unnamed ones unchanged.
        List<n<?>> out = new TraceComponentRegistrar().a(() -> Arrays.asList(named, unnamed, failing));
        assertEquals(3, out.size());
        assertEquals("alpha", out.get(0).a);
        assertSame(unnamed, out.get(1));
        assertEquals("boom", out.get(2).a);
        assertSame(named.b, out.get(0).b);
        assertEquals(1, out.get(0).d);

        // The null container is fine because these factories ignore it; open must hold just
        // "alpha" during the call and nothing after.
        assertEquals("made", out.get(0).f.a(null));
        assertEquals(Collections.singletonList("alpha"), open);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        try {
            // The factory's exception must reach the caller, yet its section is already closed.
            out.get(2).f.a(null);
            fail("factory error swallowed");
        } catch (IllegalStateException expected) {
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        }
        // Both names among finished sections show the throwing factory's section was opened too.
        assertTrue(ShadowTrace.getPreviousSections().containsAll(Arrays.asList("alpha", "boom")));
    }
}
