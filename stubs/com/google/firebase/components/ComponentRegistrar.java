// Stand-in for Firebase's ComponentRegistrar (not served here): lists a library's components.
package com.google.firebase.components;

import java.util.List;

import c.b.d.m.n;

public interface ComponentRegistrar {
    List<n<?>> getComponents();
}
