// Stand-in for Firebase's Component (not served here): name, provided interfaces, dependencies, instantiation, type, factory, published events.
package c.b.d.m;

import java.util.Set;

public final class n<T> {
    public final String a;
    public final Set<Class<? super T>> b;
    public final Set<Object> c;
    public final int d, e;
    public final p f;
    public final Set<Class<?>> g;

    public n(String a, Set<Class<? super T>> b, Set<Object> c, int d, int e, p f, Set<Class<?>> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
