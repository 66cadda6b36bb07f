// Stand-in for Firebase's ComponentRegistrarProcessor (not served here): turns a registrar into its components.
package c.b.d.m;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface q {
    List<n<?>> a(ComponentRegistrar registrar);
}
