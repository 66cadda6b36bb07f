// Stand-in for Firebase's ComponentFactory (not served here): makes a component's instance.
package c.b.d.m;

public interface p {
    Object a(o container);
}
