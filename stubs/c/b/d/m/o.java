// Stand-in for Firebase's ComponentContainer (not served here): what a factory is given.
package c.b.d.m;

public interface o {
}
