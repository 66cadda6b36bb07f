/*
 * Rebuilds a registrar's component list so each component with a non-null name gets its factory
 * replaced by a TracedComponent keyed by that name; unnamed ones pass through, and order and size
 * stay the same.
 */
package app.tracing;

import c.b.d.m.n;
import c.b.d.m.p;
import c.b.d.m.q;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TraceComponentRegistrar implements q {
   @Override
   public List<n<?>> a(ComponentRegistrar registrar) {
      List<n<?>> tracedComponents = new ArrayList<>();
      Iterator<n<?>> components = registrar.getComponents().iterator();

      while(components.hasNext()) {
         n<?> component = components.next();
         String name = component.a;
         n<?> tracedComponent;
         // Named components get their factory wrapped in a trace section
         if (name != null) {
            p wrappedFactory = new TracedComponent(name, component);
            // Keeps b, c, d, e and g as they were; the wrapper still calls the original factory,
            // since it holds the original component.
            tracedComponent = new n(name, component.b, component.c, component.d, component.e, wrappedFactory, component.g);
         } else {
            tracedComponent = component;
         }

         tracedComponents.add(tracedComponent);
      }

      return tracedComponents;
   }
}
