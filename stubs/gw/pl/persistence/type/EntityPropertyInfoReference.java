// Stand-in for the host platform's EntityPropertyInfoReference: only the members this code base calls.
package gw.pl.persistence.type;

public interface EntityPropertyInfoReference<T> {
  default T get() {
    return null;
  }

  default String getName() {
    return null;
  }
}
