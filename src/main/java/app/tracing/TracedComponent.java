/*
 * Holds a whole component rather than only its factory and, for each build, calls that component's
 * f inside a trace section named traceName.
 */
package app.tracing;

import android.os.Trace;

import c.b.d.m.n;
import c.b.d.m.o;
import c.b.d.m.p;

// Runs the wrapped component's factory inside a named trace section.
public final class TracedComponent implements p {
   public final String traceName;
   public final n component;

   @Override
   public final Object a(o container) {
      Object result;
      try {
         Trace.beginSection(traceName);
         result = component.f.a(container);
      } finally {
         Trace.endSection();
      }

      return result;
   }

   public TracedComponent(String traceName, n component) {
      this.traceName = traceName;
      this.component = component;
   }
}
