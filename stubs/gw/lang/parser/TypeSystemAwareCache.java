// Stand-in for the host platform's TypeSystemAwareCache: only the members this code base calls.
package gw.lang.parser;

public class TypeSystemAwareCache<T, U> {
  public void clear() {
  }

  public U get(T t) {
    return null;
  }
}
