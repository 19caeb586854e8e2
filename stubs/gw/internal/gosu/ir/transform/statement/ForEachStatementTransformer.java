// Stand-in for the host platform's ForEachStatementTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.statement;

import java.util.Collections;
import java.util.Iterator;

public class ForEachStatementTransformer {
  // An iterator over an Iterable, an Iterator, an array or a map's keys; nothing for null.
  public static Iterator makeIterator(Object o, boolean b) {
    if (o == null) {
      return Collections.emptyIterator();
    }
    if (o instanceof Iterable) {
      return ((Iterable<?>) o).iterator();
    }
    if (o instanceof Iterator) {
      return (Iterator<?>) o;
    }
    if (o instanceof java.util.Map) {
      return ((java.util.Map<?, ?>) o).keySet().iterator();
    }
    if (o.getClass().isArray()) {
      int n = java.lang.reflect.Array.getLength(o);
      java.util.List<Object> list = new java.util.ArrayList<>(n);
      for (int i = 0; i < n; i++) {
        list.add(java.lang.reflect.Array.get(o, i));
      }
      return list.iterator();
    }
    return Collections.singletonList(o).iterator();
  }
}
