// Stand-in for the host platform's Predicate: only the members this code base calls.
package gw.util;

import gw.lang.reflect.IType;

public interface Predicate<T> {
  boolean evaluate(T o);

  default IType getIntrinsicType() {
    return null;
  }
}
